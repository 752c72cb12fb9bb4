/*
 * Holds two Strings, returnPage and currentShopInfo, with plain accessors and no checks. Both stay
 * null until their setters run.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

public class ScJumpTypeBean {

    private String returnPage;
    private String currentShopInfo;

    public String getReturnPage() {
        return returnPage;
    }

    public void setReturnPage(String returnPage) {
        this.returnPage = returnPage;
    }

    public String getCurrentShopInfo() {
        return currentShopInfo;
    }

    public void setCurrentShopInfo(String currentShopInfo) {
        this.currentShopInfo = currentShopInfo;
    }
}
