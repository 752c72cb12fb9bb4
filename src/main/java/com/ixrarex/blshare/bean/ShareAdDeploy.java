package com.ixrarex.blshare.bean;

import java.util.List;

/**
 * Answer of the ad deploy query (app/site/queryAdDeploy.htm): resources, each with its adverts.
 */
public class ShareAdDeploy {
    private List<OtherResource> otherResource;

    public List<OtherResource> getOtherResource() {
        return otherResource;
    }

    public static class OtherResource {
        private List<ShareResourceItem> advList;

        public List<ShareResourceItem> getAdvList() {
            return advList;
        }
    }
}
