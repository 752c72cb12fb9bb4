/*
 * A model holding an ordered list of child models next to the named children of the base class;
 * getList returns the list itself, so changes to it show in the model.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A named list of models.
 */
public class BLSBaseList extends BLSBaseModel {

    private List<BLSBaseModel> list = new ArrayList<>();

    public BLSBaseList(String classType) {
        super(classType);
    }

    public void add(BLSBaseModel model) {
        list.add(model);
    }

    public List<BLSBaseModel> getList() {
        return list;
    }
}
