/*
 * Builds a store detail page as a RecyclerView. The first three rows are fixed and each later row
 * shows one poster: row 0 holds the store basics, row 1 the opening hours, address and phone, and
 * row 2 the carousel. Row type depends only on position, onCreateViewHolder picks the layout from
 * that type, and onBindViewHolder then dispatches on the holder's class. The store, carousel and
 * poster lists are replaced through setters that each refresh the whole list. Rows 0 and 1 are not
 * bound while the store is null, and poster images are sized against the screen width minus 20dp.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FrescoUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhCallPhoneDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoLoader;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoViewBinder;
import cn.lightsky.infiniteindicator.IndicatorConfiguration;
import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.Page;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.indicator.PageIndicator;

import com.bl.sdk.base.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class QhStoreDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry becomes one row from position 3 on; null is treated as empty by getItemCount.
     */
    private List<QhResourceBean> poster;//海报
    /**
     * Shown as pages in row 2; null or empty hides the carousel.
     */
    private List<QhResourceBean> carousel;//轮播图
    private QhStoreInfoBean currentStore;
    private int width;


    public QhStoreDetailsAdapter(QhStoreInfoBean currentStore) {
        this.currentStore = currentStore;
        // Computed once at construction; for example, 1080 px at density 3 gives 1080 - 60 = 1020
        // px, which is passed to the poster image sizing.
        width = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels - QhDisplays.dp2px(BaseApplication.getInstance(), 20);
    }


    public List<QhResourceBean> getPoster() {
        return poster;
    }

    /**
     * The item count depends on this list, so the whole list is refreshed rather than single rows.
     */
    public void setPoster(List<QhResourceBean> poster) {
        this.poster = poster;
        notifyDataSetChanged();
    }

    public List<QhResourceBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<QhResourceBean> carousel) {
        this.carousel = carousel;
        notifyDataSetChanged();
    }

    public QhStoreInfoBean getCurrentStore() {
        return currentStore;
    }

    public void setCurrentStore(QhStoreInfoBean currentStore) {
        this.currentStore = currentStore;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // The type numbers must match getItemViewType; any type other than 0, 1 or 2 gets the
        // poster layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_details_item0, parent, false);
            holder = new ViewHolder0(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_details_item1, parent, false);
            holder = new ViewHolder1(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_details_item2, parent, false);
            holder = new ViewHolder2(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_details_item3, parent, false);
            holder = new ViewHolder3(view);
        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With two posters, getItemCount is 5, so positions 3 and 4 both get type 3 and show
        // posters 0 and 1.
        if (position == 0) {
            viewType = 0;
        } else if (position == 1) {
            viewType = 1;
        } else if (position == 2) {
            viewType = 2;
        } else {
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder0) {
            // While the store is null the holder is left as inflated or as it was last bound.
            if(currentStore!=null) {
                // 初始化基本信息
                initViewHolder0((ViewHolder0) holder);
            }
        } else if (holder instanceof ViewHolder1) {
            if(currentStore!=null) {
                // 初始化营业时间 地址信息
                initViewHolder1((ViewHolder1) holder);
            }
        } else if (holder instanceof ViewHolder2) {
            // 初始化轮播图
            initViewHolder2((ViewHolder2) holder);
        } else if (holder instanceof ViewHolder3) {
            //初始化海报
            initViewHolder3((ViewHolder3) holder, position);
        }
    }

    private void initViewHolder3(final ViewHolder3 holder, int position) {
        // Only the final image matters: the intermediate-image and failure callbacks do nothing,
        // and a null image info is ignored.
        ControllerListener listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String s, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                if (imageInfo == null) {
                    return;
                }
                // Sizing happens after the final image arrives, because only then are the image's
                // dimensions known.
                FrescoUtils.doHeightWidthAdaptation(imageInfo, holder.img, width);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }
        };
        DraweeController build = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(poster.get(position - 3).getMediaUrl()).build();
        holder.img.setController(build);
    }

    @SuppressWarnings("WeakerAccess")
    private void initViewHolder2(final ViewHolder2 holder) {

        // The carousel is stopped as well as hidden, so an empty list leaves nothing cycling out
        // of sight.
        if (carousel == null || carousel.size() == 0) {
            holder.picture.setVisibility(View.GONE);
            holder.picture.stop();
        } else {
            PageIndicator pagerIndicator = holder.picture.getPagerIndicator();
            if (pagerIndicator != null && pagerIndicator instanceof CircleIndicator) {
                CircleIndicator indicator = (CircleIndicator) pagerIndicator;
                float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
                // Sizes scale with screen density; at density 2 the dot radius is 6 px and the
                // stroke is 2 px, while the stroke colour has alpha 0.
                indicator.setRadius(3 * density);
                indicator.setPageColor(0xAAAAAAAA);
                indicator.setFillColor(0xBBFF774F);
                indicator.setStrokeColor(0x00000000);
                indicator.setStrokeWidth(1 * density);
            }

            //将carousel转化
            ArrayList<Page> pageViews = new ArrayList<>();
            for (int i = 0; i < carousel.size(); i++) {
                // Each page gets its index as a string id together with the media URL of the
                // matching carousel entry.
                pageViews.add(new Page("" + i, carousel.get(i).getMediaUrl()));
            }

            boolean isLoop;
            // Looping is turned on only when there is more than one page, so a single image does
            // not cycle.
            if (pageViews.size() > 1) {
                isLoop = true;
            } else {
                isLoop = false;
            }

            FrescoViewBinder viewBinder = new FrescoViewBinder();
            // This local variable shadows the field but uses the same formula, recomputed from the
            // current display metrics at each bind.
            int width = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels - QhDisplays.dp2px(BaseApplication.getInstance(), 20);
            viewBinder.setWidth(width);

            IndicatorConfiguration configuration = new IndicatorConfiguration
                    .Builder()
                    .imageLoader(new FrescoLoader())
                    .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                    .viewBinder(viewBinder)
                    .isLoop(isLoop)
                    .build();

            // The indicator is configured first, then given the pages and refreshed, and only
            // after that made visible and started.
            holder.picture.init(configuration);
            holder.picture.notifyDataChange(pageViews);
            holder.picture.notifyDataChange();
            holder.picture.setVisibility(View.VISIBLE);
            holder.picture.start();
        }

        // The layout in row 2 is shown only when at least one poster exists.
        if (poster == null || poster.size() == 0) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private void initViewHolder1(final ViewHolder1 holder) {
        // Gives text such as the label, two spaces, then "09:00-21:00"; a null begin or end time
        // appears as "null" through string concatenation.
        holder.time.setText(BaseApplication.getInstance().getString(R.string.qh_business) + "  " + currentStore.getShopBeginTime() + "-" + currentStore.getShopEndTime());
        // Province, city and district are joined without spaces, and a single space separates them
        // from the street address.
        holder.address.setText(BaseApplication.getInstance().getString(R.string.qh_address) + "  " +
                currentStore.getProvinceName() + currentStore.getCityName() + currentStore.getDistrictName() + " " + currentStore.getAddr());
        holder.phone.setText(BaseApplication.getInstance().getString(R.string.qh_phone) + "  " + currentStore.getPhone());

        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read from the field when the view is clicked, so it follows
                // any later setCurrentStore.
                QhCallPhoneDialog callPhoneDialog = new QhCallPhoneDialog(v.getContext(), currentStore.getPhone());
                callPhoneDialog.show();
            }
        });

        holder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // setOnClickListener keeps only one listener, so this one is what runs when the address is
        // tapped.
        holder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the current store into a position bean and builds JSON parameters for a
                // single-store map.
                QhStorePositionInfoBean bean = QhNavigateToStoresMapParams.converTo(currentStore);
                String jsonParams = new QhNavigateToStoresMapParams.Builder()
                        .singleStore(bean)
                        .buildJson();
                Context context = v.getContext();
                // The route needs an Activity: it is used directly, or unwrapped from a
                // TintContextWrapper's base context; for any other context type nothing happens.
                if (context instanceof Activity) {
                    QhRouter.navigate((Activity) context, "map_qh_stores_map", jsonParams);
                } else if (context instanceof TintContextWrapper) {
                    Activity activity = (Activity) ((TintContextWrapper) context).getBaseContext();
                    QhRouter.navigate(activity, "map_qh_stores_map", jsonParams);
                }
            }
        });
    }

    @SuppressWarnings("WeakerAccess")
    private void initViewHolder0(ViewHolder0 holder) {
        holder.store_name.setText(currentStore.getStoreName());
        holder.store_type.setText(QhAppContext.getStoreName(currentStore.getStoreType(), currentStore.getComSid()));

        // Starts as an empty string so that a missing fast-home map and an empty limit both take
        // the branch that clears the text and hides line0.
        String freeShipping = "";
        if (currentStore.getFastHomeMap() != null) {
            freeShipping = currentStore.getFastHomeMap().getFreeLimit();
        }
        if (!TextUtils.isEmpty(freeShipping)) {
            String text = BaseApplication.getInstance().getString(R.string.need_more_money_free_delivery_hint_3);
            // The limit is substituted into the resource string's format pattern, for example a
            // limit of "30".
            holder.free_shipping.setText(String.format(text, freeShipping));
            holder.line0.setVisibility(View.VISIBLE);
        } else {
            holder.free_shipping.setText("");
            holder.line0.setVisibility(View.GONE);
        }

        // Compared as "1".equals(...), so a null value counts as unsupported.
        if ("1".equals(currentStore.getIsSelf())) {
            holder.since.setText(R.string.qh_support_yourself);
        } else {
            holder.since.setText(R.string.qh_unsupport_yourself);
        }
        // An empty distance string clears the text and hides the line2 separator together with it.
        String distance = QhUtil.getDistanceShow(currentStore.getDistance());
        if (!TextUtils.isEmpty(distance)) {
            holder.distance.setText(distance);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.distance.setText("");
            holder.line2.setVisibility(View.GONE);
        }
        // Set unconditionally in this method, whatever the store data says.
        holder.arrived.setText(R.string.qh_out_of_range);
        holder.arrived.setTextColor(Color.parseColor("#FF774F"));
    }

    @Override
    public int getItemCount() {
        // Three fixed rows plus one per poster; with no posters the count is 3.
        int size = (poster == null ? 0 : poster.size()) + 3;
        return size;
    }

    /**
     * Holds the views of row 0; line0 and line2 are shown or hidden together with the
     * free-shipping and distance texts.
     */
    @SuppressWarnings("WeakerAccess")
    class ViewHolder0 extends RecyclerView.ViewHolder {

        View line0;
        View line1;
        View line2;

        TextView store_name;
        TextView store_type;
        TextView free_shipping;
        TextView since;
        TextView distance;
        TextView arrived;

        View view;

        public ViewHolder0(View itemView) {
            super(itemView);
            view = itemView;

            line0 = itemView.findViewById(R.id.line0);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);

            store_name = (TextView) itemView.findViewById(R.id.store_name);
            store_type = (TextView) itemView.findViewById(R.id.store_type);
            free_shipping = (TextView) itemView.findViewById(R.id.free_shipping);
            since = (TextView) itemView.findViewById(R.id.since);
            distance = (TextView) itemView.findViewById(R.id.distance);
            arrived = (TextView) itemView.findViewById(R.id.arrived);
        }
    }

    @SuppressWarnings("WeakerAccess")
    class ViewHolder1 extends RecyclerView.ViewHolder {

        TextView time;//营业时间
        TextView phone;//电话
        TextView address;//地址

        public ViewHolder1(View itemView) {
            super(itemView);

            time = (TextView) itemView.findViewById(R.id.time);
            phone = (TextView) itemView.findViewById(R.id.phone);
            address = (TextView) itemView.findViewById(R.id.address);
        }
    }

    /**
     * Holds the views of row 2: the carousel, plus a layout whose visibility follows the poster
     * list.
     */
    @SuppressWarnings("WeakerAccess")
    class ViewHolder2 extends RecyclerView.ViewHolder {

        //海报
        RelativeLayout layout;
        //轮播图
        InfiniteIndicator picture;

        public ViewHolder2(View itemView) {
            super(itemView);

            picture = (InfiniteIndicator) itemView.findViewById(R.id.picture);
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Holds the single image view of a poster row; it is sized once its image has loaded.
     */
    @SuppressWarnings("WeakerAccess")
    class ViewHolder3 extends RecyclerView.ViewHolder {

        SimpleDraweeView img;

        public ViewHolder3(View itemView) {
            super(itemView);
            img = (SimpleDraweeView) itemView.findViewById(R.id.img);
        }
    }
}
