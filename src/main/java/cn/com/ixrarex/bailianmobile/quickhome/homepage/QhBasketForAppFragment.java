/*
 * App basket variant whose title setup only hides the return icon.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.view.View;

public class QhBasketForAppFragment extends QhBasketFragment {

    @Override
    public void initTitle() {
        ivReturn.setVisibility(View.GONE);
    }
}
