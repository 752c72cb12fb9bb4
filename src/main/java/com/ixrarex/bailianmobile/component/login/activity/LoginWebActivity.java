/*
 * Reads the launch parameters, sets up the title bar and a JavaScript-enabled WebView, and routes
 * each navigation through handleUrl. handleUrl catches the two callback urls and any non-web
 * scheme. Back first steps through the page history, and the WebView is torn down in onDestroy.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web page of the login flows (agreement, OK login, OK bind). Extra "params": JSON text with
 * webUrl, webTitle and optional hideTitle. When the page calls back the OK login or OK bind url,
 * the waiting login page is told through NotifyMessageManager ("000" login, "001" bind) and this
 * page closes.
 */
public class LoginWebActivity extends BaseActivity {

    /**
     * Set by RegisterPresenter.requestGetOkBindUrl as the bind page's callback.
     */
    private static final String OK_BIND_CALLBACK_URL = "blmodule://login/okbind";
    /**
     * These codes are the values NotifyMessage documents; the login pages decide by them, so they
     * must stay in step.
     */
    private static final String MSG_OK_LOGIN = "000";
    private static final String MSG_OK_BIND = "001";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_web);

        String webUrl = null;
        String webTitle = null;
        boolean hideTitle = false;
        // Without params, or with malformed JSON, the title bar shows with no text and no page is
        // loaded.
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject data = new JSONObject(params);
                // optString gives "" for a missing key, which the isEmpty check before loadUrl
                // treats like no url.
                webUrl = data.optString("webUrl");
                webTitle = data.optString("webTitle");
                hideTitle = data.optBoolean("hideTitle", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        View titleBar = findViewById(R.id.login_web_title_bar);
        TextView tvTitle = (TextView) findViewById(R.id.login_web_title);
        titleBar.setVisibility(hideTitle ? View.GONE : View.VISIBLE);
        tvTitle.setText(webTitle);
        findViewById(R.id.login_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = (WebView) findViewById(R.id.login_web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on because the login and bind pages run as web apps
        // inside this view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Both overloads delegate to handleUrl, so interception works whichever one the system
        // WebView invokes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the url itself.
                return handleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }
        });
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    /**
     * True when the url is taken here instead of being loaded.
     */
    private boolean handleUrl(String url) {
        // A null url is left to the WebView.
        if (url == null) {
            return false;
        }
        // startsWith, not equals, so a callback carrying a query, such as the OK login url
        // followed by "?code=1", still matches.
        if (url.startsWith(LoginPresenter.OK_LOGIN_CALLBACK_URL)) {
            NotifyMessageManager.getInstance().postMessage(new NotifyMessage(MSG_OK_LOGIN));
            // The message is posted before finishing, so the waiting login page receives it once
            // it is back in front.
            finish();
            return true;
        }
        if (url.startsWith(OK_BIND_CALLBACK_URL)) {
            NotifyMessageManager.getInstance().postMessage(new NotifyMessage(MSG_OK_BIND));
            finish();
            return true;
        }
        // Other app schemes cannot be shown by the WebView.
        return !(url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; the activity closes only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check and the nulling guard against a second teardown and keep onBackPressed
        // off a destroyed view.
        if (webView != null) {
            // Loading is stopped before destroy so no pending load runs against a destroyed view.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
