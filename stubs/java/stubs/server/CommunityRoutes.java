// Stand-in for the app's backend, written for tests and local runs: community boards, threads,
// replies, reactions, reply inbox, moderation, user pages, and the per-manga comments.
package stubs.server;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.cursorPage;
import static stubs.server.StubServer.obj;
import static stubs.server.StubServer.offsetPage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import stubs.server.Store.Board;
import stubs.server.Store.Comment;
import stubs.server.Store.Reply;
import stubs.server.Store.Thread;
import stubs.server.Store.User;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

/**
 * Registers the community and manga-comment endpoints on a StubServer, and each handler reads the
 * Req, finds records in the shared Store, changes them in place and returns Gson objects built by
 * the board, thread, reply, comment and inboxItem helpers. Reads go through canSee and the find
 * helpers: visible items are open to everyone, staff see every status, and authors see their own
 * items unless they are deleted, so anything else gives a 404. Lists apply statusFilter, which
 * lets only staff ask for a status other than visible, then a sort chosen from the query with the
 * id as the final tie-break, then cursor or offset paging. Replies and comments nest at most one
 * level deep, because a reply to a child attaches to that child's top-level parent. Creating a
 * reply also updates the thread's last-reply fields and adds an inbox item for the person replied
 * to, or else the thread author, unless that person wrote the reply.
 */
final class CommunityRoutes {
    static final Set<String> STATUSES = Set.of("visible", "hidden", "pending", "deleted");
    private final Store st;

    private CommunityRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        CommunityRoutes c = new CommunityRoutes(s.store);
        Store st = s.store;
        s.route("GET", "community/session", r -> {
            User u = r.needUser();
            long total = st.inbox.stream().filter(i -> i.userId == u.id).count();
            long unread = st.inbox.stream().filter(i -> i.userId == u.id && i.readAt == null).count();
            return Res.ok(obj("userId", String.valueOf(u.id), "nickname", u.nickname, "isStaff", u.staff, "inbox", obj("total", total, "unreadTotal", unread)));
        });
        s.route("GET", "community/boards", r -> {
            User v = r.user();
            return Res.ok(obj("items", arr(st.boards.values().stream().filter(b -> b.enabled || isStaff(v))
                    .sorted(Comparator.comparingInt((Board b) -> b.sort)).map(b -> (JsonElement) c.board(b, v)).toList())));
        });
        s.route("POST", "community/boards", r -> Res.ok(c.board(c.saveBoard(r, null), r.user())));
        s.route("GET", "community/boards/{boardId}", r -> Res.ok(c.board(c.findBoard(r.p("boardId"), r.user()), r.user())));
        s.route("PATCH", "community/boards/{boardId}", r -> Res.ok(c.board(c.saveBoard(r, c.findBoard(r.p("boardId"), r.user())), r.user())));
        s.route("GET", "community/boards/{boardId}/template", r -> {
            Board b = c.findBoard(r.p("boardId"), r.user());
            return b.template == null ? Res.empty() : Res.ok(b.template);
        });
        s.route("PUT", "community/boards/{boardId}/template", r -> {
            r.needStaff();
            Board b = c.findBoard(r.p("boardId"), r.user());
            b.template = c.template(r.json);
            b.updatedAt = Store.now();
            return Res.ok(b.template);
        });
        s.route("DELETE", "community/boards/{boardId}/template", r -> {
            r.needStaff();
            Board b = c.findBoard(r.p("boardId"), r.user());
            boolean had = b.template != null;
            b.template = null;
            return Res.ok(obj("success", had));
        });
        s.route("GET", "community/boards/{boardId}/threads", r -> Res.ok(c.listThreads(r)));
        s.route("POST", "community/boards/{boardId}/threads", r -> Res.ok(c.thread(c.createThread(r), r.user())));
        s.route("GET", "community/threads/{threadId}", r -> {
            Thread t = c.findThread(r.p("threadId"), r.user());
            t.views++;
            return Res.ok(c.thread(t, r.user()));
        });
        s.route("PATCH", "community/threads/{threadId}", r -> Res.ok(c.thread(c.updateThread(r), r.user())));
        s.route("DELETE", "community/threads/{threadId}", r -> {
            User u = r.needUser();
            Thread t = c.findThread(r.p("threadId"), u);
            c.ownerOrStaff(u, t.authorId);
            t.status = "deleted";
            t.updatedAt = Store.now();
            return Res.ok(obj("success", true));
        });
        s.route("POST", "community/threads/{threadId}/replies", r -> Res.ok(c.reply(c.createReply(r), r.user(), true)));
        s.route("GET", "community/threads/{threadId}/replies", r -> {
            Thread t = c.findThread(r.p("threadId"), r.user());
            return Res.ok(c.listReplies(r, x -> x.threadId.equals(t.id) && x.parentReplyId == null, "oldest"));
        });
        s.route("PATCH", "community/replies/{replyId}", r -> {
            User u = r.needUser();
            Reply x = c.findReply(r.p("replyId"), u);
            c.ownerOrStaff(u, x.authorId);
            String content = c.text(r.str("content", "body"), "回复内容", 5000);
            x.content = content;
            x.updatedAt = Store.now();
            return Res.ok(c.reply(x, u, true));
        });
        s.route("DELETE", "community/replies/{replyId}", r -> {
            User u = r.needUser();
            Reply x = c.findReply(r.p("replyId"), u);
            c.ownerOrStaff(u, x.authorId);
            x.status = "deleted";
            x.updatedAt = Store.now();
            return Res.ok(obj("success", true));
        });
        s.route("GET", "community/replies/{replyId}/replies", r -> {
            Reply parent = c.findReply(r.p("replyId"), r.user());
            return Res.ok(c.listReplies(r, x -> parent.id.equals(x.parentReplyId), "oldest"));
        });
        s.route("POST", "community/threads/{threadId}/favorite", r -> c.toggle(r, true, "favorite"));
        s.route("DELETE", "community/threads/{threadId}/favorite", r -> c.toggle(r, false, "favorite"));
        s.route("POST", "community/threads/{threadId}/like", r -> c.toggle(r, true, "like"));
        s.route("DELETE", "community/threads/{threadId}/like", r -> c.toggle(r, false, "like"));
        s.route("POST", "community/replies/{replyId}/like", r -> c.toggle(r, true, "replyLike"));
        s.route("DELETE", "community/replies/{replyId}/like", r -> c.toggle(r, false, "replyLike"));

