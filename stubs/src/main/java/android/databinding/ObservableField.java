// Stand-in for the Android data-binding runtime (com.android.databinding:library): ObservableField.
package android.databinding;

import java.io.Serializable;

/** An observable object reference: set() notifies listeners when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
