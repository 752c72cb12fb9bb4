package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.support.v4.app.Fragment;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

/**
 * An activity that is the view of a presenter: it shows the presenter's toasts while it is not
 * finishing.
 */
public abstract class QhBaseViewActivity extends QhBaseActivity implements QhBaseView {

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public boolean isActivity() {
        return true;
    }

    @Override
    public boolean isVisibleToUser() {
        return !isFinishing();
    }

    @Override
    public void showToast(String text) {
        QhToastUtil.showShort(this, text);
    }

    @Override
    public void showLongToast(String text) {
        QhToastUtil.showLong(this, text);
    }
}
