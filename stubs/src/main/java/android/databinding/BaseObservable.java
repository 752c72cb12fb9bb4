// Stand-in for the Android data-binding runtime (com.android.databinding:library): BaseObservable.
package android.databinding;

/** An Observable that keeps its callbacks and notifies them of changes to one or all properties. */
public class BaseObservable implements Observable {
    // transient: beans extending this class are written by Gson, which skips transient fields.
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(NOTIFIER);
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.remove(callback);
    }

    /** Notifies listeners that all properties of this instance have changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Notifies listeners that the property with the given BR id has changed. */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int fieldId, Void arg) {
                    callback.onPropertyChanged(sender, fieldId);
                }
            };
}
