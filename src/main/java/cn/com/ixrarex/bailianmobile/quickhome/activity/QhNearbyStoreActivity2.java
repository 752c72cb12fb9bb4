/*
 * Takes coordinates from the app context, or, if either is empty, asks the view model for the
 * coordinates of the user's address, which come back as a type 0 event. Store pages come back as
 * type 1 events and are collected into a list that the adapter shares. Type 3 events end both
 * spinners and show a message. Pull-to-refresh always asks for page 1, and load-more asks for the
 * page after the last one received.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhNearbyStoreAdapter2;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhNearbyStore2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNearbyStoreEvent2;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhNearbyStoreVM2;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores around the delivery address, nearest first, a page of 10 at a time (page
 * /nearbyStore). Tapping a store makes it the current store and goes back to home, which reloads
 * for it.
 */
public class QhNearbyStoreActivity2 extends QhBaseActivity {

    /**
     * A page with fewer stores than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private ActivityQhNearbyStore2Binding binding;
    private QhNearbyStoreVM2 vm;
    private QhNearbyStoreAdapter2 adapter;
    /**
     * The adapter holds this same list, which is changed in place and followed by a notify call.
     */
    private final List<QhStoreInfoBean> stores = new ArrayList<>();
    private String latitude;
    private String longitude;
    /**
     * The number of the last page received; it is 0 until the first type 1 event arrives.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhNearbyStore2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new QhNearbyStoreVM2();
        binding.title.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.tvAddress.setText(QhAppContext.getUserAddress());
        adapter = new QhNearbyStoreAdapter2(stores);
        adapter.setNearbyStoreAdapter2ItemClickListener(new QhNearbyStoreAdapter2.QhNearbyStoreAdapter2ItemClickListener() {
            @Override
            public void onItemClick(View v, QhStoreInfoBean store) {
                QhAppContext.setCurrentStore(store);
                finish();
            }
        });
        binding.swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeTarget.setAdapter(adapter);
        binding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1 and passes null as the third argument.
                vm.getStore(latitude, longitude, null, 1);
            }
        });
        binding.swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, once page 2 has arrived, load-more asks for page 3.
                vm.getStore(latitude, longitude, null, page + 1);
            }
        });
        // Load-more stays off until a full page has been received.
        binding.swipeToLoadLayout.setLoadMoreEnabled(false);

        vm.queryConfig();
        latitude = QhAppContext.getLatitude();
        longitude = QhAppContext.getLongitude();
        // A request goes out only when both coordinates are present.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            vm.getStore(latitude, longitude, null, 1);
        } else {
            vm.getLatitudeAndlongitude(QhAppContext.getUserAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyStoreEvent(QhNearbyStoreEvent2 event) {
        if (event.getType() == 0) {
            // The coordinates from the lookup are kept, so later refresh and load-more requests
            // reuse them.
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            vm.getStore(latitude, longitude, null, 1);
        } else if (event.getType() == 1) {
            page = event.getPageNumber();
            // Page 1 replaces the list, while later pages are added to it.
            if (page == 1) {
                stores.clear();
            }
            stores.addAll(event.getQhStoreInfoBeanList());
            adapter.notifyDataSetChanged();
            binding.layoutNoStore.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
            binding.swipeToLoadLayout.setRefreshing(false);
            binding.swipeToLoadLayout.setLoadingMore(false);
            // A full page turns load-more on and a shorter one turns it off; for example, 10
            // stores turn it on and 7 turn it off.
            binding.swipeToLoadLayout.setLoadMoreEnabled(event.getQhStoreInfoBeanList().size() >= PAGE_SIZE);
        } else if (event.getType() == 3) {
            // Both spinners are stopped so the user can pull again after an error.
            binding.swipeToLoadLayout.setRefreshing(false);
            binding.swipeToLoadLayout.setLoadingMore(false);
            QhToastUtil.showShort(this, event.getMsg());
        }
    }
}
