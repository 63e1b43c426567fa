// Stand-in for the four tracking services the app binds manga to (MyAnimeList, AniList, Kitsu, MangaUpdates), written
// for tests and local runs: each under /trackers/<service>/, in that service's request and answer shape, over one
// catalogue (the works of the manga sources) and each signed-in user's list, held in memory. Any user name and
// password sign in (the services' own accounts can't be had here); the token names the user.
package stubs.server;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

final class TrackerRoutes {
    /** A title on a list: the service's own status word (or list number), chapters read, score on its scale, dates. */
    static final class Entry {
        long id, titleId;
        String status;
        long progress, score;
        JsonElement started = JsonNull.INSTANCE, finished = JsonNull.INSTANCE;
    }

    /** One service's users (by token) and their lists (user to title id to entry). */
    static final class Service {
        final String key;
        final long firstId;
        final Map<String, String> tokens = new LinkedHashMap<>();
        final Map<String, Map<Long, Entry>> lists = new LinkedHashMap<>();
        long nextEntry = 1;

        Service(String key, long firstId) { this.key = key; this.firstId = firstId; }

        String signIn(String user) {
            if (user == null || user.isBlank()) throw new ApiError(400, "username required");
            String token = key + "-" + user;
            tokens.put(token, user);
            return token;
        }

        String user(Req r) {
            String u = r.token == null ? null : tokens.get(r.token);
            if (u == null) throw new ApiError(401, "unauthorized");
            return u;
        }

        Map<Long, Entry> list(Req r) { return lists.computeIfAbsent(user(r), k -> new LinkedHashMap<>()); }

        Entry entry(Req r, long titleId) {
            return list(r).computeIfAbsent(titleId, k -> { Entry e = new Entry(); e.id = nextEntry++; e.titleId = k; return e; });
        }

        Entry byEntryId(Req r, long id) {
            return list(r).values().stream().filter(e -> e.id == id).findFirst().orElseThrow(() -> new ApiError(404, "entry not found"));
        }
    }

    /** A work of the catalogue as a service numbers it. */
    record Title(long id, String title, int chapters, String description) {}

    private final Store store;
    private final Map<String, Service> services = new LinkedHashMap<>();

    private TrackerRoutes(Store store) {
        this.store = store;
        for (String[] s : new String[][] {{"mal", "1000"}, {"anilist", "2000"}, {"kitsu", "3000"}, {"mangaupdates", "4000"}}) {
            services.put(s[0], new Service(s[0], Long.parseLong(s[1])));
        }
    }

    /** The works of the manga sources, numbered from the service's first id on. */
    List<Title> catalogue(Service s) {
        List<Title> out = new ArrayList<>();
        long id = s.firstId;
        for (Store.Source src : store.sources.values()) {
            for (Store.Manga m : src.mangas.values()) out.add(new Title(++id, m.title, m.chapters.size(), m.description));
        }
        return out;
    }

    List<Title> search(Service s, String q) {
        String query = q == null ? "" : q.trim();
        // This is a case-sensitive substring match, and a blank query matches nothing, whereas the
        // real services' searches ignore case.
        return catalogue(s).stream().filter(t -> !query.isEmpty() && t.title().contains(query)).toList();
    }

    Title title(Service s, long id) {
        return catalogue(s).stream().filter(t -> t.id() == id).findFirst().orElseThrow(() -> new ApiError(404, "not found"));
    }

