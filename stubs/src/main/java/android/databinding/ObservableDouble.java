// Stand-in for the Android data-binding runtime (com.android.databinding:library): ObservableDouble.
package android.databinding;

import java.io.Serializable;

/** An observable double: set() notifies listeners when the value changes. */
public class ObservableDouble extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public ObservableDouble() {
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
