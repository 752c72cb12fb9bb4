/*
 * Base fragment that keeps one loading dialog, created on first use and reused after that.
 * showLoading and dismissLoading both check whether it is showing, so repeated calls do no harm.
 * onDestroyView dismisses the dialog before the view is torn down. Toasts are shown only for
 * non-empty messages.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhIxraRexProgressDialog;

import com.bl.sdk.base.BaseFragment;
import com.bl.sdk.utils.StringUtils;

public class QhBaseFragment extends BaseFragment {
    private QhIxraRexProgressDialog loading_dialog;

    public void showLoading() {
        if (loading_dialog == null) {
            loading_dialog = QhIxraRexProgressDialog.createDialog(getContext());
        }
        // Touches outside the dialog are set to not cancel it, so it stays up until dismissLoading
        // is called.
        loading_dialog.setCanceledOnTouchOutside(false);
        if (!loading_dialog.isShowing()) {
            loading_dialog.show();
        }
    }

    public void dismissLoading() {
        if (loading_dialog != null && loading_dialog.isShowing()) {
            loading_dialog.dismiss();
        }
    }

    protected void showShortToast(String message){
        if (!StringUtils.isEmpty(message))
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
    }
    protected void showLongToast(String message){
        if (!StringUtils.isEmpty(message))
        Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    /**
     * Returns true only when the host package name matches this fixed literal exactly.
     */
    public boolean isApp(){
        String pkName = getContext().getPackageName();
        if (TextUtils.equals("com.bl.kdj.app",pkName)){
            return true;
        }else{
            return false;
        }
    }
}
