/*
 * Process-wide store for the logged-in member: a cached UserInfo persisted as JSON under
 * login_user_info, plus a separately saved member name and phone, all in the login_sp_name
 * preferences. The constructor, isLogin and getUserInfo parse the stored JSON only when the cache
 * is empty and leave the network token alone. restoreUserInfo reparses the stored JSON
 * unconditionally. restoreUserInfo and saveUserInfo copy member_token into
 * NetworkConfig.memberToken, and cleanUserInfo nulls it.
 */
package com.ixrarex.bailianmobile.component.login.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.SharedPreferenceUtil;

import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.google.gson.Gson;

/**
 * 用户信息存取
 */
public class SpUserInfo {

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance call.
     */
    private static class SpUserInfoHolder {
        private static final SpUserInfo INSTANCE = new SpUserInfo();

    }

    public static SpUserInfo getInstance() {
        return SpUserInfoHolder.INSTANCE;
    }

    private String memberName;
    private String memberPhone;
    private UserInfo userInfo;

    private SpUserInfo() {
        if (userInfo == null) {
            try {
                // Obtains the Application by reflection on ActivityThread so preferences can be
                // read without a Context argument; any exception, including malformed JSON, is
                // printed and leaves userInfo null.
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                Application application = (Application) method.invoke(null);

                String userInfoStr = SharedPreferenceUtil.getStringValueFromSP(application, "login_sp_name", "login_user_info", null);
                if(!TextUtils.isEmpty(userInfoStr)) {
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(userInfoStr, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取登录用户名（手机、邮箱等）
     *
     * @param context context
     */
    public String getMemberName(Context context) {
        // Cached only once non-empty; the empty default returned when nothing is saved makes each
        // call read preferences again.
        if (TextUtils.isEmpty(memberName)) {
            memberName = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_member_name", "");
        }
        return memberName;
    }

    /**
     * 保存登录用户名（手机、邮箱等）
     *
     * @param context context
     */
    public void setMemberName(Context context, String memberName) {
        // Cache and storage change together; a null or empty name makes the next getMemberName
        // read storage again.
        this.memberName = memberName;
        SharedPreferenceUtil.setStringDataIntoSP(context, "login_sp_name", "login_member_name", memberName);
    }

    /**
     * 获取登录用户手机号
     *
     * @param context context
     */
    public String getMemberPhone(Context context) {
        // Same rule as getMemberName: an empty cached phone is re-read on each call.
        if (TextUtils.isEmpty(memberPhone)) {
            memberPhone = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_member_phone", "");
        }
        return memberPhone;
    }

    /**
     * 保存登录用户手机号
     *
     * @param context context
     */
    public void setMemberPhone(Context context, String memberPhone) {
        this.memberPhone = memberPhone;
        SharedPreferenceUtil.setStringDataIntoSP(context, "login_sp_name", "login_member_phone", memberPhone);
    }


    /**
     * 恢复用户信息
     *
     * @param context context
     */
    public void restoreUserInfo(Context context) {
        String userInfoStr = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_user_info", null);
        // An empty stored string passes this null check; Gson then yields null and the token is
        // left unchanged.
        if (userInfoStr != null) {
            Gson gson = new Gson();
            userInfo = gson.fromJson(userInfoStr, UserInfo.class);
            if (userInfo != null) {
                NetworkConfig.memberToken = userInfo.getMember_token();
            }
        }
    }

    /**
     * 保存用户信息
     *
     * @param context  context
     * @param userInfo userInfo
     */
    public void saveUserInfo(Context context, UserInfo userInfo) {
        this.userInfo = userInfo;
        // When userInfo is null, the previous NetworkConfig.memberToken is kept and gson.toJson
        // stores the text null, which parses back to null so isLogin reports false.
        if (userInfo != null) {
            NetworkConfig.memberToken = userInfo.getMember_token();
        }
        Gson gson = new Gson();
        SharedPreferenceUtil.setStringDataIntoSP(context, "login_sp_name", "login_user_info", gson.toJson(userInfo));
    }

    /**
     * 清除用户信息
     *
     * @param context context
     */
    public void cleanUserInfo(Context context) {
        // The stored user entry and the network layer's token are removed. Member name and
        // member phone keep their values.
        userInfo = null;
        NetworkConfig.memberToken = null;
        SharedPreferenceUtil.deleteValueInSP(context, "login_sp_name", "login_user_info");
    }

    /**
     * 用户是否处于登录状态
     *
     * @param context context
     */
    public boolean isLogin(Context context) {
        if (userInfo == null) {
            String userInfoStr = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_user_info", null);
            if(!TextUtils.isEmpty(userInfoStr)) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(userInfoStr, UserInfo.class);
            }
        }
        // Empty strings still count as present, and expire_in is not checked. Example: stored JSON
        // with member_id but no member_token gives false.
        if (userInfo == null) return false;
        else return userInfo.getMember_id() != null && userInfo.getMember_token() != null;
    }

    /**
     * 获取用户信息
     *
     * @param context context
     */
    public UserInfo getUserInfo(Context context) {
        // Same lazy load as isLogin; returns null when nothing is stored, so callers must check
        // before use.
        if (userInfo == null) {
            String userInfoStr = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_user_info", null);
            if(!TextUtils.isEmpty(userInfoStr)) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(userInfoStr, UserInfo.class);
            }
        }
        return userInfo;
    }
}
