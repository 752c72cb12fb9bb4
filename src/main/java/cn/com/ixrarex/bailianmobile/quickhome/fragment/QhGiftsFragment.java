/*
 * Lets the user pick gifts for one cart line, passed in as JSON, and saves the pick with a
 * modify-cart request. onCreateView parses the line and copies its seleGiftList into gifts, which
 * the adapter shows and the tap handler changes in place. saveGifts sends that same list back,
 * serialized, as the line's seleGiftList. On success the hosting activity is finished with
 * RESULT_OK; on failure a toast shows the error and the page stays open.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhGiftsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhModifyShoppingCartBuilder;

import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择赠品: lists the selectable gifts of one cart line ("goods", the line as JSON); tapping a gift
 * in stock toggles it, confirm saves the choice on the cart line (modify, reqId 235, with the
 * line's seleGiftList) and closes the page; the basket reloads the cart when it shows again.
 */
public class QhGiftsFragment extends QhBaseFragment {
    public static final String KEY_GOODS = "goods";

    /**
     * Shared with the adapter and filled once in onCreateView; afterwards only each gift's checked
     * flag changes, so list indexes always match adapter positions.
     */
    private final List<QhCartGoodsBean> gifts = new ArrayList<>();
    private QhGiftsAdapter adapter;
    private QhCartGoodsBean goods;

    public static QhGiftsFragment newInstance(String goodsJson) {
        Bundle args = new Bundle();
        args.putString(KEY_GOODS, goodsJson);
        QhGiftsFragment fragment = new QhGiftsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_gifts, container, false);
        Bundle args = getArguments();
        // Without the argument, goods stays null, the list stays empty and saveGifts returns at
        // once.
        if (args != null && args.getString(KEY_GOODS) != null) {
            goods = new Gson().fromJson(args.getString(KEY_GOODS), QhCartGoodsBean.class);
            if (goods != null && goods.getSeleGiftList() != null) {
                gifts.addAll(goods.getSeleGiftList());
            }
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_gifts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QhGiftsAdapter(getContext(), gifts);
        adapter.setOnClickItemListener(new QhGiftsAdapter.OnClickItemListener() {
            @Override
            public void onClick(int index) {
                QhCartGoodsBean gift = gifts.get(index);
                // Only gifts with stock above zero toggle; a tap on a gift whose stor is 0 changes
                // nothing. Only the tapped row is rebound.
                if (gift.getStor() > 0) {
                    gift.modifyChecked();
                    adapter.notifyItemChanged(index);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_gifts_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveGifts();
            }
        });
        return view;
    }

    private void saveGifts() {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        // Needs both the parsed line and a current store; otherwise confirm is ignored with no
        // message.
        if (goods == null || store == null) {
            return;
        }
        // One JSON object describes the edited line: its id, line number and quantity are copied
        // unchanged and checked is sent as true. The full gifts list becomes seleGiftList,
        // unchecked gifts included with their flags, so the server receives both the picked and
        // the unpicked gifts.
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", goods.getGoodsId());
        item.addProperty("goodsLineNbr", goods.getGoodsLineNbr());
        item.addProperty("goodsNumber", goods.getGoodsNumber());
        item.addProperty("checked", true);
        item.addProperty("kdjmerchantID", store.getShopCode());
        item.addProperty("type", "25");
        item.add("seleGiftList", new Gson().toJsonTree(gifts, new QhCartGoodsListType(this).getType()));
        JsonArray goodsList = new JsonArray();
        goodsList.add(item);
        // The builder returned for REQUEST_MODIFY_SHOPPING_CART is cast to
        // QhModifyShoppingCartBuilder, so that request type must hand back this builder. The
        // request carries the member id and token, cart type 5, the store's type, code and region
        // codes, and the one-element goods list.
        BLSRequest request = ((QhModifyShoppingCartBuilder) QhCartService.getInstance().getRequestBuilder(QhCartService.REQUEST_MODIFY_SHOPPING_CART))
                .setMemberId(QhAppContext.getMemId())
                .setMember_token(QhAppContext.getMemberToken())
                .setShoppingCartType(5)
                .setStoreIndustrySid(store.getStoreType())
                .setKdjShopId(store.getStoreCode())
                .setProvince(store.getProvinceCode())
                .setCity(store.getCityCode())
                .setDistrict(store.getDistrictCode())
                .setSendTypeSid(0)
                .setGoodsList(goodsList)
                .build();
        // The loading indicator is dismissed in both the success and the failure handler.
        showLoading();
        QhCartService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                dismissLoading();
                // getActivity is null when the fragment was detached while the request ran; the
                // result and finish are then skipped.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                dismissLoading();
                // The failure value may be an exception, whose message is shown, or any other
                // object, shown through toString.
                showShortToast(result instanceof Exception ? ((Exception) result).getMessage() : result.toString());
                return null;
            }
        });
    }
}
