// Stand-in for the app's backend, written for tests and local runs. It does the backend's work in
// memory (accounts, community, comments, favourites, manga source, wallet, welfare, invites) and
// speaks the app's encrypted envelope. Listens on 127.0.0.1 only.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String HEADER_ENCRYPTED = "X-App-Encrypted";
    static final String HEADER_ENVELOPE = "X-App-Request-Envelope";

    private final PayloadCipher cipher;
    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private TelemetryRoutes telemetry;
    private TrackerRoutes trackers;

    public StubServer(String appKey, String packageName, String fingerprint) {
        System.setProperty("java.awt.headless", "true");
        this.cipher = new PayloadCipher(appKey, packageName, fingerprint);
        AccountRoutes.register(this);
        WalletRoutes.register(this);
        CommunityRoutes.register(this);
        MangaRoutes.register(this);
        UiRoutes.register(this);
        telemetry = TelemetryRoutes.register(this);
        trackers = TrackerRoutes.register(this);
        ExtensionRoutes.register(this);
    }

    /** Binds 127.0.0.1 on the given port (0 = any free port) and returns the real port. */
    public synchronized int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The answer of a captcha that was handed out, for tests that drive register/login (null if
     * unknown); with a null id, that of the captcha handed out last.
     */
    public String captchaAnswer(String captchaId) {
        synchronized (store) {
            Store.Captcha c = captchaId != null ? store.captchas.get(captchaId)
                    : store.captchas.values().stream().max(java.util.Comparator.comparingLong(x -> x.expiresAt)).orElse(null);
            return c == null ? null : c.answer;
        }
    }

    /** The data points the app's telemetry exporter sent for a metric, one "k=v,..." line each. */
    public java.util.List<String> metricPoints(String name) {
        synchronized (store) {
            return new ArrayList<>(telemetry.points.getOrDefault(name, java.util.List.of()));
        }
    }

    /** A user's entry for a work (by title) on a tracking service's list, as "status,progress,score" (null if none). */
    public String trackerEntry(String service, String user, String title) {
        synchronized (store) {
            return trackers.entry(service, user, title);
        }
    }

    /** Credits coins to an account with a transaction of the given title, as the welfare endpoints do (tests fill a wallet's history with it). */
    public void credit(String account, int amount, String title) {
        synchronized (store) {
            store.users.values().stream().filter(u -> u.account.equals(account)).findFirst()
                    .ifPresent(u -> store.credit(u, amount, "test", title));
        }
    }

    /** Sets the day the welfare week is counted from (an ISO date; null for this machine's date). */
    public void today(String isoDate) {
        Store.fixedToday = isoDate == null ? null : java.time.LocalDate.parse(isoDate);
    }

    /** Registers a user who took the account's invite code, as registering and binding the code do (tests fill an invite list with it). */
    public void invitee(String inviterAccount, String nickname) {
        synchronized (store) {
            Store.User inviter = store.users.values().stream().filter(u -> u.account.equals(inviterAccount)).findFirst().orElseThrow();
            store.createUser(nickname, nickname, nickname, null).invitedBy = inviter.id;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String key = args.length > 1 ? args[1] : "dev-gateway-key";
        String pkg = args.length > 2 ? args[2] : "com.tiegoo.xyy1";
        String fp = args.length > 3 ? args[3] : "";
        StubServer s = new StubServer(key, pkg, fp);
        int real = s.start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + real + "/");
        Thread.currentThread().join();
    }

    // ── routing ──────────────────────────────────────────────────────────

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    record Route(String method, String[] parts, Handler handler) {}

    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, split(pattern).toArray(new String[0]), h));
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    /** An error answered as {"error": message, "message": message} with the given status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request after the envelope is opened. */
    final class Req {
        String method, rawPath, rawQuery, host, contentType, body = "";
        byte[] bytes = new byte[0];
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> path = new LinkedHashMap<>();
        String token;
        JsonObject json = new JsonObject();

        String p(String name) { return path.get(name); }

        String q(String name) { return query.get(name); }

        int qInt(String name, int def) {
            try { return query.containsKey(name) ? Integer.parseInt(query.get(name)) : def; } catch (NumberFormatException e) { return def; }
        }

        /** Field from the JSON body, then the form, then the query. */
        String str(String... names) {
            for (String n : names) {
                JsonElement e = json.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (form.containsKey(n)) return form.get(n);
                if (query.containsKey(n)) return query.get(n);
            }
            return null;
        }

        Store.User user() {
            return token == null ? null : store.userByToken(token);
        }

        Store.User needUser() {
            Store.User u = user();
            if (u == null) throw new ApiError(401, "未登录或登录已失效");
            return u;
        }

        Store.User needStaff() {
            Store.User u = needUser();
            if (!u.staff) throw new ApiError(403, "无权限");
            return u;
        }

        /** Absolute URL on this server, built from the Host the client used. */
        String url(String path) {
            String h = host != null ? host : server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            return "http://" + h + (path.startsWith("/") ? path : "/" + path);
        }
    }

    static final class Res {
        int status = 200;
        JsonElement json;
        byte[] bin;
        String type;

        static Res ok(JsonElement json) { Res r = new Res(); r.json = json; return r; }

        static Res bin(byte[] b, String type) { Res r = new Res(); r.bin = b; r.type = type; return r; }

        static Res empty() { Res r = new Res(); r.status = 204; return r; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        java.net.URI uri = ex.getRequestURI();
        // A request line such as "GET //api/v0/..." (base URL with a trailing '/' joined to a '/' path)
        // parses as authority "api": put it back so routing and the AAD see the path the client sent.
        r.rawPath = uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        r.rawQuery = uri.getRawQuery();
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean encrypted = PayloadCipher.VERSION.equals(ex.getRequestHeaders().getFirst(HEADER_ENCRYPTED));
        Res res;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (encrypted) {
                String envHeader = ex.getRequestHeaders().getFirst(HEADER_ENVELOPE);
                String env = envHeader != null
                        ? new String(Base64.getMimeDecoder().decode(envHeader), StandardCharsets.UTF_8)
                        : new String(raw, StandardCharsets.UTF_8);
                try {
                    r.body = cipher.open(env, r.method, r.rawPath, r.rawQuery);
                } catch (Exception e) {
                    encrypted = false; // the caller could not read a sealed answer either
                    throw new ApiError(400, "invalid payload: " + e.getMessage());
                }
                r.bytes = r.body.getBytes(StandardCharsets.UTF_8);
            } else {
                r.bytes = raw;
                if (r.contentType == null || !r.contentType.startsWith("multipart/")) r.body = new String(raw, StandardCharsets.UTF_8);
            }
            parseParams(r.rawQuery, r.query);
            String b = r.body.trim();
            if (b.startsWith("{")) {
                try { r.json = JsonParser.parseString(b).getAsJsonObject(); } catch (RuntimeException e) { throw new ApiError(400, "invalid json body"); }
            } else if (!b.isEmpty() && (r.contentType == null || !r.contentType.startsWith("multipart/"))) {
                parseParams(b, r.form);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
            if (r.token == null && r.form.containsKey("token")) r.token = r.form.get("token");
            res = dispatch(r);
        } catch (ApiError e) {
            res = error(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = error(500, "server error: " + e);
        }
        send(ex, r, res, encrypted);
    }

    private Res dispatch(Req r) throws Exception {
        List<String> segs = split(r.rawPath);
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != segs.size()) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segs.size() && match; i++) {
                String part = route.parts[i], seg = decode(segs.get(i));
                if (part.startsWith("{")) vars.put(part.substring(1, part.length() - 1), seg);
                else match = part.equals(seg);
            }
            if (!match) continue;
            pathKnown = true;
            boolean methodOk = route.method.equals(r.method) || (r.method.equals("HEAD") && route.method.equals("GET"));
            if (!methodOk) continue;
            r.path.putAll(vars);
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found: " + r.rawPath);
    }

    private static Res error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.addProperty("message", message);
        Res r = Res.ok(o);
        r.status = status;
        return r;
    }

    private void send(HttpExchange ex, Req r, Res res, boolean encrypted) throws IOException {
        byte[] out;
        if (res.status == 204) {
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        if (res.bin != null) {
            out = res.bin;
            ex.getResponseHeaders().set("Content-Type", res.type);
        } else {
            String text = GSON.toJson(res.json == null ? JsonNull.INSTANCE : res.json);
            if (encrypted) {
                try {
                    text = cipher.seal(text, r.method, r.rawPath, r.rawQuery);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                ex.getResponseHeaders().set(HEADER_ENCRYPTED, PayloadCipher.VERSION);
            }
            out = text.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        boolean head = r.method.equals("HEAD");
        ex.sendResponseHeaders(res.status, head ? -1 : out.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    static void parseParams(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String kv : raw.split("&")) {
            if (kv.isBlank()) continue;
            int i = kv.indexOf('=');
            into.put(decodeForm(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decodeForm(kv.substring(i + 1)));
        }
    }

    static String decodeForm(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Path segments: '+' stays '+'. */
    static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }

    // ── json helpers ─────────────────────────────────────────────────────

    /** {"k1": v1, "k2": v2, ...}; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static <T> List<T> slice(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(0, limit))));
    }

    /** Cursor-paged list answer: {items, page: {nextCursor, hasMore}}; the cursor is an offset. */
    static JsonObject cursorPage(List<? extends JsonElement> all, String cursor, int limit) {
        int offset = 0;
        try { if (cursor != null && !cursor.isBlank()) offset = Integer.parseInt(cursor); } catch (NumberFormatException e) { throw new ApiError(400, "invalid cursor"); }
        limit = Math.max(1, Math.min(limit, 100));
        boolean more = offset + limit < all.size();
        return obj("items", arr(slice(all, offset, limit)), "page", obj("nextCursor", more ? String.valueOf(offset + limit) : null, "hasMore", more));
    }

    /** Page-numbered list answer: {items, page: {page, pageSize, hasMore}, total}. */
    static JsonObject offsetPage(List<? extends JsonElement> all, int page, int pageSize) {
        page = Math.max(1, page);
        pageSize = Math.max(1, Math.min(pageSize, 100));
        int from = (page - 1) * pageSize;
        return obj("items", arr(slice(all, from, pageSize)), "page", obj("page", page, "pageSize", pageSize, "hasMore", from + pageSize < all.size()), "total", all.size());
    }

    // ── images ───────────────────────────────────────────────────────────

    private static final int[] DIGIT_SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A plain PNG of the given size and colour with the digits and '-' of {@code text} drawn in seven-segment style (no fonts needed). */
    static byte[] png(int w, int h, Color bg, String text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        int digits = (int) text.chars().filter(c -> Character.isDigit(c) || c == '-').count();
        int dw = Math.max(8, Math.min(w / Math.max(1, digits + 1), h / 3)), dh = dw * 2, t = Math.max(2, dw / 6);
        int x = (w - digits * (dw + t * 2)) / 2, y = (h - dh) / 2;
        for (char ch : text.toCharArray()) {
            if (!Character.isDigit(ch) && ch != '-') continue;
            int m = ch == '-' ? 0x40 : DIGIT_SEGMENTS[ch - '0'];
            if ((m & 1) != 0) g.fillRect(x, y, dw, t);
            if ((m & 2) != 0) g.fillRect(x + dw - t, y, t, dh / 2);
            if ((m & 4) != 0) g.fillRect(x + dw - t, y + dh / 2, t, dh / 2);
            if ((m & 8) != 0) g.fillRect(x, y + dh - t, dw, t);
            if ((m & 16) != 0) g.fillRect(x, y + dh / 2, t, dh / 2);
            if ((m & 32) != 0) g.fillRect(x, y, t, dh / 2);
            if ((m & 64) != 0) g.fillRect(x, y + dh / 2 - t / 2, dw, t);
            x += dw + t * 2;
        }
        g.dispose();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
