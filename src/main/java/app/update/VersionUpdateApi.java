/*
 * Sends the given id as version_id to the version update endpoint and turns the reply into a
 * Version, null, or a kotlin Result failure, all returned as Object, so callers must check which
 * of the three they got.
 */
package app.update;

import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.OkHttpClient;

import app.model.BaseResponse;
import app.model.Version;
import app.privalio.JsonConfig;
import network.ApiClient;

public final class VersionUpdateApi {

    // Returns the newest version when it is above 4100, null when there is none, or a failure result.
    public static Object getVersionUpdate(int i) {
        OkHttpClient okHttpClient = ApiClient.client;
        Map params = MapsKt.mapOf(new Pair("version_id", Integer.valueOf(i)));

        // ApiClient.request yields a Result-boxed value: on failure exceptionOrNull gives the
        // cause, which is passed back at the end as a new failure.
        Object response = ApiClient.request("/api/app/get_version_update", params);
        Throwable error = Result.exceptionOrNull_impl(response);
        if (error == null) {
            // On success the response is a BaseResponse whose data is decoded as a generic
            // JsonObject, since only its list field is read.
            JsonObject data = (JsonObject) ((BaseResponse) response).decodeData(JsonObject.Companion.serializer());
            JsonElement listElement = (JsonElement) data.get("list");
            if (listElement != null) {
                JsonArray jsonArray = JsonElementKt.getJsonArray(listElement);
                if (jsonArray != null) {
                    Json json = JsonConfig.json;
                    // Only the last array element is decoded, so the server must put the newest
                    // version last; an empty array yields null.
                    JsonElement jsonElement = (JsonElement) CollectionsKt.lastOrNull(jsonArray);
                    if (jsonElement == null) {
                        return null;
                    }

                    json.getSerializersModule();
                    Version version = (Version) json.decodeFromJsonElement(
                            (DeserializationStrategy) Version.Companion.serializer(), jsonElement);

                    // The comparison is strict: a last entry numbered 4101 is returned, while one
                    // numbered exactly 4100 gives null, the same result as a missing list field.
                    if (version.number > 4100) {
                        return version;
                    }
                }
            }
            return null;
        }
        return ResultKt.createFailure(error);
    }
}
