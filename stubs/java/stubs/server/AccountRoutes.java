// Stand-in for the app's backend, written for tests and local runs: accounts and sessions,
// announcements, favourites sync, wallet and payments (always unpaid), welfare (check-in, tasks),
// invites, feedback, and the legacy /api/app/* calls.
package stubs.server;

import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.offsetPage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;
import stubs.server.Store.User;

final class AccountRoutes {
    static final int INVITER_REWARD = 100, INVITEE_REWARD = 50, MAKE_UP_COST = 20;

    static void register(StubServer s) {
        Store st = s.store;
        AccountRoutes a = new AccountRoutes(st);
        s.route("GET", "auth/captcha", r -> Res.ok(a.captcha()));
        s.route("POST", "auth/register", r -> Res.ok(a.register(r)));
        s.route("POST", "auth/login", r -> Res.ok(a.login(r)));
        s.route("POST", "auth/logout", r -> Res.ok(obj("success", r.token != null && st.sessions.remove(r.token) != null)));
        s.route("GET", "auth/me", r -> Res.ok(st.userJson(r.needUser(), null)));
        s.route("PATCH", "auth/profile", r -> Res.ok(a.updateProfile(r)));
        s.route("POST", "account/avatar", r -> Res.ok(a.avatar(r)));
        s.route("GET", "media/{id}", r -> {
            byte[] b = st.media.get(r.p("id"));
            if (b == null) throw new ApiError(404, "not found");
            return Res.bin(b, "image/jpeg");
        });

        s.route("GET", "announcements", r -> Res.ok(obj("items", arr(st.announcements.stream()
                .sorted(Comparator.comparingLong((Store.Announcement x) -> x.createdAt).reversed()).map(x -> announcement(r, x)).toList()))));
        s.route("GET", "announcements/popup", r -> Res.ok(obj("announcement", st.announcements.stream().filter(x -> x.popup)
                .max(Comparator.comparingLong(x -> x.updatedAt)).map(x -> announcement(r, x)).orElse(null))));
        s.route("POST", "announcements", r -> Res.ok(a.createAnnouncement(r)));

        s.route("GET", "favorites/sync", r -> {
            User u = r.needUser();
            return Res.ok(obj("updatedAt", st.favoritesUpdatedAt.getOrDefault(u.id, 0L), "items", st.favorites.getOrDefault(u.id, new JsonArray())));
        });
        s.route("PUT", "favorites/sync", r -> Res.ok(a.uploadFavorites(r)));

        s.route("POST", "feedback", r -> {
            User u = r.needUser();
            String text = r.str("text");
            if (text == null || text.isBlank()) throw new ApiError(400, "请填写反馈内容");
            List<JsonObject> list = st.feedback.computeIfAbsent(u.id, k -> new ArrayList<>());
            list.add(obj("cid", r.str("cid"), "text", text, "contact", r.str("contact"), "createdAt", Store.iso(Store.now())));
            return Res.ok(obj("id", list.size(), "message", "感谢您的反馈，我们会尽快处理"));
        });

        s.route("GET", "wallet", r -> {
            User u = r.needUser();
            return Res.ok(obj("coins", u.coins, "virtualCoins", u.coins, "vip", false, "transactionCount", st.txns.getOrDefault(u.id, List.of()).size()));
        });
        s.route("GET", "wallet/transactions", r -> Res.ok(offsetPage(st.txns.getOrDefault(r.needUser().id, List.of()).stream()
                .map(t -> (JsonElement) obj("id", t.id, "type", t.type, "title", t.title, "amount", t.amount, "balance", t.balance, "createdAt", Store.iso(t.createdAt))).toList(),
                r.qInt("page", 1), r.qInt("pageSize", 20))));
        s.route("GET", "payments/packages", r -> Res.ok(obj("items", arr(st.packages.stream()
                .filter(p -> r.q("type") == null || r.q("type").equals(Store.packageType(p)))
                .map(p -> (JsonElement) obj("id", p[0], "name", p[1], "price", p[2], "coins", p[3], "bonus", p[4])).toList()))));
        s.route("POST", "payments/orders", r -> Res.ok(a.createOrder(r)));
        s.route("GET", "payments/orders", r -> {
            User u = r.needUser();
            return Res.ok(obj("items", arr(st.orders.values().stream().filter(o -> o.userId == u.id).map(AccountRoutes::order).toList())));
        });
        s.route("GET", "payments/orders/{orderId}", r -> {
            Store.Order o = st.orders.get(r.p("orderId"));
            if (o == null || o.userId != r.needUser().id) throw new ApiError(404, "订单不存在");
            return Res.ok(order(o));
        });

        s.route("GET", "welfare", r -> Res.ok(a.welfare(r.needUser())));
        s.route("GET", "welfare/index", r -> Res.ok(a.welfareIndex(r.needUser())));
        s.route("POST", "welfare/checkin", r -> Res.ok(a.checkin(r)));
        s.route("GET", "welfare/rules", r -> Res.ok(obj(
                "signinRules", arr(List.of(new com.google.gson.JsonPrimitive("每天可签到一次，连续签到第N天奖励" + reward(1) + "+" + (reward(2) - reward(1)) + "×(N-1)金币，最多" + reward(7) + "金币"),
                        new com.google.gson.JsonPrimitive("断签后从第1天重新计算"))),
                "fillRules", arr(List.of(new com.google.gson.JsonPrimitive("本周漏签的日子可以补签"),
                        new com.google.gson.JsonPrimitive("每次补签消耗" + MAKE_UP_COST + "金币"))))));
        s.route("POST", "welfare/tasks/{taskId}/claim", r -> Res.ok(a.claim(r.needUser(), r.p("taskId"))));

        s.route("GET", "invites/me", r -> Res.ok(a.inviteInfo(r)));
        s.route("GET", "invites/records", r -> {
            User u = r.needUser();
            return Res.ok(offsetPage(st.users.values().stream().filter(x -> Long.valueOf(u.id).equals(x.invitedBy))
                    .map(x -> (JsonElement) obj("userId", String.valueOf(x.id), "nickname", x.nickname, "avatarUrl", x.avatar,
                            "createdAt", Store.iso(x.createdAt), "reward", INVITER_REWARD)).toList(), r.qInt("page", 1), r.qInt("pageSize", 20)));
        });
        s.route("POST", "invites/bind", r -> Res.ok(a.bindInvite(r.needUser(), r.str("code", "inviteCode", "invite_code"))));

        for (String m : new String[] {"GET", "POST"}) {
            s.route(m, "api/app/get_app_info", r -> Res.ok(legacy(obj(
                    "app_name", "local",
                    "param_extend_config", obj("sources", String.join(",", st.sources.values().stream().map(x -> x.name + "-" + x.key).toList())),
                    "sources", arr(st.sources.values().stream().map(x -> (JsonElement) obj("name", x.name, "key", x.key)).toList())))));
            s.route(m, "api/app/get_version_update", r -> {
                int current = 0;
                try { current = Integer.parseInt(String.valueOf(r.str("version_id"))); } catch (NumberFormatException e) { /* all versions */ }
                int cur = current;
                List<JsonElement> newer = st.versions.stream().filter(v -> (int) v[0] > cur)
                        .map(v -> (JsonElement) obj("number", v[0], "complete_package", v[1], "force", v[2], "content", v[3])).toList();
                return Res.ok(legacy(newer.isEmpty() ? new JsonObject() : obj("list", arr(newer))));
            });
        }
    }

