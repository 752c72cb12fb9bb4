package com.bl.sdk.view.share;

/**
 * Salesman share task of the whole-station share: the tracking values appended to the link.
 */
public class BLStationShare {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String channelId;
        private String ad_uid;
        private String bizCd;
        private String storeCd;
        private String taskCode;
        /**
         * Appended to the link as it is, so it reads key=value.
         */
        private String token;

        public String getChannelId() {
            return channelId;
        }

        public String getAd_uid() {
            return ad_uid;
        }

        public String getBizCd() {
            return bizCd;
        }

        public String getStoreCd() {
            return storeCd;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getToken() {
            return token;
        }
    }
}
