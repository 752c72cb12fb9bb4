/*
 * Runs a keyword search and keeps a list of recent keywords. History lives in private preferences
 * as a JSON array of strings under one key. Every search reads it, moves the keyword to the front,
 * caps the list and writes it back, then redraws the chips. Hot words come from a site resource
 * requested at start. They arrive as a QhSearchEvent and are drawn as chips with the same helper.
 * Both lists pass each clicked chip's index back to their own handler.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhSearchBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhSearchEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhWordWrapView;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhSearchVM;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Search (/search, map_qh_search): hot words from a site resource, the keyword history kept in
 * the qh_history preferences; a keyword opens map_qh_favourable with {"key": keyword}.
 */
public class QhSearchActivity extends QhBaseActivity implements View.OnClickListener {

    /** Site resource slot of the hot search words. */
    static final String HOT_WORDS_RESOURCE_ID = "6070";
    /**
     * Preferences key whose value is the Gson-encoded list of keywords, newest first.
     */
    private static final String HISTORY_KEY = "history";
    /**
     * Upper bound on stored keywords; older ones are dropped from the end.
     */
    private static final int HISTORY_SIZE = 10;

    private ActivityQhSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hidden until a hot-word event brings at least one word.
        binding.hotSearchLayout.setVisibility(View.GONE);
        binding.imgSearch.setOnClickListener(this);
        binding.textNull.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.clearHistory.setOnClickListener(this);
        binding.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the Search and Done keyboard actions run the search; returning true
                // consumes the action, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        showHistory();
        // No reference to the view model is kept; its result comes back only as a QhSearchEvent.
        new QhSearchVM().requestResource(HOT_WORDS_RESOURCE_ID);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgSearch) {
            search(binding.tvSearch.getText().toString());
        } else if (v == binding.textNull) {
            binding.tvSearch.setText("");
        } else if (v == binding.cancel) {
            finish();
        } else if (v == binding.clearHistory) {
            // Removing the key makes readHistory fall back to "[]", so the redraw shows the
            // empty-history view.
            history().edit().remove(HISTORY_KEY).apply();
            showHistory();
        }
    }

    private void search(String keyword) {
        // A null or blank keyword ends here; nothing is stored and nothing opens.
        String key = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> words = readHistory();
        // Remove then insert at 0 keeps each keyword once, most recent first: with [a, b, c],
        // searching "b" gives [b, a, c].
        words.remove(key);
        words.add(0, key);
        // With 10 stored words and a new one, the list reaches 11 and the oldest, last, entry is
        // removed.
        while (words.size() > HISTORY_SIZE) {
            words.remove(words.size() - 1);
        }
        // apply writes in the background, but SharedPreferences updates its in-memory copy at
        // once, so the following showHistory already reads the new list.
        history().edit().putString(HISTORY_KEY, new Gson().toJson(words)).apply();
        showHistory();
        JsonObject param = new JsonObject();
        param.addProperty("key", key);
        QhRouter.navigate(this, "map_qh_favourable", param.toString());
    }

    private SharedPreferences history() {
        return getSharedPreferences(QhAppConstant.FLIE_NAME, Context.MODE_PRIVATE);
    }

    private List<String> readHistory() {
        // "[]" is the default when nothing is stored; a stored "null" would decode to null, hence
        // the fallback below.
        List<String> words = new Gson().fromJson(history().getString(HISTORY_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return words == null ? new ArrayList<String>() : words;
    }

    private void showHistory() {
        final List<String> words = readHistory();
        binding.noHistory.setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
        binding.history.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        fill(binding.history, words, new OnWordClick() {
            @Override
            public void onClick(int index) {
                // Tapping a history chip searches that word again, which also moves it to the
                // front.
                search(words.get(index));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(QhSearchEvent event) {
        // Only type "1" events that carry a resource list are used; any other event leaves the hot
        // words as they are.
        if (!TextUtils.equals("1", event.getType()) || event.getBean() == null
                || event.getBean().getOnlineDeployList() == null) {
            return;
        }
        final List<QhResourceBean> hot = event.getBean().getOnlineDeployList();
        List<String> words = new ArrayList<>();
        for (QhResourceBean bean : hot) {
            words.add(bean.getTitle());
        }
        binding.hotSearchLayout.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        fill(binding.hotSearch, words, new OnWordClick() {
            @Override
            public void onClick(int index) {
                QhResourceBean bean = hot.get(index);
                // A resource with no jump type is searched as a keyword by its title; otherwise
                // the resource's own click handling runs, with this page's name.
                if (TextUtils.isEmpty(bean.getJumpType())) {
                    search(bean.getTitle());
                } else {
                    QhResourceHelper.clickResource(QhSearchActivity.this, "map_qh_search", bean);
                }
            }
        });
    }

    private interface OnWordClick {
        void onClick(int index);
    }

    /**
     * Rebuilds the chip view: old chips are removed first so repeated fills don't pile up, then
     * one TextView per word is added in list order.
     */
    private void fill(QhWordWrapView view, List<String> words, final OnWordClick listener) {
        view.removeAllViews();
        for (int i = 0; i < words.size(); i++) {
            TextView tv = new TextView(this);
            int pad = QhDisplays.dp2px(this, 8);
            // 8dp of padding on the sides and half that, 4dp, top and bottom.
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setBackgroundResource(R.drawable.qh_brand_no_selected_shape);
            tv.setText(words.get(i));
            // A final copy of the loop index for the click listener, which reports the chip's
            // position back to the caller.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(index);
                }
            });
            view.addView(tv);
        }
    }
}
