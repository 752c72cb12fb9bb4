/*
 * Represents one cart line: a quantity, a checked flag, a line number, and the goods and store it
 * refers to, all set and read through plain accessors.
 */
package com.bl.sdk.service.search.model;

import com.bl.sdk.service.BLSBaseModel;
import com.bl.sdk.service.model.BLSGoods;
import com.bl.sdk.service.model.BLSStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BLSCartGoods extends BLSBaseModel {

    private int goodsNumber;
    /**
     * Read by isChecked and written by setChecked, following bean naming for a boolean property.
     */
    private boolean isChecked;
    private String lineNumber;

    private BLSGoods goods;
    private BLSStore store;

    public BLSCartGoods(String classType) {
        super(classType);
    }

    @Override
    public String toString() {
        // Serializes only the three scalar fields and leaves out goods and store. The flag is
        // written under "isChecked", whereas BLSCart.toString writes the same flag as "checked".
        JsonObject subObj = new JsonObject();

        subObj.addProperty("goodsNumber", goodsNumber);
        subObj.addProperty("isChecked", isChecked);
        subObj.addProperty("lineNumber", lineNumber);

        Gson gson = new Gson();
        return NBSGsonInstrumentation.toJson(gson, subObj);
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public BLSGoods getGoods() {
        return goods;
    }

    public void setGoods(BLSGoods goods) {
        this.goods = goods;
    }

    public BLSStore getStore() {
        return store;
    }

    public void setStore(BLSStore store) {
        this.store = store;
    }
}
