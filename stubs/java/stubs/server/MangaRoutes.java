// Stand-in for the app's backend, written for tests and local runs: the manga source the app's
// ProxyHttpSource reads (lists, search, filters, details with chapters, page lists) and plain
// placeholder images for pages and covers.
package stubs.server;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import java.awt.Color;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import stubs.server.Store.Manga;
import stubs.server.Store.Source;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

final class MangaRoutes {
    static final int PAGE_SIZE = 20;
    static final String BASE = "api/v0/proxy/";
    static final String[] STATUS_LABELS = {"全部", "连载", "完结"};
    static final String[] SORT_LABELS = {"默认", "最近更新", "人气"};
    private final Store st;
    private final Map<String, byte[]> images = new HashMap<>();

    private MangaRoutes(Store st) {
        this.st = st;
    }

    static void register(StubServer s) {
        MangaRoutes m = new MangaRoutes(s.store);
        s.route("GET", BASE + "sources", r -> Res.ok(arr(s.store.sources.values().stream()
                .map(x -> (JsonElement) obj("key", x.key, "name", x.name, "mangaCount", x.mangas.size())).toList())));
        s.route("GET", BASE + "{sourceKey}/popular", r -> Res.ok(m.page(r, x -> true,
                Comparator.comparingInt((Manga x) -> x.views).reversed().thenComparing(x -> x.id))));
        s.route("GET", BASE + "{sourceKey}/latest", r -> Res.ok(m.page(r, x -> true,
                Comparator.comparingLong(MangaRoutes::lastUpdate).reversed().thenComparing(x -> x.id))));
        s.route("GET", BASE + "{sourceKey}/search", r -> Res.ok(m.page(r, m.searchFilter(r), m.searchOrder(r))));
        s.route("GET", BASE + "{sourceKey}/filters", r -> Res.ok(m.filters(m.source(r))));
        s.route("GET", BASE + "{sourceKey}/manga/{mangaId}", r -> {
            Manga x = m.manga(r);
            x.views++;
            return Res.ok(obj("id", x.id, "title", x.title, "author", x.author, "thumbnailUrl", cover(r, x), "tags", String.join(",", x.tags),
                    "description", x.description, "status", x.status, "chapters", arr(x.chapters.stream().map(c -> (JsonElement) obj(
                            "id", c.id, "name", c.name, "chapterNumber", c.number, "dateUpload", c.dateUpload, "pageCount", c.pages)).toList())));
        });
        s.route("GET", BASE + "{sourceKey}/manga/{mangaId}/chapter/{chapterId}/pages", r -> {
            Manga x = m.manga(r);
            Store.Chapter c = m.chapter(x, r.p("chapterId"));
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= c.pages; i++) urls.add(r.url(BASE + enc(r.p("sourceKey")) + "/image/" + enc(x.id) + "/" + enc(c.id) + "/" + i + ".png"));
            return Res.ok(obj("urls", urls));
        });
        s.route("GET", BASE + "{sourceKey}/image/{mangaId}/{chapterId}/{file}", r -> {
            Manga x = m.manga(r);
            Store.Chapter c = m.chapter(x, r.p("chapterId"));
            int n;
            try { n = Integer.parseInt(r.p("file").replace(".png", "")); } catch (NumberFormatException e) { throw new ApiError(404, "page not found"); }
            if (n < 1 || n > c.pages) throw new ApiError(404, "page not found");
            String key = r.p("sourceKey") + "/" + x.id + "/" + c.id + "/" + n;
            return Res.bin(m.images.computeIfAbsent(key, k -> StubServer.png(720, 1024, color(x.id + c.id), (int) c.number + "-" + n)), "image/png");
        });
        s.route("GET", BASE + "{sourceKey}/cover/{file}", r -> {
            r.path.put("mangaId", r.p("file").replace(".png", ""));
            Manga x = m.manga(r);
            return Res.bin(m.images.computeIfAbsent(r.p("sourceKey") + "/cover/" + x.id, k -> StubServer.png(300, 400, color(x.id), x.id.replaceAll("\\D", ""))), "image/png");
        });
    }

    static long lastUpdate(Manga m) {
        return m.chapters.stream().mapToLong(c -> c.dateUpload).max().orElse(0);
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static Color color(String seed) {
        int h = seed.hashCode();
        return new Color(60 + (h & 0x7F), 60 + ((h >> 8) & 0x7F), 60 + ((h >> 16) & 0x7F));
    }

    static String cover(Req r, Manga m) {
        return r.url(BASE + enc(r.p("sourceKey")) + "/cover/" + enc(m.id) + ".png");
    }

    Source source(Req r) {
        Source s = st.sources.get(r.p("sourceKey"));
        if (s == null) throw new ApiError(404, "unknown source: " + r.p("sourceKey"));
        return s;
    }

    Manga manga(Req r) {
        Manga m = source(r).mangas.get(r.p("mangaId"));
        if (m == null) throw new ApiError(404, "manga not found");
        return m;
    }

    Store.Chapter chapter(Manga m, String id) {
        return m.chapters.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> new ApiError(404, "chapter not found"));
    }

    List<String> genres(Source s) {
        List<String> out = new ArrayList<>(List.of("全部"));
        out.addAll(new TreeSet<>(s.mangas.values().stream().flatMap(m -> m.tags.stream()).toList()));
        return out;
    }

    JsonElement filters(Source s) {
        List<String> genres = genres(s);
        return arr(List.of(filter("genre", "题材", genres), filter("status", "状态", List.of(STATUS_LABELS)), filter("sort", "排序", List.of(SORT_LABELS))));
    }

    static JsonElement filter(String key, String name, List<String> labels) {
        List<JsonElement> options = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) options.add(obj("label", labels.get(i), "value", i));
        return obj("key", key, "name", name, "type", "select", "options", arr(options), "defaultIndex", 0, "selectedValue", 0);
    }

    Predicate<Manga> searchFilter(Req r) {
        Source s = source(r);
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase();
        List<String> genres = genres(s);
        int g = r.qInt("f[genre]", 0), status = r.qInt("f[status]", 0);
        if (g < 0 || g >= genres.size() || status < 0 || status >= STATUS_LABELS.length) throw new ApiError(400, "invalid filter value");
        return m -> (q.isEmpty() || m.title.toLowerCase().contains(q) || m.author.toLowerCase().contains(q) || m.tags.stream().anyMatch(t -> t.toLowerCase().contains(q)))
                && (g == 0 || m.tags.contains(genres.get(g))) && (status == 0 || m.status == status);
    }

    /** The search's order that f[sort] picks: by id, the latest updated first, or the most viewed first. */
    Comparator<Manga> searchOrder(Req r) {
        return switch (r.qInt("f[sort]", 0)) {
            case 0 -> Comparator.comparing(x -> x.id);
            case 1 -> Comparator.comparingLong(MangaRoutes::lastUpdate).reversed().thenComparing(x -> x.id);
            case 2 -> Comparator.comparingInt((Manga x) -> x.views).reversed().thenComparing(x -> x.id);
            default -> throw new ApiError(400, "invalid filter value");
        };
    }

    JsonElement page(Req r, Predicate<Manga> which, Comparator<Manga> order) {
        Source s = source(r);
        int page = Math.max(1, r.qInt("page", 1));
        List<Manga> all = s.mangas.values().stream().filter(which).sorted(order).toList();
        List<JsonElement> items = StubServer.slice(all, (page - 1) * PAGE_SIZE, PAGE_SIZE).stream()
                .map(m -> (JsonElement) obj("id", m.id, "title", m.title, "thumbnailUrl", cover(r, m))).toList();
        return obj("mangas", arr(items), "hasNextPage", page * PAGE_SIZE < all.size());
    }
}
