/*
 * Introduction page listing the scan-buy stores for the coordinates in the jsonBody. onCreate
 * reads latitude and longitude, which stay null without a body, and asks ScPromptVM for stores
 * both at start and on each pull-down refresh. The answer arrives as an ScIntroduceEvent: type "2"
 * replaces the list's adapter, type "3" toasts its message, and every event ends the refresh
 * spinner.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScIntroduceBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScStorePromptAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScIntroduceEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel.ScPromptVM;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 扫码购介绍 (page /sc/introduce, jsonBody {"latitude","longitude"}): the introduction with every
 * scan-buy store, nearest first; pulling down asks again.
 */
public class ScIntroduceActivity extends QhBaseActivity {

    private ActivityScIntroduceBinding binding;
    private ScPromptVM vm;
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new ScPromptVM();
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        if (params != null) {
            // The shared helper returns null for a missing or JSON-null key, so the request then
            // goes out with null coordinates.
            latitude = ScPromptActivity.text(params, "latitude");
            longitude = ScPromptActivity.text(params, "longitude");
        }
        binding.swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter gives the list something to bind before the first answer arrives.
        binding.swipeTarget.setAdapter(new ScStorePromptAdapter(new ArrayList<ScStoreInfoBean>()));
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                vm.requestStore(latitude, longitude);
            }
        });
        vm.requestStore(latitude, longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScIntroduceEvent(ScIntroduceEvent event) {
        // The spinner stops for any event type, so a failed request also ends the refresh.
        binding.swipeToLoadLayout.setRefreshing(false);
        if (TextUtils.equals("2", event.getType())) {
            // Each answer builds a new adapter rather than updating the old one; a null list
            // becomes an empty one.
            binding.swipeTarget.setAdapter(new ScStorePromptAdapter(
                    event.getStoreList() == null ? new ArrayList<ScStoreInfoBean>() : event.getStoreList()));
        } else if (TextUtils.equals("3", event.getType()) && !TextUtils.isEmpty(event.getMsg())) {
            QhToastUtil.showShort(this, event.getMsg());
        }
    }
}
