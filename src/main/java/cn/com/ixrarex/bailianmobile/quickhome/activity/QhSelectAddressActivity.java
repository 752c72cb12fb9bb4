/*
 * Lets the user choose where to deliver. The list shows either the user's saved addresses, loaded
 * through the presenter after login, or keyword search results, depending on whether the search
 * box is empty. Picking a saved address asks for stores by address text; picking a search result
 * asks for stores by its coordinates. Both end in goHome, which keeps the first usable store. That
 * store and the address are stored as current, home is opened with them and this page closes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhSearchedAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhSelectAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhSelectAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the delivery address (page /selectAddr): one of my addresses, a place found by keyword, or
 * the current position (located-address page). The store found there becomes current and home is
 * shown again with it.
 */
public class QhSelectAddressActivity extends QhBaseViewActivity {

    private ActivityQhSelectAddressBinding binding;
    private QhSelectAddressPresenter presenter;
    /**
     * Null until saved addresses load; search falls back to it when the box is cleared.
     */
    private QhOrderAddressAdapter orderAdapter;
    /**
     * Rebuilt on each accepted search response; its selected item gives the name passed to goHome.
     */
    private QhSearchedAddressAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhSelectAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new QhSelectAddressPresenter(this);
        binding.rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        binding.addressTitle.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhRouter.navigate(QhSelectAddressActivity.this, "/login", null);
            }
        });
        binding.rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhRouter.navigate(QhSelectAddressActivity.this, "/locatedAddr", null);
            }
        });
        binding.etAddressKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so coming back from the login page hides the login button.
        binding.tvLogin.setVisibility(QhAppContext.isLogin() ? View.GONE : View.VISIBLE);
        // Loads on the first resume after login, or again when the adapter reports isGotoAdd;
        // otherwise the loaded list is kept.
        if (QhAppContext.isLogin() && (orderAdapter == null || orderAdapter.isGotoAdd())) {
            loadAddresses();
        }
    }

    private void loadAddresses() {
        presenter.requestQueryPreOrderAddrList(new ApiCallback<QhPreAddrListBean>() {
            @Override
            public void onSuccess(QhPreAddrListBean result) {
                // A null list from the server is shown as an empty one.
                List<QhPreAddrInfoBean> list = result.getList() == null ? new ArrayList<QhPreAddrInfoBean>() : result.getList();
                orderAdapter = new QhOrderAddressAdapter(list);
                orderAdapter.setRequestStoreListByAddressListener(new QhOrderAddressAdapter.QhRequestStoreListByAddressListener() {
                    @Override
                    public void onRequestStoreListByAddress(String address) {
                        presenter.requestStoreListByAddress(address, new ApiCallback<QhStoreListInfoBean>() {
                            @Override
                            public void onSuccess(QhStoreListInfoBean stores) {
                                // Coordinates come from the store-list response, the address text
                                // from the presenter, and the saved-address bean from the
                                // adapter's selection.
                                goHome(stores, stores.getLantitude(), stores.getLongitude(), presenter.getAddress(),
                                        orderAdapter.getSelectedBean());
                            }

                            @Override
                            public void onError(Exception e) {
                                showToast(e.getMessage());
                            }
                        });
                    }
                });
                // If the user has typed a keyword meanwhile, the search results stay on screen;
                // the new adapter is shown once the box is cleared.
                if (TextUtils.isEmpty(binding.etAddressKey.getText().toString().trim())) {
                    binding.rvAddressList.setAdapter(orderAdapter);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    private void search(final String key) {
        // Empty key after trimming restores the saved-address list; it is null if that list has
        // not loaded yet.
        if (TextUtils.isEmpty(key)) {
            binding.rvAddressList.setAdapter(orderAdapter);
            return;
        }
        presenter.requestQueryAddressListByKey(key, false, new ApiCallback<QhSearchedAddrListBean>() {
            @Override
            public void onSuccess(QhSearchedAddrListBean result) {
                // Drops stale answers: if the box now holds another keyword, this result is
                // ignored. Typing "ab" then "abc" means a late "ab" response can't replace the
                // "abc" results.
                if (!TextUtils.equals(key, binding.etAddressKey.getText().toString().trim())) {
                    return;
                }
                // Null tips become an empty list; the edit box is passed in as well.
                searchAdapter = new QhSearchedAddressAdapter(result.getTips() == null
                        ? new ArrayList<QhSearchedAddrInfoBean>() : result.getTips(), binding.etAddressKey);
                searchAdapter.setListByGpsListener(new QhSearchedAddressAdapter.QhRequestGDStoreListByGpsListener() {
                    @Override
                    public void onRequestStoreListByGps(final double lan, final double lon) {
                        presenter.requestGDStoreListByGps(lan, lon, new ApiCallback<QhStoreListInfoBean>() {
                            @Override
                            public void onSuccess(QhStoreListInfoBean stores) {
                                // The coordinates the lookup used are passed on as strings, with
                                // the picked result's name as the address and no saved-address
                                // bean.
                                goHome(stores, String.valueOf(lan), String.valueOf(lon),
                                        searchAdapter.getSelectedBean().getName(), null);
                            }

                            @Override
                            public void onError(Exception e) {
                                showToast(e.getMessage());
                            }
                        });
                    }
                });
                binding.rvAddressList.setAdapter(searchAdapter);
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    /** The first store that is not a pharmacy (comSid 6000) becomes current, with the address. */
    private void goHome(QhStoreListInfoBean stores, String latitude, String longitude, String address,
                        QhPreAddrInfoBean addrInfoBean) {
        // Null response, null list or null entries are skipped; if nothing qualifies the user gets
        // a toast and stays on this page.
        QhStoreInfoBean store = null;
        if (stores != null && stores.getList() != null) {
            for (QhStoreInfoBean bean : stores.getList()) {
                if (bean != null && !TextUtils.equals("6000", bean.getComSid())) {
                    store = bean;
                    break;
                }
            }
        }
        if (store == null) {
            showToast(getString(R.string.qh_no_store));
            return;
        }
        // The store and address are stored before navigating.
        QhAppContext.setCurrentStore(store);
        QhAppContext.setAddress(latitude, longitude, address, addrInfoBean);
        QhRouter.navigate(this, "/home", new QhToQuickHomeParams.Builder().specifyStore(store).buildJson());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before the base class tears the activity down.
        presenter.destroy();
        super.onDestroy();
    }
}
