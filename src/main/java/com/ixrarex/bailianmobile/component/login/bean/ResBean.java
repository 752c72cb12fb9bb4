/*
 * Holds a list of resource entries, each a ResItemBean.
 */
package com.ixrarex.bailianmobile.component.login.bean;

import java.util.List;

/**
 * 端部署内容
 */
public class ResBean {
    public List<ResItemBean> otherResource;
}
