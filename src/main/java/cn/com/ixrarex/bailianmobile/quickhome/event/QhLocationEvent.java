/*
 * Carries the outcome of a location request as a request code, a result bean and a result code.
 * The static locationResult method ignores the stored result code and maps an event to one of the
 * three result constants by reading only the bean's error message.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhLocationResultBean;

public class QhLocationEvent {
    public static final int LOCATION_SUCCESS= 0;
    public static final int LOCATION_FAILURE = 1;
    public static final int LOCATION_FAILURE_BY_PERMISSION = 2;
    private int requestCode;
    private QhLocationResultBean qhLocationResultBean;
    /**
     * Defaults to LOCATION_FAILURE, so an event whose result code is never set reads as a failure.
     */
    private int resultCode = LOCATION_FAILURE;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public QhLocationResultBean getQhLocationResultBean() {
        return qhLocationResultBean;
    }

    public void setQhLocationResultBean(QhLocationResultBean qhLocationResultBean) {
        this.qhLocationResultBean = qhLocationResultBean;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * A null event or null bean gives LOCATION_FAILURE, the message "permission_fail" gives
     * LOCATION_FAILURE_BY_PERMISSION, "fail" gives LOCATION_FAILURE, and any other message gives
     * LOCATION_SUCCESS. A null message also gives success, since TextUtils.equals treats null and
     * a non-null string as unequal.
     */
    public static int locationResult(QhLocationEvent event){
        if(event != null && event.getQhLocationResultBean() != null
                && !TextUtils.equals("fail",event.getQhLocationResultBean().getErrorMsg()) &&
                !TextUtils.equals("permission_fail",event.getQhLocationResultBean().getErrorMsg()))
            return LOCATION_SUCCESS;
        else if(event != null && event.getQhLocationResultBean() != null
                && TextUtils.equals("permission_fail",event.getQhLocationResultBean().getErrorMsg()))
            return LOCATION_FAILURE_BY_PERMISSION;
        else
            return LOCATION_FAILURE;

    }
}
