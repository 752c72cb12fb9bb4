// Stand-in for the Android data-binding adapters library (com.android.databinding:adapters): CompoundButtonBindingAdapter.
package android.databinding.adapters;

import android.widget.CompoundButton;

/** The CompoundButton setter that generated bindings call for android:checked. */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
