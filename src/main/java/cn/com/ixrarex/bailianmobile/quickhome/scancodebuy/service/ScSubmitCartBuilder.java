/*
 * Builds the checkout request: activityTotal, memberId and tokenId, plus a pkgList array. The
 * array holds only the cart lines whose isChecked is "1", each reduced to count, pkgType and
 * price. The array is logged, then the JSON is set as encoded params under REQUEST_SUBMIT_CART.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 描述: 此文件功能 刷码购-购物车结算
 *
 */
@NBSInstrumented
public class ScSubmitCartBuilder extends BLSRequestBuilder {

    private String activityTotal;
    private String memberId;
    private String tokenId;
    /**
     * Must be set before build(), which iterates it with no null check. The list is held by
     * reference, not copied.
     */
    private List<ScCartBean.CartItemsBean> pkgList;

    public ScSubmitCartBuilder setPkgList(List<ScCartBean.CartItemsBean> pkgList) {
        this.pkgList = pkgList;
        return this;
    }

    public ScSubmitCartBuilder setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject requestData = new JsonObject();

        requestData.addProperty("activityTotal", activityTotal);
        requestData.addProperty("memberId", memberId);
        requestData.addProperty("tokenId", tokenId);

        JsonArray cartJsonArray = new JsonArray();

        for (int i = 0; i < pkgList.size(); i++) {
            ScCartBean.CartItemsBean bean = pkgList.get(i);

            // Unchecked lines are left out. For example, with three lines of which only one has
            // isChecked "1", pkgList gets one entry.
            if(TextUtils.equals("1", bean.getIsChecked())) {
                JsonObject jsonObject = new JsonObject();
                // Count and price are wrapped in Double, so addProperty stores them as JSON
                // numbers rather than strings.
                jsonObject.addProperty("count", new Double(bean.getQuantity()));
                jsonObject.addProperty("pkgType", bean.getPkgType());
                jsonObject.addProperty("price", new Double(bean.getPrice()));

                cartJsonArray.add(jsonObject);
            }
        }
        requestData.add("pkgList", cartJsonArray);
        // The instanceof test on a new Gson is always true, so logging also goes through the
        // NetworkBench wrapper. Only the pkgList array is logged, not memberId or tokenId.
        Logger.i("****request:" + (new Gson() instanceof Gson ? NBSGsonInstrumentation.toJson(new Gson(), cartJsonArray) : new Gson().toJson(cartJsonArray)));
        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_SUBMIT_CART);
        return super.build();
    }

    public ScSubmitCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScSubmitCartBuilder setTokenId(String tokenId) {
        this.tokenId = tokenId;
        return this;
    }
}
