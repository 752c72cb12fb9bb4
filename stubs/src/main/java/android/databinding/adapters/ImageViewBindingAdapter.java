// Stand-in for the Android data-binding adapters library (com.android.databinding:adapters): ImageViewBindingAdapter.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The ImageView setter that generated bindings call for android:src with a drawable. */
public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
