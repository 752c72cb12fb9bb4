/*
 * Basket screen variant that hides the return icon but keeps its layout space, sets a fixed title,
 * and gets the user and cart-count updates from QhHandleMainCompnentHelper rather than
 * QhAppContext or the activity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

public class QhBasketForBlFragment extends QhBaseBasketFragment {

    @Override
    public void initTitle() {
        ivReturn.setVisibility(View.INVISIBLE);
        tvTitle.setText("示例商城购物车");
    }

    @Override
    public QhUserInfo getUserInfo() {
        return QhHandleMainCompnentHelper.getUserInfoFromMComponent();
    }

    @Override
    public void updateGoodsNumber(int goodsNumber, boolean showAnim) {
        QhHandleMainCompnentHelper.updateGoodsNumber(goodsNumber, showAnim);
    }
}
