/*
 * Asks the server whether the current user may proceed, with one method for the login flow and one
 * for registration that differ only in endpoint. Each sends the current time in milliseconds,
 * reports success to the IValidCheckView through isValid, and on failure either toasts the
 * server's message or passes a generic hint to hindInvalid.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IValidCheckView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the view; the Context is supplied per call and captured by that call's callback until
 * it completes.
 */
public class ValidCheckPresenter {
    private static final String TAG = "ValidCheckPresenter";
    private IValidCheckView validCheckView;

    public ValidCheckPresenter(IValidCheckView validCheckView) {
        this.validCheckView = validCheckView;
    }

    public void requestIfValidUser(final Context context) {
        JSONObject data = new JSONObject();
        try {
            // The body carries only the call time, in epoch milliseconds.
            data.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "app/bls/checkMe.htm";

        NetworkHelper.query(url, data, new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult result, String data) {
                        Log.d(TAG, "onSuccess:" + data);
                        // The reply text is only logged; reaching onSuccess alone marks the user
                        // valid.
                        validCheckView.isValid();

                    }

                    @Override
                    public void onFailed(@NonNull CCResult result) {
                        Log.d(TAG, "onFailed:" + result.getErrorMessage());
                        // A server message is toasted only when the result reports success and the
                        // message is non-empty, and then the view gets no hindInvalid call; every
                        // other failure sends the generic string to hindInvalid.
                        if (result.isSuccess() && !TextUtils.isEmpty(result.getErrorMessage())) {
                            Toast.makeText(context, result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            validCheckView.hindInvalid(context.getResources().getString(R.string.login_custom_error_hint_msg));
                        }
                    }

                    @Override
                    public void onFinally(@NonNull CCResult result) {

                    }
                }
        );
    }

    public void requestIfValidUserRegister(final Context context) {
        JSONObject data = new JSONObject();
        try {
            data.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body and handling as requestIfValidUser, against the registration endpoint.
        String url = "app/bls/checkMeRegister.htm";
        NetworkHelper.query(url, data, new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult result, String data) {
                        Log.d(TAG, "onSuccess:" + data);
                        validCheckView.isValid();
                    }

                    @Override
                    public void onFailed(@NonNull CCResult result) {
                        Log.d(TAG, "onFailed:" + result.getErrorMessage());
                        // Same choice as above: toast for a non-empty server message, hindInvalid
                        // otherwise.
                        if (result.isSuccess() && !TextUtils.isEmpty(result.getErrorMessage())) {
                            Toast.makeText(context, result.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            validCheckView.hindInvalid(context.getResources().getString(R.string.login_custom_error_hint_msg));
                        }
                    }

                    @Override
                    public void onFinally(@NonNull CCResult result) {

                    }
                }
        );
    }
}