    private final Store st;

    private AccountRoutes(Store st) {
        this.st = st;
    }

    /** Legacy answer: {code: 1, msg, message, data: "<json text>"}. */
    static JsonObject legacy(JsonElement data) {
        return obj("code", 1, "msg", "ok", "message", "ok", "data", StubServer.GSON.toJson(data));
    }

    /** An image path on this server ("/...") is answered as its absolute URL. */
    static JsonObject announcement(Req r, Store.Announcement a) {
        String imageUrl = a.imageUrl != null && a.imageUrl.startsWith("/") ? r.url(a.imageUrl) : a.imageUrl;
        return obj("id", a.id, "title", a.title, "content", a.content, "imageUrl", imageUrl, "popup", a.popup,
                "createdAt", a.createdAt, "updatedAt", a.updatedAt, "publishedAt", a.createdAt);
    }

    static JsonObject order(Store.Order o) {
        return obj("orderId", o.id, "id", o.id, "packageId", o.packageId, "paymentMethod", o.paymentMethod, "price", o.price,
                "coins", o.coins, "status", o.status, "paid", false, "completed", false, "createdAt", Store.iso(o.createdAt));
    }

    private JsonObject captcha() {
        long now = Store.now();
        st.captchas.values().removeIf(c -> c.expiresAt < now);
        Store.Captcha c = new Store.Captcha();
        c.id = Store.randomHex(12);
        c.answer = String.format("%04d", Store.randomInt(10000));
        c.expiresAt = now + 120_000;
        st.captchas.put(c.id, c);
        String img = Base64.getEncoder().encodeToString(StubServer.png(160, 60, new Color(40 + Store.randomInt(120), 60, 120), c.answer));
        return obj("captchaId", c.id, "challengeId", c.id, "imageBase64", img, "imageData", img, "expiresInSeconds", 120, "expiresIn", 120);
    }

