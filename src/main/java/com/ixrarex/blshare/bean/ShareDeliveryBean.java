package com.ixrarex.blshare.bean;

/**
 * Activity found by its code; mdPuburl is the public page that is shared.
 */
public class ShareDeliveryBean {
    private String mdPuburl;

    public String getMdPuburl() {
        return mdPuburl;
    }
}
