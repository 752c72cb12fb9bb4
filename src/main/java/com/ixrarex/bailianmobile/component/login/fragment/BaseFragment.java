/*
 * Base for the login fragments: a toast helper, a main-thread Handler created in initView and
 * cleared in onDestroyView, and finishFragment, which returns stored user info and service config
 * to the calling activity before closing it. The lifecycle overrides report tracing and session
 * start and stop to the instrumentation engine.
 */
package com.ixrarex.bailianmobile.component.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixrarex.bailianmobile.component.login.bean.ServiceCfg;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BaseFragment extends Fragment {
    /**
     * Null until initView runs and again after onDestroyView; subclasses must call super.initView
     * to get it.
     */
    protected Handler handler;

    protected void showShortToast(String msg) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void initView(View view) {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending callback, including the delayed finish posted by
            // finishFragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 返回用户信息及相关配置
     */
    protected void finishFragment() {
        // A result is set only when both user info and service config are stored; otherwise the
        // activity closes with no result set here.
        if (SpUserInfo.getInstance().getUserInfo(getContext()) != null && SpServiceCfg.getInstance().getServiceCfg(getContext()) != null) {
            UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(getContext());
            String userInfoJson = NBSGsonInstrumentation.toJson(new Gson(), userInfo);
            ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(getContext());
            String serviceCfgJson = NBSGsonInstrumentation.toJson(new Gson(), serviceCfg);
            // Reuses the activity's own intent when it has one, adding both JSON strings as
            // extras.
            Intent intent = getActivity().getIntent();
            if (intent == null) {
                intent = new Intent();
            }
            intent.putExtra("userInfo", userInfoJson);
            intent.putExtra("serviceCfg", serviceCfgJson);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        // Closing waits 500 ms; if the view was already destroyed the handler is null and nothing
        // finishes the activity here.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            }, 500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }

}
