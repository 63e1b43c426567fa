/*
 * Fills a kotlinx.serialization JsonObjectBuilder for a library entry, working as the builder
 * lambda passed to putJsonObject. Kind 1 writes the envelope. It then nests attributes built by
 * TrackJsonBuilder and relationships built by a second instance of this class with kind 2. Kind 2
 * nests a user object and a media object. Kind 0 writes flat entry fields from the DTO and the
 * user id.
 */
package app.sync;

import app.bridge.StringPreferenceChange;

import data.MangaDto;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import tracker.TrackJsonBuilder;

/** Builds the library entry JSON: the entry body, its envelope, or its relationships. */
public final class LibraryEntryJsonBuilder implements Function1 {
    public final int kind;
    public final String userId;
    public final MangaDto entry;

    public LibraryEntryJsonBuilder(String str, MangaDto mangaDto, int i) {
        this.kind = i;
        this.userId = str;
        this.entry = mangaDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MangaDto mangaDto = this.entry;
        int i = this.kind;
        String str = this.userId;
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        switch (i) {
            case 0:
                JsonElementBuildersKt.put(jsonObjectBuilder, "user_id", str);
                JsonElementBuildersKt.put(jsonObjectBuilder, "target_id", Long.valueOf(mangaDto.getMediaId()));
                JsonElementBuildersKt.put(jsonObjectBuilder, "target_type", "Manga");
                // Chapters and score are cast to int, so any fractional part is dropped before
                // serialization.
                JsonElementBuildersKt.put(jsonObjectBuilder, "chapters", Integer.valueOf((int) mangaDto.getLastChapterRead()));
                JsonElementBuildersKt.put(jsonObjectBuilder, "score", Integer.valueOf((int) mangaDto.getScore()));
                long status = mangaDto.getStatus();
                // For example, status 3 becomes "on_hold" and 6 becomes "rewatching". Status 0, 7
                // or any other value yields null.
                String str2 = status == 1 ? "watching" : status == 2 ? "completed" : status == 3 ? "on_hold" : status == 4 ? "dropped" : status == 5 ? "planned" : status == 6 ? "rewatching" : null;
                if (str2 != null) {
                    JsonElementBuildersKt.put(jsonObjectBuilder, "status", str2);
                    return unit;
                }
                // The throw comes after user_id, target_id, target_type, chapters and score are
                // already put. The builder therefore holds a partial object if the exception is
                // caught.
                throw new NotImplementedError("Unknown status: " + mangaDto.getStatus());
            case 1:
                JsonElementBuildersKt.put(jsonObjectBuilder, "type", "libraryEntries");
                JsonElementBuildersKt.putJsonObject(jsonObjectBuilder, "attributes", new TrackJsonBuilder(mangaDto, 1));
                JsonElementBuildersKt.putJsonObject(jsonObjectBuilder, "relationships", new LibraryEntryJsonBuilder(str, mangaDto, 2));
                return unit;
            default:
                JsonElementBuildersKt.putJsonObject(jsonObjectBuilder, "user", new StringPreferenceChange(str, 19));
                JsonElementBuildersKt.putJsonObject(jsonObjectBuilder, "media", new TrackJsonBuilder(mangaDto, 2));
                return unit;
        }
    }

    /**
     * Shortcut for the envelope case: the kind is fixed to 1.
     */
    public LibraryEntryJsonBuilder(MangaDto mangaDto, String str) {
        this.kind = 1;
        this.entry = mangaDto;
        this.userId = str;
    }
}
