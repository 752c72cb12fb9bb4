/*
 * Default basket screen. Its title bar shows a return icon that finishes the host activity, and
 * the user comes from QhAppContext. Cart-count changes go to the host activity when it implements
 * IUpdateHomeBasketTotalGoodsNumber.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

public class QhBasketFragment extends QhBaseBasketFragment {

    /**
     * Creates the fragment with an empty arguments bundle, so later getArguments calls see a
     * bundle rather than null.
     */
    public static QhBasketFragment newInstance() {
        Bundle args = new Bundle();
        QhBasketFragment fragment = new QhBasketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTitle() {
        ivReturn.setVisibility(View.VISIBLE);
        ivReturn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // getActivity is null once the fragment is detached, so a late click does nothing.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        tvTitle.setText("购物车");
    }

    @Override
    public QhUserInfo getUserInfo() {
        return QhAppContext.getQhUserInfo();
    }

    @Override
    public void updateGoodsNumber(int goodsNumber, boolean showAnim) {
        FragmentActivity activity = getActivity();
        // Any other host simply receives no update.
        if (activity != null && activity instanceof IUpdateHomeBasketTotalGoodsNumber) {
            ((IUpdateHomeBasketTotalGoodsNumber) activity).updateBasketTotalGoodsNumber(goodsNumber, showAnim);
        }
    }
}
