/*
 * Loads a page into a JavaScript-enabled WebView, taking the address from the jsonBody's "url" or,
 * failing that, "jumpUrl", and its "title" for the header. The return button steps back through
 * the WebView's history before it closes the page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhWebBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page (map_qh_web, /dyyy, /cms): jsonBody carries "url" (the pharmacy and order pages) or,
 * for a CMS resource, the resource itself with its page in "jumpUrl" and its "title".
 */
public class QhWebActivity extends QhBaseActivity {

    private ActivityQhWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the page history first; the activity only closes when there is no
                // earlier page.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
        binding.webView.getSettings().setJavaScriptEnabled(true);
        String url = null;
        String body = getIntent().getStringExtra(QhRouter.JSON_BODY);
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // A present "url" wins. For {"jumpUrl":"x","title":"t"} the url becomes "x". If
                // neither key is present the result is "", so nothing is loaded.
                url = json.optString("url", json.optString("jumpUrl"));
                binding.tvTitle.setText(json.optString("title"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }
}
