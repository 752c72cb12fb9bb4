/*
 * Builds the edit-cart request: memberId, storeCode and tokenId, plus a cartItems array made from
 * the caller's cart list with shopping-bag lines left out. The result is set as encoded params
 * under REQUEST_EDIT_CART.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 描述: 此文件功能 刷码购-修改购物车商品
 *
 */
public class ScEditCartBuilder extends BLSRequestBuilder {
    /**
     * Held by reference, not copied, so changes the caller makes before build() appear in the
     * request. If it stays null, an empty cartItems array is still sent.
     */
    private List<ScCartBean.CartItemsBean> mList;
    private String tokenId;
    private String storeCode;
    private String memberId;


    public ScEditCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScEditCartBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public ScEditCartBuilder setTokenId(String tokenId) {
        this.tokenId = tokenId;
        return this;
    }

    public ScEditCartBuilder setmList(List<ScCartBean.CartItemsBean> mList) {
        this.mList = mList;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject requestData = new JsonObject();

        requestData.addProperty("memberId", memberId);
        requestData.addProperty("storeCode", storeCode);
        requestData.addProperty("tokenId", tokenId);

        JsonArray cartJsonArray = new JsonArray();
        if (mList != null){
            for(int i = 0; i < mList.size(); i++){
                // Each line's goods code is compared with two bag codes read from string resources
                // on every iteration. TextUtils.equals is null-safe, so a line with a null goods
                // code is kept, not skipped.
                ScCartBean.CartItemsBean bean = mList.get(i);
                // 跳过购物袋
                if (TextUtils.equals(BaseApplication.getInstance().getString(R.string.sc_big_shopping_bag), bean.getGoodsCode())
                        || TextUtils.equals(BaseApplication.getInstance().getString(R.string.sc_small_shopping_bag), bean.getGoodsCode())
                        ){
                    continue;
                }
                JsonObject jsonObject = new JsonObject();
                // Each kept line sends only barCode, flag, goodsCode, isChecked, sid, quantity and
                // flagWeight; any other data on the bean is not sent.
                jsonObject.addProperty("barCode", bean.getBarCode());
                jsonObject.addProperty("flag", bean.getFlag());
                jsonObject.addProperty("goodsCode", bean.getGoodsCode());
                //修改商品时要传修改或未修改状态的checked
                jsonObject.addProperty("isChecked", bean.getModifyChecked());
                jsonObject.addProperty("sid", bean.getSid());
                jsonObject.addProperty("quantity", bean.getQuantity());
                jsonObject.addProperty("flagWeight", bean.getFlagWeight());
                cartJsonArray.add(jsonObject);
            }
        }
        requestData.add("cartItems", cartJsonArray);
        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_EDIT_CART);
        return super.build();
    }
}
