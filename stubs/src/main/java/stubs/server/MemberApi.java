// Part of the backend stand-in server (stands in for the member sign-in service).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

/**
 * Members over the seed "accounts": password and SMS-code login, register, password reset,
 * third-party ("OK" account) login and binding, passport restore, logout. SMS codes are made here,
 * printed to the server log and kept in "smsCodes" (mobile -> code) until used once. Passwords:
 * the seed keeps them plain ("password"); login and register send MD5, reset sends plain text.
 */
public final class MemberApi implements Domain {

    private static final Random RANDOM = new Random();

    @Override
    public void register(Router router, State state) {
        router.mw("/app/bls/checkMe.htm", req -> Json.obj("valid", true));
        router.mw("/app/bls/checkMeRegister.htm", req -> Json.obj("valid", true));
        router.open("bl.app.member.login", MemberApi::loginByPassword);
        router.mw("/app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm", MemberApi::sendCode);
        router.mw("/app/login/sendRegisterCode.htm", MemberApi::sendCode);
        router.mw("/app/login/sendValidateCode.htm", req -> {
            account(req.state(), req.require("mobile"), "该手机号未注册");
            return sendCode(req);
        });
        router.open("bl.app.member.loginBySmsCode", MemberApi::loginBySmsCode);
        router.mw("/app/login/checkPhoneUnique.htm", req -> {
            if (req.state().find("accounts", "mobile", req.require("loginId")) != null) {
                throw new ApiException("该手机号已注册，请直接登录");
            }
            return Json.obj("unique", true);
        });
        router.open("bl.app.member.appWeixinRegister", MemberApi::registerMember);
        router.mw("/app/login/resetPassword.htm", MemberApi::resetPassword);
        router.mw("/app/rsa/getAfbUrl.htm", MemberApi::thirdPartyUrl);
        router.mw("/app/rsa/getAccreditInfo.htm", MemberApi::accreditInfo);
        router.raw("/afb/authorize.htm", MemberApi::authorizePage);
        router.mw("/app/myInformation/registerAndLoginWithThirdPartyUidByCode.htm", MemberApi::bindThirdParty);
        router.open("bl.app.member.loginByPassport", req -> userInfo(byToken(req)));
        router.mw("/app/login/logout.htm", req -> {
            synchronized (req.state()) {
                byToken(req).remove("member_token");
            }
            return Json.obj("logout", true);
        });
        router.mw("/app/memberCenter/updatePwdStrength.htm", req -> {
            synchronized (req.state()) {
                byToken(req).addProperty("pwdStrength", req.require("pwdStrength"));
            }
            return Json.obj("pwdStrength", req.str("pwdStrength"));
        });
    }

