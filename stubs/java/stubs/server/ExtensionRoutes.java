// Stand-in for an extension repository, written for tests and local runs: under /extensions/ it serves the index
// (index.min.json) of the extension packages it holds and each package's APK, built on first request from the
// package's manifest with Debian's aapt and signed with the JDK's keytool and jarsigner (a build needs aapt already).
// The extensions themselves (code that loads manga from a site) can't be had here: an APK holds only its manifest.
package stubs.server;

import static stubs.server.StubServer.arr;
import static stubs.server.StubServer.obj;

import com.google.gson.JsonElement;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.server.StubServer.ApiError;
import stubs.server.StubServer.Res;

final class ExtensionRoutes {
    /** A package the repository offers: its sources are (id, name) in its language. */
    record Extension(String pkg, String name, String lang, String version, long code, boolean nsfw, Map<Long, String> sources) {
        String apk() { return "tachiyomi-" + lang + "." + pkg.substring(pkg.lastIndexOf('.') + 1) + "-v" + version + ".apk"; }
    }

    final Map<String, Extension> extensions = new LinkedHashMap<>();
    private final Map<String, byte[]> apks = new LinkedHashMap<>();
    private File keystore;

    /** Offers a package (a newer version replaces the older one). */
    void publish(Extension e) { extensions.put(e.pkg(), e); }

    static ExtensionRoutes register(StubServer server) {
        ExtensionRoutes t = new ExtensionRoutes();
        t.publish(new Extension("eu.kanade.tachiyomi.extension.zh.manhua", "Tachiyomi: 漫画台", "zh", "1.4.2", 2, false, Map.of(101L, "漫画台")));
        t.publish(new Extension("eu.kanade.tachiyomi.extension.all.mangadex", "Tachiyomi: MangaDex", "all", "1.4.5", 5, false, Map.of(201L, "MangaDex", 202L, "MangaDex EN")));
        t.publish(new Extension("eu.kanade.tachiyomi.extension.en.demo", "Tachiyomi: Demo", "en", "1.4.1", 1, false, Map.of(301L, "Demo")));
        server.route("GET", "extensions/index.min.json", r -> {
            List<JsonElement> index = new ArrayList<>();
            for (Extension e : t.extensions.values()) {
                List<JsonElement> sources = new ArrayList<>();
                e.sources().forEach((id, name) -> sources.add(obj("name", name, "lang", e.lang(), "id", String.valueOf(id), "baseUrl", "https://" + id + ".example")));
                index.add(obj("name", e.name(), "pkg", e.pkg(), "apk", e.apk(), "lang", e.lang(), "code", e.code(), "version", e.version(), "nsfw", e.nsfw() ? 1 : 0, "sources", arr(sources)));
            }
            return Res.ok(arr(index));
        });
        // The repository's description, read when a user adds it (the fingerprint is a fixed stand-in value).
        server.route("GET", "extensions/repo.json", r -> Res.ok(obj("meta", obj("name", "Stand-in repository", "shortName", "stand-in",
                "website", "https://repo.example", "signingKeyFingerprint", "stand-in-signing-key"))));
        server.route("GET", "extensions/apk/{apk}", r -> {
            for (Extension e : t.extensions.values()) if (e.apk().equals(r.p("apk"))) return Res.bin(t.apk(e), "application/vnd.android.package-archive");
            throw new ApiError(404, "no such apk");
        });
        return t;
    }

    private byte[] apk(Extension e) throws IOException, InterruptedException {
        byte[] cached = apks.get(e.apk());
        if (cached != null) return cached;
        File dir = Files.createTempDirectory("ext-apk").toFile();
        if (keystore == null) {
            keystore = new File(dir, "repo.jks");
            run(dir, "keytool", "-genkeypair", "-keystore", keystore.getPath(), "-storepass", "repo-key", "-keypass", "repo-key",
                    "-alias", "repo", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Extension repository", "-validity", "3650");
        }
        String manifest = "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + e.pkg()
                + "\" android:versionCode=\"" + e.code() + "\" android:versionName=\"" + e.version() + "\">\n"
                + "  <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"29\"/>\n"
                + "  <uses-feature android:name=\"tachiyomi.extension\"/>\n"
                + "  <application android:label=\"" + e.name() + "\">\n"
                + "    <meta-data android:name=\"tachiyomi.extension.nsfw\" android:value=\"" + (e.nsfw() ? 1 : 0) + "\"/>\n"
                + "  </application>\n</manifest>\n";
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(), manifest);
        File apk = new File(dir, e.apk());
        run(dir, "aapt", "package", "-f", "-M", "AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath());
        run(dir, "jarsigner", "-keystore", keystore.getPath(), "-storepass", "repo-key", apk.getPath(), "repo");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        apks.put(e.apk(), bytes);
        return bytes;
    }

    private static void run(File dir, String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException(String.join(" ", command) + ": " + out);
    }
}
