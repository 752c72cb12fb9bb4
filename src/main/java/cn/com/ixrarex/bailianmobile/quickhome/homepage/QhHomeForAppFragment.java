/*
 * App home screen that hides the share icon and turns the return icon into a settings button. The
 * button toggles the drawer when the host context implements IDrawerToggle and does nothing
 * otherwise.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.content.Context;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

public class QhHomeForAppFragment extends QhHomeFragment {

    @Override
    protected void initSubclassesView(View view) {
        // The base views are set up first, so the changes below override them.
        super.initSubclassesView(view);
        ivShare.setVisibility(View.GONE);
        ivReturn.setImageResource(R.drawable.icon_qh_setting);
        ivReturn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Context context = getContext();
                if (context != null && context instanceof IDrawerToggle) {
                    ((IDrawerToggle) context).toggleDrawer();
                }
            }
        });
    }
}