    /** A captcha is checked when the request names one; each captcha is good for one attempt. */
    private void checkCaptcha(Req r) {
        String id = r.str("captchaId", "challengeId");
        if (id == null || id.isBlank()) return;
        Store.Captcha c = st.captchas.remove(id);
        String answer = r.str("captchaAnswer", "verificationCode", "code");
        if (c == null || c.expiresAt < Store.now()) throw new ApiError(400, "验证码已过期，请刷新");
        if (answer == null || !c.answer.equalsIgnoreCase(answer.trim())) throw new ApiError(400, "验证码错误");
    }

    private JsonObject register(Req r) {
        String account = trim(r.str("account", "mobile", "phone"));
        String password = r.str("password");
        String email = trim(r.str("email"));
        String nickname = trim(r.str("nickname"));
        if (account == null || !account.matches("[A-Za-z0-9_.@+-]{3,64}")) throw new ApiError(400, "账号需为3-64位字母、数字或符号_.@+-");
        if (password == null || password.length() < 6 || password.length() > 64) throw new ApiError(400, "密码长度需为6-64位");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(400, "邮箱格式不正确");
        if (nickname != null && nickname.length() > 20) throw new ApiError(400, "昵称最多20个字");
        checkCaptcha(r);
        if (st.findLogin(account) != null || (email != null && !email.isEmpty() && st.findLogin(email) != null)) throw new ApiError(409, "账号已存在");
        User u = st.createUser(account, password, nickname == null || nickname.isEmpty() ? account : nickname, email);
        String invite = trim(r.str("inviteCode", "invite_code"));
        if (invite != null && !invite.isEmpty()) bindInvite(u, invite);
        return st.userJson(u, st.newSession(u));
    }

    private JsonObject login(Req r) {
        String id = trim(r.str("account", "mobile", "email", "phone"));
        String password = r.str("password");
        if (id == null || id.isEmpty() || password == null) throw new ApiError(400, "请输入账号和密码");
        checkCaptcha(r);
        User u = st.findLogin(id);
        if (u == null || !u.hash.equals(Store.hash(u.salt, password))) throw new ApiError(400, "账号或密码错误");
        return st.userJson(u, st.newSession(u));
    }

