/*
 * Coupon entry that can pass between Android components as a Parcelable and can be serialized with
 * Gson. Parcel writing and reading go field by field in one fixed order, so writeToParcel and the
 * Parcel constructor must always change together. CREATOR is what Android calls to rebuild
 * instances. Only couponRuleId and couponCodes carry @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation sends just those two, while the display fields and the
 * selected flag stay out.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class QhCouponContentData implements Parcelable {

    @Expose
    private String couponRuleId;
    @Expose
    private List<String> couponCodes;

    private String descriptionInformation;
    private String timeInformation;
    private String couponsInDenominations;
    private boolean selected;
    private String stateSecurities;

    /**
     * No-argument constructor for Gson and for direct creation; every field starts null or false.
     */
    public QhCouponContentData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, a byte for selected, then
     * stateSecurities, couponRuleId and the code list. Moving any step puts values into the wrong
     * fields, or fails on the list read.
     */
    protected QhCouponContentData(Parcel in) {
        descriptionInformation = in.readString();
        timeInformation = in.readString();
        couponsInDenominations = in.readString();
        // Any non-zero byte reads as true; the writer only ever writes 1 or 0.
        selected = in.readByte() != 0;
        stateSecurities = in.readString();
        couponRuleId = in.readString();
        // Pairs with writeStringList, and a null list written there comes back as null.
        couponCodes = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(descriptionInformation);
        dest.writeString(timeInformation);
        dest.writeString(couponsInDenominations);
        // Parcel has no boolean write used here, so selected travels as one byte.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(stateSecurities);
        dest.writeString(couponRuleId);
        dest.writeStringList(couponCodes);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    public static final Creator<QhCouponContentData> CREATOR = new Creator<QhCouponContentData>() {
        @Override
        public QhCouponContentData createFromParcel(Parcel in) {
            return new QhCouponContentData(in);
        }

        @Override
        public QhCouponContentData[] newArray(int size) {
            // Called by Parcel when it reads an array of this type; the slots start null.
            return new QhCouponContentData[size];
        }
    };

    public String getCouponRuleId() {
        return couponRuleId;
    }

    public void setCouponRuleId(String couponRuleId) {
        this.couponRuleId = couponRuleId;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public String getDescriptionInformation() {
        return descriptionInformation;
    }

    public void setDescriptionInformation(String descriptionInformation) {
        this.descriptionInformation = descriptionInformation;
    }

    public String getTimeInformation() {
        return timeInformation;
    }

    public void setTimeInformation(String timeInformation) {
        this.timeInformation = timeInformation;
    }

    public String getCouponsInDenominations() {
        return couponsInDenominations;
    }

    public void setCouponsInDenominations(String couponsInDenominations) {
        this.couponsInDenominations = couponsInDenominations;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStateSecurities() {
        return stateSecurities;
    }

    public void setStateSecurities(String stateSecurities) {
        this.stateSecurities = stateSecurities;
    }
}