    static long num(JsonElement e, long def) {
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    static TrackerRoutes register(StubServer server) {
        TrackerRoutes t = new TrackerRoutes(server.store);
        t.mal(server, t.services.get("mal"));
        t.anilist(server, t.services.get("anilist"));
        t.kitsu(server, t.services.get("kitsu"));
        t.mangaUpdates(server, t.services.get("mangaupdates"));
        return t;
    }

    // ── MyAnimeList: v2 REST ─────────────────────────────────────────────

    private void mal(StubServer server, Service s) {
        server.route("POST", "trackers/mal/v1/oauth2/token", r -> Res.ok(obj("access_token", s.signIn(r.str("username")), "token_type", "Bearer")));
        server.route("GET", "trackers/mal/v2/users/@me", r -> Res.ok(obj("name", s.user(r))));
        server.route("GET", "trackers/mal/v2/manga", r -> {
            s.user(r);
            List<JsonElement> data = new ArrayList<>();
            for (Title ti : search(s, r.q("q"))) data.add(obj("node", obj("id", ti.id())));
            return Res.ok(obj("data", arr(data), "paging", new JsonObject()));
        });
        server.route("GET", "trackers/mal/v2/manga/{id}", r -> {
            Title ti = title(s, Long.parseLong(r.p("id")));
            // These fields are always sent and the fields parameter is ignored, whereas
            // MyAnimeList returns only id, title and main_picture unless fields asks for more.
            JsonObject o = obj("id", ti.id(), "title", ti.title(), "synopsis", ti.description(), "num_chapters", ti.chapters());
            Entry e = s.list(r).get(ti.id());
            if (e != null) o.add("my_list_status", obj("status", e.status, "num_chapters_read", e.progress, "score", e.score, "start_date", e.started, "finish_date", e.finished));
            return Res.ok(o);
        });
        server.route("PUT", "trackers/mal/v2/manga/{id}/my_list_status", r -> {
            Entry e = s.entry(r, title(s, Long.parseLong(r.p("id"))).id());
            // Every field is overwritten, and num_chapters_read and score are required because
            // Long.parseLong throws on a missing value; MyAnimeList treats these form fields as
            // optional and changes only those sent.
            e.status = r.str("status");
            e.progress = Long.parseLong(r.str("num_chapters_read"));
            e.score = Long.parseLong(r.str("score"));
            e.started = date(r.str("start_date"));
            e.finished = date(r.str("finish_date"));
            return Res.ok(obj("status", e.status, "num_chapters_read", e.progress, "score", e.score));
        });
        server.route("DELETE", "trackers/mal/v2/manga/{id}/my_list_status", r -> {
            if (s.list(r).remove(Long.parseLong(r.p("id"))) == null) throw new ApiError(404, "not on the list");
            return Res.ok(new JsonArray());
        });
    }

    private static JsonElement date(String s) {
        return s == null || s.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }

    // ── AniList: GraphQL, by operation name ──────────────────────────────

    private void anilist(StubServer server, Service s) {
        server.route("POST", "trackers/anilist/api/v2/oauth/token", r -> Res.ok(obj("access_token", s.signIn(r.str("username")), "token_type", "Bearer")));
        server.route("POST", "trackers/anilist", r -> {
            String q = r.str("query");
            JsonObject v = r.json.has("variables") ? r.json.getAsJsonObject("variables") : new JsonObject();
            // Dispatch goes by the operation name alone and each answer's fields are fixed, so the
            // query's selection set is ignored, whereas AniList runs the query and returns just
            // the selected fields.
            String op = q != null && q.matches("(?s)\\s*(query|mutation)\\s+\\w+.*") ? q.trim().split("[\\s({]+")[1] : "";
            JsonObject data = new JsonObject();
            switch (op) {
                case "Viewer" -> data.add("Viewer", obj("id", s.user(r).hashCode() & 0x7fffffff));
                case "Search" -> {
                    List<JsonElement> media = new ArrayList<>();
                    for (Title ti : search(s, v.get("query").getAsString())) {
                        media.add(obj("id", ti.id(), "title", obj("userPreferred", ti.title()), "chapters", ti.chapters(), "description", ti.description(), "siteUrl", "https://anilist.co/manga/" + ti.id()));
                    }
                    data.add("Page", obj("media", arr(media)));
                }
                case "MediaList" -> {
                    // The lookup uses mediaId in the token user's list, so userId is ignored; a
                    // missing entry gives null data with no errors, where AniList reports Not
                    // Found.
                    Entry e = s.list(r).get(num(v.get("mediaId"), -1));
                    data.add("MediaList", e == null ? JsonNull.INSTANCE : obj("id", e.id, "status", e.status, "progress", e.progress, "score", e.score));
                }
                case "SaveMediaListEntry" -> {
                    Entry e = s.entry(r, title(s, num(v.get("mediaId"), -1)).id());
                    // Here status is required and every other field is overwritten, with absent
                    // numbers becoming 0, whereas AniList's SaveMediaListEntry changes only the
                    // arguments given.
                    e.status = v.get("status").getAsString();
                    e.progress = num(v.get("progress"), 0);
                    e.score = num(v.get("scoreRaw"), 0);
                    e.started = v.get("startedAt");
                    e.finished = v.get("completedAt");
                    data.add("SaveMediaListEntry", obj("id", e.id));
                }
                case "DeleteMediaListEntry" -> {
                    Entry e = s.byEntryId(r, num(v.get("id"), -1));
                    s.list(r).remove(e.titleId);
                    data.add("DeleteMediaListEntry", obj("deleted", true));
                }
                default -> throw new ApiError(400, "unknown operation: " + op);
            }
            return Res.ok(obj("data", data));
        });
    }

    // ── Kitsu: JSON:API edge ─────────────────────────────────────────────

    private void kitsu(StubServer server, Service s) {
        server.route("POST", "trackers/kitsu/api/oauth/token", r -> Res.ok(obj("access_token", s.signIn(r.str("username")), "token_type", "bearer")));
        server.route("GET", "trackers/kitsu/api/edge/users", r -> Res.ok(obj("data", arr(List.of(obj("id", String.valueOf(s.user(r).hashCode() & 0x7fffffff), "type", "users"))))));
        server.route("GET", "trackers/kitsu/api/edge/manga", r -> {
            List<JsonElement> data = new ArrayList<>();
            for (Title ti : search(s, r.q("filter[text]"))) {
                data.add(obj("id", String.valueOf(ti.id()), "type", "manga", "attributes", obj("canonicalTitle", ti.title(), "chapterCount", ti.chapters(), "synopsis", ti.description())));
            }
            return Res.ok(obj("data", arr(data)));
        });
        server.route("GET", "trackers/kitsu/api/edge/library-entries", r -> {
            // filter[user_id] is ignored and filter[manga_id] is required, unlike Kitsu, where
            // both are optional filters.
            Entry e = s.list(r).get(Long.parseLong(r.q("filter[manga_id]")));
            return Res.ok(obj("data", arr(e == null ? List.of() : List.of(kitsuEntry(e)))));
        });
        server.route("POST", "trackers/kitsu/api/edge/library-entries", r -> {
            JsonObject d = r.json.getAsJsonObject("data");
            long titleId = Long.parseLong(d.getAsJsonObject("relationships").getAsJsonObject("media").getAsJsonObject("data").get("id").getAsString());
            if (s.list(r).containsKey(titleId)) throw new ApiError(422, "already on the list");
            Entry e = s.entry(r, title(s, titleId).id());
            kitsuAttributes(e, d.getAsJsonObject("attributes"));
            return Res.ok(obj("data", kitsuEntry(e)));
        });
        server.route("PATCH", "trackers/kitsu/api/edge/library-entries/{id}", r -> {
            Entry e = s.byEntryId(r, Long.parseLong(r.p("id")));
            kitsuAttributes(e, r.json.getAsJsonObject("data").getAsJsonObject("attributes"));
            return Res.ok(obj("data", kitsuEntry(e)));
        });
        server.route("DELETE", "trackers/kitsu/api/edge/library-entries/{id}", r -> {
            s.list(r).remove(s.byEntryId(r, Long.parseLong(r.p("id"))).titleId);
            return Res.empty();
        });
    }

    private static void kitsuAttributes(Entry e, JsonObject a) {
        // Every attribute is replaced, with status required and absent ones zeroed or nulled,
        // whereas a Kitsu PATCH changes only the attributes sent.
        e.status = a.get("status").getAsString();
        e.progress = num(a.get("progress"), 0);
        e.score = num(a.get("ratingTwenty"), 0);
        e.started = a.has("startedAt") ? a.get("startedAt") : JsonNull.INSTANCE;
        e.finished = a.has("finishedAt") ? a.get("finishedAt") : JsonNull.INSTANCE;
    }

    private static JsonObject kitsuEntry(Entry e) {
        return obj("id", String.valueOf(e.id), "type", "libraryEntries",
                "attributes", obj("status", e.status, "progress", e.progress, "ratingTwenty", e.score == 0 ? null : e.score, "startedAt", e.started, "finishedAt", e.finished));
    }

    // ── MangaUpdates: v1 ─────────────────────────────────────────────────

    private void mangaUpdates(StubServer server, Service s) {
        server.route("PUT", "trackers/mangaupdates/v1/account/login", r -> {
            String token = s.signIn(r.str("username"));
            return Res.ok(obj("status", "success", "context", obj("session_token", token, "uid", s.tokens.get(token).hashCode() & 0x7fffffff)));
        });
        server.route("POST", "trackers/mangaupdates/v1/series/search", r -> {
            s.user(r);
            List<JsonElement> results = new ArrayList<>();
            for (Title ti : search(s, r.str("search"))) {
                results.add(obj("record", obj("series_id", ti.id(), "title", ti.title(), "url", "https://www.mangaupdates.com/series/" + ti.id(), "description", ti.description(), "latest_chapter", ti.chapters())));
            }
            return Res.ok(obj("results", arr(results)));
        });
        server.route("GET", "trackers/mangaupdates/v1/lists/series/{id}", r -> {
            Entry e = s.list(r).get(Long.parseLong(r.p("id")));
            if (e == null) throw new ApiError(404, "not on a list");
            return Res.ok(obj("series", obj("id", e.titleId), "list_id", Long.parseLong(e.status), "status", obj("chapter", e.progress)));
        });
        for (String action : new String[] {"add", "update"}) {
            server.route("POST", "trackers/mangaupdates/v1/lists/series/" + action, r -> {
                for (JsonElement item : JsonParser.parseString(r.body).getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    long titleId = o.getAsJsonObject("series").get("id").getAsLong();
                    if (action.equals("add") == s.list(r).containsKey(titleId)) throw new ApiError(400, action.equals("add") ? "already on a list" : "not on a list");
                    Entry e = s.entry(r, title(s, titleId).id());
                    // Here list_id and status are required and an absent chapter becomes 0,
                    // whereas MangaUpdates changes only the fields an item carries.
                    e.status = String.valueOf(o.get("list_id").getAsLong());
                    e.progress = num(o.getAsJsonObject("status").get("chapter"), 0);
                }
                return Res.ok(obj("status", "success"));
            });
        }
        server.route("POST", "trackers/mangaupdates/v1/lists/series/delete", r -> {
            for (JsonElement id : JsonParser.parseString(r.body).getAsJsonArray()) s.list(r).remove(id.getAsLong());
            return Res.ok(obj("status", "success"));
        });
        server.route("GET", "trackers/mangaupdates/v1/series/{id}/rating", r -> {
            Entry e = s.list(r).get(Long.parseLong(r.p("id")));
            return Res.ok(obj("rating", e == null || e.score == 0 ? null : e.score));
        });
        server.route("PUT", "trackers/mangaupdates/v1/series/{id}/rating", r -> {
            Entry e = s.list(r).get(Long.parseLong(r.p("id")));
            if (e == null) throw new ApiError(404, "not on a list");
            e.score = num(r.json.get("rating"), 0);
            return Res.ok(obj("status", "success"));
        });
    }

    /** The entry of a work (by its title) on a user's list of a service, as "status,progress,score", or null. */
    String entry(String service, String user, String title) {
        Service s = services.get(service);
        Title ti = catalogue(s).stream().filter(t -> t.title().equals(title)).findFirst().orElse(null);
        Entry e = ti == null ? null : s.lists.getOrDefault(user, Map.of()).get(ti.id());
        return e == null ? null : e.status + "," + e.progress + "," + e.score;
    }
}
