/*
 * Shows a short custom toast, centred vertically, whose view is inflated from the qh_toast layout,
 * through a single instance that is created on first use.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class QhToast {
    private static QhToast qhToast;
    private QhToast(){}
    public static QhToast getInstance() {
        if (qhToast == null) {
            qhToast = new QhToast();
        }
        return qhToast;
    }
    public void ToastShow(Context context,ViewGroup root) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout to the root and returns the root
        // itself, which then becomes the toast's view. With a null root, it returns the inflated
        // layout without attaching it.
        View layout = inflater.inflate(R.layout.qh_toast,root);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
