/*
 * Category screen that keeps the signed-in user in QhAppContext. gotoLogin routes to the login
 * page with request code 1537. onActivityResult matches that same code, parses the returned JSON
 * extras into a user and service config, and stores the result. Cart-count changes go to the host
 * activity when it implements IUpdateHomeBasketTotalGoodsNumber.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhServiceCfg;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IUpdateHomeBasketTotalGoodsNumber;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.Gson;

public class QhCategoryFragment2 extends QhBaseCategoryFragment2 {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBack(true);
    }

    @Override
    public void gotoLogin() {
        QhNavigationData data = new QhNavigationData();
        data.setFragment(this);
        data.setDestPage("/login");
        // Must equal the code checked in onActivityResult, or the login result falls through to
        // the superclass.
        data.setRequestCode(1537);
        QhRouter.navigate(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1537) {
            // Stays null on a cancelled or empty result, so an unsuccessful login clears the
            // stored user.
            QhUserInfo userInfo = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String serviceCfgStr = data.getStringExtra("serviceCfg");
                String userInfoStr = data.getStringExtra("userInfo");
                Gson gson = new Gson();
                QhServiceCfg serviceCfg = gson.fromJson(serviceCfgStr, QhServiceCfg.class);
                userInfo = gson.fromJson(userInfoStr, QhUserInfo.class);
                // Gson returns null for a null extra, so the config is attached only when a user
                // was parsed.
                if (userInfo != null) {
                    userInfo.setServiceCfg(serviceCfg);
                }
            }
            QhAppContext.setQhUserInfo(userInfo);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public QhUserInfo getUserInfo() {
        return QhAppContext.getQhUserInfo();
    }

    @Override
    public void onModifyShoppingCart(int goodsNumber, boolean showAnim) {
        FragmentActivity activity = getActivity();
        // A host that doesn't implement the interface gets no count update.
        if (activity != null && activity instanceof IUpdateHomeBasketTotalGoodsNumber) {
            ((IUpdateHomeBasketTotalGoodsNumber) activity).updateBasketTotalGoodsNumber(goodsNumber, showAnim);
        }
    }
}
