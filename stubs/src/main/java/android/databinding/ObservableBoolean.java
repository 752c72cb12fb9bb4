// Stand-in for the Android data-binding runtime (com.android.databinding:library): ObservableBoolean.
package android.databinding;

import java.io.Serializable;

/** An observable boolean: set() notifies listeners when the value changes. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
