/*
 * Decides at launch between the first-run guidance page and the home screen, using a
 * SharedPreferences flag that records whether guidance has been shown.
 */
package com.bl.kdj.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.com.ixrarex.bailianmobile.quickhome.common.SpKeys;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.kdj.app.fragment.GuidanceFragment;

/**
 * The launcher: the guidance page on the first run, straight to home afterwards.
 */
public class LauncherActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences(SpKeys.SP_NAME, MODE_PRIVATE);
        // The flag is checked only on a fresh start, so a recreated activity keeps its restored
        // guidance page instead of jumping home.
        if (savedInstanceState == null && sp.getBoolean(SpKeys.HAS_SHOWN_GUIDANCE_PAGE, false)) {
            QhRouter.navigate(this, "/home", null);
            finish();
            return;
        }
        // The flag is set before the page appears, so leaving during guidance still goes straight
        // home next time.
        sp.edit().putBoolean(SpKeys.HAS_SHOWN_GUIDANCE_PAGE, true).apply();
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new GuidanceFragment()).commit();
        }
    }
}
