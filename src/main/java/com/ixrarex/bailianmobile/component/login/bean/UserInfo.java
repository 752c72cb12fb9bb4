/*
 * Carries the state of one logged-in member as private fields with getters and setters, plus a
 * toString that builds a JSON object by hand. SpUserInfo stores and restores the whole object
 * through Gson reflection, so the stored JSON keys are the field names themselves; renaming a
 * field leaves any value saved under the old name unread. SpUserInfo.isLogin treats a member as
 * logged in only when member_id and member_token are both non-null. Its save and restore paths
 * copy member_token into the network layer. Counts and status codes are held as strings, not
 * numbers.
 */
package com.ixrarex.bailianmobile.component.login.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 用户信息对象
 */
public class UserInfo {
    /**
     * SpUserInfo copies this into NetworkConfig.memberToken when a non-null UserInfo is saved or
     * restored.
     */
    private String member_token;//用户唯一凭证
    /**
     * Must be non-null, together with member_token, for SpUserInfo.isLogin to return true.
     */
    private String member_id;//会员id
    private String member_name;//用户名称，电话、邮箱或账户名
    /**
     * These three are primitive booleans, so they read false when never set or absent from the
     * stored JSON.
     */
    private boolean need_complete;//是否需要完善资料
    private boolean black_account;//是否黑名单
    private boolean high_risk;//是否风险用户
    private String locked_reason;//锁定提示语
    /**
     * Held as the raw code string, so callers compare text; an unset value is null, not a number.
     */
    private String usable_stat;//帐号可用状态：0-锁定，1-可用，3-注销，4-休眠,5-未使用
    /**
     * Both counts are strings; a caller that parses them must handle null and non-numeric text.
     */
    private String error_times;//帐号验证错误次数
    private String remain_times;//密码验证剩余次数
    private String mobile;//手机号
    private String encode_mobile;
    private String nickName;//昵称
    private String avatarUrl;//头像
    private String memberLevel;//微信会员等级
    private String memberLevelCode;//微信会员等级码
    private String shellId;//壳id
    private String isSalesman;//是否是业务员  0-否，1-是
    /**
     * Kept as text; nothing in this class converts it to a time.
     */
    private String expire_in;//应用登录有效期
    private String idFlag;
    private String passportId;
    private String encode_memberId;
    private String pwdStrength;//密码等级
    private String mediaCephUrl;//隐私协议服务地址
    private String loginCode;//首页密码验证
    private String realNameLevel;//实名等级 0-无，1-实名，2-高级实名

    /**
     * Primitive boolean, so it stays false unless set or stored as true; toString does not write
     * it.
     */
    private boolean newRegFlag;//如果登录用户是APP第三方登录，且尚未取得手机绑定，那么此字段为true，其它情况一律为false

    public String getRealNameLevel() {
        return realNameLevel;
    }

    public void setRealNameLevel(String realNameLevel) {
        this.realNameLevel = realNameLevel;
    }

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public boolean isNeed_complete() {
        return need_complete;
    }

    public void setNeed_complete(boolean need_complete) {
        this.need_complete = need_complete;
    }

    public boolean isBlack_account() {
        return black_account;
    }

    public void setBlack_account(boolean black_account) {
        this.black_account = black_account;
    }

    public boolean isHigh_risk() {
        return high_risk;
    }

    public void setHigh_risk(boolean high_risk) {
        this.high_risk = high_risk;
    }

    public String getUsable_stat() {
        return usable_stat;
    }

    public void setUsable_stat(String usable_stat) {
        this.usable_stat = usable_stat;
    }

    public String getError_times() {
        return error_times;
    }

    public void setError_times(String error_times) {
        this.error_times = error_times;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(String remain_times) {
        this.remain_times = remain_times;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelCode() {
        return memberLevelCode;
    }

    public void setMemberLevelCode(String memberLevelCode) {
        this.memberLevelCode = memberLevelCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getIsSalesman() {
        return isSalesman;
    }

    public void setIsSalesman(String isSalesman) {
        this.isSalesman = isSalesman;
    }

    public String getPwdStrength() {
        return pwdStrength;
    }

    public void setPwdStrength(String pwdStrength) {
        this.pwdStrength = pwdStrength;
    }

    public String getEncode_memberId() {
        return encode_memberId;
    }

    public void setEncode_memberId(String encode_memberId) {
        this.encode_memberId = encode_memberId;
    }

    public String getLocked_reason() {
        return locked_reason;
    }

    public void setLocked_reason(String locked_reason) {
        this.locked_reason = locked_reason;
    }

    public boolean isNewRegFlag() {
        return newRegFlag;
    }

    public void setNewRegFlag(boolean newRegFlag) {
        this.newRegFlag = newRegFlag;
    }

    public String getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }

    public String getIdFlag() {
        return idFlag;
    }

    public void setIdFlag(String idFlag) {
        this.idFlag = idFlag;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getEncode_mobile() {
        return encode_mobile;
    }

    public void setEncode_mobile(String encode_mobile) {
        this.encode_mobile = encode_mobile;
    }

    public String getMediaCephUrl() {
        return mediaCephUrl;
    }

    public void setMediaCephUrl(String mediaCephUrl) {
        this.mediaCephUrl = mediaCephUrl;
    }

    public String getShellId() {
        return shellId;
    }

    public void setShellId(String shellId) {
        this.shellId = shellId;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    /**
     * Builds JSON from only 16 of the fields, member_token among them. locked_reason,
     * encode_mobile, shellId, expire_in, idFlag, passportId, encode_memberId, pwdStrength,
     * mediaCephUrl, loginCode and newRegFlag are left out. SpUserInfo persists the object with
     * gson.toJson instead, so this string is not the stored form and cannot be parsed back into a
     * complete UserInfo.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        // A new JsonObject on each call, so the output reflects current field values, and keys
        // appear in the order of the addProperty calls below.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member_token", member_token);
        jsonObject.addProperty("member_id", member_id);
        jsonObject.addProperty("member_name", member_name);
        jsonObject.addProperty("need_complete", need_complete);
        jsonObject.addProperty("black_account", black_account);
        jsonObject.addProperty("high_risk", high_risk);
        jsonObject.addProperty("usable_stat", usable_stat);
        jsonObject.addProperty("error_times", error_times);
        jsonObject.addProperty("remain_times", remain_times);
        jsonObject.addProperty("memberLevel", memberLevel);
        jsonObject.addProperty("memberLevelCode", memberLevelCode);
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("nickName", nickName);
        jsonObject.addProperty("isSalesman", isSalesman);
        jsonObject.addProperty("realNameLevel", realNameLevel);
        jsonObject.addProperty("avatarUrl", avatarUrl);
        // Serializes the tree with a default Gson; booleans are written as JSON true or false and
        // the other values as strings.
        return gson.toJson(jsonObject);
    }
}