    private JsonObject updateProfile(Req r) {
        User u = r.needUser();
        String nickname = trim(r.str("nickname"));
        String text = r.str("text", "bio");
        String sex = r.str("sex");
        if (nickname != null) {
            if (nickname.isEmpty() || nickname.length() > 20) throw new ApiError(400, "昵称需为1-20个字");
            u.nickname = nickname;
        }
        if (text != null) {
            if (text.length() > 100) throw new ApiError(400, "简介最多100个字");
            u.bio = text;
        }
        if (sex != null) {
            try { u.sex = (int) Double.parseDouble(sex); } catch (NumberFormatException e) { throw new ApiError(400, "性别无效"); }
            if (u.sex < 0 || u.sex > 2) throw new ApiError(400, "性别无效");
        }
        u.updatedAt = Store.now();
        return st.userJson(u, null);
    }

    private JsonObject avatar(Req r) {
        User u = r.needUser();
        byte[] file = multipartFile(r.contentType, r.bytes);
        if (file == null || file.length == 0) throw new ApiError(400, "缺少图片文件");
        if (file.length > 5 * 1024 * 1024) throw new ApiError(413, "图片过大");
        String id = Store.randomHex(8);
        st.media.put(id, file);
        u.avatar = r.url("media/" + id);
        u.updatedAt = Store.now();
        return obj("url", u.avatar, "user", st.userJson(u, null));
    }

