/*
 * Shows the app's version name, read by ApiManager, through the version_info string resource.
 */
package com.bl.kdj.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

/**
 * The drawer's version info page (/versonInfo): the app version ApiManager reads.
 */
public class VersionInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain a version_name TextView, or the next line throws on a null view.
        setContentView(R.layout.activity_version_info);
        ((TextView) findViewById(R.id.version_name)).setText(getString(R.string.version_info, ApiManager.versionName(this)));
    }
}
