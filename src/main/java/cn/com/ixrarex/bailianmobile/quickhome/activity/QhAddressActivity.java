/*
 * Edits a single delivery address through a QhModifyAddressInfo that is both bound to the layout
 * and sent to the presenter. Text watchers, the default switch and the area picker write into the
 * info as the user edits. In modify mode, loadDetails first fills both the displayed observables
 * and the setter fields from the server. save adds when addressId is null and modifies otherwise.
 * Add, modify and delete share finishOnSuccess, which closes the page on success and shows the
 * error as a toast otherwise.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhAddressDetailsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.address.QhAddressEntity;
import cn.com.ixrarex.bailianmobile.quickhome.view.address.QhAddressView;
import cn.com.ixrarex.bailianmobile.quickhome.view.address.QhDeleteAddressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Adds an address (page map_qh_modify_or_add, no parameters) or modifies/deletes one
 * ({"addressId":..,"action":"modify"}). The binding is one-way, so the fields feed the info's
 * setters through watchers; the switch on means default ("0").
 */
public class QhAddressActivity extends QhBaseViewActivity {

    private ActivityQhAddressBinding binding;
    private QhAddressPresenter presenter;
    private QhModifyAddressInfo info;
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new QhAddressPresenter(this);
        // The save button starts disabled. Nothing in this activity enables it again, and the info
        // is the only other holder of the button here.
        info = new QhModifyAddressInfo(binding.sureInAddress);
        binding.setData(info);
        binding.sureInAddress.setEnabled(false);

        // The watchers only write the setter fields. The displayed name, tel and info observables
        // are set only by loadDetails.
        watch(binding.addresseeName, 0);
        watch(binding.addresseeTel, 1);
        watch(binding.addressInfo, 2);
        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to "0" and unchecked to "1". For example, switching off a default
                // address sends "1".
                info.setDefault_flag(isChecked ? "0" : "1");
            }
        });
        binding.addressSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.addressViewPp.setVisibility(View.VISIBLE);
            }
        });
        binding.addressViewPp.setOnAddressViewListener(new QhAddressView.OnAddressViewListener() {
            @Override
            public void onConfirm(QhAddressEntity province, QhAddressEntity city, QhAddressEntity area) {
                // A missing level becomes id 0 and an empty name. For example, picking only a
                // province and city sends district 0 and shows the two names joined with no
                // separator.
                info.setProvince(province == null ? 0 : province.getId());
                info.setCity(city == null ? 0 : city.getId());
                info.setDistrict(area == null ? 0 : area.getId());
                info.area.set((province == null ? "" : province.getNm()) + (city == null ? "" : city.getNm())
                        + (area == null ? "" : area.getNm()));
                binding.addressViewPp.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(QhAddressEntity province, QhAddressEntity city, QhAddressEntity area) {
                // Cancel only hides the picker and leaves the previously chosen ids and text
                // unchanged.
                binding.addressViewPp.setVisibility(View.GONE);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.sureInAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        binding.deleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhDeleteAddressDialog dialog = new QhDeleteAddressDialog(QhAddressActivity.this);
                dialog.setL(new QhDeleteAddressDialog.QhDeleteListener() {
                    @Override
                    public void onDelete() {
                        // Delete uses the same callback as save, so a successful delete closes
                        // this page as well.
                        presenter.deleteAddress(addressId, finishOnSuccess);
                    }
                });
                dialog.show();
            }
        });

        String json = getIntent().getStringExtra(QhRouter.JSON_BODY);
        if (!TextUtils.isEmpty(json)) {
            JsonObject params = new Gson().fromJson(json, JsonObject.class);
            // All three conditions must hold. Any other jsonBody leaves addressId null, keeping
            // the page in add mode, and save() relies on that null to choose add.
            if (params.has("action") && "modify".equals(params.get("action").getAsString()) && params.has("addressId")) {
                addressId = params.get("addressId").getAsString();
                binding.title.setText(R.string.ly_edit_address);
                info.isModify.set(true);
                loadDetails();
            }
        }
    }

    /** Field 0 name, 1 phone, 2 street. */
    private void watch(EditText editText, final int field) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a name made only of spaces is stored as empty.
                String text = s.toString().trim();
                if (field == 0) {
                    info.setReceiver_name(text);
                } else if (field == 1) {
                    info.setReceiver_mphone(text);
                } else {
                    info.setAddress(text);
                }
            }
        });
    }

    private void loadDetails() {
        presenter.getAddressDetails(addressId, new ApiCallback<QhAddressDetailsBean>() {
            @Override
            public void onSuccess(QhAddressDetailsBean bean) {
                // The setters are filled directly, so the values save sends do not depend on the
                // text watchers firing for these loaded values.
                info.name.set(bean.getReceiverName());
                info.tel.set(bean.getReceiverMphone());
                info.info.set(bean.getAddress());
                info.area.set(bean.getProvinceName() + bean.getCityName() + bean.getDistrictName());
                info.setReceiver_name(bean.getReceiverName());
                info.setReceiver_mphone(bean.getReceiverMphone());
                info.setAddress(bean.getAddress());
                info.setProvince(bean.getProvince());
                info.setCity(bean.getCity());
                info.setDistrict(bean.getDistrict());
                // setChecked fires the switch listener only when the state changes. For a
                // non-default address ("1") the switch stays unchecked and no callback runs, so
                // the next line sets the flag explicitly in either case.
                binding.switchBtn.setChecked("0".equals(bean.getDefaultFlag()));
                info.setDefault_flag("0".equals(bean.getDefaultFlag()) ? "0" : "1");
                // Preselects the stored province, city and district in the picker before it
                // rebuilds its data, so opening it shows the current area.
                binding.addressViewPp.setSeletion(bean.getProvince(), bean.getCity(), bean.getDistrict());
                binding.addressViewPp.changeData();
            }

            @Override
            public void onError(Exception e) {
                showToast(e.getMessage());
            }
        });
    }

    private void save() {
        if (addressId == null) {
            presenter.addNewAddress(info, finishOnSuccess);
        } else {
            presenter.modifyAddress(info, addressId, finishOnSuccess);
        }
    }

    /**
     * This callback is shared by add, modify and delete. As a field initializer it only captures
     * this activity; finish and showToast run later, when an answer arrives.
     */
    private final ApiCallback<String> finishOnSuccess = new ApiCallback<String>() {
        @Override
        public void onSuccess(String result) {
            finish();
        }

        @Override
        public void onError(Exception e) {
            showToast(e.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
