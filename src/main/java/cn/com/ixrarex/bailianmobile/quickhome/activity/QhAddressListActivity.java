/*
 * Lists the member's addresses through QhAddressPresenter into a QhAddressAdapter that starts
 * empty and is refilled by loadAddresses. The load runs in onResume, so the list appears on first
 * show and refreshes after returning from the add/edit page that the add button opens. Tapping a
 * row that is not already the default makes it the default, then reloads the list. showSelectView
 * and backpage from jsonBody go to the adapter unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhAddressListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * My delivery addresses (page map_qh_address_list, {"showSelectView":bool, "backpage":..}): the
 * list is reloaded on every resume; a row's tap makes it the default, its pencil edits it.
 */
public class QhAddressListActivity extends QhBaseViewActivity {

    private ActivityQhAddressListBinding binding;
    private QhAddressPresenter presenter;
    private QhAddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhAddressListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new QhAddressPresenter(this);

        boolean showSelectView = false;
        String backpage = null;
        String json = getIntent().getStringExtra(QhRouter.JSON_BODY);
        if (!TextUtils.isEmpty(json)) {
            JsonObject params = new Gson().fromJson(json, JsonObject.class);
            // Missing keys fall back to false and null. With no jsonBody at all, both defaults
            // stay.
            showSelectView = params.has("showSelectView") && params.get("showSelectView").getAsBoolean();
            backpage = params.has("backpage") ? params.get("backpage").getAsString() : null;
        }
        adapter = new QhAddressAdapter(new ArrayList<QhPreAddrInfoBean>(), this, backpage, showSelectView);
        binding.addressListContent.setAdapter(adapter);
        binding.addressListContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QhPreAddrInfoBean bean = adapter.getItem(position);
                // A default flag of "0" marks the default row, so tapping it sends nothing.
                // TextUtils.equals treats a null flag as not default, so such a row is still sent.
                if (!TextUtils.equals("0", bean.getDefaultFlag())) {
                    presenter.setDefaultAddress(bean.getAddressId(), new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // The whole list is reloaded instead of patching one row, so every
                            // row's flag, including the old default's, comes from the server.
                            loadAddresses();
                        }

                        @Override
                        public void onError(Exception e) {
                            showToast(e.getMessage());
                        }
                    });
                }
            }
        });
        binding.btnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.addNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null body opens the page in add mode, and onResume reloads this list on
                // return.
                QhRouter.navigate(QhAddressListActivity.this, "map_qh_modify_or_add", null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    private void loadAddresses() {
        presenter.getAllAddress(new ApiCallback<QhPreAddrListBean>() {
            @Override
            public void onSuccess(QhPreAddrListBean result) {
                // A null list becomes an empty one, so an account with no addresses clears the
                // rows.
                adapter.setDatas(result.getList() == null ? new ArrayList<QhPreAddrInfoBean>() : result.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
