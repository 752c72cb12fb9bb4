/*
 * Shows a store's details. The store comes from the intent's JSON body, or from the current store
 * when the body is empty. With a store, the view model asks for the store's details and for the
 * per-store-type resource-id configuration. The configuration row for this store's type lists
 * resource ids: the first is the carousel and every one, the first included, is requested. Each
 * resource answer is routed by id, either to the carousel or onto the posters, which build up over
 * the answers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhStoreDetailsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStroeResourceIdBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhStoreDetailsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCallEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsConfigureEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsResourceEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhStoreDetailsVM;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's details (page /storeDetails, jsonBody a store with storeCode and storeType; else the
 * current store): info, hours, address (to the map) and phone (call), the carousel and the posters
 * configured for its store type.
 */
public class QhStoreDetailsActivity extends QhBaseActivity {

    private ActivityQhStoreDetailsBinding binding;
    private QhStoreDetailsVM vm;
    private QhStoreDetailsAdapter adapter;
    private QhStoreInfoBean store;
    /**
     * Id of the resource whose answer fills the carousel; answers for other ids become posters.
     */
    private String carouselId;
    /**
     * Builds up across resource events in arrival order.
     */
    private final List<QhResourceBean> posters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhStoreDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String json = getIntent().getStringExtra(QhRouter.JSON_BODY);
        // With neither a body nor a current store this is null; the page then shows the adapter
        // built with null and requests nothing.
        store = TextUtils.isEmpty(json) ? QhAppContext.getCurrentStore() : new Gson().fromJson(json, QhStoreInfoBean.class);
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new QhStoreDetailsAdapter(store);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        vm = new QhStoreDetailsVM();
        if (store != null) {
            vm.requestStoreDetails(store.getStoreCode(), store.getStoreType());
            vm.queryStoreDetailsResourceId();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreDetails(QhStoreDetailsEvent event) {
        if (event.getBean() != null) {
            // A null bean keeps whatever the adapter was built with.
            adapter.setCurrentStore(event.getBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResourceIds(QhStoreDetailsConfigureEvent event) {
        if (event.getBeanList() == null) {
            return;
        }
        for (QhStroeResourceIdBean bean : event.getBeanList()) {
            // Only the first row with this store's type and a non-empty id list is used; the
            // return below skips the rest.
            if (TextUtils.equals(bean.getStoreType(), store.getStoreType()) && !TextUtils.isEmpty(bean.getResourceIds())) {
                String[] ids = bean.getResourceIds().split(",");
                // For "a, b, c" the carousel is "a" and all three, "a" included, are requested
                // with the store code; ids are trimmed of spaces.
                carouselId = ids[0].trim();
                for (String id : ids) {
                    vm.requestSiteResource(id.trim(), store.getStoreCode());
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResource(QhStoreDetailsResourceEvent event) {
        // When no configuration has matched, carouselId is still null, so every answer is treated
        // as a poster.
        if (TextUtils.equals(carouselId, event.getId())) {
            adapter.setCarousel(event.getmList());
        } else {
            posters.addAll(event.getmList());
            // The adapter gets a new list holding all posters so far, not the shared field itself.
            adapter.setPoster(new ArrayList<>(posters));
        }
    }

    /** The phone dialog's confirm: the dialler with the store's number. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCall(QhCallEvent event) {
        // ACTION_DIAL opens the dialler with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getTel())));
    }
}
