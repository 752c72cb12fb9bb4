/*
 * Holds the fields of an address being edited and keeps a button's enabled state in step with
 * them. The setters for receiver name, phone, street address, province, city and district each
 * store the value and then re-check isEmpty, so the button is enabled only while all of these are
 * filled in. The zipcode and default-flag setters leave the button alone. The constructor reads
 * the button's resources to fill the area prompt, so the button must not be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.Button;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * [修改地址对象]
 * <p>
 */
public class QhModifyAddressInfo {
    /**
     * Starts as "1", so a new instance counts as default until it is set to "0".
     */
    private String default_flag = "1";//是否是默认地址，true=1；false=0
    private String receiver_name;//收货人姓名
    private String receiver_mphone;//手机号
    private String zipcode;//邮编
    private String address;//街道门牌
    /**
     * Zero means no region has been chosen yet, and isEmptyAddress relies on that meaning for all
     * three region fields.
     */
    private int province = 0;//省份
    private int city = 0;//地市
    private int district = 0;//县区

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> tel = new ObservableField<>("");
    public ObservableField<String> info = new ObservableField<>("");
    public ObservableField<String> area;
    public ObservableBoolean isModify;

    /**
     * Only this class changes the button's enabled state, after each required setter runs.
     */
    private Button view;

    public QhModifyAddressInfo(Button view) {
        // The area text starts as the localized prompt string from resources rather than as an
        // empty string.
        area = new ObservableField<>(view.getResources().getString(R.string.qh_choose));
        isModify = new ObservableBoolean(false);
        this.view = view;
    }

    public String getDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(String default_flag) {
        this.default_flag = default_flag;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
        // The constructor never sets the enabled state, so the button keeps its layout state until
        // the first of these setters runs. After that it reflects the latest values.
        view.setEnabled(!isEmpty());
    }

    public String getReceiver_mphone() {
        return receiver_mphone;
    }

    public void setReceiver_mphone(String receiver_mphone) {
        this.receiver_mphone = receiver_mphone;
        view.setEnabled(!isEmpty());
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        view.setEnabled(!isEmpty());
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
        view.setEnabled(!isEmpty());
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
        view.setEnabled(!isEmpty());
    }

    public int getDistrict() {
        return district;
    }

    public void setDistrict(int district) {
        this.district = district;
        view.setEnabled(!isEmpty());
    }

    /**
     * True when the name, phone or street address is null or empty per TextUtils.isEmpty, or when
     * the region is incomplete.
     */
    private boolean isEmpty() {
        return TextUtils.isEmpty(receiver_name) || TextUtils.isEmpty(receiver_mphone)
                || TextUtils.isEmpty(address) || isEmptyAddress();
    }

    /**
     * The region is incomplete when any of province, city or district is zero, except for the
     * three province codes listed here, where city and district may stay zero. Example: province
     * 3522 with city 0 gives false, while province 10, city 5, district 0 gives true.
     */
    public boolean isEmptyAddress() {
        return !(province == 3524 || province == 3523 || province == 3522)
                && (province == 0 || city == 0 || district == 0);
    }
}
