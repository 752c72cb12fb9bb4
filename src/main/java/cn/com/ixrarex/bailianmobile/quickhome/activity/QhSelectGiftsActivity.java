/*
 * Reads the cart line from the intent's JSON body and hosts the gift-choosing fragment, built with
 * it, as the page's whole content.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;

import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhGiftsFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 选择赠品 (page /selectGifts, jsonBody {"goods": the cart line as JSON}): hosts QhGiftsFragment.
 */
public class QhSelectGiftsActivity extends QhBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
            // Null when the body is missing or lacks the goods key.
            String goods = params != null && params.has(QhGiftsFragment.KEY_GOODS) ? params.get(QhGiftsFragment.KEY_GOODS).getAsString() : null;
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, QhGiftsFragment.newInstance(goods))
                    .commit();
        }
    }
}
