/*
 * A subclass supplies a layout id and fills in the inflated view. onCreateView inflates the layout
 * and hands it to convertView together with the dialog itself, so a subclass can dismiss the
 * dialog from its click handlers. onStart then applies the stored dim and cancel settings to the
 * dialog window. setDimAmount and setOutCancel only store fields, so they take effect at the next
 * onStart; calling them before show is enough.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog fragment showing one layout, filled in by convertView. The dim of the background and
 * whether a touch outside (or back) closes it are set before show.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private static final String TAG = "BaseNiceDialog";

    @LayoutRes
    protected int layoutId;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps DialogFragment's default theme for the no-title style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutId = intLayoutId();
        // A layout id of 0 means no layout. The base class's view is returned and convertView is
        // not called at all.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The one flag decides both whether back cancels the dialog and whether a touch outside it
        // does.
        setCancelable(outCancel);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(outCancel);
            Window window = getDialog().getWindow();
            if (window != null) {
                // The transparent background lets the layout draw its own shape. Width and height
                // then follow the content, and only the dim amount over the page below comes from
                // the field.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.dimAmount = dimAmount;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        show(manager, TAG);
        return this;
    }
}
