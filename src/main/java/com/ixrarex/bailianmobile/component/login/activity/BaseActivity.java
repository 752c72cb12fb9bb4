/*
 * Base activity giving subclasses two toast helpers that differ only in display duration; a null
 * or empty message shows nothing, so callers need no check of their own.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {

    protected void showShortToast(String message){
        if(!TextUtils.isEmpty(message)){
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showLongToast(String message){
        if(!TextUtils.isEmpty(message)){
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
