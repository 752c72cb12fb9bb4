package com.bl.sdk.entity;

/**
 * The logged-in member: id, token, name, mobile, avatar and whether the member is a salesman
 * ("1"). Field names follow the login module's user JSON.
 */
public class BLUserInfo extends BaseEntity {
    private String member_id;
    private String member_token;
    private String isSalesman;
    private String member_name;
    private String member_mobile;
    private String mobile;
    private String avatarUrl;

    public String getMember_id() {
        return member_id;
    }

    public String getMember_token() {
        return member_token;
    }

    public String getIsSalesman() {
        return isSalesman;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
