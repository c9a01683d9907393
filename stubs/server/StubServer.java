/*
 * Stand-in for the app's own server (both generations' HTTP APIs), for tests and the start command.
 * A small HTTP server on loopback (JDK com.sun.net.httpserver + Gson) keeping its state in memory:
 * devices, phones, the verification codes it "sends by SMS" (to its log and to smsInbox()/lastSms()),
 * access/refresh tokens, balances and histories. The older API lives under /api/v1.0/ (OldApi), the
 * next generation's under /v1.0/ (NextApi). Every answer is computed from the request and this state.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int TOKEN_SECONDS = 3600;

    interface Handler { Object handle(Req r) throws IOException; }

    /** An answer that is not JSON (a page, an uploaded file), or with a location a redirect (302). */
    static final class Raw {
        final String type; final byte[] data; String location;
        Raw(String type, byte[] data) { this.type = type; this.data = data; }
    }

    /** An error answer: HTTP status, the older API's error code, and the message shown to the user. */
    static final class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static final class User {
        String id, phone, phoneNumberId, title, identifier, avatarUrl, password, accountNumber, userCode, fcm, resetCode;
        String language, theme = "light", merchantCode;
        boolean suspended;
        final long createdAt = System.currentTimeMillis();
        int balance, discountPercent;
        final List<Map<String, Object>> transactions = new ArrayList<>();       // newest last
        final Map<String, List<Map<String, Object>>> messages = new HashMap<>(); // other user's id -> chat, newest last
        final Map<String, Integer> unread = new HashMap<>();                    // other user's id -> unread messages
        final Map<String, Integer> cardCredit = new HashMap<>();                // loyalty card id -> credit left
        final List<String> invited = new ArrayList<>();
        final Map<String, String> synced = new LinkedHashMap<>();               // contacts synced so far: phone -> number as sent
        final List<Long> orders = new ArrayList<>();                            // amounts the shop asks this user to pay
    }

    static final class Req {
        final HttpExchange x;
        final Map<String, String> params = new HashMap<>(), query = new HashMap<>();
        final byte[] body;
        User user;
        String token;
        private JsonElement json;

        Req(HttpExchange x, byte[] body) { this.x = x; this.body = body; }

        /** The JSON body; an empty body reads as {}. */
        JsonElement parsed() {
            if (json == null) json = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json;
        }

        JsonObject json() {
            if (!parsed().isJsonObject()) throw new Fail(400, 1000, "Invalid request body");
            return json.getAsJsonObject();
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, 1000, key + " is required");
            return v;
        }

        String header(String name) { return x.getRequestHeaders().getFirst(name); }
    }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final boolean auth; final Handler h;

        Route(String method, String path, boolean auth, Handler h) {
            this.method = method; this.auth = auth; this.h = h;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) { names.add(m.group(1)); m.appendReplacement(sb, "([^/]+)"); }
            m.appendTail(sb);
            pattern = Pattern.compile(sb.toString());
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();          // by phone, "09xxxxxxxxx"
    final Map<String, String> otps = new HashMap<>();              // next generation: phone -> code
    private final Map<String, Object[]> accessTokens = new HashMap<>(); // token -> {User, expiry millis}
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final List<String[]> sms = new ArrayList<>();
    final Map<Long, Raw> files = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();       // older API: vendor id -> push token
    private OldApi old;
    String minVersion = "1.0.0";
    String latestVersion = "1.0.0";                                 // offered (not forced) to older apps
    List<String> markets = java.util.Arrays.asList("PLAY", "BAZAR", "MYKET");
    boolean updateCheckDown;
    final List<String> feedback = new ArrayList<>();
    final long startedAt = System.currentTimeMillis();
    private long nextId = 1000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        old = new OldApi(this);
        NextApi.install(this);
        route("GET", "/files/{id}", false, r -> {
            Raw f = files.get(Long.valueOf(r.params.get("id")));
            if (f == null) throw new Fail(404, 1000, "No such file");
            return f;
        });
    }

    // ---- the test-facing API ----

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    /** Base URL of the older API. */
    public String url() { return host() + "api/v1.0/"; }

    /** Scheme, host and port; the next generation's paths start at its root. */
    public String host() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS text sent to a phone (any spelling: 0912..., +98912...), or null. */
    public synchronized String lastSms(String phone) {
        String p = phone(phone);
        for (int i = sms.size() - 1; i >= 0; i--) if (sms.get(i)[0].equals(p)) return sms.get(i)[1];
        return null;
    }

    /** Every SMS sent so far, oldest first, as "phone: text". */
    public synchronized List<String> smsInbox() {
        List<String> out = new ArrayList<>();
        for (String[] m : sms) out.add(m[0] + ": " + m[1]);
        return out;
    }

    /** Lets every access token issued so far run out; refresh tokens stay good. */
    public synchronized void expireTokens() {
        for (Object[] t : accessTokens.values()) t[1] = 0L;
    }

    /** Sets the balance of the user with this phone (registering the user if new). */
    public synchronized void setBalance(String phone, int balance) { user(phone(phone)).balance = balance; }

    public synchronized int balance(String phone) { return user(phone(phone)).balance; }

    /** The sample shop asks the user with this phone to pay an amount (its till, after scanning the user's QR). */
    public synchronized void orderPayment(String phone, long amount) { user(phone(phone)).orders.add(amount); }

    /** The user id of the user with this phone (registering the user if new). */
    public synchronized String userId(String phone) { return user(phone(phone)).id; }

    /** The push token the device with this vendor id registered last (older API), or null. */
    public synchronized String pushToken(String vendorId) { return pushTokens.get(vendorId); }

    /**
     * A message to a user's thread with another user (a friend, or a shop's back office), as the older API's
     * payment history gives it: JSON with type, text, media, actions. Counts as unread; returns its id.
     */
    public synchronized String message(String toPhone, String fromPhone, String json) {
        User to = user(phone(toPhone)), from = user(phone(fromPhone));
        Map<String, Object> msg = GSON.fromJson(json, LinkedHashMap.class);
        msg.put("id", newId());
        msg.put("side", "RECEIVED");
        msg.put("date", OldApi.date(System.currentTimeMillis()));
        to.messages.computeIfAbsent(from.id, k -> new ArrayList<>()).add(msg);
        to.unread.merge(from.id, 1, Integer::sum);
        return (String) msg.get("id");
    }

    /** The answer sent for a feedback form (rate, selectedQuestionIds, description) as JSON, or null. */
    public synchronized String feedbackAnswer(String feedbackId) {
        Object[] f = old.feedbacks.get(feedbackId);
        return f == null || f[2] == null ? null : GSON.toJson(f[2]);
    }

    /** The lowest app version both generations' update checks accept, e.g. "2.15.0". */
    public synchronized void setMinVersion(String version) { minVersion = version; }

    /** Suspends the user with this phone: the next generation's protected routes answer 403. */
    public synchronized void suspend(String phone) { user(phone(phone)).suspended = true; }

    /** The FCM token the next generation last sent for this phone's user, or null. */
    public synchronized String fcm(String phone) { return user(phone(phone)).fcm; }

    /** The newest app version: the older update check offers it, not forced, to older apps. */
    public synchronized void setLatestVersion(String version) { latestVersion = version; }

    /** The markets the older update check names; none: the app downloads appUrl itself. */
    public synchronized void setMarkets(String... names) { markets = java.util.Arrays.asList(names); }

    /** While down, the older update check answers with an error. */
    public synchronized void setUpdateCheckDown(boolean down) { updateCheckDown = down; }

    /** Every feedback text the older app has sent, oldest first. */
    public synchronized List<String> feedback() { return new ArrayList<>(feedback); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    // ---- shared state helpers ----

    void route(String method, String path, boolean auth, Handler h) { routes.add(new Route(method, path, auth, h)); }

    String newId() { return String.valueOf(++nextId); }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    void sendSms(String phone, String text) {
        sms.add(new String[]{phone, text});
        log("SMS to " + phone + ": " + text);
    }

    /** A phone in the form "09xxxxxxxxx", or null if it is no mobile number. */
    static String phone(String raw) {
        if (raw == null) return null;
        StringBuilder d = new StringBuilder();
        for (char c : raw.toCharArray()) if (Character.isDigit(c)) d.append(Character.getNumericValue(c));
        String s = d.toString();
        if (s.startsWith("98") && s.length() == 12) s = "0" + s.substring(2);
        else if (s.startsWith("9") && s.length() == 10) s = "0" + s;
        return s.matches("09\\d{9}") ? s : null;
    }

    User user(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            u.phoneNumberId = newId();
            u.accountNumber = "AC" + u.id;
            u.userCode = "U" + u.id;
            users.put(phone, u);
        }
        return u;
    }

    User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id) || u.accountNumber.equals(id)) return u;
        throw new Fail(404, 1000, "No such user");
    }

    /** Issues a new token pair for the user: {accessToken, refreshToken}. */
    String[] issueTokens(User u) {
        String[] t = {"at-" + u.id + "-" + Long.toHexString(random.nextLong()), "rt-" + u.id + "-" + Long.toHexString(random.nextLong())};
        accessTokens.put(t[0], new Object[]{u, System.currentTimeMillis() + TOKEN_SECONDS * 1000L});
        refreshTokens.put(t[1], u);
        return t;
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. */
    String[] refresh(String refreshToken) {
        User u = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (u == null) throw new Fail(401, 2102, "Invalid refresh token, please log in again");
        return issueTokens(u);
    }

    void revokeTokens(User u) {
        accessTokens.values().removeIf(t -> t[0] == u);
        refreshTokens.values().removeIf(v -> v == u);
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** True if version a is lower than version b (dotted numbers). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** A JSON object from key/value pairs, in order; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static void log(String s) { System.out.println("[stub-server] " + s); }

    // ---- plumbing ----

    private void exchange(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getRawPath();
        boolean older = path.startsWith("/api/");
        int status = 200;
        Object out;
        try {
            InputStream in = x.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            synchronized (this) { out = dispatch(x, path, new Req(x, buf.toByteArray())); }
        } catch (Fail f) {
            status = f.status;
            out = older ? m("code", f.code, "message", f.getMessage()) : m("message", f.getMessage(), "status", String.valueOf(f.status));
        } catch (RuntimeException e) {
            status = 400;
            out = older ? m("code", 1000, "message", "Bad request: " + e.getMessage()) : m("message", "Bad request", "status", "400");
        }
        log(x.getRequestMethod() + " " + x.getRequestURI() + " -> " + status);
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=utf-8",
                GSON.toJson(out == null ? m() : out).getBytes(StandardCharsets.UTF_8));
        x.getResponseHeaders().set("Content-Type", raw.type);
        if (raw.location != null) { x.getResponseHeaders().set("Location", raw.location); status = 302; }
        x.sendResponseHeaders(status, raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream os = x.getResponseBody()) { os.write(raw.data); }
    }

    private Object dispatch(HttpExchange x, String path, Req r) throws IOException {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher mt = rt.pattern.matcher(path);
            if (!mt.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(x.getRequestMethod())) continue;
            for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), URLDecoder.decode(mt.group(i + 1), "UTF-8"));
            String q = x.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) r.query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
            if (rt.auth) authenticate(r);
            return rt.h.handle(r);
        }
        throw new Fail(pathKnown ? 405 : 404, 1000, pathKnown ? "Method not allowed" : "Not found: " + path);
    }

    private void authenticate(Req r) {
        String h = r.header("Authorization");
        r.token = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
        Object[] t = r.token == null ? null : accessTokens.get(r.token);
        if (t == null) throw new Fail(401, 2102, "Authentication required");
        if ((Long) t[1] < System.currentTimeMillis()) throw new Fail(401, 2101, "Access token expired");
        r.user = (User) t[0];
        if (r.user.suspended && r.x.getRequestURI().getPath().startsWith("/v1.0/")) throw new Fail(403, 2103, "This account is suspended");
    }

    /** The parts of a multipart/form-data body: name -> {filename, content type, bytes}. */
    static Map<String, Object[]> multipart(Req r) {
        String ct = r.header("Content-Type");
        int i = ct == null ? -1 : ct.indexOf("boundary=");
        if (i < 0) throw new Fail(400, 1000, "Expected a multipart body");
        String boundary = "--" + ct.substring(i + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, Object[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null,
                    type.find() ? type.group(1) : "application/octet-stream", content.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return parts;
    }

    /** Stores an uploaded part and returns its id; it is served at host() + "files/" + id. */
    long storeFile(Object[] part) {
        long id = Long.parseLong(newId());
        files.put(id, new Raw((String) part[1], (byte[]) part[2]));
        return id;
    }
}
