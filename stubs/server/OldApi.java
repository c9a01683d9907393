/*
 * Stand-in for the older generation's server API: the paths of the Retrofit interfaces in
 * data/remote/retrofit/endpoint (LoginEndPoint, UserEndPoint, NewApiEndpoint, ForceUpdateEndPoint,
 * RefreshTokenEndPoint) under /api/v1.0/. Answers are bare JSON objects or arrays; errors are
 * {"code","message"} with the codes the presenters branch on (1000, 2101/2102, 2900/2929).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static server.StubServer.Fail;
import static server.StubServer.Raw;
import static server.StubServer.User;
import static server.StubServer.m;

final class OldApi {
    private static final String API = "/api/v1.0/";
    private static final int CODE_SECONDS = 120, WAGE = 500, CARD_CREDIT = 5000;
    private static final String CARD = "LC1";
    /** The e-service catalogue: id, title, serviceType, groupType, parent group id. */
    private static final String[][] SERVICES = {{"1", "Mobile top-up", "CHARGE", "SERVICE", null},
            {"2", "Charity", "CHARITY", "SERVICE", null}, {"3", "Internet packages", "SHOP", "GROUP", null},
            {"31", "Operator A internet", "SHOP", "SERVICE", "3"}, {"32", "Operator B internet", "SHOP", "SERVICE", "3"}};
    /** Tags of the operators' services: the prefixes (3 digits after +98) of their numbers; the group dialog picks by them. */
    private static final String[][] TAGS = {{"31", "910", "911", "912", "913", "914", "915", "916", "917", "918", "919", "990", "991"},
            {"32", "901", "902", "903", "930", "933", "935", "936", "937", "938", "939"}};
    /** Internet packages of each operator: title, durationType, duration (days), GB, price, simType. */
    private static final Object[][] PACKAGES = {{"Weekly 1 GB", "WEEKLY", 7, "1", 15000, "PREPAID"},
            {"Monthly 5 GB", "MONTHLY", 30, "5", 45000, "PREPAID"}, {"Monthly 20 GB", "MONTHLY", 30, "20", 120000, "TD_LTE"}};
    private static final String[][] QUESTIONS = {{"1", "Friendly staff", "2", "Unfriendly staff"},
            {"3", "Quick service", "4", "Slow service"}, {"5", "Good quality", "6", "Poor quality"}};
    /** Gift QR codes: code, amount credited once to each user who scans it, title. */
    private static final String[][] GIFTS = {{"GIFT5000", "5000", "Welcome gift"}};

    /** A phone waiting for its verification code; owner is set when a signed-in user changes phone. */
    private static final class Pending {
        String phone, deviceId, code;
        long expires;
        User owner;
    }

    /** An issued transaction token: who pays whom how much, until it is used once. */
    private static final class PayToken {
        User user, payee;
        String service, description;
        long amount, pay, credit, wage;
        boolean pinOk, used;
    }

    private final StubServer s;
    private final Map<String, String> devices = new HashMap<>();   // deviceId -> vendorId
    private final Map<String, Pending> pending = new HashMap<>();  // phoneNumberId -> pending code
    private final Map<String, User> services = new HashMap<>();   // e-service id -> its account
    private final User shop, books;
    private final Map<String, PayToken> payTokens = new HashMap<>();
    private final Map<Long, Object[]> receipts = new HashMap<>();  // transactionId -> {payer, PayResponse, payee}
    final Map<String, Object[]> feedbacks = new HashMap<>(); // feedbackId -> {user, merchant, answered}
    private final Set<Long> rated = new HashSet<>();
    private final Set<String> gifted = new HashSet<>();  // userId + gift code

    OldApi(StubServer s) {
        this.s = s;
        shop = account("09000000001", "Sample Coffee Shop");
        shop.merchantCode = "1234567";
        shop.discountPercent = 10;
        books = account("09000000002", "Sample Book Store");
        books.merchantCode = "7654321";
        for (String[] e : SERVICES) if ("SERVICE".equals(e[3])) services.put(e[0], account("09000001" + String.format("%03d", Integer.parseInt(e[0])), e[1]));

        // ---- start-up and registration ----
        s.route("POST", API + "devices", false, r -> {
            String vendor = r.str("vendorId"), id = null;
            for (Map.Entry<String, String> d : devices.entrySet()) if (vendor != null && vendor.equals(d.getValue())) id = d.getKey();
            if (id == null) devices.put(id = s.newId(), vendor);
            if (r.str("token") != null) s.pushTokens.put(vendor, r.str("token"));
            return m("deviceId", id);
        });

        s.route("GET", API + "force-update/{app}/{os}/{version}", false, r -> {
            if (s.updateCheckDown) throw new Fail(503, 5000, "The update service is not available, please try again");
            String version = r.params.get("version");
            String latest = StubServer.older(s.latestVersion, s.minVersion) ? s.minVersion : s.latestVersion;
            boolean must = StubServer.older(version, s.minVersion), offer = StubServer.older(version, latest);
            if (!offer) latest = version;
            String text = must ? "This version is no longer supported. Please update to " + latest + "."
                    : offer ? "Version " + latest + " is available." : "Your app is up to date.";
            return m("appUrl", s.host() + "download/" + r.params.get("app") + "-" + r.params.get("os") + "-" + latest + ".apk",
                    "appVersion", latest, "landingPageUrl", s.host() + "web/update",
                    "markets", s.markets, "message", text, "mustUpdate", must,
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

        // ---- the signed-in user ----
        s.route("GET", API + "users/me", true, r -> userInfo(r.user));

        s.route("GET", API + "users/me/state", true, r -> {
            int unread = 0;
            for (int n : r.user.unread.values()) unread += n;
            return m("balance", r.user.balance, "messageCount", unread);
        });

        s.route("PUT", API + "users/me/title", true, r -> {
            r.user.title = r.need("title").trim();
            return null;
        });

        s.route("PUT", API + "users/me/identifier", true, r -> {
            String id = r.need("identifier").trim();
            for (User o : s.users.values()) if (o != r.user && id.equalsIgnoreCase(o.identifier)) throw new Fail(400, 2006, "This ID is taken");
            r.user.identifier = id;
            return null;
        });

        s.route("PUT", API + "users/me/phone-number", true, r -> {
            String phone = phone(r.str("phoneNumber"));
            if (s.users.containsKey(phone)) throw new Fail(400, 2006, "This number belongs to another account");
            return sendCode(phone, r.str("deviceId"), r.user);
        });

        s.route("POST", API + "users/me/phone-number/{phoneNumberId}/verify", true, r -> {
            String id = r.params.get("phoneNumberId");
            Pending p = check(id, r.need("verificationCode"));
            if (p.owner != r.user) throw new Fail(400, 2001, "Please enter your phone number again");
            s.users.remove(r.user.phone);
            r.user.phone = p.phone;
            r.user.phoneNumberId = id;
            s.users.put(p.phone, r.user);
            return null;
        });

        s.route("POST", API + "images/{type}", true, r -> {
            Map<String, Object[]> parts = StubServer.multipart(r);
            if (parts.isEmpty()) throw new Fail(400, 1000, "No file");
            return m("imageId", s.storeFile(parts.values().iterator().next()));
        });

        s.route("PUT", API + "users/me/avatar", true, r -> {
            long id = r.json().get("imageId").getAsLong();
            if (!s.files.containsKey(id)) throw new Fail(404, 2300, "No such image");
            r.user.avatarUrl = s.host() + "files/" + id;
            return m("avatarUrl", r.user.avatarUrl);
        });

        s.route("DELETE", API + "users/me/avatar", true, r -> {
            r.user.avatarUrl = null;
            return null;
        });

        s.route("POST", API + "users/me/sign-out", true, r -> {
            s.revokeTokens(r.user);
            return null;
        });

        s.route("GET", API + "users/me/referral", true, r -> {
            String link = s.host() + "invite/" + r.user.userCode;
            return m("link", link, "message", "Join me on PhonePay and pay with your phone: " + link);
        });

        // Invoices issued to the user (the shop's till asks an amount after scanning the user's QR); each is handed over once.
        s.route("GET", API + "users/me/payment-orders", true, r -> {
            List<Object> out = new ArrayList<>();
            for (long amount : r.user.orders) {
                Map<String, Object> order = paymentModel(r.user, "merchant", shop.merchantCode);
                @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) order.get("paymentInfo");
                info.put("allowChangePrice", false);
                info.put("priceRange", Arrays.asList(m("title", amount, "amount", amount)));
                out.add(order);
            }
            r.user.orders.clear();
            return out;
        });

        // ---- security PIN ----
        s.route("POST", API + "users/me/password", true, r -> {
            if (r.user.password != null) throw new Fail(400, 2201, "You already have a security PIN");
            r.user.password = r.need("password");
            return null;
        });

        s.route("PUT", API + "users/me/password", true, r -> {
            pin(r.user, r.str("oldPassword"));
            r.user.password = r.need("newPassword");
            return null;
        });

        s.route("POST", API + "users/me/password/remove", true, r -> {
            pin(r.user, r.str("password"));
            r.user.password = null;
            return null;
        });

        s.route("POST", API + "users/me/password/verify", true, r -> {
            pin(r.user, r.str("password"));
            return null;
        });

        s.route("POST", API + "users/me/password/reset-code", true, r -> {
            r.user.resetCode = s.code(4);
            s.sendSms(r.user.phone, "PhonePay password reset code: " + r.user.resetCode);
            return null;
        });

        s.route("POST", API + "users/me/password/reset", true, r -> {
            if (r.user.resetCode == null || !r.user.resetCode.equals(r.str("resetPassword"))) throw new Fail(400, 2204, "The reset code is not correct");
            r.user.password = r.need("password");
            r.user.resetCode = null;
            return null;
        });

        // ---- other users and messages ----
        s.route("GET", API + "users/{userId}", true, r -> {
            User o = s.userById(r.params.get("userId"));
            return m("title", o.title, "avatarUrl", o.avatarUrl, "userId", o.id, "phoneNumber", intl(o.phone),
                    "accountNumber", o.accountNumber, "allowPayment", o != r.user);
        });

        s.route("GET", API + "users/{userId}/payment-history", true, r -> {
            String other = s.userById(r.params.get("userId")).id;
            String last = r.query.get("lastMessageId");
            if (last == null || last.isEmpty()) r.user.unread.remove(other);
            List<Map<String, Object>> chat = r.user.messages.get(other);
            return page(chat == null ? Collections.<Map<String, Object>>emptyList() : chat, "id", last, r.query.get("pageSize"));
        });

        s.route("POST", API + "contacts/sync", true, r -> {
            List<Object> out = new ArrayList<>();
            JsonElement list = r.json().get("contacts");
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                String p = StubServer.phone(e.getAsString());
                if (p != null) r.user.synced.putIfAbsent(p, e.getAsString());
            }
            for (Map.Entry<String, String> c : r.user.synced.entrySet()) {
                String p = c.getKey();
                User o = s.users.get(p);
                String state = o != null ? "EXIST" : r.user.invited.contains(p) ? "INVITED" : invitedByOthers(p, r.user) ? "ALREADY_INVITED" : "LOCAL";
                out.add(o == null ? m("phoneNumber", c.getValue(), "id", p, "state", state, "allowPayment", false)
                        : m("phoneNumber", c.getValue(), "id", p, "userId", o.id, "title", o.title, "avatarUrl", o.avatarUrl,
                        "messageCount", o == r.user ? 0 : r.user.unread.getOrDefault(o.id, 0), "state", state,
                        "allowPayment", o != r.user, "accountNumber", o.accountNumber));
            }
            return out;
        });

        s.route("POST", API + "invitations", true, r -> {
            if (!r.parsed().isJsonArray()) throw new Fail(400, 1000, "Expected a list");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.parsed().getAsJsonArray()) {
                JsonElement number = e.getAsJsonObject().get("phoneNumber");
                String p = phone(number == null ? null : number.getAsString());
                String status = s.users.containsKey(p) ? "ALREADY_MEMBER" : r.user.invited.contains(p) ? "ALREADY_INVITED" : "INVITED";
                if (status.equals("INVITED")) r.user.invited.add(p);
                out.add(m("status", status, "phoneNumber", intl(p)));
            }
            return out;
        });

        s.route("GET", API + "invitations", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String p : r.user.invited) out.add(m("status", s.users.containsKey(p) ? "ALREADY_MEMBER" : "INVITED", "phoneNumber", intl(p)));
            return out;
        });

        s.route("GET", API + "service-info", true, r -> m("htmlUrl", s.host() + "web/services", "mustUpdate", true,
                "updateDate", date(s.startedAt), "userToken", r.token));

        s.route("POST", API + "feedbacks", true, r -> {
            String text = r.need("message");
            s.feedback.add(text);
            StubServer.log("feedback from " + r.user.phone + ": " + text);
            return null;
        });

        s.route("GET", API + "feedbacks/{feedbackId}", true, r -> {
            Object[] f = feedback(r);
            List<Object> pairs = new ArrayList<>();
            for (String[] q : QUESTIONS) pairs.add(m("positive", m("id", Integer.parseInt(q[0]), "question", q[1]), "negative", m("id", Integer.parseInt(q[2]), "question", q[3])));
            return m("feedbackId", r.params.get("feedbackId"), "questionPairs", pairs, "positiveTitle", "What did you like?",
                    "negativeTitle", "What could be better?", "feedbackTitle", "How was your visit to " + ((User) f[1]).title + "?");
        });

        s.route("POST", API + "feedbacks/{feedbackId}", true, r -> {
            Object[] f = feedback(r);
            if (f[2] != null) throw new Fail(400, 2601, "You have already sent this feedback");
            int rate = r.json().get("rate").getAsInt();
            if (rate < 0 || rate > 10) throw new Fail(400, 1000, "Rate must be 0 to 10");
            JsonElement ids = r.json().get("selectedQuestionIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
                if (id.getAsInt() < 1 || id.getAsInt() > QUESTIONS.length * 2) throw new Fail(400, 1000, "Unknown question " + id);
            }
            f[2] = m("rate", rate, "selectedQuestionIds", ids, "description", r.str("description"));
            return null;
        });

        // ---- catalogue, payments and history ----
        s.route("GET", API + "eservices", true, r -> {
            List<Object> out = new ArrayList<>();
            for (String[] e : SERVICES) if (e[4] == null) {
                List<Object> children = new ArrayList<>();
                for (String[] c : SERVICES) if (e[0].equals(c[4])) children.add(eservice(c, new ArrayList<>()));
                out.add(eservice(e, children));
            }
            return out;
        });

        s.route("GET", API + "eservices/{eServiceId}/internet-packages", true, r -> {
            String id = r.params.get("eServiceId");
            if (!"3".equals(parentOf(id))) throw new Fail(404, 2300, "This service has no internet packages");
            List<Object> packages = new ArrayList<>();
            Set<String> simTypes = new HashSet<>();
            for (int i = 0; i < PACKAGES.length; i++) {
                packages.add(internetPackage(id, i));
                simTypes.add((String) PACKAGES[i][5]);
            }
            return m("accountNumber", services.get(id).accountNumber, "packages", packages, "simTypes", simTypes);
        });

        // The page a merchant shows before its payment form, and the animations of gifts and campaigns.
        s.route("GET", "/web/engagement/{code}", false, r -> new Raw("text/html; charset=utf-8",
                ("<html><body><h3>Welcome to " + books.title + "</h3><p>Members get a free bookmark with every book.</p></body></html>").getBytes(StandardCharsets.UTF_8)));

        s.route("GET", "/lottie/{name}", false, r -> new Raw("application/json", lottie(r.params.get("name")).getBytes(StandardCharsets.UTF_8)));

        s.route("GET", API + "payment-models/{type}/{fetchId}", true, r -> paymentModel(r.user, r.params.get("type"), r.params.get("fetchId")));

        s.route("POST", API + "transactions/{type}/token", true, r -> {
            String type = r.params.get("type");
            PayToken t = new PayToken();
            t.user = r.user;
            t.amount = r.json().has("amount") ? r.json().get("amount").getAsLong() : 0;
            if (t.amount < 1000) throw new Fail(400, 2502, "The amount must be at least 1,000");
            t.pay = t.amount;
            if (type.equals("payment")) payment(r, t);
            else if (!type.equals("charge")) throw new Fail(404, 1000, "Unknown transaction type " + type);
            String token = Long.toHexString(s.random.nextLong());
            payTokens.put(token, t);
            return m("token", token, "preferedMethod", t.payee != null && r.user.balance >= t.pay + t.wage ? "WALLET" : "IPG",
                    "paymentLink", s.host() + "gateway/" + token + "?callback=%s", "chargeAmount", t.pay + t.wage);
        });

        s.route("POST", API + "payments", true, r -> {
            PayToken t = payTokens.get(r.need("token"));
            if (t == null || t.used || t.user != r.user || t.payee == null) throw new Fail(400, 2500, "This payment is no longer valid, please try again");
            if (r.user.balance < t.pay) throw new Fail(400, 2900, "Your balance is not enough for this payment");
            if (r.user.balance < t.pay + t.wage) throw new Fail(400, 2929, "Your balance is not enough for this payment and its fee");
            if (r.user.password != null && !t.pinOk) throw new Fail(400, 2203, "The security PIN is not correct");
            t.used = true;
            return settle(t);
        });

        // The bank's payment page: the card payment succeeds at once and the browser is sent back to the app.
        s.route("GET", "/gateway/{token}", false, r -> {
            PayToken t = payTokens.get(r.params.get("token"));
            if (t == null || t.used) throw new Fail(404, 2500, "This payment is no longer valid");
            t.used = true;
            t.user.balance += t.pay + t.wage;
            long id = record(t.user, null, t.pay + t.wage, "CHARGE", "DEPOSIT", "Wallet top-up by bank card");
            if (t.payee != null) id = (Long) settle(t).get("transactionId");
            Raw page = new Raw("text/html; charset=utf-8", ("<html><body><p>Payment " + id + " done.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            String callback = r.query.get("callback");
            if (callback != null) page.location = callback + "/" + id;
            return page;
        });

        s.route("GET", API + "direct-payments/{transactionId}/receipt", true, r -> receipt(r)[1]);

        s.route("POST", API + "rates", true, r -> {
            long tx = r.json().get("transactionId").getAsLong();
            Object[] rc = receipts.get(tx);
            if (rc == null || rc[0] != r.user || !((User) rc[2]).id.equals(r.str("merchantUserId"))) throw new Fail(404, 2300, "No such payment");
            int rate = r.json().get("rate").getAsInt();
            if (rate < 1 || rate > 5) throw new Fail(400, 1000, "Rate must be 1 to 5");
            if (!rated.add(tx)) throw new Fail(400, 2601, "You have already rated this payment");
            return m();
        });

        s.route("GET", API + "transactions", true, r -> page(r.user.transactions, "transactionId", r.query.get("lastTransactionId"), r.query.get("pageSize")));

        s.route("GET", API + "loyalty-cards", true, r -> {
            int credit = credit(r.user);
            return credit <= 0 ? new ArrayList<>() : Arrays.asList(m("backgroundUrl", img("card-bg"), "badgeImageUrl", img("card"),
                    "description", "Spend your credit at the shops below", "id", CARD, "label", credit + " credit", "overlayColor", "#795548",
                    "title", "Coffee lovers card", "merchantsListTitle", "Accepted at", "targetMerchantsList", Arrays.asList(m("title", shop.title))));
        });

        s.route("GET", "/img/{name}", false, r -> {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((r.params.get("name").hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Raw("image/png", png.toByteArray());
        });
    }

    private User account(String phone, String title) {
        User u = s.user(phone);
        u.title = title;
        u.avatarUrl = img(title.toLowerCase(Locale.US).replace(' ', '-'));
        return u;
    }

    private String img(String name) { return s.host() + "img/" + name + ".png"; }

    static String date(long millis) { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(millis)); }

    private static void pin(User u, String password) {
        if (u.password == null) throw new Fail(400, 2202, "You have no security PIN");
        if (!u.password.equals(password)) throw new Fail(400, 2203, "The security PIN is not correct");
    }

    private int credit(User u) {
        Integer c = u.cardCredit.get(CARD);
        if (c == null) u.cardCredit.put(CARD, c = CARD_CREDIT);
        return c;
    }

    private boolean invitedByOthers(String phone, User me) {
        for (User o : s.users.values()) if (o != me && o.invited.contains(phone)) return true;
        return false;
    }

    private Object[] feedback(StubServer.Req r) {
        Object[] f = feedbacks.get(r.params.get("feedbackId"));
        if (f == null || f[0] != r.user) throw new Fail(404, 2300, "No such feedback");
        return f;
    }

    private Object[] receipt(StubServer.Req r) {
        Object[] rc = receipts.get(Long.valueOf(r.params.get("transactionId")));
        if (rc == null || rc[0] != r.user) throw new Fail(404, 2300, "No such payment");
        return rc;
    }

    private static String parentOf(String serviceId) {
        for (String[] e : SERVICES) if (e[0].equals(serviceId)) return e[4];
        return null;
    }

    private static String[] service(String id) {
        for (String[] e : SERVICES) if (e[0].equals(id) && "SERVICE".equals(e[3])) return e;
        throw new Fail(404, 2300, "No such service");
    }

    private Map<String, Object> eservice(String[] e, List<Object> children) {
        return m("id", e[0], "imageUrl", img("eservice-" + e[0]), "title", e[1], "serviceType", e[2], "status", "ACTIVE",
                "groupServices", children, "tags", tags(e[0]), "groupType", e[3]);
    }

    private static List<String> tags(String serviceId) {
        for (String[] t : TAGS) if (t[0].equals(serviceId)) return Arrays.asList(t).subList(1, t.length);
        return new ArrayList<>();
    }

    private static Map<String, Object> internetPackage(String serviceId, int i) {
        Object[] p = PACKAGES[i];
        int price = (Integer) p[4], tax = price * 9 / 100;
        return m("amount", price, "dayInternetAmount", p[3], "dayInternetUnit", "GB", "description", p[0] + ", " + p[2] + " days",
                "duration", p[2], "durationType", p[1], "hasGift", false, "hasSms", false, "hasVoice", false,
                "nightInternetAmount", p[3], "nightInternetUnit", "GB", "packageId", serviceId + "-" + i, "simType", p[5],
                "status", "ENABLED", "taxAmount", tax, "title", p[0], "totalAmount", price + tax, "isPrevious", false);
    }

    /** The payment model of a merchant (by QR code or merchant code), a user's account or an e-service. */
    private Map<String, Object> paymentModel(User me, String type, String fetchId) {
        User payee = null;
        String[] service = null;
        for (String[] g : GIFTS) if (type.equals("qrcode") && g[0].equals(fetchId)) return gift(me, g);
        if (type.equals("qrcode") || type.equals("merchant")) {
            for (User u : s.users.values()) if (fetchId.equals(u.merchantCode)) payee = u;
        } else if (type.equals("account")) payee = s.userById(fetchId);
        else if (type.equals("service")) payee = services.get((service = service(fetchId))[0]);
        if (payee == null) throw new Fail(404, 2300, "No merchant with this code");
        boolean charge = service != null && service[2].equals("CHARGE");
        List<Object> prices = new ArrayList<>();
        if (charge) for (long a : new long[]{10000, 20000, 50000}) prices.add(m("title", a, "amount", a));
        else prices.add(m("title", 0L, "amount", 0L));
        boolean card = payee == shop && credit(me) > 0;
        // Merchants and services ask to confirm amounts above 50,000,000; transfers to a person never (0).
        return m("type", charge ? "CHARGE" : "PAYMENT",
                "paymentAccount", m("accountNumber", payee.accountNumber, "imageUrl", payee.avatarUrl, "paymentEngagementUrl",
                        payee == books ? s.host() + "web/engagement/" + books.merchantCode : "", "title", payee.title, "userId", payee.id),
                "paymentInfo", m("allowChangePrice", !charge, "allowMultiplePayment", true, "description", "Pay " + payee.title,
                        "discount", 0, "maximumAmountCheckPrice", payee.merchantCode != null || service != null ? 50000000 : 0, "minimumAmountCheckPrice", 1000, "priceRange", prices, "title", payee.title),
                "discountInfo", payee.discountPercent == 0 ? null : m("discountPercent", payee.discountPercent,
                        "title", payee.discountPercent + "% off", "description", payee.discountPercent + "% off every payment", "badgeUrl", img("discount")),
                "loyaltyCardInfos", card ? Arrays.asList(m("id", CARD, "title", "Coffee lovers card", "badgeUrl", img("card"),
                        "credit", credit(me), "editable", false, "selected", false)) : new ArrayList<>());
    }

    /** A gift code's model (REWARD): the amount is credited once, when the user first scans it. */
    private Map<String, Object> gift(User me, String[] g) {
        if (!gifted.add(me.id + g[0])) throw new Fail(400, 2602, "You have already received this gift");
        long amount = Long.parseLong(g[1]);
        me.balance += amount;
        record(me, null, amount, "CHARGE", "DEPOSIT", g[2]);
        return m("type", "REWARD", "paymentAccount", m("imageUrl", img("gift"), "paymentEngagementUrl", "", "title", g[2]),
                "paymentInfo", m("allowChangePrice", false, "allowMultiplePayment", false, "maximumAmountCheckPrice", 0,
                        "priceRange", Arrays.asList(m("title", amount, "amount", amount)), "title", g[2]),
                "rewardInfo", m("title", g[2], "description", amount + " was added to your wallet", "imageUrl", s.host() + "lottie/gift.json",
                        "infinite", true, "rewardAmount", amount));
    }

    /** A one-second Lottie animation of one solid square, its colour taken from the name. */
    private static String lottie(String name) {
        String colour = String.format("#%06x", name.hashCode() & 0xffffff);
        return "{\"v\":\"5.1.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":120,\"h\":120,\"nm\":\"" + name + "\",\"ddd\":0,\"assets\":[],"
                + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
                + "\"p\":{\"a\":0,\"k\":[60,60,0]},\"a\":{\"a\":0,\"k\":[60,60,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,"
                + "\"sw\":120,\"sh\":120,\"sc\":\"" + colour + "\",\"ip\":0,\"op\":30,\"st\":0,\"bm\":0}]}";
    }

    /** Fills a payment token from the request: payee, discount, card credit, fee and PIN. */
    private void payment(StubServer.Req r, PayToken t) {
        String account = r.query.get("accountNumber");
        JsonObject info = r.json().has("serviceInfo") && r.json().get("serviceInfo").isJsonObject() ? r.json().getAsJsonObject("serviceInfo") : new JsonObject();
        t.service = info.has("serviceId") ? info.get("serviceId").getAsString() : null;
        t.payee = account != null && !account.isEmpty() ? s.userById(account) : t.service != null ? services.get(service(t.service)[0]) : null;
        if (t.payee == null) throw new Fail(400, 1000, "No payee");
        if (t.payee == t.user) throw new Fail(400, 2501, "You cannot pay yourself");
        t.description = "Payment to " + t.payee.title;
        if (t.service != null) {
            String phone = info.has("phoneNumber") ? StubServer.phone(info.get("phoneNumber").getAsString()) : null;
            String[] e = service(t.service);
            if (info.has("packageId")) {
                String pkg = info.get("packageId").getAsString();
                int i = pkg.startsWith(t.service + "-") ? Integer.parseInt(pkg.substring(t.service.length() + 1)) : -1;
                if (i < 0 || i >= PACKAGES.length) throw new Fail(404, 2300, "No such package");
                if (t.amount != ((Number) internetPackage(t.service, i).get("totalAmount")).longValue()) throw new Fail(400, 2502, "The amount does not match the package");
                t.description = e[1] + ": " + PACKAGES[i][0];
            } else t.description = e[1];
            if (e[2].equals("CHARGE") || info.has("packageId")) {
                if (phone == null) throw new Fail(400, 2002, "Please enter a valid mobile number");
                t.description += " for " + phone;
            }
        }
        t.pay = t.amount - t.amount * t.payee.discountPercent / 100;
        JsonElement loyalty = r.json().get("paymentLoyaltyInfo");
        if (t.payee == shop && loyalty != null && loyalty.isJsonObject() && loyalty.getAsJsonObject().has("loyaltyCardIds")
                && loyalty.getAsJsonObject().get("loyaltyCardIds").toString().contains("\"" + CARD + "\"")) {
            t.credit = Math.min(credit(t.user), t.pay);
            t.pay -= t.credit;
        }
        boolean person = t.payee.merchantCode == null && !services.containsValue(t.payee);
        t.wage = person ? WAGE : 0;
        String password = r.str("password");
        if (t.user.password != null && password != null && !t.user.password.equals(password)) throw new Fail(400, 2203, "The security PIN is not correct");
        t.pinOk = t.user.password == null || password != null;
        if (!t.pinOk && t.user.balance >= t.pay + t.wage) throw new Fail(400, 2203, "Please enter your security PIN");
    }

    /** Moves the money of a payment from the payer's wallet, records both sides and returns the receipt (PayResponse). */
    private Map<String, Object> settle(PayToken t) {
        User u = t.user, p = t.payee;
        u.balance -= t.pay + t.wage;
        p.balance += t.pay + t.credit;
        if (t.credit > 0) u.cardCredit.put(CARD, credit(u) - (int) t.credit);
        long id = record(u, p, t.pay, "PAYMENT", "WITHDRAWAL", t.description);
        if (t.wage > 0) record(u, null, t.wage, "WAGE", "WITHDRAWAL", "Transfer fee");
        record(p, u, t.pay + t.credit, "PAYMENT", "DEPOSIT", "Payment from " + (u.title != null ? u.title : intl(u.phone)));
        Map<String, Object> receipt = m("amount", t.pay, "balance", u.balance, "description", t.description,
                "billDescription", t.amount != t.pay ? "Price " + t.amount + ", you paid " + t.pay : null,
                "paymentSuccessStrategy", p.merchantCode != null ? "DEFAULT" : "NO_RATE", "statusType", "SUCCESS",
                "transactionDate", date(System.currentTimeMillis()), "transactionId", id, "trackNumber", String.valueOf(id % 1000000),
                "transactionType", t.service != null && service(t.service)[2].equals("CHARGE") ? "CHARGE" : "PAYMENT",
                "user", userInfo(p), "paymentSuccessMessage", "You paid " + t.pay + " to " + p.title,
                "barcodeInfo", p.merchantCode != null ? m("type", "QRCODE", "value", "PP-" + id) : t.service != null ? m("type", "BARCODE", "value", String.valueOf(id)) : null,
                "campaign", p != shop ? null : m("description", "<html><body><p>Show this receipt at " + books.title + " for a free bookmark.</p></body></html>",
                        "imageInfo", m("imageUrl", s.host() + "lottie/campaign.json", "imageLink", "phonepay://paymentlink?merchantCode=" + books.merchantCode)));
        receipts.put(id, new Object[]{u, receipt, p});
        if (p.merchantCode != null) {
            String feedbackId = s.newId();
            feedbacks.put(feedbackId, new Object[]{u, p, null});
            message(u, p, "RECEIVED", "How was your visit to " + p.title + "?",
                    Arrays.asList(m("text", "Give feedback", "type", "INTENT", "value", "phonepay://feedback/" + feedbackId)));
        } else if (!services.containsValue(p)) {
            message(u, p, "SENT", "You paid " + t.pay, null);
            message(p, u, "RECEIVED", "You received " + t.pay, null);
        }
        return receipt;
    }

    /** Adds a line to the owner's transaction history and returns its id. */
    private long record(User owner, User other, long amount, String forType, String type, String description) {
        long id = Long.parseLong(s.newId());
        owner.transactions.add(m("transactionId", id, "amount", amount, "description", description, "trackNumber", (int) (id % 1000000),
                "transactionDate", date(System.currentTimeMillis()), "transactionForType", forType, "transactionType", type,
                "showDetail", other != null, "balance", owner.balance,
                "user", other == null ? null : m("avatarUrl", other.avatarUrl, "identifier", other.identifier, "phoneNumber", intl(other.phone),
                        "title", other.title, "userId", other.id, "passwordExist", other.password != null, "userCode", other.userCode,
                        "phoneNumberId", other.phoneNumberId, "accountNumber", other.accountNumber)));
        return id;
    }

    /** Adds a message to the owner's chat with the other user; received ones count as unread. */
    private void message(User owner, User other, String side, String text, List<Object> actions) {
        List<Map<String, Object>> chat = owner.messages.get(other.id);
        if (chat == null) owner.messages.put(other.id, chat = new ArrayList<>());
        chat.add(m("id", s.newId(), "text", text, "type", actions == null ? "TEXT" : "ACTION", "side", side,
                "date", date(System.currentTimeMillis()), "actions", actions));
        if (side.equals("RECEIVED")) owner.unread.put(other.id, owner.unread.getOrDefault(other.id, 0) + 1);
    }

    /** Newest first, only ids below the given last id, at most pageSize; an empty page ends the paging. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String idKey, String last, String pageSize) {
        int size = pageSize == null || pageSize.isEmpty() ? 20 : Integer.parseInt(pageSize);
        long before = last == null || last.isEmpty() ? Long.MAX_VALUE : Long.parseLong(last);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
            if (Long.parseLong(String.valueOf(all.get(i).get(idKey))) < before) out.add(all.get(i));
        }
        return out;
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
                "userMerchantInfo", u.merchantCode == null ? null : m("merchantCode", u.merchantCode, "merchantId", u.id, "qrcode", u.merchantCode),
                "accountNumber", u.accountNumber);
    }
}