    static JsonElement loginByPassword(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            JsonObject account = state.find("accounts", "loginId", req.require("loginId"));
            if (account == null) {
                account = state.find("accounts", "mobile", req.str("loginId"));
            }
            if (account == null || !md5(account).equalsIgnoreCase(req.require("password"))) {
                throw new ApiException("用户名或密码错误");
            }
            return signIn(state, account);
        }
    }

    static JsonElement loginBySmsCode(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            String mobile = req.require("mobile");
            useCode(state, mobile, req.require("smsCode"));
            JsonObject account = state.find("accounts", "mobile", mobile);
            if (account == null) {
                account = newAccount(state, mobile, null);
            }
            return signIn(state, account);
        }
    }

    static JsonElement registerMember(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            String mobile = req.require("mobile");
            if (state.find("accounts", "mobile", mobile) != null) {
                throw new ApiException("该手机号已注册，请直接登录");
            }
            useCode(state, mobile, req.require("smsCode"));
            JsonObject account = newAccount(state, mobile, req.require("password"));
            account.addProperty("pwdStrength", req.str("pwdStrength", "1"));
            return signIn(state, account);
        }
    }

    static JsonElement resetPassword(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            String mobile = req.require("mobile");
            JsonObject account = account(state, mobile, "该手机号未注册");
            String password = req.require("password");
            useCode(state, mobile, req.require("smsCode"));
            account.remove("passwordMd5");
            account.addProperty("password", password);
            account.addProperty("pwdStrength", req.str("pwdStrength", "1"));
            return Json.obj("mobile", mobile);
        }
    }

    /** A third-party page address; a login request is authorised by the seed's first third-party account. */
    static JsonElement thirdPartyUrl(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            String requestId = state.nextId("req");
            JsonObject request = Json.obj("method", req.require("method"), "callback_url", req.str("callback_url"));
            if (state.list("thirdPartyAccounts").size() > 0) {
                JsonObject third = state.list("thirdPartyAccounts").get(0).getAsJsonObject();
                request.addProperty("third_party_id", Json.str(third, "third_party_id"));
                request.addProperty("third_party_mobile", Json.str(third, "third_party_mobile"));
            }
            state.object("thirdPartyRequests").add(requestId, request);
            return Json.obj("retUrl", state.origin() + "/afb/authorize.htm?request_id=" + requestId);
        }
    }

    /** The third-party sign-in page: one link that agrees and goes to the request's callback. */
    static void authorizePage(HttpExchange exchange, State state) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String requestId = query == null ? "" : query.replaceAll(".*request_id=([^&]*).*", "$1");
        JsonElement request;
        synchronized (state) {
            request = state.object("thirdPartyRequests").get(requestId);
        }
        String callback = request == null ? null : Json.str(request.getAsJsonObject(), "callback_url");
        String html = "<html><body>" + (callback == null ? "授权请求不存在"
                : "<a href=\"" + callback + "?request_id=" + requestId + "\">授权登录</a>") + "</body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The third-party account of an authorised request, with "userInfo" once it is bound to a member. */
    static JsonElement accreditInfo(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            JsonElement request = state.object("thirdPartyRequests").get(req.require("requestId"));
            if (request == null || Json.str(request.getAsJsonObject(), "third_party_id") == null) {
                throw new ApiException("授权信息不存在");
            }
            String thirdId = Json.str(request.getAsJsonObject(), "third_party_id");
            JsonObject out = Json.obj("third_party_id", thirdId,
                    "third_party_mobile", Json.str(request.getAsJsonObject(), "third_party_mobile"));
            JsonObject third = state.find("thirdPartyAccounts", "third_party_id", thirdId);
            JsonObject member = third == null ? null : state.find("accounts", "member_id", Json.str(third, "member_id"));
            if (member != null) {
                out.add("userInfo", signIn(state, member));
            }
            return out;
        }
    }

    /** Binds the third-party account to the phone's member (made when new) and logs that member in. */
    static JsonElement bindThirdParty(ApiRequest req) throws ApiException {
        State state = req.state();
        synchronized (state) {
            String mobile = req.require("mobile");
            JsonObject third = state.find("thirdPartyAccounts", "third_party_id", req.require("third_party_id"));
            if (third == null) {
                throw new ApiException("第三方账号不存在");
            }
            useCode(state, mobile, req.require("smsCode"));
            JsonObject account = state.find("accounts", "mobile", mobile);
            if (account == null) {
                account = newAccount(state, mobile, null);
            }
            third.addProperty("member_id", Json.str(account, "member_id"));
            return signIn(state, account);
        }
    }

    static JsonElement sendCode(ApiRequest req) throws ApiException {
        String mobile = req.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (req.state()) {
            req.state().object("smsCodes").addProperty(mobile, code);
        }
        StubServer.log("SMS to " + mobile + ": code " + code);
        return Json.obj("mobile", mobile);
    }

    /** Checks the code last sent to the mobile; a code works once. */
    private static void useCode(State state, String mobile, String code) throws ApiException {
        JsonObject codes = state.object("smsCodes");
        if (!code.equals(Json.str(codes, mobile))) {
            throw new ApiException("验证码错误或已失效");
        }
        codes.remove(mobile);
    }

    private static JsonObject account(State state, String mobile, String missing) throws ApiException {
        JsonObject account = state.find("accounts", "mobile", mobile);
        if (account == null) {
            throw new ApiException(missing);
        }
        return account;
    }

    private static JsonObject byToken(ApiRequest req) throws ApiException {
        String token = req.memberToken();
        JsonObject account = token == null ? null : req.state().find("accounts", "member_token", token);
        if (account == null) {
            throw new ApiException("登录已失效，请重新登录");
        }
        return account;
    }

    private static JsonObject newAccount(State state, String mobile, String passwordMd5) {
        String id = state.nextId("");
        JsonObject account = Json.obj("loginId", mobile, "mobile", mobile, "member_id", id, "member_name", mobile,
                "nickName", mobile.substring(0, 3) + "****" + mobile.substring(7), "memberLevel", "1",
                "memberLevelCode", "V1", "pwdStrength", "1", "usable_stat", "1", "realNameLevel", "0");
        if (passwordMd5 != null) {
            account.addProperty("passwordMd5", passwordMd5);
        }
        state.list("accounts").add(account);
        StubServer.log("new member " + id + " " + mobile);
        return account;
    }

    /** Gives the account a token when it has none (after a logout) and answers its UserInfo. */
    private static JsonObject signIn(State state, JsonObject account) {
        if (Json.str(account, "member_token") == null) {
            account.addProperty("member_token", state.nextId("tok-"));
        }
        return userInfo(account);
    }

    static JsonObject userInfo(JsonObject account) {
        JsonObject user = Json.copy(account);
        user.remove("password");
        user.remove("passwordMd5");
        user.remove("loginId");
        user.addProperty("encode_memberId", "E" + Json.str(account, "member_id"));
        user.addProperty("need_complete", false);
        user.addProperty("newRegFlag", false);
        return user;
    }

    private static String md5(JsonObject account) {
        String stored = Json.str(account, "passwordMd5");
        if (stored != null) {
            return stored;
        }
        String plain = Json.str(account, "password");
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(plain).getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