    /** The content of the first file part of a multipart/form-data body. */
    static byte[] multipartFile(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = 0;
        while ((at = text.indexOf("--" + boundary, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) return null;
            String headers = text.substring(at, headersEnd).toLowerCase();
            int end = text.indexOf(new String(delim, StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (end < 0) return null;
            if (headers.contains("filename=") || headers.contains("name=\"file\"")) {
                byte[] out = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, out, 0, out.length);
                return out;
            }
            at = end + 2;
        }
        return null;
    }

    private JsonObject createAnnouncement(Req r) {
        r.needStaff();
        String title = trim(r.str("title")), content = r.str("content");
        if (title == null || title.isEmpty()) throw new ApiError(400, "标题不能为空");
        Store.Announcement a = new Store.Announcement();
        a.id = st.announcements.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        a.title = title;
        a.content = content == null ? "" : content;
        a.imageUrl = r.str("imageUrl");
        a.popup = "true".equals(r.str("popup"));
        a.createdAt = a.updatedAt = Store.now();
        st.announcements.add(a);
        return announcement(r, a);
    }

    private JsonObject uploadFavorites(Req r) {
        User u = r.needUser();
        JsonArray in = r.json.has("items") && r.json.get("items").isJsonArray() ? r.json.getAsJsonArray("items") : new JsonArray();
        JsonArray kept = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String key = o.has("sourceKey") && !o.get("sourceKey").isJsonNull() ? o.get("sourceKey").getAsString().trim() : "";
            String url = o.has("mangaUrl") && !o.get("mangaUrl").isJsonNull() ? o.get("mangaUrl").getAsString().trim() : "";
            if (key.isEmpty() || url.isEmpty() || !seen.add(key + "\n" + url)) continue;
            kept.add(o.deepCopy());
        }
        long now = Store.now();
        st.favorites.put(u.id, kept);
        st.favoritesUpdatedAt.put(u.id, now);
        return obj("updatedAt", now, "count", kept.size());
    }

    private JsonObject createOrder(Req r) {
        User u = r.needUser();
        String pkg = r.str("packageId", "package_id", "id");
        Object[] p = st.packages.stream().filter(x -> x[0].equals(pkg)).findFirst().orElseThrow(() -> new ApiError(404, "套餐不存在"));
        Store.Order o = new Store.Order();
        o.id = st.nextId("o");
        o.userId = u.id;
        o.packageId = pkg;
        o.paymentMethod = r.str("paymentMethod", "payType", "type");
        o.price = (int) p[2];
        o.coins = (int) p[3] + (int) p[4];
        o.createdAt = Store.now();
        st.orders.put(o.id, o);
        JsonObject json = order(o);
        json.addProperty("payUrl", r.url("pay/" + o.id));
        return json;
    }

    // ── welfare ──

    private int streak(User u, LocalDate day) {
        int n = 0;
        while (u.checkins.contains(day.minusDays(n))) n++;
        return n;
    }

    private static int reward(int streakDay) {
        return Math.min(40, 10 + 5 * (streakDay - 1));
    }

    private List<Object[]> tasks(User u) {
        LocalDate today = Store.today();
        long threadsToday = st.threads.values().stream().filter(t -> t.authorId == u.id && Store.dayOf(t.createdAt).equals(today)).count();
        long commentsToday = st.comments.values().stream().filter(c -> c.authorId == u.id && Store.dayOf(c.createdAt).equals(today)).count()
                + st.replies.values().stream().filter(x -> x.authorId == u.id && Store.dayOf(x.createdAt).equals(today)).count();
        List<Object[]> out = new ArrayList<>(); // id, kind, name, text, coins, target, done
        out.add(new Object[] {"profile", "news", "完善资料", "设置简介", 30, 1, u.bio.isEmpty() ? 0 : 1});
        out.add(new Object[] {"invite", "news", "填写邀请码", "绑定邀请人", 20, 1, u.invitedBy == null ? 0 : 1});
        out.add(new Object[] {"post", "day", "发表帖子", "在社区发一个帖子", 10, 1, (int) threadsToday});
        out.add(new Object[] {"comment", "day", "发表评论", "评论或回复3次", 10, 3, (int) commentsToday});
        return out;
    }

    private String claimKey(Object[] t) {
        return "news".equals(t[1]) ? (String) t[0] : t[0] + "@" + Store.today();
    }

    private JsonObject welfare(User u) {
        LocalDate today = Store.today(), monday = today.with(DayOfWeek.MONDAY);
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        List<JsonElement> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            days.add(obj("day", i + 1, "name", names[i], "coins", reward(Math.max(1, streak(u, d.minusDays(1)) + 1)), "isSignedIn", u.checkins.contains(d),
                    "isToday", d.equals(today), "canMakeUp", d.isBefore(today) && !u.checkins.contains(d), "isFill", false, "date", d.toString()));
        }
        int todayCoins = st.txns.getOrDefault(u.id, List.of()).stream().filter(t -> t.amount > 0 && Store.dayOf(t.createdAt).equals(today)).mapToInt(t -> t.amount).sum();
        List<JsonElement> news = new ArrayList<>(), day = new ArrayList<>();
        for (Object[] t : tasks(u)) {
            int target = (int) t[5], done = Math.min(target, (int) t[6]);
            boolean claimed = u.claimed.contains(claimKey(t));
            JsonObject o = obj("id", t[0], "type", t[1], "name", t[2], "text", t[3], "cion", t[4], "pic", "", "page", "", "num", target,
                    "doneNum", done, "dayNum", done, "doneState", claimed ? 1 : 0, "toReceive", !claimed && done >= target ? 1 : 0);
            ("news".equals(t[1]) ? news : day).add(o);
        }
        return obj("code", 1, "userCoins", u.coins, "todayCoins", todayCoins, "fillCoin", MAKE_UP_COST,
                "withdrawTxt", arr(List.of()), "signInDays", arr(days), "signed", u.checkins.contains(today),
                "signNum", streak(u, u.checkins.contains(today) ? today : today.minusDays(1)),
                "newsTask", arr(news), "dayTask", arr(day), "readTask", arr(List.of()));
    }

