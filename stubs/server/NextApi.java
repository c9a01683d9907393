/*
 * Stand-in for the next generation's server API (paths from data/remote/api/*Api): config document,
 * phone OTP login, token refresh, profile, FCM client profile, upload; plus the web-app pages the
 * config's apps[] point at. Errors are {"message","status"}; an expired token answers 401.
 */
package server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.StubServer.Fail;
import static server.StubServer.Raw;
import static server.StubServer.User;
import static server.StubServer.m;

final class NextApi {
    private static final String[][] APPS = {{"1000", "home", "Home"}, {"1001", "wallet", "Wallet"},
            {"1002", "profile", "Profile"}, {"1003", "currency", "Currency"}, {"1004", "group", "Group"}};

    static void install(StubServer s) {
        s.route("GET", "/v1.0/services/android/config", false, r -> {
            String host = s.host();
            List<Object> apps = new ArrayList<>();
            for (String[] a : APPS) {
                apps.add(m("id", a[0], "name", a[1], "title", a[2], "url", host + "web/" + a[1] + "?item={id}",
                        "theme", m("light", theme("#FFFFFF", "#212121", "#EEEEEE", false), "dark", theme("#212121", "#FFFFFF", "#000000", true))));
            }
            return m("data", m("baseUrl", host, "appUpdateUrl", host + "web/update", "termsConditionUrl", host + "web/terms",
                    "versioning", m("minSupportVersionName", s.minVersion, "latestVersionName", s.minVersion,
                            "forceUpdateMessage", "Please update the app to continue.",
                            "optionalUpdateMessage", "A new version is available."),
                    "apps", apps,
                    "bottomSheet", m("theme", m("light", m("backgroundColor", "#FFFFFF", "textColor", "#212121"),
                            "dark", m("backgroundColor", "#303030", "textColor", "#FFFFFF"))),
                    "contact", m("address", "1 Example Street", "supportNumber", "02100000000"),
                    "messaging", m("bussinessMessage", "Welcome to the business messages."),
                    "stores", Arrays.asList("PLAY")));
        });

        s.route("POST", "/v1.0/accounts/login/methods/phone-otp", false, r -> {
            String phone = StubServer.phone(r.str("phone"));
            if (phone == null) throw new Fail(400, 1000, "Please enter a valid mobile number");
            String code = s.code(4);
            s.otps.put(phone, code);
            s.sendSms(phone, "Your login code: " + code);
            return m("message", "A code was sent to " + phone);
        });

        s.route("PUT", "/v1.0/accounts/login/methods/phone-otp", false, r -> {
            String phone = StubServer.phone(r.str("phone"));
            String code = r.str("code");
            if (phone == null || code == null || !code.equals(s.otps.get(phone))) throw new Fail(400, 1000, "The code is not correct");
            s.otps.remove(phone);
            return tokens(s.issueTokens(s.user(phone)), "Logged in");
        });

        s.route("POST", "/v1.0/accounts/login/methods/refresh-token", false, r -> tokens(s.refresh(r.str("refreshToken")), "Token refreshed"));

        s.route("GET", "/v1.0/accounts/profile/users/me", true, r -> {
            User u = r.user;
            if (u.language == null) {   // the first profile read takes the language the device asks in
                String lang = String.valueOf(r.header("accept-language")).toLowerCase();
                u.language = lang.equals("en-us") ? lang : "fa-ir";
            }
            return m("data", m("createdAt", StubServer.date(u.createdAt), "id", u.id, "params", m("phone", u.phone),
                    "settings", m("appTheme", u.theme, "language", u.language), "status", "ACTIVE",
                    "updatedAt", StubServer.date(System.currentTimeMillis()), "wallets", Arrays.asList(u.accountNumber)), "message", "OK");
        });

        s.route("PUT", "/v1.0/accounts/profile/clients/me", true, r -> {
            JsonElement params = r.json().get("params");
            if (params != null && params.isJsonObject() && params.getAsJsonObject().has("fcm")) r.user.fcm = params.getAsJsonObject().get("fcm").getAsString();
            return m("message", "Updated");
        });

        s.route("POST", "/v1.0/upload", true, r -> {
            Object[] part = StubServer.multipart(r).get("file");
            if (part == null) throw new Fail(400, 1000, "No file part");
            long id = s.storeFile(part);
            return m("data", m("id", id, "url", s.host() + "files/" + id), "message", "Uploaded");
        });

        s.route("GET", "/web/{page}", false, r -> {
            String title = r.params.get("page");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>theme=" + r.query.get("theme") + " lang=" + r.query.get("lang") + "</p></body></html>";
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, Object> theme(String background, String text, String bar, boolean lightText) {
        return m("header", m("backgroundColor", background, "textColor", text),
                "statusBar", m("backgroundColor", bar, "lightText", lightText), "navigationBar", m("backgroundColor", bar));
    }

    private static Map<String, Object> tokens(String[] t, String message) {
        return m("data", m("accessToken", t[0], "refreshToken", t[1], "expireIn", String.valueOf(StubServer.TOKEN_SECONDS), "type", "Bearer"),
                "message", message);
    }
}
