/*
 * Gson TypeToken that captures List<QhCartGoodsBean>, so a JSON array can be parsed into a typed
 * list. The QhGiftsFragment it gets is only stored.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class QhCartGoodsListType extends TypeToken<List<QhCartGoodsBean>> {
    final QhGiftsFragment fragment;

    QhCartGoodsListType(QhGiftsFragment fragment) {
        this.fragment = fragment;
    }
}
