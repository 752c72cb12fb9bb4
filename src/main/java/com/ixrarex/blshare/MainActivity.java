package com.ixrarex.blshare;

import android.app.Activity;
import android.os.Bundle;

/**
 * Demo screen of the share module: its button opens the share dialog with a sample payload.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_main);
        findViewById(R.id.share_demo_btn).setOnClickListener(new ShareClickListener(this));
    }
}
