/*
 * Holds the display values of one goods row and opens that goods' detail page when the row is
 * clicked. The order details screen fills a row through its setters and binds the view through its
 * getters. On a click, layoutClick climbs from the clicked view's context to its hosting Activity.
 * It then passes the goods code to QhRouter under the page code map_qh_goods_detail, as a JSON
 * string.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.JsonObject;

/**
 * A goods row of the order details list (type 1).
 */
public class QhOrderDetailsItemGoods extends QhOrderDetailsItem {
    /**
     * layoutClick compares this with 1 exactly, so any other value, 0 included, is treated as a
     * normal row.
     */
    private int isGift;             // 1 = 赠品
    private boolean showTitle;      // 显示门店标题
    private boolean showDivider;    // 显示底部分隔
    private String storeName;
    private boolean isBLCommercial; // 百联商品 (goodsType 13)
    private String name;
    private String num;
    private String picUrl;
    private String price;
    private String des;             // 颜色/规格
    /**
     * Becomes goodsId in the router payload; when it is null or empty, a click does nothing.
     */
    private String id;              // 商品编码

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Opens the goods detail page of this row; a gift row or a row without goods code does nothing.
     */
    public void layoutClick(View v) {
        // TextUtils.isEmpty covers both null and "", so neither a gift nor a row without a code
        // reaches the router.
        if (isGift == 1 || TextUtils.isEmpty(id)) {
            return;
        }
        // A view's context may be a ContextWrapper around the Activity rather than the Activity
        // itself, so it is unwrapped below.
        Context context = v.getContext();
        // Each step takes the base context, and the loop stops at the first Activity or at a
        // context that wraps nothing further.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no Activity turns up, the click is dropped silently, because the router needs one.
        if (context instanceof Activity) {
            // The payload is JSON text: for example, an id of "A100" becomes {"goodsId":"A100"}.
            JsonObject goodsObj = new JsonObject();
            goodsObj.addProperty("goodsId", id);
            QhRouter.navigate((Activity) context, "map_qh_goods_detail", goodsObj.toString());
        }
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setBLCommercial(boolean BLCommercial) {
        isBLCommercial = BLCommercial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(String id) {
        this.id = id;
    }
}
