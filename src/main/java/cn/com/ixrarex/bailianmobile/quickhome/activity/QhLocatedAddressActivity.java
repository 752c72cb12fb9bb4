/*
 * Asks for coarse and fine location at creation. The base class reports the outcome through
 * handlePermissionResult; on grant, this registers a callback with the location singleton and
 * requests a fast fix. The fix arrives as a JSON string. It is checked for success, and its
 * "longitude,latitude" pair goes to the presenter, whose answer fills the recycler with a fresh
 * adapter. A tapped address sends a store query whose reply goes to storeCallback, the only place
 * this page moves on to home. onDestroy clears both the location singleton and the presenter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhLocatedAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhLocatedAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhLocatedAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.service.lbs.QhAmapLocation;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Locates the user and lists the places around (page /locatedAddr); a place's tap looks up the
 * stores delivering there and shows home with the first. Without permission or a fix, a panel
 * offers the app's settings or going back to pick an address by hand.
 */
public class QhLocatedAddressActivity extends QhBaseViewActivity {

    /**
     * The request code lets handlePermissionResult tell this request apart from any other.
     */
    private static final int REQUEST_CODE_LOCATION = 0x0295;

    private ActivityQhLocatedAddressBinding binding;
    private QhLocatedAddressPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhLocatedAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new QhLocatedAddressPresenter(this);
        binding.rvLocAddrList.setLayoutManager(new LinearLayoutManager(this));
        binding.llLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOpenLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the settings screen at this app, where the user can
                // grant location.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        binding.btnGoShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Permissions are asked for last, after every view is wired, because the result may show
        // the flLocation panel.
        requestDangerousPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    @Override
    public boolean handlePermissionResult(boolean result, int requestCode) {
        // Results for other request codes are left to the base class.
        if (requestCode != REQUEST_CODE_LOCATION) {
            return super.handlePermissionResult(result, requestCode);
        }
        if (result) {
            // The callback is registered before the fix is requested.
            QhAmapLocation.getInstance().setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
                @Override
                public void getCurrentLocation(String json) {
                    onLocation(new Gson().fromJson(json, JsonObject.class));
                }
            });
            // The activity is passed as the context for the fix request; the result comes back
            // through the callback registered above.
            QhAmapLocation.getInstance().getFastLocation(this);
        } else {
            binding.flLocation.setVisibility(View.VISIBLE);
        }
        // Returns true for this request code whether permission was granted or refused.
        return true;
    }

    private void onLocation(JsonObject location) {
        // Any errorCode other than the success constant shows the settings panel instead of a
        // list.
        if (!QhAmapLocation.ERROR_CODE_SUCCESS.equals(location.get("errorCode").getAsString())) {
            binding.flLocation.setVisibility(View.VISIBLE);
            return;
        }
        binding.flLocation.setVisibility(View.GONE);
        // Longitude comes first; for example, longitude 121.47 and latitude 31.23 give
        // "121.47,31.23".
        String lonLat = location.get("longitude").getAsString() + "," + location.get("latitude").getAsString();
        presenter.requestQueryAddressListByLoc(lonLat, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The result is parsed as a JSON array of address beans, and each answer gets a
                // new adapter.
                List<QhLocatedAddrInfoBean> list = new Gson().fromJson(result,
                        new TypeToken<List<QhLocatedAddrInfoBean>>() {
                        }.getType());
                QhLocatedAddressAdapter adapter = new QhLocatedAddressAdapter(list);
                adapter.setClickListener(new QhLocatedAddressAdapter.QhLocatedAddressItemClickListener() {
                    @Override
                    public void onItemClickListener(String address) {
                        // Every tap on an address sends its reply to the same storeCallback.
                        presenter.requestStoreListByAddress(address, storeCallback);
                    }
                });
                binding.rvLocAddrList.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /** The first store that is not a pharmacy (comSid 6000) becomes current, with the address. */
    private final ApiCallback<QhStoreListInfoBean> storeCallback = new ApiCallback<QhStoreListInfoBean>() {
        @Override
        public void onSuccess(QhStoreListInfoBean stores) {
            // Null entries in the list are skipped.
            QhStoreInfoBean store = null;
            if (stores != null && stores.getList() != null) {
                for (QhStoreInfoBean bean : stores.getList()) {
                    // For example, a list of [comSid 6000, comSid 2000] selects the second store.
                    if (bean != null && !TextUtils.equals("6000", bean.getComSid())) {
                        store = bean;
                        break;
                    }
                }
            }
            // With no eligible store, a toast is shown and the user stays on the list.
            if (store == null) {
                showToast(getString(R.string.qh_no_store));
                return;
            }
            QhAppContext.setCurrentStore(store);
            // The coordinates come from the store-list answer, and the address text comes from the
            // presenter.
            QhAppContext.setAddress(stores.getLantitude(), stores.getLongitude(), presenter.getAddress());
            QhRouter.navigate(QhLocatedAddressActivity.this, "/home",
                    new QhToQuickHomeParams.Builder().specifyStore(store).buildJson());
            // Finishing means Back from home does not return to this page.
            finish();
        }

        @Override
        public void onError(Exception e) {
            showToast(e.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        // The location singleton is cleaned up here because this page registered its callback on
        // it.
        QhAmapLocation.getInstance().cleanup();
        presenter.destroy();
        super.onDestroy();
    }
}
