/*
 * Base dialog fragment that inflates a subclass's data-binding layout into a translucent, untitled
 * Dialog. It also tracks show state, calls the listener and reports fragment tracing.
 * onCreateDialog creates the binding, then calls myOnCreateViewMethod, sets the content view and
 * calls init, so both hooks can use mBinding. onStart later applies the background and the
 * subclass window parameters through setStyle. The public show overloads tag the fragment with its
 * class name and fire onShow, while onDismiss fires only when the fragment is destroyed.
 */
package com.bl.sdk.view.dialog.fragmentdialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bl.sdk.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public abstract class AbstractFragmentDialog<T extends ViewDataBinding> extends DialogFragment {


    protected T mBinding;
    protected IDialogListener mDialogListener;
    /**
     * Becomes true in show(FragmentManager, String) and false only in onDestroy, not in dismiss.
     */
    private boolean mIsShow = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog=new Dialog(getActivity(),R.style.TranslucentNoTitle);
        // With no parent, the root's layout_ attributes are ignored; the window size comes from
        // setWindowLayoutParam instead.
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), getLayoutId(), null, false);
        myOnCreateViewMethod();
        dialog.setContentView(this.mBinding.getRoot());
        init();
        return dialog;
    }




    /**
     * 当mBinding创建成功之后调用！
     */
    protected void myOnCreateViewMethod() { }

    @Override
    public Context getContext() {
        // Prefers the context the binding root was inflated with, and falls back to the fragment's
        // own before onCreateDialog.
        return mBinding != null ? mBinding.getRoot().getContext() : super.getContext();
    }

    protected Window getWindow() {
        Dialog dialog = getDialog();
        // Null until the dialog has been created.
        return dialog != null ? dialog.getWindow() : null;
    }

    protected abstract int getLayoutId();



    protected abstract void init();
    /**
     * Runs from onStart after super.onStart. When getDialog or its window is null, nothing is
     * changed.
     */
    protected final void setStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            if (null != win) {
                win.setBackgroundDrawable(getBackgroundDrawable());
                DisplayMetrics dm = new DisplayMetrics();
                this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams params = win.getAttributes();
                // Subclasses edit params in place, and setAttributes then applies them to the
                // window.
                setWindowLayoutParam(params, win);
                win.setAttributes(params);
            }
        }
    }

    /**
     * Transparent by default; override this to give the window another background.
     */
    protected Drawable getBackgroundDrawable(){
        return new ColorDrawable(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 设置显示
     */
    public final void show(Fragment fragment){
        FragmentManager fragmentManager= fragment.getFragmentManager();
        show(fragmentManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener hears of dismissal here, once the fragment is destroyed, rather than in
        // dismiss.
        if(mDialogListener!=null){
            mDialogListener.onDismiss();
        }
        mIsShow=false;
    }

    @CallSuper
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        mIsShow=true;
    }

    protected abstract void setWindowLayoutParam(WindowManager.LayoutParams mLayoutParams, Window win);

    /**
     * 设置显示
     */
    public final void show(FragmentActivity activity){
        FragmentManager fragmentManager= activity.getSupportFragmentManager();
        show(fragmentManager);
    }


    private void show(FragmentManager fragmentManager){
        if(fragmentManager!=null){
            // The class name is the tag, so each subclass uses one tag. onShow below fires even
            // when the manager is null and nothing was shown.
            show(fragmentManager, this.getClass().getName());
        }
        if(mDialogListener!=null){
            mDialogListener.onShow();
        }
    }

    public void setDialogListener(IDialogListener dialogListener) {
        this.mDialogListener = dialogListener;
    }
    /**
     *
     * 弹窗当前是否正在显示
     * @return true 当前正在显示
     */
    public boolean isShow(){
        return mIsShow;
    }

    @CallSuper
    @Override
    public void onStart() {
        // Starts the tracing session before the super call and setStyle. onPause stops it, passing
        // the current visibility.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
        setStyle();
    }

    public interface IDialogListener{
        /**
         * 消息显示时回调
         */
        void onShow();

        /**
        * 消息消失时回调
        */
        void onDismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible());
        super.onPause();
    }

}
