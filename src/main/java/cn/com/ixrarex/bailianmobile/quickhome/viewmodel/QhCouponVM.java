/*
 * Exposes data-binding observables for a coupon entry: a title starting empty, a has-coupon flag,
 * and a coupon-center flag that starts true.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.bl.sdk.base.BaseViewModel;

public class QhCouponVM extends BaseViewModel {
    public ObservableField<String > couponTitle = new ObservableField<>("");
    public ObservableBoolean hasCoupon;
    public ObservableBoolean isCouponCenter = new ObservableBoolean(true);

    public QhCouponVM() {
        isCouponCenter = new ObservableBoolean(true);
    }
}