    /** The same welfare state in the index's form (jcion, signin_list, news_task, day_task, read_task). */
    private JsonObject welfareIndex(User u) {
        JsonObject w = welfare(u);
        List<JsonElement> days = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("signInDays")) {
            JsonObject d = e.getAsJsonObject();
            days.add(obj("day", d.get("day"), "cion", d.get("coins"), "name", d.get("name"), "init", d.get("isSignedIn").getAsBoolean() ? 1 : 0,
                    "is_fill", d.get("canMakeUp").getAsBoolean() ? 1 : 0, "is_today", d.get("isToday").getAsBoolean() ? 1 : 0));
        }
        List<JsonElement> news = new ArrayList<>(), day = new ArrayList<>();
        List<Object[]> all = tasks(u);
        for (int i = 0; i < all.size(); i++) {
            Object[] t = all.get(i);
            boolean claimed = u.claimed.contains(claimKey(t));
            ("news".equals(t[1]) ? news : day).add(obj("id", i + 1, "name", t[2], "text", t[3], "cion", t[4], "done_state", claimed ? 1 : 0, "type", t[1]));
        }
        return obj("jcion", String.valueOf(u.coins), "day_cion", w.get("todayCoins").getAsString(), "fill_cion", MAKE_UP_COST,
                "signin_list", arr(days), "news_task", arr(news), "day_task", arr(day), "read_task", arr(List.of()));
    }

    private JsonObject checkin(Req r) {
        User u = r.needUser();
        LocalDate today = Store.today(), target = today;
        String day = r.str("day");
        if (day != null && !day.isBlank()) {
            int d;
            try { d = (int) Double.parseDouble(day); } catch (NumberFormatException e) { throw new ApiError(400, "day 无效"); }
            if (d < 1 || d > 7) throw new ApiError(400, "day 无效");
            target = today.with(DayOfWeek.MONDAY).plusDays(d - 1);
            if (target.isAfter(today)) throw new ApiError(400, "还不能签到这一天");
        }
        if (u.checkins.contains(target)) throw new ApiError(409, target.equals(today) ? "今日已签到" : "该日已签到");
        boolean makeUp = !target.equals(today);
        if (makeUp) {
            if (u.coins < MAKE_UP_COST) throw new ApiError(400, "金币不足，无法补签");
            st.credit(u, -MAKE_UP_COST, "makeup", "补签 " + target);
        }
        u.checkins.add(target);
        int add = reward(streak(u, target));
        st.credit(u, add, "checkin", "签到奖励 " + target);
        return obj("code", 1, "add", add, "signNum", streak(u, u.checkins.contains(today) ? today : today.minusDays(1)), "coins", u.coins, "date", target.toString());
    }

    private JsonObject claim(User u, String taskId) {
        Object[] t = tasks(u).stream().filter(x -> x[0].equals(taskId)).findFirst().orElseThrow(() -> new ApiError(404, "任务不存在"));
        if ((int) t[6] < (int) t[5]) throw new ApiError(400, "任务未完成");
        if (!u.claimed.add(claimKey(t))) throw new ApiError(409, "奖励已领取");
        st.credit(u, (int) t[4], "task", "任务奖励：" + t[2]);
        return obj("code", 1, "add", t[4], "coins", u.coins);
    }

    // ── invites ──

    private JsonObject inviteInfo(Req r) {
        User u = r.needUser();
        List<User> invited = st.users.values().stream().filter(x -> Long.valueOf(u.id).equals(x.invitedBy)).toList();
        long today = invited.stream().filter(x -> Store.dayOf(x.createdAt).equals(Store.today())).count();
        return obj("inviteCode", u.inviteCode, "inviteUrl", r.url("invite/" + u.inviteCode), "qrCodeUrl", "",
                "totalInvites", invited.size(), "todayInvites", today, "validInvites", invited.size(),
                "totalReward", invited.size() * INVITER_REWARD, "inviteReward", INVITER_REWARD);
    }

    private JsonObject bindInvite(User u, String code) {
        code = trim(code);
        if (code == null || code.isEmpty()) throw new ApiError(400, "请输入邀请码");
        String c = code;
        User inviter = st.users.values().stream().filter(x -> x.inviteCode.equals(c)).findFirst().orElseThrow(() -> new ApiError(404, "邀请码不存在"));
        if (inviter.id == u.id) throw new ApiError(400, "不能填写自己的邀请码");
        if (u.invitedBy != null) throw new ApiError(409, "已填写过邀请码");
        u.invitedBy = inviter.id;
        st.credit(inviter, INVITER_REWARD, "invite", "邀请奖励：" + u.nickname);
        st.credit(u, INVITEE_REWARD, "invite", "填写邀请码奖励");
        return obj("code", 1, "inviterId", String.valueOf(inviter.id), "reward", INVITEE_REWARD, "coins", u.coins);
    }

    static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
