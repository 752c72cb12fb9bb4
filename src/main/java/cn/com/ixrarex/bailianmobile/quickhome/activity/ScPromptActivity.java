/*
 * Lets the user pick a scan-buy store and start scanning there. The coordinates from the jsonBody
 * go to ScPromptVM.requestStore. A type-"2" ScIntroduceEvent replaces stores and builds a new
 * adapter, flagged when the list is empty, and type "3" toasts its message. Confirm takes the
 * adapter's selected store and opens /sc/scanCode with that store as JSON text under "store", plus
 * the coordinates; this is the body the scan and basket pages read. The page then closes. text is
 * the key reader those pages share.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScPromptBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScStorePromptAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScIntroduceEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel.ScPromptVM;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择扫码购门店 (page /sc/prompt, jsonBody {"latitude","longitude"}): the scan-buy stores, the
 * nearest selected; the button starts scanning in the selected one.
 */
public class ScPromptActivity extends QhBaseActivity {

    private ActivityScPromptBinding binding;
    private ScPromptVM vm;
    private ScStorePromptAdapter adapter;
    /**
     * Starts empty, so a confirm before the answer arrives does nothing.
     */
    private List<ScStoreInfoBean> stores = new ArrayList<>();
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScPromptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new ScPromptVM();
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        if (params != null) {
            latitude = text(params, "latitude");
            longitude = text(params, "longitude");
        }
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the store list arrives or when it is empty.
                if (adapter == null || stores.isEmpty()) {
                    return;
                }
                JsonObject body = new JsonObject();
                // The selection is used as a 1-based position: 1 picks stores.get(0). The store is
                // nested as a JSON string, not an object, so readers parse it twice, as text plus
                // fromJson.
                body.addProperty("store", new Gson().toJson(stores.get(adapter.getSelected() - 1)));
                body.addProperty("latitude", latitude);
                body.addProperty("longitude", longitude);
                QhRouter.navigate(ScPromptActivity.this, "/sc/scanCode", body.toString());
                // Closing here means back from the scan page does not return to this list.
                finish();
            }
        });
        vm.requestStore(latitude, longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScIntroduceEvent(ScIntroduceEvent event) {
        if (TextUtils.equals("2", event.getType())) {
            stores = event.getStoreList() == null ? new ArrayList<ScStoreInfoBean>() : event.getStoreList();
            adapter = new ScStorePromptAdapter(stores);
            adapter.setNoStore(stores.isEmpty());
            binding.list.setAdapter(adapter);
        } else if (TextUtils.equals("3", event.getType()) && !TextUtils.isEmpty(event.getMsg())) {
            QhToastUtil.showShort(this, event.getMsg());
        }
    }

    /**
     * Returns the key's value as text, or null when the key is missing or JSON null; a number such
     * as 31.2 comes back as "31.2".
     */
    static String text(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : null;
    }
}
