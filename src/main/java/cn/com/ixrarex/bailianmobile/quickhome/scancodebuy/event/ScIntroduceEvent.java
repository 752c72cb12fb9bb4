/*
 * Plain holder with no logic; type is a String, so receivers must compare it with equals ("2",
 * "3") rather than ==, and unset fields stay null or false.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;

import java.util.List;

/**
 * Store-list result of ScPromptVM: type "2" carries the stores, type "3" a failure message.
 */
public class ScIntroduceEvent {

    private String type;
    private String msg;
    /**
     * Only a flag carried to the receiver; nothing here ties it to type.
     */
    private boolean loadingMore;
    private List<ScStoreInfoBean> storeList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public List<ScStoreInfoBean> getStoreList() {
        return storeList;
    }

    /**
     * The list reference is stored as given, so later changes to that list show through the event.
     */
    public void setStoreList(List<ScStoreInfoBean> storeList) {
        this.storeList = storeList;
    }
}
