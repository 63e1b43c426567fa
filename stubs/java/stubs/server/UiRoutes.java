// Stand-in for the app's backend, written for tests and local runs: the images that announcements
// show (a plain placeholder picture per announcement, with its id drawn on it).
package stubs.server;

import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Res;

final class UiRoutes {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("GET", "announcements/{id}/image.png", r -> {
            String id = r.p("id");
            if (st.announcements.stream().noneMatch(a -> String.valueOf(a.id).equals(id))) throw new ApiError(404, "announcement not found");
            return Res.bin(StubServer.png(720, 400, MangaRoutes.color("announcement" + id), id), "image/png");
        });
    }
}
