/*
 * Category screen variant that sends login, user lookup and cart-count updates through
 * QhHandleMainCompnentHelper, and leaves the rest of the category behavior to
 * QhBaseCategoryFragment2.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

public class BLCategoryFragment extends QhBaseCategoryFragment2 {

    @Override
    public void gotoLogin() {
        QhHandleMainCompnentHelper.gotoLogin();
    }

    @Override
    public QhUserInfo getUserInfo() {
        return QhHandleMainCompnentHelper.getUserInfoFromMComponent();
    }

    @Override
    public void onModifyShoppingCart(int goodsNumber, boolean showAnim) {
        QhHandleMainCompnentHelper.updateGoodsNumber(goodsNumber, showAnim);
    }
}
