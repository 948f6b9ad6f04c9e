// Stand-in for the app's API server: accounts (SMS codes, logins, passwords, QQ / WeChat binding).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {

    static final int QQ = 1;
    static final int WECHAT = 2;

    private final Store s;
    private final Views v;

    AccountRoutes(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(ApiServer.Router r) {
        r.on("POST", "user/authPass/register/code/send", this::sendLoginCode);
        r.on("POST", "user/authPass/reset/code/send", this::sendResetCode);
        r.on("POST", "user/authPass/code/check", this::checkResetCode);
        r.on("POST", "user/authPass/pwd/reset", this::resetPassword);
        r.on("POST", "user/authPass/pwd/setting", this::settingPassword);
        r.on("POST", "user/authPass/login/phone", this::login);
        r.on("POST", "user/pwd/update", this::updatePassword);
        r.on("POST", "user/logout", this::logout);
        r.on("POST", "user/bind", this::bind);
        r.on("POST", "user/bindInfo", this::bindInfo);
        r.on("POST", "user/unbind", this::unbind);
        r.on("POST", "user/authPass/login/qq/bindPhone", req -> bindPhone(req, QQ));
        r.on("POST", "user/authPass/login/weChat/bindPhone", req -> bindPhone(req, WECHAT));
        r.on("POST", "user/authPass/login/qq/callback", this::qqCallback);
        r.on("POST", "user/authPass/login/weChat/callback", this::weChatCallback);
        r.on("POST", "user/authPass/bindPhone/code/send", this::sendBindCode);
        r.on("POST", "user/authPass/bind/code/check", this::checkBindCode);
    }

    // ---- checks

    private static String countryCode(Req r) {
        String c = r.b("countryCode");
        if (c.startsWith("+")) c = c.substring(1);
        return c.isEmpty() ? "86" : c;
    }

    private static String phone(Req r) {
        String phone = r.b("phone");
        if (phone.isEmpty()) throw ApiException.bad("请输入手机号");
        if (!phone.matches("\\d{5,15}")) throw ApiException.bad("手机号格式不正确");
        return phone;
    }

    private static void checkMainland(String countryCode, String phone) {
        if (countryCode.equals("86") && !phone.matches("1\\d{10}")) throw ApiException.bad("手机号格式不正确");
    }

    private static String newPassword(String password, String confirm) {
        if (password.length() < 8 || password.length() > 20) throw ApiException.bad("密码长度为8-20位");
        if (confirm != null && !confirm.equals(password)) throw ApiException.bad("两次输入的密码不一致");
        return password;
    }

    private static ApiException wrongCode() {
        return ApiException.bad("验证码错误或已过期");
    }

    // ---- SMS login and passwords

    private JsonElement sendLoginCode(Req r) {
        String cc = countryCode(r);
        String phone = phone(r);
        checkMainland(cc, phone);
        s.sendSms("login", phone);
        return new JsonObject();
    }

    private JsonElement sendResetCode(Req r) {
        String cc = countryCode(r);
        String phone = phone(r);
        checkMainland(cc, phone);
        if (s.userByPhone(phone) == null) throw ApiException.bad("该手机号未注册");
        s.sendSms("reset", phone);
        return new JsonObject();
    }

    /** SMS code login creates the account when the phone is new; password login needs a set password. */
    private JsonElement login(Req r) {
        String cc = countryCode(r);
        String phone = phone(r);
        String code = r.b("verifyCode");
        Model.User u = s.userByPhone(phone);
        if (!code.isEmpty()) {
            if (!s.checkSms("login", phone, code)) throw wrongCode();
            if (u == null) u = s.newUser(cc, phone, null, null);
            u.registrationId = r.b("registrationId");
            boolean first = u.passwordHash == null;
            if (first) s.grant("pwd:" + phone, u.userId);
            return v.login(u, s.issueToken(u), first);
        }
        String password = r.b("password");
        if (password.isEmpty()) throw ApiException.bad("请输入密码或验证码");
        if (u == null) throw ApiException.bad("该手机号未注册");
        if (u.passwordHash == null) throw ApiException.bad("该账号未设置密码，请使用验证码登录");
        if (!s.checkPassword(u, password)) throw ApiException.bad("手机号或密码错误");
        u.registrationId = r.b("registrationId");
        return v.login(u, s.issueToken(u), false);
    }

    /** The password of a first login; allowed once, right after that SMS login. */
    private JsonElement settingPassword(Req r) {
        String phone = phone(r);
        String password = newPassword(r.b("password"), null);
        String userId = s.takeGrant("pwd:" + phone);
        Model.User u = s.user(userId);
        if (u == null || !phone.equals(u.phone)) throw ApiException.bad("请先通过验证码登录");
        s.setPassword(u, password);
        u.registrationId = r.b("registrationId");
        return v.login(u, s.issueToken(u), false);
    }

    /** Checks a reset code and answers the resetToken that pwd/reset takes. */
    private JsonElement checkResetCode(Req r) {
        String phone = phone(r);
        if (!s.checkSms("reset", phone, r.b("verifyCode"))) throw wrongCode();
        String token = s.randomHex(12);
        s.grant("reset:" + phone, token);
        return new com.google.gson.JsonPrimitive(token);
    }

    private JsonElement resetPassword(Req r) {
        String phone = phone(r);
        // A refused password leaves the check valid for another try.
        String password = newPassword(r.b("password"), r.b("cPassword"));
        String token = s.takeGrant("reset:" + phone);
        if (token == null || !token.equals(r.b("resetToken"))) throw ApiException.bad("验证已过期，请重新获取验证码");
        Model.User u = s.userByPhone(phone);
        if (u == null) throw ApiException.bad("该手机号未注册");
        s.setPassword(u, password);
        s.dropTokens(u);
        return new JsonObject();
    }

    private JsonElement updatePassword(Req r) {
        Model.User u = r.me();
        if (u.passwordHash != null && !s.checkPassword(u, r.b("oldPwd"))) throw ApiException.bad("原密码错误");
        s.setPassword(u, newPassword(r.b("pwd"), r.b("cPwd")));
        // The app asks for a fresh login after a change, so every session of the account ends.
        s.dropTokens(u);
        return new JsonObject();
    }

    private JsonElement logout(Req r) {
        r.me();
        s.tokens.remove(r.token);
        return new JsonObject();
    }

    // ---- QQ / WeChat

    /** The stand-in WeChat account behind an auth code: the same code names the same account. */
    private static String[] weChatIds(String code) {
        String h = Store.hash("wechat", code);
        return new String[]{"wxu_" + h.substring(0, 24), "wxo_" + h.substring(24, 48)};
    }

    /** Bound: logged in (phoneBindFlag true). Unbound: phoneBindFlag false and no token. */
    private JsonElement qqCallback(Req r) {
        String unionId = r.b("unionId");
        if (unionId.isEmpty()) throw ApiException.bad("QQ授权失败");
        Model.User u = s.userByOauth(QQ, unionId);
        // A bound account's union id comes back; for an unbound one the app sets it itself after
        // the QQ profile call, so it is left empty.
        JsonObject login = v.login(u, u == null ? "" : s.issueToken(u), false);
        if (u != null) u.registrationId = r.b("registrationId");
        if (u != null) login.addProperty("unionId", unionId);
        return login;
    }

    private JsonElement weChatCallback(Req r) {
        String code = r.b("code");
        if (code.isEmpty()) throw ApiException.bad("微信授权失败");
        String[] ids = weChatIds(code);
        Model.User u = s.userByOauth(WECHAT, ids[0]);
        JsonObject login = v.login(u, u == null ? "" : s.issueToken(u), false);
        if (u != null) u.registrationId = r.b("registrationId");
        login.addProperty("unionId", ids[0]);
        login.addProperty("openId", ids[1]);
        login.addProperty("accessToken", s.randomHex(16));
        return login;
    }

    private JsonElement sendBindCode(Req r) {
        String phone = phone(r);
        checkMainland(countryCode(r), phone);
        s.sendSms("bind", phone);
        return new JsonObject();
    }

    /**
     * A phone that has an account is bound to the QQ / WeChat account and logged in at once;
     * a new phone answers phoneBindFlag false, and qq|weChat/bindPhone then creates the account.
     */
    private JsonElement checkBindCode(Req r) {
        String phone = phone(r);
        int type = r.bi("oauthType", 0);
        String unionId = r.b("unionId");
        if (type != QQ && type != WECHAT) throw ApiException.bad("不支持的登录方式");
        if (unionId.isEmpty()) throw ApiException.bad("授权信息已失效，请重新登录");
        if (!s.checkSms("bind", phone, r.b("verifyCode"))) throw wrongCode();
        Model.User owner = s.userByOauth(type, unionId);
        Model.User u = s.userByPhone(phone);
        if (u == null) {
            if (owner != null) throw ApiException.bad(type == QQ ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
            s.grant("bind:" + type + ":" + unionId + ":" + phone, phone);
            JsonObject login = v.login(null, "", false);
            login.addProperty("phone", phone);
            login.addProperty("unionId", unionId);
            return login;
        }
        attach(u, type, unionId);
        u.registrationId = r.b("registrationId");
        JsonObject login = v.login(u, s.issueToken(u), false);
        login.addProperty("unionId", unionId);
        return login;
    }

    private JsonElement bindPhone(Req r, int type) {
        String cc = countryCode(r);
        String phone = phone(r);
        String unionId = r.b("unionId");
        if (s.takeGrant("bind:" + type + ":" + unionId + ":" + phone) == null) {
            throw ApiException.bad("验证已过期，请重新获取验证码");
        }
        String password = newPassword(r.b("password"), null);
        Model.User u = s.userByPhone(phone);
        if (u == null) {
            String nick = type == QQ ? r.b("nickName") : "";
            if (nick.isEmpty() && type == WECHAT) nick = "微信用户" + phone.substring(phone.length() - 4);
            u = s.newUser(cc, phone, nick, type == QQ ? r.b("avatar") : null);
            s.setPassword(u, password);
        }
        attach(u, type, unionId);
        u.registrationId = r.b("registrationId");
        JsonObject login = v.login(u, s.issueToken(u), false);
        login.addProperty("unionId", unionId);
        return login;
    }

    private void attach(Model.User u, int type, String unionId) {
        Model.User owner = s.userByOauth(type, unionId);
        if (owner != null && owner != u) {
            throw ApiException.bad(type == QQ ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
        }
        String current = u.oauth.get(type);
        if (current != null && !current.equals(unionId)) {
            throw ApiException.bad(type == QQ ? "该手机号已绑定其他QQ" : "该手机号已绑定其他微信");
        }
        u.oauth.put(type, unionId);
    }

    // ---- binding from account settings

    private JsonElement bind(Req r) {
        Model.User u = r.me();
        int type = r.bi("oauthType", 0);
        String unionId;
        if (type == WECHAT) {
            if (r.b("code").isEmpty()) throw ApiException.bad("微信授权失败");
            unionId = weChatIds(r.b("code"))[0];
        } else if (type == QQ) {
            unionId = r.b("unionId");
            if (unionId.isEmpty()) throw ApiException.bad("QQ授权失败");
        } else {
            throw ApiException.bad("不支持的登录方式");
        }
        Model.User owner = s.userByOauth(type, unionId);
        if (owner != null && owner != u) throw ApiException.bad(type == QQ ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
        u.oauth.put(type, unionId);
        return new JsonObject();
    }

    private JsonElement unbind(Req r) {
        Model.User u = r.me();
        int type = r.bi("oauthType", 0);
        if (u.oauth.remove(type) == null) throw ApiException.bad("尚未绑定");
        return new JsonObject();
    }

    private JsonElement bindInfo(Req r) {
        Model.User u = r.me();
        JsonArray a = new JsonArray();
        a.add(bindInfo(QQ, "QQ", u.oauth.containsKey(QQ)));
        a.add(bindInfo(WECHAT, "微信", u.oauth.containsKey(WECHAT)));
        return a;
    }

    private static JsonObject bindInfo(int type, String name, boolean bound) {
        JsonObject o = new JsonObject();
        o.addProperty("bindStatus", bound);
        o.addProperty("oauthType", type);
        o.addProperty("oauthTypeName", name);
        return o;
    }
}
