package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

/**
 * BaseNiceDialog whose layout and filling are given by the caller:
 * NiceDialog.init().setLayoutId(..).setConvertListener(..).show(fm).
 */
public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept across a restart (it holds its page), so a restored dialog
        // without it closes at once.
        if (savedInstanceState != null && convertListener == null) {
            dismissAllowingStateLoss();
        }
    }
}
