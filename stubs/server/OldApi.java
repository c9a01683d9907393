/*
 * Stand-in for the older generation's server API: the paths of the Retrofit interfaces in
 * data/remote/retrofit/endpoint (LoginEndPoint, UserEndPoint, NewApiEndpoint, ForceUpdateEndPoint,
 * RefreshTokenEndPoint) under /api/v1.0/. Answers are bare JSON objects or arrays; errors are
 * {"code","message"} with the codes the presenters branch on (1000, 2101/2102, 2900/2929).
 */
package server;

import java.util.HashMap;
import java.util.Map;

import static server.StubServer.Fail;
import static server.StubServer.User;
import static server.StubServer.m;

final class OldApi {
    private static final String API = "/api/v1.0/";
    private static final int CODE_SECONDS = 120;

    /** A phone waiting for its verification code; owner is set when a signed-in user changes phone. */
    private static final class Pending {
        String phone, deviceId, code;
        long expires;
        User owner;
    }

    private final StubServer s;
    private final Map<String, String> devices = new HashMap<>();   // deviceId -> vendorId
    private final Map<String, Pending> pending = new HashMap<>();  // phoneNumberId -> pending code

    OldApi(StubServer s) {
        this.s = s;

        // ---- start-up and registration ----
        s.route("POST", API + "devices", false, r -> {
            String vendor = r.str("vendorId"), id = null;
            for (Map.Entry<String, String> d : devices.entrySet()) if (vendor != null && vendor.equals(d.getValue())) id = d.getKey();
            if (id == null) devices.put(id = s.newId(), vendor);
            return m("deviceId", id);
        });

        s.route("GET", API + "force-update/{app}/{os}/{version}", false, r -> {
            String version = r.params.get("version");
            boolean must = StubServer.older(version, s.minVersion);
            String text = must ? "This version is no longer supported. Please update to " + s.minVersion + "." : "Your app is up to date.";
            return m("appUrl", s.host() + "download/" + r.params.get("app") + "-" + r.params.get("os") + "-" + s.minVersion + ".apk",
                    "appVersion", must ? s.minVersion : version, "landingPageUrl", s.host() + "web/update",
                    "markets", new String[]{"PLAY", "BAZAR", "MYKET"}, "message", text, "mustUpdate", must,
                    "textMessage", text, "htmlMessage", "<p>" + text + "</p>");
        });

        s.route("GET", "/download/{file}", false, r -> new StubServer.Raw("application/vnd.android.package-archive",
                ("stand-in package " + r.params.get("file")).getBytes("UTF-8")));

        s.route("POST", API + "phone-numbers", false, r -> {
            String device = r.need("deviceId");
            if (!devices.containsKey(device)) throw new Fail(400, 2003, "Unknown device, please restart the app");
            return sendCode(phone(r.str("phoneNumber")), device, null);
        });

        s.route("POST", API + "phone-numbers/{phoneNumberId}/verify", false, r -> {
            String id = r.params.get("phoneNumberId");
            Pending p = check(id, r.need("verificationCode"));
            if (!p.deviceId.equals(r.str("deviceId"))) throw new Fail(400, 2001, "Please enter your phone number again");
            User u = s.user(p.phone);
            u.phoneNumberId = id;
            String[] t = s.issueTokens(u);
            Map<String, Object> out = userInfo(u);
            out.put("registrationStep", u.title == null ? "TITLE" : "COMPLETE");
            out.put("token", m("accessToken", t[0], "refreshToken", t[1]));
            return out;
        });

        s.route("POST", API + "phone-numbers/retry", false, r -> {
            Pending p = pending.get(r.need("phoneNumberId"));
            if (p == null || !p.deviceId.equals(r.str("deviceId"))) throw new Fail(400, 2001, "Please enter your phone number again");
            p.code = s.code(6);
            p.expires = System.currentTimeMillis() + CODE_SECONDS * 1000L;
            s.sendSms(p.phone, ("call".equalsIgnoreCase(r.str("type")) ? "(voice call) " : "") + "PhonePay verification code: " + p.code);
            return m("expireInSecond", CODE_SECONDS);
        });

        s.route("POST", API + "users/me/title", true, r -> {
            r.user.title = r.need("title").trim();
            return m("registrationStep", "COMPLETE");
        });

        s.route("POST", API + "tokens/refresh", false, r -> {
            String[] t = s.refresh(r.str("refreshToken"));
            return m("accessToken", t[0], "refreshToken", t[1]);
        });
    }

    private static String phone(String raw) {
        String p = StubServer.phone(raw);
        if (p == null) throw new Fail(400, 2002, "Please enter a valid mobile number");
        return p;
    }

    private Map<String, Object> sendCode(String phone, String deviceId, User owner) {
        Pending p = new Pending();
        p.phone = phone;
        p.deviceId = deviceId;
        p.owner = owner;
        p.code = s.code(6);
        p.expires = System.currentTimeMillis() + CODE_SECONDS * 1000L;
        String id = s.newId();
        pending.put(id, p);
        s.sendSms(phone, "PhonePay verification code: " + p.code);
        return m("phoneNumberId", id, "expireInSecond", CODE_SECONDS);
    }

    private Pending check(String phoneNumberId, String code) {
        Pending p = pending.get(phoneNumberId);
        if (p == null) throw new Fail(400, 2001, "Please enter your phone number again");
        if (p.expires < System.currentTimeMillis()) throw new Fail(400, 2004, "The code has expired, please ask for a new one");
        if (!p.code.equals(code)) throw new Fail(400, 2005, "The code is not correct");
        pending.remove(phoneNumberId);
        return p;
    }

    static String intl(String phone) { return "+98" + phone.substring(1); }

    private Map<String, Object> userInfo(User u) {
        return m("userId", u.id, "avatarUrl", u.avatarUrl, "identifier", u.identifier, "phoneNumber", intl(u.phone),
                "title", u.title, "userCode", u.userCode, "passwordExist", u.password != null, "phoneNumberId", u.phoneNumberId,
                "userMerchantInfo", u.merchantCode == null ? null : m("merchantCode", u.merchantCode, "merchantId", u.id, "qrcode", "QR" + u.merchantCode),
                "accountNumber", u.accountNumber);
    }
}
