// Stand-in for the Android data-binding runtime (com.android.databinding:library): ObservableInt.
package android.databinding;

import java.io.Serializable;

/** An observable int: set() notifies listeners when the value changes. */
public class ObservableInt extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
