/*
 * Click handler for a guidance fragment: on a single click it routes from the fragment to the
 * /home page with the page_alpha enter and exit animations, then finishes the activity hosting the
 * fragment.
 */
package com.bl.kdj.app.fragment;

import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.bl.kdj.app.R;

class GuidanceClickListener extends OnSingleClickListener {

    final GuidanceFragment fragment;

    GuidanceClickListener(GuidanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        QhRouter.navigate(fragment, "/home", null, R.anim.page_alpha_in, R.anim.page_alpha_out);
        // Finishing comes after navigate so the route is started from a live fragment before its
        // activity is closed.
        fragment.getActivity().finish();
    }
}
