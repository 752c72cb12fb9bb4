/*
 * Drives the multi-section home screen of a RecyclerView from one list of (view type, payload)
 * pairs, where each type constant picks a layout, a holder class and a bind method that casts the
 * payload to the shape that type expects. onCreateViewHolder inflates by type and onBindViewHolder
 * dispatches by holder class, so the two switches must stay in step when a type is added. Several
 * sections nest their own horizontal or grid lists and reuse those child adapters across rebinds.
 * Clicks from every section are forwarded to a single OnClickHomeListener. The adapter weakly
 * remembers the last bound banner and delivery-address rows so callers can later toggle auto-play
 * and address visibility without rebinding.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLimitBuyCountDown;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.utils.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The type constants are the values that must appear as the first element of each pair in the data
 * list; getItemViewType returns that value unchanged, so every entry's integer has to be one of
 * these or onCreateViewHolder produces no holder.
 */
public class QhHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**送货地址布局*/
  public final static int TYPE_DELIVERY_ADDRESS = 0;
  /**轮播图布局*/
  public final static int TYPE_BANNER = 1;
  /**公告布局*/
  public final static int TYPE_NOTIFY = 2;
  /**分类列表布局*/
  public final static int TYPE_CATEGORY = 3;
  /**门店布局*/
  public final static int TYPE_CURR_STORE = 4;
  /**店长推荐布局*/
  public final static int TYPE_STORE_MANAGER_RECOMMEND = 5;
  /**三图布局*/
  public final static int TYPE_THREE_GRID = 6;
  /**限时团购布局*/
  public final static int TYPE_LIMIT_GROUP_BY = 7;
  /**大图资源布局*/
  public final static int TYPE_BIG_IMAGE = 8;
  /**楼层区块布局*/
  public final static int TYPE_FLOOR_BLOCK = 9;
  /**附近门店标题栏布局*/
  public final static int TYPE_NEARBY_STORES_TITLE_BAR = 10;
  /**附近门店布局*/
  public final static int TYPE_NEARBY_STORE = 11;
  /**加载更多布局*/
  public final static int TYPE_LOAD_MORE = 12;

  /**
   * Each entry pairs a type constant with a payload: a String for delivery address, an Object[] of
   * resource list and address String for the banner, a QhResourceBean for the notice, a category
   * list, a two-element store array, a goods list, three or two resource lists, a (resource, goods
   * list) pair for group-buy and floor blocks, and a (store, goods list) pair for nearby stores.
   */
  private List<Pair<Integer, Object>> datas;
  /**
   * Used for inflation, for reading dimension and display metrics, and as the context handed to
   * every nested child adapter.
   */
  private Context context;
  /**
   * Every click handler reads this field when the click happens rather than when the view was
   * bound, so a listener set after binding still receives clicks from rows already on screen.
   */
  private OnClickHomeListener onClickHomeListener;
  /**
   * Points only at the banner from the most recent bindBanner call; the start and stop auto-play
   * methods act on that one view and do nothing once it has been collected.
   */
  private WeakReference<Banner> bannerWR;
  /**送货地址布局里的送货地址控件*/
  private WeakReference<LinearLayout> llDeliveryAddress1;
  /**轮播图里送货地址控件*/
  private WeakReference<LinearLayout> llDeliveryAddress2;
  /**是否显示送货地址控件*/
  private boolean showLlDeliveryAddress = true;

  /**
   * The list reference is kept as passed, so the caller changes it in place and then notifies the
   * adapter; a null list yields a count of zero.
   */
  public QhHomeAdapter(Context context, List<Pair<Integer, Object>> datas) {
    this.context = context;
    this.datas = datas;
  }

  /**
   * 创建布局
   * @param parent 父布局
   * @param viewType 布局类型
   * @return viewHolder
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh = null;
    View view;
    // Every branch inflates with attachToRoot false, leaving RecyclerView to attach the view
    // itself; any viewType outside these cases falls through and the method returns null.
    switch (viewType) {
      case TYPE_DELIVERY_ADDRESS:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_delivery_address, parent, false);
        vh = new DeliveryAddressViewHolder(view);
        break;
      case TYPE_BANNER:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_banner, parent, false);
        vh = new BannerViewHolder(view);
        break;
      case TYPE_NOTIFY:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_notify, parent, false);
        vh = new NotifyViewHolder(view);
        break;
      case TYPE_CATEGORY:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_category_grid, parent, false);
        vh = new CategoryGridViewHolder(view);
        break;
      case TYPE_CURR_STORE:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_curr_store, parent, false);
        vh = new CurrStoreViewHolder(view);
        break;
      case TYPE_STORE_MANAGER_RECOMMEND:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_store_manager_recommend, parent, false);
        vh = new StoreManagerRecommendViewHolder(view);
        break;
      case TYPE_THREE_GRID:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_three_grid, parent, false);
        vh = new ThreeGridViewHolder(view);
        break;
      case TYPE_LIMIT_GROUP_BY:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_limit_buy, parent, false);
        vh = new LimitGroupBuyViewHolder(view);
        break;
      case TYPE_BIG_IMAGE:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_big_image_resource, parent, false);
        vh = new BigImageResourceViewHolder(view);
        break;
      case TYPE_FLOOR_BLOCK:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_floor_block, parent, false);
        vh = new FloorBlockViewHolder(view);
        break;
      case TYPE_NEARBY_STORES_TITLE_BAR:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_nearby_stores_title_bar, parent, false);
        // The nearby-stores title bar has no fields to fill, so it gets a bare anonymous holder,
        // and onBindViewHolder has no branch for it, which leaves its layout exactly as inflated.
        vh = new RecyclerView.ViewHolder(view) {
        };
        break;
      case TYPE_NEARBY_STORE:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_nearby_store, parent, false);
        vh = new NearbyStoreViewHolder(view);
        break;
      case TYPE_LOAD_MORE:
        view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_load_more, parent, false);
        vh = new LoadMoreViewHolder(view);
        break;
    }
    return vh;
  }

  /**
   * 绑定布局数据
   * @param holder viewHolder
   * @param position 布局位置
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Dispatch goes by holder class rather than by view type; the order only matters for the
    // title-bar holder, which matches none of these checks and so is left untouched.
    if (holder instanceof DeliveryAddressViewHolder) {
      bindDeliveryAddress(((DeliveryAddressViewHolder) holder), position);
    } else if (holder instanceof BannerViewHolder) {
      bindBanner(((BannerViewHolder) holder), position);
    } else if (holder instanceof NotifyViewHolder) {
      bindNotify(((NotifyViewHolder) holder), position);
    } else if (holder instanceof CategoryGridViewHolder) {
      bindCategory(((CategoryGridViewHolder) holder), position);
    } else if (holder instanceof CurrStoreViewHolder) {
      bindCurrStore(((CurrStoreViewHolder) holder), position);
    } else if (holder instanceof StoreManagerRecommendViewHolder) {
      bindStoreManagerRecommend(((StoreManagerRecommendViewHolder) holder), position);
    } else if (holder instanceof ThreeGridViewHolder) {
      bindThreeGrid(((ThreeGridViewHolder) holder), position);
    } else if (holder instanceof LimitGroupBuyViewHolder) {
      bindLimitGroupBuy(((LimitGroupBuyViewHolder) holder), position);
    } else if (holder instanceof BigImageResourceViewHolder) {
      bindBigImageResource(((BigImageResourceViewHolder) holder), position);
    } else if (holder instanceof FloorBlockViewHolder) {
      bindFloorBlock(((FloorBlockViewHolder) holder), position);
    } else if (holder instanceof LoadMoreViewHolder) {
      bindLoadMore(((LoadMoreViewHolder) holder), position);
    } else if (holder instanceof NearbyStoreViewHolder) {
      bindNearbyStore(((NearbyStoreViewHolder) holder), position);
    }
  }

  private void bindDeliveryAddress(DeliveryAddressViewHolder holder, int position) {
    // The payload should be the address String; any other value, including null, leaves the
    // address empty so only the fixed prefix is shown.
    Pair<Integer, Object> pair = datas.get(position);
    //送货地址
    String address = "";
    if (pair.second != null && pair.second instanceof String) {
      address = (String) pair.second;
    }
    // The fixed prefix keeps the TextView's own colour while only the address part is tinted,
    // because the span covers just ss2 from 0 to its length.
    SpannableStringBuilder ssb = new SpannableStringBuilder("");
    SpannableString ss1 = new SpannableString("\u914d\u9001\u81f3\uff1a");
    SpannableString ss2 = new SpannableString(address);
    ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1b1b1b")), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    ssb.append(ss1).append(ss2);
    holder.tvDelivery.setText(ssb);
    // Visibility follows the flag last set through showLlDeliveryAddress, so a row bound after a
    // hide call also starts hidden; INVISIBLE keeps the row's space in the layout.
    holder.llDelivery.setVisibility(!showLlDeliveryAddress ? View.INVISIBLE : View.VISIBLE);
    // Only the most recently bound address row is remembered, weakly, so a recycled or detached
    // row is never kept alive just for later visibility changes.
    llDeliveryAddress1 = new WeakReference<>(holder.llDelivery);

    //点击事件
    holder.llDelivery.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each click handler in this adapter brackets its work between the trace engine's enter
        // and exit calls, and forwards only if a listener is set.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickDeliveryAddress();
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

  }

  /**
   * 绑定轮播图
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindBanner(BannerViewHolder holder, int position) {
    // The payload must be an Object[] whose first element is the QhResourceListBean for the slides
    // and whose second element is an optional address String; index 1 is read directly, so the
    // array needs at least two elements.
    final Pair<Integer, Object> pair = datas.get(position);
    if (pair.second == null || !(pair.second instanceof Object[])) {
      return;
    }
    Object[] objects = (Object[]) pair.second;
    // A wrong or missing slide list returns before anything is changed, so the holder keeps
    // whatever banner and address it showed from an earlier bind.
    if (objects[0] == null || !(objects[0] instanceof QhResourceListBean)) {
      return;
    }
    // The banner carries its own copy of the address row, built the same way as the standalone
    // delivery-address section and governed by the same visibility flag.
    if (objects[1] != null && objects[1] instanceof String) {
      //配送地址
      SpannableStringBuilder ssb = new SpannableStringBuilder("");
      SpannableString ss1 = new SpannableString("\u914d\u9001\u81f3\uff1a");
      SpannableString ss2 = new SpannableString((String) objects[1]);
      ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1b1b1b")), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      ssb.append(ss1).append(ss2);
      holder.tvBannerDeliveryAddress.setText(ssb);
      //点击事件
      holder.llBannerDeliveryAddress.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSEventTraceEngine.onClickEventEnter(view, this);
          if (onClickHomeListener != null) {
            onClickHomeListener.clickDeliveryAddress();
          }
          NBSEventTraceEngine.onClickEventExit();
        }
      });
      holder.llBannerDeliveryAddress.setVisibility(showLlDeliveryAddress ? View.VISIBLE : View.INVISIBLE);
      llDeliveryAddress2 = new WeakReference<>(holder.llBannerDeliveryAddress);
    } else {
      //隐藏
      holder.llBannerDeliveryAddress.setVisibility(View.INVISIBLE);
      // Clearing the weak reference stops showLlDeliveryAddress from making this hidden row
      // visible again when the banner has no address.
      llDeliveryAddress2 = null;
    }

    final QhResourceListBean qhResourceListBean = (QhResourceListBean) objects[0];

    // urls and shownBeans are filled in lockstep and null beans are skipped in both, so slide
    // index i always maps to shownBeans.get(i); for example beans [A, null, B] give two slides
    // whose clicks resolve to A and B.
    List<String> urls = new ArrayList<>();
    final List<QhResourceBean> shownBeans = new ArrayList<>();
    if (qhResourceListBean.getOnlineDeployList() != null && qhResourceListBean.getOnlineDeployList().size() > 0) {
      List<QhResourceBean> onlineDeployList = qhResourceListBean.getOnlineDeployList();
      for (int i = 0; i < onlineDeployList.size(); i++) {
        QhResourceBean bean = onlineDeployList.get(i);
        if (bean != null) {
          urls.add(QhImageUtils.getResourceImageUrl(bean));
          shownBeans.add(bean);
        }
      }
    }
    // Auto-play is stopped before the images and options are replaced, and start() at the end
    // restarts the banner with the new list.
    if (holder.banner.isIsPlaying()) {
      holder.banner.stopAutoPlay();
    }
    // Slides advance every 2500 milliseconds; the style and indicator gravity arguments are passed
    // to the banner library as given.
    holder.banner.setImages(urls)
      .setOnBannerListener(new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
          if (onClickHomeListener != null) {
            // The click position is used directly as an index into shownBeans, which matches urls.
            onClickHomeListener.clickResource(shownBeans.get(position));
          }
        }
      })
      .setDelayTime(2500)
      .setBannerStyle(1)
      .setIndicatorGravity(7)
      .setImageLoader(new ImageLoader() {
        // The library passes each entry of urls back as path, so the cast to String holds because
        // only image URL strings were added.
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
          if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI((String) path);
          }
        }

        // Creating SimpleDraweeView instances here is what makes the instanceof check in
        // displayImage succeed, so the images load through that view's URI loading.
        @Override
        public ImageView createImageView(Context context) {
          SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
          return simpleDraweeView;
        }
      })
      .start();
    // Remembered after start() so startAutoPlayBanner and stopAutoPlayBanner can pause or resume
    // this banner when the screen is hidden or shown.
    bannerWR = new WeakReference<>(holder.banner);

  }

  /**
   * 绑定公告
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindNotify(NotifyViewHolder holder, int position) {
    // The payload is cast straight to QhResourceBean, so a notice entry must always carry a
    // non-null resource bean.
    Pair<Integer, Object> pair = datas.get(position);
    QhResourceBean qhResourceBean = (QhResourceBean) pair.second;
    String notify = "";
    String picDesc1 = qhResourceBean.getPicDesc1();
    String picDesc2 = qhResourceBean.getPicDesc2();
    // Descriptions are joined with three spaces: "A" and "B" give "A   B", only "B" gives "B", and
    // only "A" gives "A" followed by three trailing spaces.
    if (!TextUtils.isEmpty(picDesc1)) {
      notify += picDesc1 + "   ";
    }
    if (!TextUtils.isEmpty(picDesc2)) {
      notify += picDesc2;
    }
    holder.tvNotify.setText(notify);
    holder.llNotify.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(qhResourceBean);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    // A TextView set up for marquee ellipsizing only scrolls while selected, so selection and
    // focusability are set on every bind.
    holder.tvNotify.setSelected(true);
    holder.tvNotify.setFocusable(true);
  }

  /**
   * 绑定分类
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindCategory(CategoryGridViewHolder holder, int position) {
    // The payload is the list of level-three categories shown in the grid.
    Pair<Integer, Object> pair = datas.get(position);
    List<QhCategoryLev3Bean> lev3BeanList = (List<QhCategoryLev3Bean>) pair.second;
    RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
    // The first bind builds a five-column grid and its adapter; the click bridge reads
    // onClickHomeListener at click time, so setting it once is enough and later binds only push
    // new data through updateData.
    if (adapter == null) {
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
      holder.recyclerView.setLayoutManager(gridLayoutManager);
      QhHomeCategoryAdapter categoryAdapter = new QhHomeCategoryAdapter(context, lev3BeanList);
      categoryAdapter.setOnClickCategoryListener(new QhHomeCategoryAdapter.OnClickCategoryListener() {
        @Override
        public void onClickCategory(int position, QhCategoryLev3Bean bean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.onClickCategory(position, bean);
          }
        }
      });
      holder.recyclerView.setAdapter(categoryAdapter);
    } else if (adapter instanceof QhHomeCategoryAdapter) {
      ((QhHomeCategoryAdapter) adapter).updateData(lev3BeanList);
    }
  }

  /**
   * 绑定门店
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindCurrStore(CurrStoreViewHolder holder, int position) {
    // The payload is a QhStoreInfoBean array holding the current store at index 0 and the last
    // visited store at index 1; index 1 is read later, so the array needs two slots even when
    // there is no last store.
    Pair<Integer, Object> pair = datas.get(position);
    if (pair.second == null) {
      return;
    }
    QhStoreInfoBean[] objects = (QhStoreInfoBean[]) pair.second;
    if (objects[0] == null) {
      return;
    }
    final QhStoreInfoBean currStore = objects[0];
    String storeName = currStore.getStoreName();
    SpannableStringBuilder ssbStore = new SpannableStringBuilder("");
    SpannableString ss1Store = new SpannableString(storeName);
    ssbStore.append(ss1Store);
    // If computing the distance throws, the exception is logged and the title shows the store name
    // alone; otherwise the distance follows three spaces, in grey at 70 percent of the text size.
    try {
      String distanceShow = QhUtil.getDistanceToCurrDeliveryAddr(currStore);
      SpannableString ss2Store = new SpannableString("   " + distanceShow);
      ss2Store.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, ss2Store.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss2Store.setSpan(new RelativeSizeSpan(0.7f), 0, ss2Store.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssbStore.append(ss2Store);
    } catch (Exception e) {
      e.printStackTrace();
    }
    holder.tvStoreName.setText(ssbStore);

    //地图
    holder.ivStoreMap.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickCurrStoreMap();
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    //切换门店
    holder.ivSwitchStore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickSwitchStore();
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    //上次光顾门店
    holder.llLastStore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickLastStore();
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    // The last-store row starts hidden and is shown again further down only when a different last
    // store exists.
    holder.llLastStore.setVisibility(View.GONE);

    String postage = "";
    String delTime = "";
    // Without a fast-home map both the postage text and the delivery time stay empty; a free limit
    // of 39 gives a postage line built from that amount.
    if (currStore.getFastHomeMap() != null) {
      if (!TextUtils.isEmpty(currStore.getFastHomeMap().getFreeLimit())) {
        postage = String.format("满%s元免首重运费", currStore.getFastHomeMap().getFreeLimit());
      }
      delTime = currStore.getFastHomeMap().getDelTime();
    }
    holder.tvPostage.setText(postage);
    // Only the exact string "1" marks the store as offering self pickup; null or any other value
    // selects the not-available text.
    holder.tvSelfDelivery.setText("1".equals(currStore.getIsSelf()) ? "可自提" : "不可自提");

    String shopBeginTime = currStore.getShopBeginTime();
    String shopEndTime = currStore.getShopEndTime();
    // Current time is formatted as HH:mm, zero-padded, so it can be compared with the opening
    // hours as plain strings.
    String currTime = DateUtils.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
    String hintInfo;
    // Missing opening or closing time skips the hour comparison and always shows the
    // delivery-hours hint built from delTime.
    if (TextUtils.isEmpty(shopBeginTime) || TextUtils.isEmpty(shopEndTime)) {
      hintInfo = String.format("%s小时速达", delTime);
    } else {
      // A single-digit hour such as "9:00" has its colon at index 1 and becomes "09:00", making
      // string order match time order; a value with no colon (index -1) also gets the leading
      // zero.
      if (shopBeginTime.indexOf(":") < 2) {
        shopBeginTime = "0" + shopBeginTime;
      }
      if (shopEndTime.indexOf(":") < 2) {
        shopEndTime = "0" + shopEndTime;
      }
      // Example: at "08:30" with opening "09:00", the store is not yet open and the today-at-noon
      // hint is used; at "22:10" with closing "21:00" the tomorrow-at-noon hint is used; between
      // the two the delivery-hours hint is shown.
      if (currTime.compareTo(shopBeginTime) < 0) {
        hintInfo = "下单后预计今日12点送达";
      } else if (currTime.compareTo(shopEndTime) > 0) {
        hintInfo = "下单后预计明日12点送达";
      } else {
        hintInfo = String.format("%s小时速达", delTime);
      }
    }
    holder.tvDeliveryHint.setText(hintInfo);

    QhStoreInfoBean lastStore = objects[1];
    // The last store is offered only when it differs from the current one in store type or store
    // code; equal type and code, or a null last store, hide the row and show the vEmpty spacer
    // instead.
    if (lastStore != null &&
      (!TextUtils.equals(currStore.getStoreType(), lastStore.getStoreType())
        || !TextUtils.equals(currStore.getStoreCode(), lastStore.getStoreCode()))) {
      holder.llLastStore.setVisibility(View.VISIBLE);
      holder.vEmpty.setVisibility(View.GONE);
      SpannableStringBuilder ssb = new SpannableStringBuilder("");
      SpannableString ss1 = new SpannableString("您上次光顾了 ");
      SpannableString ss3 = new SpannableString("，进店看看");
      SpannableString ss2 = new SpannableString(lastStore.getStoreName());
      ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#747474")), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ssb.append(ss1).append(ss2).append(ss3);
      holder.tvLastStore.setText(ssb);
      holder.tvLastStore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSEventTraceEngine.onClickEventEnter(view, this);
          if (onClickHomeListener != null) {
            onClickHomeListener.clickLastStore();
          }
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    } else {
      holder.llLastStore.setVisibility(View.GONE);
      holder.vEmpty.setVisibility(View.VISIBLE);
    }

  }

  /**
   * 绑定店长推荐
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindStoreManagerRecommend(StoreManagerRecommendViewHolder holder, int position) {
    // The payload is the goods list shown in a horizontal strip.
    Pair<Integer, Object> pair = datas.get(position);
    List<QhGoodsInfoBean> qhGoodsInfoBeanList = (List<QhGoodsInfoBean>) pair.second;
    // Like the category grid, the child adapter and its forwarding listener are created once;
    // later binds pass only the new list.
    RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
    if (adapter == null) {
      QhHomeStoreGoodsAdapter homeStoreGoodsAdapter = new QhHomeStoreGoodsAdapter(context, qhGoodsInfoBeanList);
      homeStoreGoodsAdapter.setOnClickHomeStoreGoodsListener(new QhHomeStoreGoodsAdapter.OnClickHomeStoreGoodsListener() {
        @Override
        public void onClickStoreGoodsPic(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsPic(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickStoreGoodsAdd(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsAdd(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickLookMore() {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickStoreManagerGoodsLookMore();
          }
        }
      });
      holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      holder.recyclerView.setAdapter(homeStoreGoodsAdapter);
    } else if (adapter instanceof QhHomeStoreGoodsAdapter) {
      ((QhHomeStoreGoodsAdapter) adapter).updateData(qhGoodsInfoBeanList);
    }

    // The header row has its own click, separate from the look-more callback that the child
    // adapter raises.
    holder.rlTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickStoreManagerTop();
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  /**
   * 绑定三图位置
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindThreeGrid(ThreeGridViewHolder holder, int position) {
    Pair<Integer, Object> pair = datas.get(position);
    // The payload must be an array of three resource lists, each with at least one deployed
    // resource; only the first resource of each list is shown and clicked.
    QhResourceListBean[] resourceListBean = (QhResourceListBean[]) pair.second;
    final QhResourceBean qhResourceBean1 = resourceListBean[0].getOnlineDeployList().get(0);
    final QhResourceBean qhResourceBean2 = resourceListBean[1].getOnlineDeployList().get(0);
    final QhResourceBean qhResourceBean3 = resourceListBean[2].getOnlineDeployList().get(0);
    Uri uri1 = QhImageUtils.getResourceImageUri(qhResourceBean1);
    Uri uri2 = QhImageUtils.getResourceImageUri(qhResourceBean2);
    Uri uri3 = QhImageUtils.getResourceImageUri(qhResourceBean3);
    holder.sdvThreeGridOne.setImageURI(uri1);
    holder.sdvThreeGridTwo.setImageURI(uri2);
    holder.sdvThreeGridThree.setImageURI(uri3);
    holder.sdvThreeGridOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(qhResourceBean1);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    holder.sdvThreeGridTwo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(qhResourceBean2);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
    holder.sdvThreeGridThree.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(qhResourceBean3);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  /**
   * 绑定限时团购
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindLimitGroupBuy(LimitGroupBuyViewHolder holder, int position) {
    Pair<Integer, Object> pair = datas.get(position);
    // The payload pairs the activity resource, used for the header click, look-more and countdown
    // times, with the goods list for the horizontal strip.
    Pair<QhResourceBean, List<QhGoodsInfoBean>> groupPair = (Pair<QhResourceBean, List<QhGoodsInfoBean>>) pair.second;
    final QhResourceBean qhResourceBean = groupPair.first;

    holder.llTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(qhResourceBean);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    // When the goods list is null the nested list is left as it is, keeping whatever adapter and
    // data it already had.
    if (groupPair.second != null) {
      List<QhGoodsInfoBean> qhGoodsInfoBeen = groupPair.second;
      RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
      // The callback is rebuilt on every bind and also set on a reused adapter because its
      // look-more call captures this bind's resource; a recycled holder would otherwise report the
      // activity it showed before.
      QhHomeBigImageGoodsAdapter.OnClickHomeBigImageGoods onClick = new QhHomeBigImageGoodsAdapter.OnClickHomeBigImageGoods() {
        @Override
        public void onClickGoodsPic(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsPic(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickGoodsAdd(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsAdd(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickLookMore() {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickLookMore(qhResourceBean);
          }
        }
      };
      if (adapter == null) {
        QhHomeBigImageGoodsAdapter storeGoodsAdapter = new QhHomeBigImageGoodsAdapter(context, qhGoodsInfoBeen);
        storeGoodsAdapter.setOnClickHomeBigImageGoods(onClick);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(storeGoodsAdapter);
      } else if (adapter instanceof QhHomeBigImageGoodsAdapter) {
        QhHomeBigImageGoodsAdapter qhHomeBigImageGoodsAdapter = (QhHomeBigImageGoodsAdapter) adapter;
        qhHomeBigImageGoodsAdapter.updateData(qhGoodsInfoBeen);
        qhHomeBigImageGoodsAdapter.setOnClickHomeBigImageGoods(onClick);
      }
    }

    //设置活动倒计时
    long period = 1000;
    long startTime = 0;
    long endTime = 0;
    // A null resource leaves both times at zero, which yields a zero interval.
    if (qhResourceBean != null) {
      startTime = qhResourceBean.getStartTime();
      endTime = qhResourceBean.getEndTime();
    }
    long interval;
    // The countdown length is end minus start, clamped at zero: start 1,000 and end 61,000 give
    // 60,000 milliseconds ticking every 1,000, while an end earlier than the start gives 0.
    if (endTime < startTime) {
      interval = 0;
    } else {
      interval = endTime - startTime;
    }
    // Text views are passed weakly so the countdown does not keep a recycled holder's views alive.
    // endTime is passed alongside the interval. The holder's earlier countdown is stopped first,
    // so only this bind's timer writes its views.
    if (holder.limitBuyCountDown != null) {
      holder.limitBuyCountDown.cancel();
    }
    QhLimitBuyCountDown limitBuyCountDown =
      new QhLimitBuyCountDown(interval, period, new WeakReference<TextView>(holder.tvCountDownOne), new WeakReference<TextView>(holder.tvCountDownTwo), new WeakReference<TextView>(holder.tvCountDownThree), new WeakReference<TextView>(holder.tvCountDownFour), new WeakReference<TextView>(holder.tvCountDownFive), new WeakReference<TextView>(holder.tvCountDownSix), endTime);
    limitBuyCountDown.start();
    holder.limitBuyCountDown = limitBuyCountDown;

  }

  /**
   * 绑定大图
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindBigImageResource(BigImageResourceViewHolder holder, int position) {
    Pair<Integer, Object> pair = datas.get(position);
    // The payload is an array of two resource lists: the first resource of index 0 fills the large
    // top image, and all of index 1 fills the horizontal list below it.
    QhResourceListBean[] resourceLists = (QhResourceListBean[]) pair.second;
    // get(0) requires the first list to hold at least one deployed resource.
    final QhResourceBean resourceBean = resourceLists[0].getOnlineDeployList().get(0);
    Uri uri = QhImageUtils.getResourceImageUri(resourceBean);
    holder.sdvTop.setImageURI(uri);
    holder.sdvTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(resourceBean);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    final List<QhResourceBean> onlineDeployList = resourceLists[1].getOnlineDeployList();
    RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
    // The child list adapter and its click bridge are created on first bind only; since the bridge
    // forwards the bean the child passes in, reused adapters need only updateData.
    if (adapter == null) {
      QhHomeBigImageListAdapter listAdapter = new QhHomeBigImageListAdapter(context, onlineDeployList);
      listAdapter.setOnClickBigResourceItemListener(new QhHomeBigImageListAdapter.OnClickBigResourceItemListener() {
        @Override
        public void clickItem(int position, QhResourceBean bean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickResource(bean);
          }
        }
      });
      holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
      holder.recyclerView.setAdapter(listAdapter);
    } else if (adapter instanceof QhHomeBigImageListAdapter) {
      ((QhHomeBigImageListAdapter) adapter).updateData(onlineDeployList);
    }

  }

  /**
   * 绑定楼层区块位置
   * @param holder viewHolder
   * @param position 位置
   */
  private void bindFloorBlock(FloorBlockViewHolder holder, int position) {
    Pair<Integer, Object> pair = datas.get(position);
    Pair<QhResourceBean, List<QhGoodsInfoBean>> groupPair = (Pair<QhResourceBean, List<QhGoodsInfoBean>>) pair.second;
    final QhResourceBean resourceBean = groupPair.first;
    // The payload has the same (resource, goods list) shape as the group-buy section; here the
    // resource supplies the top image and the look-more target.
    Uri uri = QhImageUtils.getResourceImageUri(resourceBean);
    holder.sdvTop.setImageURI(uri);
    holder.sdvTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickResource(resourceBean);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });

    // As in the group-buy section, a null goods list leaves the nested list untouched, and the
    // callback is re-set on reuse so look-more reports this bind's resource.
    if (groupPair.second != null) {
      List<QhGoodsInfoBean> qhGoodsInfoBeen = groupPair.second;
      RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
      QhHomeBigImageGoodsAdapter.OnClickHomeBigImageGoods onClick = new QhHomeBigImageGoodsAdapter.OnClickHomeBigImageGoods() {
        @Override
        public void onClickGoodsPic(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsPic(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickGoodsAdd(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickGoodsAdd(qhGoodsInfoBean);
          }
        }

        @Override
        public void onClickLookMore() {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickLookMore(resourceBean);
          }
        }
      };
      if (adapter == null) {
        QhHomeBigImageGoodsAdapter storeGoodsAdapter = new QhHomeBigImageGoodsAdapter(context, qhGoodsInfoBeen);
        storeGoodsAdapter.setOnClickHomeBigImageGoods(onClick);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(storeGoodsAdapter);
      } else if (adapter instanceof QhHomeBigImageGoodsAdapter) {
        QhHomeBigImageGoodsAdapter qhHomeBigImageGoodsAdapter = (QhHomeBigImageGoodsAdapter) adapter;
        qhHomeBigImageGoodsAdapter.updateData(qhGoodsInfoBeen);
        qhHomeBigImageGoodsAdapter.setOnClickHomeBigImageGoods(onClick);
      }
    }

    // The bottom spacer is dropped only when the very next entry is the load-more row; for example
    // at position 5 in a list of 7 whose entry 6 is TYPE_LOAD_MORE it is hidden, and for the last
    // entry it is shown.
    if (datas.size() > (position + 1) && datas.get(position + 1).first == TYPE_LOAD_MORE) {
      holder.vSpace.setVisibility(View.GONE);
    } else {
      holder.vSpace.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A single animation set is shared by the whole adapter, so only the most recently bound
   * load-more row is tracked and cancelled here.
   */
  AnimatorSet animatorSet;

  /**
   * Cancelling and dropping the previous set first keeps rebinding from leaving an earlier set
   * running alongside the new one.
   */
  private void bindLoadMore(LoadMoreViewHolder holder, int position) {
    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    }

    List<Animator> animators = new ArrayList<>();

    // The travel distance comes from a dimension resource, so it is already in pixels for the
    // current screen.
    int distance = context.getResources().getDimensionPixelSize(R.dimen.qh_home_load_more_distance);

    // The orange dot moves right by distance and back to 0 over 2000 milliseconds, then restarts
    // from 0 forever.
    ObjectAnimator animOrange = ObjectAnimator.ofFloat(holder.ivOrange, "translationX", 0, distance, 0);
    animOrange.setDuration(2000);
    animOrange.setRepeatCount(ValueAnimator.INFINITE);
    animOrange.setRepeatMode(ValueAnimator.RESTART);
    animOrange.start();
    animators.add(animOrange);

    // The green dot mirrors it, moving left by the same distance over the same time, so the two
    // dots move apart and back together.
    ObjectAnimator animGreen = ObjectAnimator.ofFloat(holder.ivGreen, "translationX", 0, -distance, 0);
    animGreen.setDuration(2000);
    animGreen.setRepeatCount(ValueAnimator.INFINITE);
    animGreen.setRepeatMode(ValueAnimator.RESTART);
    animGreen.start();
    animators.add(animGreen);

    // The two animators are grouped so the next bind can cancel both through the shared field.
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);
    animatorSet.start();
  }

  private void bindNearbyStore(NearbyStoreViewHolder holder, int position) {
    // The payload is a (store, goods list) pair; a null pair or null store returns early and
    // leaves the holder showing its previous store.
    Pair<Integer, Object> pair = datas.get(position);
    if (pair.second == null) {
      return;
    }
    Pair<QhStoreInfoBean, List<QhGoodsInfoBean>> storePair =
      (Pair<QhStoreInfoBean, List<QhGoodsInfoBean>>) pair.second;
    if (storePair.first == null) {
      return;
    }
    final QhStoreInfoBean qhStoreInfoBean = storePair.first;
    // When the logo is empty the image view is not updated, so a recycled holder keeps the image
    // it showed before.
    if (!TextUtils.isEmpty(qhStoreInfoBean.getLogo())) {
      Uri uri = QhImageUtils.getStoreLogoUri(qhStoreInfoBean);
      holder.sdvStore.setImageURI(uri);
    }
    holder.tvStoreAddress.setText(qhStoreInfoBean.getAddr());

    String storeName = qhStoreInfoBean.getStoreName();
    String storeType = QhUtil.getStoreTypeName(qhStoreInfoBean);
    // Name, type and distance text are computed first because their measured widths decide how
    // much room the name gets.
    String distance = QhUtil.getDistanceShow(qhStoreInfoBean.getDistance());

    TextPaint distancePaint = holder.tvDistance.getPaint();
    TextPaint storeTypePaint = holder.tvStoreType.getPaint();
    TextPaint storeNamePaint = holder.tvStoreName.getPaint();

    // Widths are measured with each TextView's own paint so they match what the views will draw.
    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    int distanceW = (int) distancePaint.measureText(distance);
    int storeTypeW = (int) storeTypePaint.measureText(storeType);
    int storeNameW = (int) storeNamePaint.measureText(storeName);
    // The name gets the screen width minus the distance and type widths and 147 dp for the rest of
    // the row; for example 1080 px minus 120, minus 150, minus 441 px at density 3 leaves 369 px.
    int snW = screenWidth - distanceW - storeTypeW - QhDisplays.dp2px(context, 147f);
    ViewGroup.LayoutParams layoutParams = holder.tvStoreName.getLayoutParams();
    // A name wider than that space is pinned to the computed width; one that fits uses
    // wrap_content, so a recycled holder does not keep an earlier fixed width.
    if (snW < storeNameW) {
      layoutParams.width = snW;
    } else {
      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    holder.tvStoreName.setText(storeName);

    holder.tvStoreType.setText(storeType);
    holder.tvDistance.setText(distance);

    // Postage, pickup and delivery-hint text follow the same rules as the current-store section;
    // here the hours hint carries four trailing spaces.
    String postage = "";
    String delTime = "";
    if (qhStoreInfoBean.getFastHomeMap() != null) {
      if (!TextUtils.isEmpty(qhStoreInfoBean.getFastHomeMap().getFreeLimit())) {
        postage = String.format("满%s元免首重运费", qhStoreInfoBean.getFastHomeMap().getFreeLimit());
      }
      delTime = qhStoreInfoBean.getFastHomeMap().getDelTime();
    }
    holder.tvPostage.setText(postage);
    holder.tvSelfDelivery.setText("1".equals(qhStoreInfoBean.getIsSelf()) ? "可自提" : "不可自提");

    String shopBeginTime = qhStoreInfoBean.getShopBeginTime();
    String shopEndTime = qhStoreInfoBean.getShopEndTime();
    String currTime = DateUtils.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
    String hintInfo;
    if (TextUtils.isEmpty(shopBeginTime) || TextUtils.isEmpty(shopEndTime)) {
      hintInfo = String.format("%s小时速达    ", delTime);
    } else {
      if (shopBeginTime.indexOf(":") < 2) {
        shopBeginTime = "0" + shopBeginTime;
      }
      if (shopEndTime.indexOf(":") < 2) {
        shopEndTime = "0" + shopEndTime;
      }
      if (currTime.compareTo(shopBeginTime) < 0) {
        hintInfo = "下单后预计今日12点送达";
      } else if (currTime.compareTo(shopEndTime) > 0) {
        hintInfo = "下单后预计明日12点送达";
      } else {
        hintInfo = String.format("%s小时速达    ", delTime);
      }
    }
    holder.tvDeliveryHint.setText(hintInfo);
    // The hint colour is set on every bind, whichever of the three hint texts was chosen.
    holder.tvDeliveryHint.setTextColor(Color.parseColor("#3cbca3"));

    // The divider and the goods grid show only when the store has at least one goods item; a null
    // or empty list hides both.
    if (storePair.second != null && !storePair.second.isEmpty()) {
      holder.vLine.setVisibility(View.VISIBLE);
      holder.recyclerview.setVisibility(View.VISIBLE);
      List<QhGoodsInfoBean> infoBeanList = storePair.second;
      // Unlike the other nested lists, the four-column grid gets a new adapter and layout manager
      // on every bind.
      QhHomeLittleGoodsAdapter adapter = new QhHomeLittleGoodsAdapter(context, infoBeanList);
      holder.recyclerview.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
      // The previous bind's decoration is kept in the view tag and removed here; without this each
      // rebind would add another decoration and the offsets would add up.
      Object tag = holder.recyclerview.getTag();
      if (tag != null && tag instanceof RecyclerView.ItemDecoration) {
        RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) tag;
        holder.recyclerview.removeItemDecoration(itemDecoration);
      }
      // Offsets are recalculated per child from its adapter position, reading the span count from
      // the grid layout manager and falling back to 4.
      RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
          super.getItemOffsets(outRect, view, parent, state);
          int currPosition = parent.getChildAdapterPosition(view);
          int spanCount = 4;
          RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
          if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            spanCount = manager.getSpanCount();
          }
          if (currPosition != RecyclerView.NO_POSITION) {
            // With 4 spans, positions 0, 1, 2 and 3 get a 20 px right margin, 4 gets none, 5, 6
            // and 7 get 20 px, and 8 gets none; a child without a position gets no offset set
            // here.
            if (currPosition == 0 || currPosition % spanCount != 0) {
              //设置右边距
              outRect.set(0, 0, 20, 0);
            } else {
              //第一个
              outRect.set(0, 0, 0, 0);
            }
          }
        }

      };
      holder.recyclerview.addItemDecoration(itemDecoration);
      // Tagging the decoration lets the next bind find and remove exactly this instance.
      holder.recyclerview.setTag(itemDecoration);
      holder.recyclerview.setAdapter(adapter);
      // The click bridge captures this bind's store so each goods click reports the store it was
      // shown under.
      adapter.setOnClickHomeLittleGoods(new QhHomeLittleGoodsAdapter.OnClickHomeLittleGoods() {
        @Override
        public void onClickGoods(int pos, QhGoodsInfoBean qhGoodsInfoBean) {
          if (onClickHomeListener != null) {
            onClickHomeListener.clickNearbyStoreGoods(qhStoreInfoBean, qhGoodsInfoBean);
          }
        }
      });
    } else {
      holder.vLine.setVisibility(View.GONE);
      holder.recyclerview.setVisibility(View.GONE);
    }

    // Clicks on the store header report only the store, separate from the goods-item clicks.
    holder.rlStoreInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (onClickHomeListener != null) {
          onClickHomeListener.clickNearbyStore(qhStoreInfoBean);
        }
        NBSEventTraceEngine.onClickEventExit();
      }
    });
  }

  /**
   * @return 数据条目
   */
  @Override
  public int getItemCount() {
    // A null list is treated as empty rather than failing.
    return datas != null ? datas.size() : 0;
  }

  /**
   * @param position 位置
   * @return 布局类型
   */
  @Override
  public int getItemViewType(int position) {
    // A null entry or an index past the end falls back to the base adapter's type, which is 0, the
    // same value as TYPE_DELIVERY_ADDRESS.
    return position < datas.size() && datas.get(position) != null
      ? datas.get(position).first
      : super.getItemViewType(position);
  }

  /**
   * Stores the flag for later binds and applies it at once to the two remembered address rows, so
   * both the standalone row and the banner's copy switch together.
   */
  public void showLlDeliveryAddress(boolean show) {
    showLlDeliveryAddress = show;
    // Each weak reference is checked for both absence and collection; a banner bound without an
    // address has no reference to update.
    if (llDeliveryAddress1 != null && llDeliveryAddress1.get() != null) {
      llDeliveryAddress1.get().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
    if (llDeliveryAddress2 != null && llDeliveryAddress2.get() != null) {
      llDeliveryAddress2.get().setVisibility(!show ? View.INVISIBLE : View.VISIBLE);
    }
  }

  /**
   * Resumes auto-play on the last bound banner only; if no banner was bound or it has been
   * collected, nothing happens.
   */
  public void startAutoPlayBanner() {
    if (bannerWR != null && bannerWR.get() != null) {
      bannerWR.get().startAutoPlay();
    }
  }

  /**
   * Pauses the last bound banner the same way; bindBanner also stops it before reconfiguring.
   */
  public void stopAutoPlayBanner() {
    if (bannerWR != null && bannerWR.get() != null) {
      bannerWR.get().stopAutoPlay();
    }
  }

  /**
   * 送货地址
   */
  static class DeliveryAddressViewHolder extends RecyclerView.ViewHolder {
    LinearLayout llDelivery;
    TextView tvDelivery;

    public DeliveryAddressViewHolder(View itemView) {
      super(itemView);
      llDelivery = itemView.findViewById(R.id.ll_delivery_address);
      tvDelivery = itemView.findViewById(R.id.tv_delivery_address);
    }
  }

  /**
   * 轮播图
   */
  static class BannerViewHolder extends RecyclerView.ViewHolder {
    Banner banner;
    FrameLayout flBannerFrame;
    LinearLayout llBannerDeliveryAddress;
    TextView tvBannerDeliveryAddress;

    public BannerViewHolder(View itemView) {
      super(itemView);
      banner = itemView.findViewById(R.id.banner);
      flBannerFrame = itemView.findViewById(R.id.fl_banner_frame);
      llBannerDeliveryAddress = itemView.findViewById(R.id.ll_banner_delivery_address);
      tvBannerDeliveryAddress = itemView.findViewById(R.id.tv_banner_delivery_address);
    }
  }

  /**
   * 公告
   */
  static class NotifyViewHolder extends RecyclerView.ViewHolder {
    TextView tvNotify;
    LinearLayout llNotify;

    public NotifyViewHolder(View itemView) {
      super(itemView);
      tvNotify = itemView.findViewById(R.id.tv_notify);
      llNotify = itemView.findViewById(R.id.ll_notify);
    }
  }

  /**
   * 分类
   */
  static class CategoryGridViewHolder extends RecyclerView.ViewHolder {
    RecyclerView recyclerView;

    public CategoryGridViewHolder(View itemView) {
      super(itemView);
      recyclerView = itemView.findViewById(R.id.recyclerview);
    }
  }

  /**
   * 当前门店
   */
  static class CurrStoreViewHolder extends RecyclerView.ViewHolder {
    TextView tvStoreName;
    ImageView ivStoreMap;
    ImageView ivSwitchStore;
    TextView tvPostage;
    TextView tvSelfDelivery;
    TextView tvDeliveryHint;
    TextView tvLastStore;
    LinearLayout llLastStore;
    View vEmpty;

    public CurrStoreViewHolder(View itemView) {
      super(itemView);
      tvStoreName = itemView.findViewById(R.id.tv_store_name);
      ivStoreMap = itemView.findViewById(R.id.iv_store_map);
      ivSwitchStore = itemView.findViewById(R.id.iv_switch_store);
      tvPostage = itemView.findViewById(R.id.tv_postage);
      tvSelfDelivery = itemView.findViewById(R.id.tv_self_delivery);
      tvDeliveryHint = itemView.findViewById(R.id.tv_delivery_hint);
      tvLastStore = itemView.findViewById(R.id.tv_last_store);
      llLastStore = itemView.findViewById(R.id.ll_last_store);
      vEmpty = itemView.findViewById(R.id.v_empty);
    }
  }

  /**
   * 店长推荐
   */
  static class StoreManagerRecommendViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout rlTop;
    RecyclerView recyclerView;
    TextView tvMore;

    public StoreManagerRecommendViewHolder(View itemView) {
      super(itemView);
      rlTop = itemView.findViewById(R.id.rl_top);
      recyclerView = itemView.findViewById(R.id.recyclerview);
      tvMore = itemView.findViewById(R.id.tv_more);
    }
  }

  /**
   * 三图
   */
  static class ThreeGridViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView sdvThreeGridOne;
    SimpleDraweeView sdvThreeGridTwo;
    SimpleDraweeView sdvThreeGridThree;

    public ThreeGridViewHolder(View itemView) {
      super(itemView);
      sdvThreeGridOne = itemView.findViewById(R.id.sdv_three_grid_one);
      sdvThreeGridTwo = itemView.findViewById(R.id.sdv_three_grid_two);
      sdvThreeGridThree = itemView.findViewById(R.id.sdv_three_grid_three);
    }
  }

  /**
   * 限时团购
   */
  static class LimitGroupBuyViewHolder extends RecyclerView.ViewHolder {
    LinearLayout llTop;
    TextView tvCountDownOne;
    TextView tvCountDownTwo;
    TextView tvCountDownThree;
    TextView tvCountDownFour;
    TextView tvCountDownFive;
    TextView tvCountDownSix;
    RecyclerView recyclerView;
    TextView tvDistanceEnd;
    /**
     * Holds the countdown started by the latest bind of this holder so the next bind can cancel it
     * before starting its own.
     */
    QhLimitBuyCountDown limitBuyCountDown;

    public LimitGroupBuyViewHolder(View itemView) {
      super(itemView);
      llTop = itemView.findViewById(R.id.ll_top);
      recyclerView = itemView.findViewById(R.id.recyclerview);
      tvCountDownOne = itemView.findViewById(R.id.tv_count_down_one);
      tvCountDownTwo = itemView.findViewById(R.id.tv_count_down_two);
      tvCountDownThree = itemView.findViewById(R.id.tv_count_down_three);
      tvCountDownFour = itemView.findViewById(R.id.tv_count_down_four);
      tvCountDownFive = itemView.findViewById(R.id.tv_count_down_five);
      tvCountDownSix = itemView.findViewById(R.id.tv_count_down_six);
      tvDistanceEnd = itemView.findViewById(R.id.tv_distance_end);
    }
  }

  /**
   * 大图资源
   */
  static class BigImageResourceViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView sdvTop;
    RecyclerView recyclerView;

    public BigImageResourceViewHolder(View itemView) {
      super(itemView);
      sdvTop = itemView.findViewById(R.id.sdv_top);
      recyclerView = itemView.findViewById(R.id.recyclerview);
    }
  }

  /**
   * 楼层区块
   */
  static class FloorBlockViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView sdvTop;
    RecyclerView recyclerView;
    View vSpace;

    public FloorBlockViewHolder(View itemView) {
      super(itemView);
      sdvTop = itemView.findViewById(R.id.sdv_top);
      recyclerView = itemView.findViewById(R.id.recyclerview);
      vSpace = itemView.findViewById(R.id.v_space);
    }
  }

  /**
   * Views of one nearby-store row: a header with logo, name, type, distance and address, delivery
   * details, and an optional goods grid under a divider.
   */
  static class NearbyStoreViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout rlStoreInfo;
    SimpleDraweeView sdvStore;
    TextView tvStoreName;
    TextView tvDistance;
    TextView tvStoreType;
    TextView tvStoreAddress;
    TextView tvPostage;
    TextView tvSelfDelivery;
    TextView tvDeliveryHint;
    View vLine;
    /**
     * This grid's view tag is used by bindNearbyStore to remember the item decoration it added.
     */
    RecyclerView recyclerview;

    public NearbyStoreViewHolder(View itemView) {
      super(itemView);
      rlStoreInfo = itemView.findViewById(R.id.rl_store_info);
      sdvStore = itemView.findViewById(R.id.sdv_store);
      tvStoreName = itemView.findViewById(R.id.tv_store_name);
      tvDistance = itemView.findViewById(R.id.tv_distance);
      tvStoreType = itemView.findViewById(R.id.tv_store_type);
      tvStoreAddress = itemView.findViewById(R.id.tv_store_address);
      tvPostage = itemView.findViewById(R.id.tv_postage);
      tvSelfDelivery = itemView.findViewById(R.id.tv_self_delivery);
      tvDeliveryHint = itemView.findViewById(R.id.tv_delivery_hint);
      vLine = itemView.findViewById(R.id.v_line);
      recyclerview = itemView.findViewById(R.id.recyclerview);
    }


  }

  /**
   * 加载更多
   */
  static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    ImageView ivOrange;
    ImageView ivGreen;

    public LoadMoreViewHolder(View itemView) {
      super(itemView);
      ivOrange = itemView.findViewById(R.id.iv_orange);
      ivGreen = itemView.findViewById(R.id.iv_green);
    }
  }

  /**
   * Each method is called from the click handlers above: resource clicks come from the banner,
   * notice, three-image, group-buy, big-image and floor sections, goods picture and add come from
   * the recommend, group-buy and floor strips, and look-more with a resource comes from group-buy
   * and floor blocks.
   */
  public interface OnClickHomeListener {
    /**送货地址*/
    void clickDeliveryAddress();

    /**资源*/
    void clickResource(QhResourceBean qhResourceBean);

    /**切换门店*/
    void clickSwitchStore();

    /**当前门店地图*/
    void clickCurrStoreMap();

    /**上次光顾门店*/
    void clickLastStore();

    /**店长推荐顶部*/
    void clickStoreManagerTop();

    /**店长推荐商品更多*/
    void clickStoreManagerGoodsLookMore();

    /**商品明细*/
    void clickGoodsPic(QhGoodsInfoBean qhGoodsInfoBean);

    /**商品加入购物车*/
    void clickGoodsAdd(QhGoodsInfoBean qhGoodsInfoBean);

    /**资源查看更多*/
    void clickLookMore(QhResourceBean qhResourceBean);

    /**分类点击*/
    void onClickCategory(int position, QhCategoryLev3Bean qhCategoryLev3Bean);

    /**附近门店*/
    void clickNearbyStore(QhStoreInfoBean qhStoreInfoBean);

    /**附近门店商品*/
    void clickNearbyStoreGoods(QhStoreInfoBean storeInfoBean, QhGoodsInfoBean qhGoodsInfoBean);
  }

  /**
   * May be called before or after binding, because every handler reads the field when a click
   * happens; passing null silences all forwarded clicks.
   */
  public void setOnClickHomeListener(OnClickHomeListener onClickHomeListener) {
    this.onClickHomeListener = onClickHomeListener;
  }

  /**
   * 拖拽查看更多
   */
  public interface OnDragLookMoreListener {
    /**
     * @return 是否可以拖拽
     */
    boolean dragLookMoreEnable();

    /**
     * 查看更多
     */
    void lookMore();
  }


}