        s.route("GET", "community/inbox/replies", r -> {
            User u = r.needUser();
            List<Store.InboxItem> mine = st.inbox.stream().filter(i -> i.userId == u.id).sorted(Comparator.comparingLong((Store.InboxItem i) -> i.id).reversed()).toList();
            JsonObject page = offsetPage(mine.stream().map(c::inboxItem).toList(), r.qInt("page", 1), r.qInt("pageSize", 20));
            page.addProperty("unreadTotal", mine.stream().filter(i -> i.readAt == null).count());
            return Res.ok(page);
        });
        s.route("POST", "community/inbox/replies/read", r -> {
            User u = r.needUser();
            Set<Long> ids = new HashSet<>();
            if (r.json.has("ids") && r.json.get("ids").isJsonArray()) r.json.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsLong()));
            long now = Store.now();
            int n = 0;
            for (Store.InboxItem i : st.inbox) {
                if (i.userId == u.id && i.readAt == null && (ids.isEmpty() || ids.contains(i.id))) {
                    i.readAt = now;
                    n++;
                }
            }
            return Res.ok(obj("affected", n));
        });
        s.route("POST", "community/inbox/replies/clear", r -> {
            User u = r.needUser();
            int before = st.inbox.size();
            st.inbox.removeIf(i -> i.userId == u.id);
            return Res.ok(obj("affected", before - st.inbox.size()));
        });

        s.route("GET", "community/users/{userId}/threads", r -> Res.ok(offsetPage(c.userThreads(r), r.qInt("page", 1), r.qInt("pageSize", 20))));
        s.route("GET", "community/users/{userId}/detail", r -> Res.ok(c.userDetail(r)));
        s.route("GET", "sources/{sourceKey}/community/users/{userId}/manga-comments", r -> {
            User target = c.findUser(r.p("userId"));
            User v = r.user();
            List<JsonElement> items = st.comments.values().stream()
                    .filter(x -> x.authorId == target.id && x.sourceKey.equals(r.p("sourceKey")) && c.canSee(x.status, x.authorId, v))
                    .sorted(Comparator.comparingLong((Comment x) -> x.createdAt).reversed()).map(x -> (JsonElement) c.comment(x, v, false)).toList();
            return Res.ok(offsetPage(items, r.qInt("page", 1), r.qInt("pageSize", 20)));
        });

        s.route("POST", "community/moderation/threads/{threadId}/pin", r -> Res.ok(c.thread(c.flag(r, true), r.user())));
        s.route("POST", "community/moderation/threads/{threadId}/featured", r -> Res.ok(c.thread(c.flag(r, false), r.user())));
        s.route("PATCH", "community/moderation/threads/{threadId}/status", r -> {
            r.needStaff();
            Thread t = c.findThread(r.p("threadId"), r.user());
            t.status = c.status(r);
            t.updatedAt = Store.now();
            return Res.ok(c.thread(t, r.user()));
        });
        s.route("PATCH", "community/moderation/replies/{replyId}/status", r -> {
            r.needStaff();
            Reply x = c.findReply(r.p("replyId"), r.user());
            x.status = c.status(r);
            x.updatedAt = Store.now();
            return Res.ok(c.reply(x, r.user(), true));
        });

        // manga comments
        s.route("POST", "sources/{sourceKey}/mangas/{mangaId}/comments", r -> Res.ok(c.comment(c.createComment(r), r.user(), true)));
        s.route("GET", "sources/{sourceKey}/mangas/{mangaId}/comments", r -> Res.ok(c.listComments(r,
                x -> x.sourceKey.equals(r.p("sourceKey")) && x.mangaId.equals(r.p("mangaId")) && x.parentId == null, "newest")));
        s.route("GET", "sources/{sourceKey}/comments/{commentId}/replies", r -> {
            Comment parent = c.findComment(r, r.user());
            return Res.ok(c.listComments(r, x -> parent.id.equals(x.parentId), "oldest"));
        });
        s.route("DELETE", "sources/{sourceKey}/comments/{commentId}", r -> {
            User u = r.needUser();
            Comment x = c.findComment(r, u);
            c.ownerOrStaff(u, x.authorId);
            x.status = "deleted";
            x.updatedAt = Store.now();
            return Res.ok(obj("success", true));
        });
        s.route("POST", "sources/{sourceKey}/comments/{commentId}/like", r -> c.toggle(r, true, "comment"));
        s.route("DELETE", "sources/{sourceKey}/comments/{commentId}/like", r -> c.toggle(r, false, "comment"));
        s.route("PATCH", "sources/{sourceKey}/comments/{commentId}/status", r -> {
            r.needStaff();
            Comment x = c.findComment(r, r.user());
            x.status = c.status(r);
            x.moderationReason = r.str("reason");
            x.updatedAt = Store.now();
            return Res.ok(c.comment(x, r.user(), true));
        });
    }

    // ── helpers ──

    static boolean isStaff(User u) {
        return u != null && u.staff;
    }

    boolean canSee(String status, long authorId, User viewer) {
        return "visible".equals(status) || isStaff(viewer) || (viewer != null && viewer.id == authorId && !"deleted".equals(status));
    }

    void ownerOrStaff(User u, long authorId) {
        if (u.id != authorId && !u.staff) throw new ApiError(403, "无权限");
    }

    String text(String value, String label, int max) {
        String v = value == null ? "" : value.trim();
        if (v.isEmpty()) throw new ApiError(400, label + "不能为空");
        if (v.length() > max) throw new ApiError(400, label + "最多" + max + "字");
        return v;
    }

    String status(Req r) {
        String s = r.str("status");
        if (s == null || !STATUSES.contains(s)) throw new ApiError(400, "status 必须是 " + STATUSES);
        return s;
    }

    /** Status filter of a list: visible unless a staff member asks for another one. */
    String statusFilter(Req r) {
        String s = r.q("status");
        if (s == null || s.isBlank() || s.equals("visible")) return "visible";
        if (!isStaff(r.user())) throw new ApiError(403, "无权限");
        if (!STATUSES.contains(s) && !s.equals("all")) throw new ApiError(400, "未知状态：" + s);
        return s;
    }

    boolean statusMatches(String filter, String status) {
        if (filter.equals("all")) return true;
        if (filter.equals("visible")) return status.equals("visible");
        return status.equals(filter);
    }

    int limit(Req r, int def) {
        return r.qInt("limit", def);
    }

    User findUser(String id) {
        try {
            User u = st.users.get(Long.parseLong(id));
            if (u != null) return u;
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        throw new ApiError(404, "用户不存在");
    }

    Board findBoard(String id, User v) {
        Board b = st.boards.get(id);
        if (b == null) b = st.boards.values().stream().filter(x -> x.slug.equals(id)).findFirst().orElse(null);
        if (b == null || (!b.enabled && !isStaff(v))) throw new ApiError(404, "版块不存在");
        return b;
    }

    Thread findThread(String id, User v) {
        Thread t = st.threads.get(id);
        if (t == null || !canSee(t.status, t.authorId, v)) throw new ApiError(404, "帖子不存在");
        return t;
    }

    Reply findReply(String id, User v) {
        Reply x = st.replies.get(id);
        if (x == null || !canSee(x.status, x.authorId, v)) throw new ApiError(404, "回复不存在");
        return x;
    }

    Comment findComment(Req r, User v) {
        Comment x = st.comments.get(r.p("commentId"));
        if (x == null || !x.sourceKey.equals(r.p("sourceKey")) || !canSee(x.status, x.authorId, v)) throw new ApiError(404, "评论不存在");
        return x;
    }

    JsonArray linked(JsonObject body, boolean allowed) {
        JsonArray out = new JsonArray();
        if (!body.has("linkedMangas") || !body.get("linkedMangas").isJsonArray()) return out;
        Set<String> seen = new HashSet<>();
        for (JsonElement e : body.getAsJsonArray("linkedMangas")) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            String key = str(o, "sourceKey"), url = str(o, "mangaUrl");
            if (key.isEmpty() || url.isEmpty() || !seen.add(key + "\n" + url)) continue;
            if (!allowed) throw new ApiError(400, "该版块不允许关联漫画");
            String title = str(o, "title");
            if (title.isEmpty()) {
                Store.Source src = st.sources.get(key);
                Store.Manga m = src == null ? null : src.mangas.get(url);
                title = m == null ? null : m.title;
            }
            out.add(obj("sourceKey", key, "mangaUrl", url, "title", title));
        }
        if (out.size() > 6) throw new ApiError(400, "最多关联6部漫画");
        return out;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    // ── boards ──

    JsonObject board(Board b, User v) {
        long count = st.threads.values().stream().filter(t -> t.boardId.equals(b.id) && canSee(t.status, t.authorId, v)).count();
        return obj("id", b.id, "slug", b.slug, "name", b.name, "description", b.description, "iconUrl", b.iconUrl, "sort", b.sort,
                "enabled", b.enabled, "allowLinkedManga", b.allowLinkedManga, "threadCount", count, "postTemplate", b.template,
                "createdAt", Store.iso(b.createdAt), "updatedAt", Store.iso(b.updatedAt));
    }

    Board saveBoard(Req r, Board b) {
        r.needStaff();
        JsonObject j = r.json;
        if (b == null) {
            String slug = str(j, "slug");
            if (!slug.matches("[a-z0-9-]{2,32}")) throw new ApiError(400, "slug 需为2-32位小写字母、数字或-");
            if (st.boards.values().stream().anyMatch(x -> x.slug.equals(slug))) throw new ApiError(409, "slug 已存在");
            b = new Board();
            b.id = st.nextId("b");
            b.slug = slug;
            b.name = text(str(j, "name"), "名称", 30);
            b.description = str(j, "description");
            b.createdAt = Store.now();
            st.boards.put(b.id, b);
        } else {
            if (j.has("name")) b.name = text(str(j, "name"), "名称", 30);
            if (j.has("description")) b.description = str(j, "description");
            if (j.has("enabled") && !j.get("enabled").isJsonNull()) b.enabled = j.get("enabled").getAsBoolean();
        }
        if (j.has("iconUrl") && !j.get("iconUrl").isJsonNull()) b.iconUrl = str(j, "iconUrl");
        if (j.has("sort") && !j.get("sort").isJsonNull()) b.sort = j.get("sort").getAsInt();
        if (j.has("allowLinkedManga") && !j.get("allowLinkedManga").isJsonNull()) b.allowLinkedManga = j.get("allowLinkedManga").getAsBoolean();
        if (j.has("postTemplate") && j.get("postTemplate").isJsonObject()) b.template = template(j.getAsJsonObject("postTemplate"));
        b.updatedAt = Store.now();
        return b;
    }

    JsonObject template(JsonObject in) {
        JsonObject t = in.deepCopy();
        if (str(t, "id").isEmpty()) t.addProperty("id", st.nextId("tpl"));
        JsonArray fields = t.has("fields") && t.get("fields").isJsonArray() ? t.getAsJsonArray("fields") : new JsonArray();
        Set<String> keys = new HashSet<>();
        for (JsonElement f : fields) {
            String key = f.isJsonObject() ? str(f.getAsJsonObject(), "key") : "";
            if (key.isEmpty() || !keys.add(key)) throw new ApiError(400, "模板字段 key 不能为空或重复");
        }
        t.add("fields", fields);
        return t;
    }

    // ── threads ──

    JsonObject thread(Thread t, User v) {
        Board b = st.boards.get(t.boardId);
        long replies = st.replies.values().stream().filter(x -> x.threadId.equals(t.id) && x.status.equals("visible")).count();
        return obj("id", t.id, "boardId", t.boardId, "boardName", b == null ? null : b.name, "title", t.title, "content", t.content,
                "tags", t.tags, "extras", t.extras, "author", st.author(t.authorId), "status", t.status, "isPinned", t.pinned,
                "isFeatured", t.featured, "likeCount", t.likes.size(), "favoriteCount", t.favorites.size(), "replyCount", replies,
                "viewCount", t.views, "lastReplyAt", Store.iso(t.lastReplyAt), "lastReplyUser", st.author(t.lastReplyUserId),
                "createdAt", Store.iso(t.createdAt), "updatedAt", Store.iso(t.updatedAt),
                "likedByMe", v != null && t.likes.contains(v.id), "favoritedByMe", v != null && t.favorites.contains(v.id),
                "linkedMangas", t.linkedMangas);
    }

    JsonObject listThreads(Req r) {
        User v = r.user();
        Board b = findBoard(r.p("boardId"), v);
        String filter = statusFilter(r);
        String sort = r.q("sort") == null ? "latest" : r.q("sort");
        Comparator<Thread> order = switch (sort) {
            case "newest" -> Comparator.comparingLong((Thread t) -> t.createdAt).reversed();
            case "hot" -> Comparator.comparingInt((Thread t) -> t.likes.size() * 3 + t.favorites.size() * 3 + (int) replyCount(t) * 2 + t.views).reversed();
            case "top" -> Comparator.comparing((Thread t) -> !t.pinned).thenComparing(Comparator.comparing((Thread t) -> !t.featured))
                    .thenComparing(Comparator.comparingLong((Thread t) -> t.lastReplyAt).reversed());
            case "latest" -> Comparator.comparing((Thread t) -> !t.pinned).thenComparing(Comparator.comparingLong((Thread t) -> t.lastReplyAt).reversed());
            default -> throw new ApiError(400, "未知排序：" + sort);
        };
        List<JsonElement> items = st.threads.values().stream()
                .filter(t -> t.boardId.equals(b.id) && statusMatches(filter, t.status))
                .sorted(order.thenComparing(t -> t.id)).map(t -> (JsonElement) thread(t, v)).toList();
        return cursorPage(items, r.q("cursor"), limit(r, 20));
    }

    long replyCount(Thread t) {
        return st.replies.values().stream().filter(x -> x.threadId.equals(t.id) && x.status.equals("visible")).count();
    }

    Thread createThread(Req r) {
        User u = r.needUser();
        Board b = findBoard(r.p("boardId"), u);
        Thread t = new Thread();
        t.title = text(r.str("title"), "标题", 100);
        t.content = text(r.str("body", "content"), "正文", 10000);
        if (r.json.has("extras") && r.json.get("extras").isJsonObject()) t.extras = r.json.getAsJsonObject("extras").deepCopy();
        if (b.template != null && b.template.has("fields")) {
            for (JsonElement f : b.template.getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                String key = str(field, "key");
                String value = str(t.extras, key);
                if (field.has("required") && field.get("required").getAsBoolean() && value.isEmpty()) throw new ApiError(400, "请填写" + str(field, "label"));
                if (field.has("maxLength") && value.length() > field.get("maxLength").getAsInt()) throw new ApiError(400, str(field, "label") + "过长");
            }
        }
        if (r.json.has("tags") && r.json.get("tags").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("tags")) if (!e.getAsString().isBlank()) t.tags.add(e.getAsString().trim());
            if (t.tags.size() > 5) throw new ApiError(400, "最多5个标签");
        }
        t.linkedMangas = linked(r.json, b.allowLinkedManga);
        t.id = st.nextId("th");
        t.boardId = b.id;
        t.authorId = u.id;
        t.createdAt = t.updatedAt = t.lastReplyAt = Store.now();
        st.threads.put(t.id, t);
        return t;
    }

    Thread updateThread(Req r) {
        User u = r.needUser();
        Thread t = findThread(r.p("threadId"), u);
        ownerOrStaff(u, t.authorId);
        if (r.str("title") != null) t.title = text(r.str("title"), "标题", 100);
        if (r.str("content", "body") != null) t.content = text(r.str("content", "body"), "正文", 10000);
        if (r.json.has("tags") && r.json.get("tags").isJsonArray()) {
            List<String> tags = new ArrayList<>();
            for (JsonElement e : r.json.getAsJsonArray("tags")) if (!e.getAsString().isBlank()) tags.add(e.getAsString().trim());
            if (tags.size() > 5) throw new ApiError(400, "最多5个标签");
            t.tags = tags;
        }
        t.updatedAt = Store.now();
        return t;
    }

    Thread flag(Req r, boolean pin) {
        r.needStaff();
        Thread t = findThread(r.p("threadId"), r.user());
        if (!r.json.has("enabled")) throw new ApiError(400, "缺少 enabled");
        boolean on = r.json.get("enabled").getAsBoolean();
        if (pin) t.pinned = on;
        else t.featured = on;
        t.updatedAt = Store.now();
        return t;
    }

    // ── replies ──

    JsonObject reply(Reply x, User v, boolean withPreview) {
        Thread t = st.threads.get(x.threadId);
        List<Reply> children = st.replies.values().stream().filter(c -> x.id.equals(c.parentReplyId) && canSee(c.status, c.authorId, v)).toList();
        return obj("id", x.id, "threadId", x.threadId, "threadTitle", t == null ? null : t.title, "parentReplyId", x.parentReplyId,
                "replyToUserId", x.replyToUserId == null ? null : String.valueOf(x.replyToUserId), "replyToUser", st.author(x.replyToUserId),
                "content", x.content, "author", st.author(x.authorId), "status", x.status, "likeCount", x.likes.size(),
                "replyCount", children.size(), "createdAt", Store.iso(x.createdAt), "updatedAt", Store.iso(x.updatedAt),
                "likedByMe", v != null && x.likes.contains(v.id), "linkedMangas", x.linkedMangas,
                "previewReplies", withPreview && x.parentReplyId == null ? arr(children.stream().limit(3).map(c -> (JsonElement) reply(c, v, false)).toList()) : null);
    }

    JsonObject listReplies(Req r, Predicate<Reply> which, String defSort) {
        User v = r.user();
        String filter = statusFilter(r);
        String sort = r.q("sort") == null ? defSort : r.q("sort");
        Comparator<Reply> order = switch (sort) {
            case "oldest" -> Comparator.comparingLong((Reply x) -> x.createdAt);
            case "newest", "latest" -> Comparator.comparingLong((Reply x) -> x.createdAt).reversed();
            case "hot" -> Comparator.comparingInt((Reply x) -> x.likes.size()).reversed().thenComparingLong(x -> x.createdAt);
            default -> throw new ApiError(400, "未知排序：" + sort);
        };
        List<JsonElement> items = st.replies.values().stream().filter(which).filter(x -> statusMatches(filter, x.status))
                .sorted(order.thenComparing(x -> x.id)).map(x -> (JsonElement) reply(x, v, true)).toList();
        return cursorPage(items, r.q("cursor"), limit(r, 30));
    }

    Reply createReply(Req r) {
        User u = r.needUser();
        Thread t = findThread(r.p("threadId"), u);
        if (!t.status.equals("visible")) throw new ApiError(400, "帖子当前不能回复");
        Board b = st.boards.get(t.boardId);
        Reply x = new Reply();
        x.content = text(r.str("content", "body"), "回复内容", 5000);
        x.linkedMangas = linked(r.json, b != null && b.allowLinkedManga);
        String parentId = r.str("parentReplyId");
        Reply parent = null;
        if (parentId != null && !parentId.isBlank()) {
            parent = st.replies.get(parentId);
            if (parent == null || !parent.threadId.equals(t.id) || !canSee(parent.status, parent.authorId, u)) throw new ApiError(404, "回复不存在");
            x.parentReplyId = parent.parentReplyId != null ? parent.parentReplyId : parent.id;
        }
        String to = r.str("replyToUserId");
        if (to != null && !to.isBlank()) x.replyToUserId = findUser(to).id;
        else if (parent != null) x.replyToUserId = parent.authorId;
        x.id = st.nextId("r");
        x.threadId = t.id;
        x.authorId = u.id;
        x.createdAt = x.updatedAt = Store.now();
        st.replies.put(x.id, x);
        t.lastReplyAt = x.createdAt;
        t.lastReplyUserId = u.id;
        long recipient = x.replyToUserId != null ? x.replyToUserId : t.authorId;
        if (recipient != u.id) {
            Store.InboxItem i = new Store.InboxItem();
            i.id = st.nextNum();
            i.userId = recipient;
            i.threadId = t.id;
            i.replyId = x.id;
            i.createdAt = x.createdAt;
            st.inbox.add(i);
        }
        return x;
    }

    JsonElement inboxItem(Store.InboxItem i) {
        Thread t = st.threads.get(i.threadId);
        Reply x = st.replies.get(i.replyId);
        boolean gone = x == null || x.status.equals("deleted");
        return obj("id", i.id, "threadId", i.threadId, "threadTitle", t == null ? null : t.title, "replyId", i.replyId,
                "replyContent", gone ? "该回复已删除" : x.content, "replyAuthor", x == null ? null : st.author(x.authorId),
                "createdAt", Store.iso(i.createdAt), "isRead", i.readAt != null, "readAt", i.readAt == null ? null : Store.iso(i.readAt));
    }

    Res toggle(Req r, boolean on, String kind) {
        User u = r.needUser();
        Set<Long> set = switch (kind) {
            case "favorite" -> findThread(r.p("threadId"), u).favorites;
            case "like" -> findThread(r.p("threadId"), u).likes;
            case "replyLike" -> findReply(r.p("replyId"), u).likes;
            default -> findComment(r, u).likes;
        };
        if (on) set.add(u.id);
        else set.remove(u.id);
        return Res.ok(obj("active", on, "count", set.size()));
    }

    // ── user pages ──

    List<JsonElement> userThreads(Req r) {
        User target = findUser(r.p("userId"));
        User v = r.user();
        return st.threads.values().stream().filter(t -> t.authorId == target.id && canSee(t.status, t.authorId, v))
                .sorted(Comparator.comparingLong((Thread t) -> t.createdAt).reversed()).map(t -> (JsonElement) thread(t, v)).toList();
    }

    JsonObject userDetail(Req r) {
        User target = findUser(r.p("userId"));
        User v = r.user();
        JsonObject threads = offsetPage(userThreads(r), r.qInt("threadPage", 1), r.qInt("threadPageSize", 20));
        List<Reply> mine = st.replies.values().stream().filter(x -> x.authorId == target.id && canSee(x.status, x.authorId, v))
                .sorted(Comparator.comparingLong((Reply x) -> x.createdAt).reversed()).toList();
        JsonObject replies = offsetPage(mine.stream().map(x -> (JsonElement) reply(x, v, false)).toList(), r.qInt("replyPage", 1), r.qInt("replyPageSize", 20));
        List<Thread> ownThreads = st.threads.values().stream().filter(t -> t.authorId == target.id && t.status.equals("visible")).toList();
        JsonObject stats = obj("threadCount", ownThreads.size(), "replyCount", mine.stream().filter(x -> x.status.equals("visible")).count(),
                "threadLikeCount", ownThreads.stream().mapToInt(t -> t.likes.size()).sum(),
                "threadFavoriteCount", ownThreads.stream().mapToInt(t -> t.favorites.size()).sum(),
                "replyLikeCount", mine.stream().mapToInt(x -> x.likes.size()).sum());
        JsonObject profile = obj("userId", String.valueOf(target.id), "nickname", target.nickname, "avatarUrl", target.avatar,
                "backgroundImage", target.cover, "sex", target.sex, "bio", target.bio, "isStaff", target.staff,
                "createdAt", Store.iso(target.createdAt), "updatedAt", Store.iso(target.updatedAt));
        return obj("profile", profile, "stats", stats, "threads", threads.get("items"), "replies", replies.get("items"),
                "threadPage", threads.get("page"), "replyPage", replies.get("page"));
    }

    // ── manga comments ──

    JsonObject comment(Comment x, User v, boolean withPreview) {
        List<Comment> children = st.comments.values().stream().filter(c -> x.id.equals(c.parentId) && canSee(c.status, c.authorId, v))
                .sorted(Comparator.comparingLong(c -> c.createdAt)).toList();
        JsonObject author = st.author(x.authorId);
        return obj("id", x.id, "sourceKey", x.sourceKey, "mangaId", x.mangaId, "externalMangaRef", x.mangaId, "author", author,
                "content", x.content, "likeCount", x.likes.size(), "replyCount", children.size(), "parentCommentId", x.parentId,
                "replyToUser", st.author(x.replyToUserId),
                "previewReplies", withPreview && x.parentId == null ? arr(children.stream().limit(3).map(c -> (JsonElement) comment(c, v, false)).toList()) : null,
                "status", x.status, "moderationReason", x.moderationReason, "createdAt", Store.iso(x.createdAt), "updatedAt", Store.iso(x.updatedAt),
                "ingestedAt", Store.iso(x.createdAt), "likedByMe", v != null && x.likes.contains(v.id));
    }

    JsonObject listComments(Req r, Predicate<Comment> which, String defSort) {
        User v = r.user();
        String filter = statusFilter(r);
        String sort = r.q("sort") == null ? defSort : r.q("sort");
        Comparator<Comment> order = switch (sort) {
            case "oldest" -> Comparator.comparingLong((Comment x) -> x.createdAt);
            case "newest" -> Comparator.comparingLong((Comment x) -> x.createdAt).reversed();
            case "hot" -> Comparator.comparingInt((Comment x) -> x.likes.size()).reversed().thenComparing(Comparator.comparingLong((Comment x) -> x.createdAt).reversed());
            default -> throw new ApiError(400, "未知排序：" + sort);
        };
        List<JsonElement> items = st.comments.values().stream().filter(which).filter(x -> statusMatches(filter, x.status))
                .sorted(order.thenComparing(x -> x.id)).map(x -> (JsonElement) comment(x, v, true)).toList();
        return cursorPage(items, r.q("cursor"), limit(r, 20));
    }

    Comment createComment(Req r) {
        User u = r.needUser();
        Comment x = new Comment();
        x.sourceKey = r.p("sourceKey");
        x.mangaId = r.p("mangaId");
        if (x.mangaId.isBlank()) throw new ApiError(400, "mangaId 不能为空");
        x.content = text(r.str("content"), "评论内容", 1000);
        String parentId = r.str("parentCommentId"), replyTo = r.str("replyToCommentId");
        if (parentId != null && !parentId.isBlank()) {
            Comment parent = st.comments.get(parentId);
            if (parent == null || !parent.sourceKey.equals(x.sourceKey) || !parent.mangaId.equals(x.mangaId) || !canSee(parent.status, parent.authorId, u)) throw new ApiError(404, "评论不存在");
            x.parentId = parent.parentId != null ? parent.parentId : parent.id;
            x.replyToUserId = parent.authorId;
        }
        if (replyTo != null && !replyTo.isBlank()) {
            Comment target = st.comments.get(replyTo);
            if (target == null || !target.mangaId.equals(x.mangaId)) throw new ApiError(404, "评论不存在");
            if (x.parentId == null) x.parentId = target.parentId != null ? target.parentId : target.id;
            x.replyToUserId = target.authorId;
        }
        x.id = st.nextId("c");
        x.authorId = u.id;
        x.createdAt = x.updatedAt = Store.now();
        st.comments.put(x.id, x);
        return x;
    }
}
