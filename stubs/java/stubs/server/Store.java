// Stand-in for the app's backend, written for tests and local runs: the in-memory state, with a
// little seed data (a staff account, two boards, one announcement, a few manga) so lists aren't empty.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter LEGACY = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);

    static final class User {
        long id;
        String account, email = "", phone = "", salt, hash, nickname, avatar = "", cover = "", bio = "", inviteCode;
        int sex;
        boolean staff;
        int coins;
        long createdAt, updatedAt, lastLogin;
        Long invitedBy;
        /** The withdrawal password's hash (with salt), null until one is set. */
        String withdrawPassword;
        final Set<LocalDate> checkins = new TreeSet<>();
        final Set<String> claimed = new HashSet<>();
    }

    static final class Captcha {
        String id, answer;
        long expiresAt;
    }

    static final class Board {
        String id, slug, name, description, iconUrl;
        int sort;
        boolean enabled = true, allowLinkedManga;
        JsonObject template;
        long createdAt, updatedAt;
    }

    static final class Thread {
        String id, boardId, title, content, status = "visible";
        List<String> tags = new ArrayList<>();
        JsonObject extras = new JsonObject();
        JsonArray linkedMangas = new JsonArray();
        long authorId, createdAt, updatedAt, lastReplyAt;
        Long lastReplyUserId;
        boolean pinned, featured;
        int views;
        final Set<Long> likes = new HashSet<>(), favorites = new HashSet<>();
    }

    static final class Reply {
        String id, threadId, parentReplyId, content, status = "visible";
        Long replyToUserId;
        JsonArray linkedMangas = new JsonArray();
        long authorId, createdAt, updatedAt;
        final Set<Long> likes = new HashSet<>();
    }

    static final class InboxItem {
        long id, userId, createdAt;
        String threadId, replyId;
        Long readAt;
    }

    static final class Comment {
        String id, sourceKey, mangaId, parentId, status = "visible", moderationReason, content;
        Long replyToUserId;
        long authorId, createdAt, updatedAt;
        final Set<Long> likes = new HashSet<>();
    }

    static final class Announcement {
        long id, createdAt, updatedAt;
        String title, content, imageUrl;
        boolean popup;
    }

    static final class Source {
        String key, name;
        final Map<String, Manga> mangas = new LinkedHashMap<>();
    }

    static final class Manga {
        String id, title, author, description;
        List<String> tags;
        int status, views;
        final List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        String id, name;
        float number;
        long dateUpload;
        int pages;
    }

    static final class Txn {
        String id, type, title;
        int amount, balance;
        long createdAt;
    }

    static final class Order {
        String id, packageId, paymentMethod, status = "unpaid";
        long userId, createdAt;
        int price, coins;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, Board> boards = new LinkedHashMap<>();
    final Map<String, Thread> threads = new LinkedHashMap<>();
    final Map<String, Reply> replies = new LinkedHashMap<>();
    final List<InboxItem> inbox = new ArrayList<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Announcement> announcements = new ArrayList<>();
    final Map<String, Source> sources = new LinkedHashMap<>();
    final Map<Long, JsonArray> favorites = new HashMap<>();
    final Map<Long, Long> favoritesUpdatedAt = new HashMap<>();
    final Map<Long, List<Txn>> txns = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Map<Long, List<JsonObject>> feedback = new HashMap<>();
    /** Payment packages: id, name, price (cents), coins, bonus. */
    static String packageType(Object[] p) { String id = (String) p[0]; return id.startsWith("vip") ? "vip" : id.startsWith("ticket") ? "ticket" : "coin"; }
    final List<Object[]> packages = new ArrayList<>();
    /** Published app versions: number, package url, force, notes. */
    final List<Object[]> versions = new ArrayList<>();
    private long seq = 1000;

    Store() {
        seed();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    long nextNum() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String iso(long ms) {
        return Instant.ofEpochMilli(ms).toString();
    }

    static String legacyTime(long ms) {
        return ms <= 0 ? "" : LEGACY.format(Instant.ofEpochMilli(ms));
    }

    /** The day the welfare week is counted from: this machine's date, unless a test set one. */
    static volatile LocalDate fixedToday;

    static LocalDate today() {
        return fixedToday != null ? fixedToday : LocalDate.now(ZONE);
    }

    static LocalDate dayOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    static String hash(String salt, String password) {
        return HexFormat.of().formatHex(PayloadCipher.sha256(salt + ":" + password));
    }

    User createUser(String account, String password, String nickname, String email) {
        User u = new User();
        u.id = users.size() + 1;
        u.account = account;
        u.email = email == null ? "" : email;
        u.salt = randomHex(8);
        u.hash = hash(u.salt, password);
        u.nickname = nickname;
        u.inviteCode = String.valueOf(100000 + u.id * 7919 % 900000);
        u.createdAt = u.updatedAt = now();
        users.put(u.id, u);
        return u;
    }

    User findLogin(String identifier) {
        for (User u : users.values()) {
            if (u.account.equalsIgnoreCase(identifier) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(identifier))
                    || (!u.phone.isEmpty() && u.phone.equals(identifier))) return u;
        }
        return null;
    }

    User userByToken(String token) {
        Long id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    String newSession(User u) {
        String token = randomHex(24);
        sessions.put(token, u.id);
        u.lastLogin = now();
        return token;
    }

    /** Adds coins (negative to spend) and records the transaction. */
    void credit(User u, int amount, String type, String title) {
        u.coins += amount;
        Txn t = new Txn();
        t.id = nextId("t");
        t.type = type;
        t.title = title;
        t.amount = amount;
        t.balance = u.coins;
        t.createdAt = now();
        txns.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, t);
    }

    /** The user object the account endpoints answer (the app's AppUserAuthResponse). */
    JsonObject userJson(User u, String token) {
        JsonObject o = new JsonObject();
        if (token != null) o.addProperty("token", token);
        o.addProperty("id", u.id);
        o.addProperty("account", u.account);
        o.addProperty("nickname", u.nickname);
        o.addProperty("pic", u.avatar);
        o.addProperty("toppic", u.cover);
        o.addProperty("email", u.email);
        o.addProperty("tel", u.phone);
        o.addProperty("sex", u.sex);
        o.addProperty("text", u.bio);
        o.addProperty("vip", 0);
        o.addProperty("viptime", "");
        o.addProperty("vip_expire_date", "");
        o.addProperty("cion", u.coins);
        o.addProperty("jcion", 0);
        o.addProperty("ticket", 0);
        o.addProperty("addtime", legacyTime(u.createdAt));
        o.addProperty("logtime", legacyTime(u.lastLogin));
        o.addProperty("info_cion", u.checkins.contains(today()) ? 1 : 0);
        o.addProperty("invite_cion", (int) users.values().stream().filter(x -> Long.valueOf(u.id).equals(x.invitedBy)).count());
        o.addProperty("invite_friend_id", u.invitedBy == null ? 0 : u.invitedBy);
        o.addProperty("invite_coin", Integer.parseInt(u.inviteCode));
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("message", (int) inbox.stream().filter(i -> i.userId == u.id && i.readAt == null).count());
        o.addProperty("is_author", false);
        o.addProperty("author_level", 0);
        o.addProperty("is_staff", u.staff);
        return o;
    }

    /** Author object of community content and comments. */
    JsonObject author(Long userId) {
        if (userId == null) return null;
        User u = users.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(userId));
        if (u != null) {
            o.addProperty("username", u.nickname);
            o.addProperty("avatarUrl", u.avatar);
            o.addProperty("role", u.staff ? "staff" : "user");
        }
        return o;
    }

    private void seed() {
        long t0 = now();
        User admin = createUser("admin", "admin123", "管理员", "admin@localhost");
        admin.staff = true;

        Board general = board("general", "综合讨论", "随便聊聊", 0, false, null);
        JsonObject tpl = new JsonObject();
        tpl.addProperty("id", "tpl-recommend");
        tpl.addProperty("name", "推荐模板");
        tpl.addProperty("allowLinkedManga", true);
        JsonArray fields = new JsonArray();
        JsonObject f = new JsonObject();
        f.addProperty("key", "reason");
        f.addProperty("label", "推荐理由");
        f.addProperty("type", "text");
        f.addProperty("required", true);
        f.addProperty("placeholder", "说说为什么推荐");
        f.addProperty("maxLength", 500);
        fields.add(f);
        tpl.add("fields", fields);
        board("recommend", "漫画推荐", "分享好看的漫画", 1, true, tpl);

        Thread th = new Thread();
        th.id = nextId("th");
        th.boardId = general.id;
        th.title = "欢迎来到社区";
        th.content = "请友善交流，遵守社区规则。";
        th.authorId = admin.id;
        th.pinned = true;
        th.createdAt = th.updatedAt = th.lastReplyAt = t0;
        threads.put(th.id, th);

        Announcement a = new Announcement();
        a.id = 1;
        a.title = "欢迎使用";
        a.content = "这是本地服务的公告。";
        a.imageUrl = "/announcements/1/image.png";
        a.popup = true;
        a.createdAt = a.updatedAt = t0;
        announcements.add(a);

        String[][] titles = {
            {"星落之城", "青木", "冒险,奇幻"}, {"夏日便利店", "小林", "日常,恋爱"}, {"机关少女", "白川", "科幻,冒险"},
            {"山海食堂", "陈默", "美食,日常"}, {"雨夜侦探社", "雾岛", "悬疑"}, {"剑与茶", "柳生", "武侠,冒险"},
            {"第七班的猫", "小林", "日常,搞笑"}, {"深海信号", "白川", "科幻,悬疑"}};
        Source demo = source("demo", "示例书库");
        for (int i = 0; i < titles.length; i++) manga(demo, "m" + (i + 1), titles[i], 3 + i % 4, i % 3 == 2 ? 2 : 1, t0 - i * 86_400_000L);
        Source shorts = source("shorts", "短篇集");
        for (int i = 0; i < 3; i++) manga(shorts, "s" + (i + 1), new String[] {"短篇" + (i + 1) + "号", "合集作者", "短篇"}, 1, 2, t0 - i * 3_600_000L);

        packages.add(new Object[] {"p1", "60金币", 600, 60, 0});
        packages.add(new Object[] {"p2", "300金币", 3000, 300, 30});
        packages.add(new Object[] {"p3", "980金币", 9800, 980, 150});
        packages.add(new Object[] {"vip30", "30天会员", 1800, 0, 0});
        packages.add(new Object[] {"ticket1", "1张月票", 100, 0, 0});
        packages.add(new Object[] {"ticket5", "5张月票", 500, 0, 0});
        versions.add(new Object[] {4100, "", 0, "当前版本"});
    }

    private Board board(String slug, String name, String desc, int sort, boolean linked, JsonObject tpl) {
        Board b = new Board();
        b.id = nextId("b");
        b.slug = slug;
        b.name = name;
        b.description = desc;
        b.sort = sort;
        b.allowLinkedManga = linked;
        b.template = tpl;
        b.createdAt = b.updatedAt = now();
        boards.put(b.id, b);
        return b;
    }

    private Source source(String key, String name) {
        Source s = new Source();
        s.key = key;
        s.name = name;
        sources.put(key, s);
        return s;
    }

    private void manga(Source s, String id, String[] t, int chapters, int status, long latest) {
        Manga m = new Manga();
        m.id = id;
        m.title = t[0];
        m.author = t[1];
        m.tags = List.of(t[2].split(","));
        m.description = m.title + "：" + m.author + "的作品。";
        m.status = status;
        for (int c = 1; c <= chapters; c++) {
            Chapter ch = new Chapter();
            ch.id = id + "c" + c;
            ch.name = "第" + c + "话";
            ch.number = c;
            ch.dateUpload = latest - (chapters - c) * 7 * 86_400_000L;
            ch.pages = 4 + (c + id.length()) % 4;
            m.chapters.add(ch);
        }
        s.mangas.put(id, m);
    }
}
