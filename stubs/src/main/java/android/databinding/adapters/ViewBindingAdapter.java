// Stand-in for the Android data-binding adapters library (com.android.databinding:adapters): ViewBindingAdapter.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The View setter that generated bindings call for android:background. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
