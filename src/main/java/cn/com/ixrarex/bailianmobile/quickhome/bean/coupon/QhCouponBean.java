/*
 * Holds one coupon's data as a mutable bean that can be passed between Android components in a
 * Parcel. The protected Parcel constructor reads the values in exactly the order writeToParcel
 * writes them. CREATOR wraps that constructor so the framework can rebuild single instances and
 * arrays. Every field has a plain getter and setter with no checks or derived values, and
 * instances share no state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class QhCouponBean implements Parcelable {

    /**
     * Comes first in the parcel sequence, so it is both the first value written and the first read
     * back.
     */
    private String couponTemplateId;
    private String couponName;
    private String validType;
    private String enableTimeFrom;
    private String enableTimeTo;
    /**
     * Int fields default to 0 and String fields to null when the no-arg constructor is used. A
     * missing value therefore reads as 0 for these counters and as null for the text fields.
     */
    private int waitDays;
    private int effectDays;
    private int pointsValue;
    private String couponDesc;
    private String openTimeFrom;
    private String openTimeTo;
    private String offsetAmount;
    private String couponType;
    private String signinAcquire;
    private String canAcquireCoupon;
    private String isAcquiredCoupon;
    private int dayCouponCount;
    private int userDayCouponCount;
    private int userCouponCount;
    private int maxNumDay;
    private String jumpType;
    private String jumpValue;
    private String acquireType;
    private int couponScope;
    private String mpShopName;
    private String couponTypeId;
    /**
     * notSentCouponCount, suitShopCount, maxNum and produceNum hold counts as Strings, while the
     * neighbouring counters are ints. Changing a field's type means switching
     * readString/writeString to readInt/writeInt (or back) in both parcel methods at the same
     * position.
     */
    private String notSentCouponCount;
    private String suitShopCount;
    private String couponPicUrl;
    private String couponListUrl;
    private String couponDetailUrl;
    private int showOrder;
    private String contentTextApp;
    private String contentTextPc;
    private String contentTextScreen;
    private String couponShortDesc;
    private int maxNumPerUser;
    private int maxNumPerUserDay;
    private String maxNum;
    private String erCode;
    private String couponChannelType;
    private String siteStore;
    private String produceNum;

    /**
     * Leaves every field at its default, so an instance built here is filled only through the
     * setters.
     */
    public QhCouponBean() {
    }

    /**
     * A Parcel carries no field names, only a flat sequence of values, so this constructor must
     * consume them in the same order and with the same types that writeToParcel produced. For
     * example, if a value were inserted after couponName in writeToParcel only, validType would
     * receive that value and every later field would shift by one. A String read where an int was
     * written would also misread the bytes.
     */
    protected QhCouponBean(Parcel in) {
        // Parcel.writeString accepts null and readString returns it as null, so a String field
        // that was null before parcelling comes back null rather than empty.
        couponTemplateId = in.readString();
        couponName = in.readString();
        validType = in.readString();
        enableTimeFrom = in.readString();
        enableTimeTo = in.readString();
        // The first block of ints: waitDays, effectDays and pointsValue sit between enableTimeTo
        // and couponDesc in both methods and must stay there.
        waitDays = in.readInt();
        effectDays = in.readInt();
        pointsValue = in.readInt();
        couponDesc = in.readString();
        openTimeFrom = in.readString();
        openTimeTo = in.readString();
        offsetAmount = in.readString();
        couponType = in.readString();
        signinAcquire = in.readString();
        canAcquireCoupon = in.readString();
        isAcquiredCoupon = in.readString();
        // These four int counters follow isAcquiredCoupon and precede jumpType, matching the write
        // side.
        dayCouponCount = in.readInt();
        userDayCouponCount = in.readInt();
        userCouponCount = in.readInt();
        maxNumDay = in.readInt();
        jumpType = in.readString();
        jumpValue = in.readString();
        acquireType = in.readString();
        couponScope = in.readInt();
        mpShopName = in.readString();
        couponTypeId = in.readString();
        notSentCouponCount = in.readString();
        suitShopCount = in.readString();
        couponPicUrl = in.readString();
        couponListUrl = in.readString();
        couponDetailUrl = in.readString();
        showOrder = in.readInt();
        contentTextApp = in.readString();
        contentTextPc = in.readString();
        contentTextScreen = in.readString();
        couponShortDesc = in.readString();
        // maxNumPerUser and maxNumPerUserDay are ints, but the maxNum that follows is a String, so
        // the reader switches back to readString here.
        maxNumPerUser = in.readInt();
        maxNumPerUserDay = in.readInt();
        maxNum = in.readString();
        erCode = in.readString();
        couponChannelType = in.readString();
        siteStore = in.readString();
        produceNum = in.readString();
    }

    /**
     * Android looks up a public static final field named exactly CREATOR to unparcel this type,
     * and renaming or making it non-static breaks unparcelling. createFromParcel only delegates to
     * the protected constructor, which does all the reading.
     */
    public static final Creator<QhCouponBean> CREATOR = new Creator<QhCouponBean>() {
        @Override
        public QhCouponBean createFromParcel(Parcel in) {
            return new QhCouponBean(in);
        }

        @Override
        public QhCouponBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it when unparcelling typed arrays.
            return new QhCouponBean[size];
        }
    };

    /**
     * Returns 0 because only Strings and ints are written, with no file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format, and the protected constructor mirrors it
        // line for line. Any added field must be appended or inserted at the same place in both
        // methods.
        dest.writeString(couponTemplateId);
        dest.writeString(couponName);
        dest.writeString(validType);
        dest.writeString(enableTimeFrom);
        dest.writeString(enableTimeTo);
        // Written with writeInt, so the reader must use readInt at this position. A null cannot
        // occur here because these fields are primitives.
        dest.writeInt(waitDays);
        dest.writeInt(effectDays);
        dest.writeInt(pointsValue);
        dest.writeString(couponDesc);
        dest.writeString(openTimeFrom);
        dest.writeString(openTimeTo);
        dest.writeString(offsetAmount);
        dest.writeString(couponType);
        dest.writeString(signinAcquire);
        dest.writeString(canAcquireCoupon);
        dest.writeString(isAcquiredCoupon);
        dest.writeInt(dayCouponCount);
        dest.writeInt(userDayCouponCount);
        dest.writeInt(userCouponCount);
        dest.writeInt(maxNumDay);
        dest.writeString(jumpType);
        dest.writeString(jumpValue);
        dest.writeString(acquireType);
        dest.writeInt(couponScope);
        dest.writeString(mpShopName);
        dest.writeString(couponTypeId);
        dest.writeString(notSentCouponCount);
        dest.writeString(suitShopCount);
        dest.writeString(couponPicUrl);
        dest.writeString(couponListUrl);
        dest.writeString(couponDetailUrl);
        dest.writeInt(showOrder);
        dest.writeString(contentTextApp);
        dest.writeString(contentTextPc);
        dest.writeString(contentTextScreen);
        dest.writeString(couponShortDesc);
        dest.writeInt(maxNumPerUser);
        dest.writeInt(maxNumPerUserDay);
        // maxNum goes out as a String between the int maxNumPerUserDay and erCode, the same
        // position the constructor reads it from.
        dest.writeString(maxNum);
        dest.writeString(erCode);
        dest.writeString(couponChannelType);
        dest.writeString(siteStore);
        // produceNum is the last value in the sequence. Fields appended after it must also be read
        // after it.
        dest.writeString(produceNum);
    }

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    /**
     * Setters store the argument as given: null Strings and negative or zero ints are accepted,
     * and nothing is validated against the other fields.
     */
    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getEnableTimeFrom() {
        return enableTimeFrom;
    }

    public void setEnableTimeFrom(String enableTimeFrom) {
        this.enableTimeFrom = enableTimeFrom;
    }

    public String getEnableTimeTo() {
        return enableTimeTo;
    }

    public void setEnableTimeTo(String enableTimeTo) {
        this.enableTimeTo = enableTimeTo;
    }

    /**
     * Returns 0 when the value was never set, which callers cannot tell apart from an explicit 0.
     */
    public int getWaitDays() {
        return waitDays;
    }

    public void setWaitDays(int waitDays) {
        this.waitDays = waitDays;
    }

    public int getEffectDays() {
        return effectDays;
    }

    public void setEffectDays(int effectDays) {
        this.effectDays = effectDays;
    }

    public int getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(int pointsValue) {
        this.pointsValue = pointsValue;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getOpenTimeFrom() {
        return openTimeFrom;
    }

    public void setOpenTimeFrom(String openTimeFrom) {
        this.openTimeFrom = openTimeFrom;
    }

    public String getOpenTimeTo() {
        return openTimeTo;
    }

    public void setOpenTimeTo(String openTimeTo) {
        this.openTimeTo = openTimeTo;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(String offsetAmount) {
        this.offsetAmount = offsetAmount;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getSigninAcquire() {
        return signinAcquire;
    }

    public void setSigninAcquire(String signinAcquire) {
        this.signinAcquire = signinAcquire;
    }

    public String getCanAcquireCoupon() {
        return canAcquireCoupon;
    }

    public void setCanAcquireCoupon(String canAcquireCoupon) {
        this.canAcquireCoupon = canAcquireCoupon;
    }

    public String getIsAcquiredCoupon() {
        return isAcquiredCoupon;
    }

    public void setIsAcquiredCoupon(String isAcquiredCoupon) {
        this.isAcquiredCoupon = isAcquiredCoupon;
    }

    public int getDayCouponCount() {
        return dayCouponCount;
    }

    public void setDayCouponCount(int dayCouponCount) {
        this.dayCouponCount = dayCouponCount;
    }

    public int getUserDayCouponCount() {
        return userDayCouponCount;
    }

    public void setUserDayCouponCount(int userDayCouponCount) {
        this.userDayCouponCount = userDayCouponCount;
    }

    public int getUserCouponCount() {
        return userCouponCount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }

    public int getMaxNumDay() {
        return maxNumDay;
    }

    public void setMaxNumDay(int maxNumDay) {
        this.maxNumDay = maxNumDay;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public String getAcquireType() {
        return acquireType;
    }

    public void setAcquireType(String acquireType) {
        this.acquireType = acquireType;
    }

    /**
     * couponScope is an int, unlike the String-typed couponType and couponTypeId around it.
     */
    public int getCouponScope() {
        return couponScope;
    }

    public void setCouponScope(int couponScope) {
        this.couponScope = couponScope;
    }

    public String getMpShopName() {
        return mpShopName;
    }

    public void setMpShopName(String mpShopName) {
        this.mpShopName = mpShopName;
    }

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(String couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    /**
     * Returns the count as a String or null, so callers must parse it themselves and handle null
     * or non-numeric text.
     */
    public String getNotSentCouponCount() {
        return notSentCouponCount;
    }

    public void setNotSentCouponCount(String notSentCouponCount) {
        this.notSentCouponCount = notSentCouponCount;
    }

    public String getSuitShopCount() {
        return suitShopCount;
    }

    public void setSuitShopCount(String suitShopCount) {
        this.suitShopCount = suitShopCount;
    }

    public String getCouponPicUrl() {
        return couponPicUrl;
    }

    public void setCouponPicUrl(String couponPicUrl) {
        this.couponPicUrl = couponPicUrl;
    }

    public String getCouponListUrl() {
        return couponListUrl;
    }

    public void setCouponListUrl(String couponListUrl) {
        this.couponListUrl = couponListUrl;
    }

    public String getCouponDetailUrl() {
        return couponDetailUrl;
    }

    public void setCouponDetailUrl(String couponDetailUrl) {
        this.couponDetailUrl = couponDetailUrl;
    }

    /**
     * showOrder is an int, so any sorting on it compares numbers directly, with unset values
     * sorting as 0.
     */
    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getContentTextApp() {
        return contentTextApp;
    }

    public void setContentTextApp(String contentTextApp) {
        this.contentTextApp = contentTextApp;
    }

    public String getContentTextPc() {
        return contentTextPc;
    }

    public void setContentTextPc(String contentTextPc) {
        this.contentTextPc = contentTextPc;
    }

    public String getContentTextScreen() {
        return contentTextScreen;
    }

    public void setContentTextScreen(String contentTextScreen) {
        this.contentTextScreen = contentTextScreen;
    }

    public String getCouponShortDesc() {
        return couponShortDesc;
    }

    public void setCouponShortDesc(String couponShortDesc) {
        this.couponShortDesc = couponShortDesc;
    }

    public int getMaxNumPerUser() {
        return maxNumPerUser;
    }

    public void setMaxNumPerUser(int maxNumPerUser) {
        this.maxNumPerUser = maxNumPerUser;
    }

    public int getMaxNumPerUserDay() {
        return maxNumPerUserDay;
    }

    public void setMaxNumPerUserDay(int maxNumPerUserDay) {
        this.maxNumPerUserDay = maxNumPerUserDay;
    }

    /**
     * Unlike the int maxNumPerUser and maxNumPerUserDay, this limit is returned as a String that
     * may be null.
     */
    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getErCode() {
        return erCode;
    }

    public void setErCode(String erCode) {
        this.erCode = erCode;
    }

    public String getCouponChannelType() {
        return couponChannelType;
    }

    public void setCouponChannelType(String couponChannelType) {
        this.couponChannelType = couponChannelType;
    }

    public String getSiteStore() {
        return siteStore;
    }

    public void setSiteStore(String siteStore) {
        this.siteStore = siteStore;
    }

    /**
     * Like maxNum, produceNum is returned as a String and is not parsed or checked here.
     */
    public String getProduceNum() {
        return produceNum;
    }

    public void setProduceNum(String produceNum) {
        this.produceNum = produceNum;
    }

}
