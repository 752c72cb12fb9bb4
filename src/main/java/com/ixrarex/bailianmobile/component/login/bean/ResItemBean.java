/*
 * One resource entry: its id plus the ResUnitBean items under it.
 */
package com.ixrarex.bailianmobile.component.login.bean;

import java.util.List;

public class ResItemBean {
    public String resourceId;
    public List<ResUnitBean> advList;
}
