package app.source.remote

import app.model.wallet.ResultHolder
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.awaitSuccess
import eu.kanade.tachiyomi.network.decodeFromJsonResponse

suspend fun ApiSource.fetchMangaDetails(url: String):  ResultHolder {
    // A numeric id is expanded to the API's manga URL; anything else is used as given
    val mangaPageUrl = try {
        // "42" becomes "<baseUrl>/api/v1/manga/42", while a full URL fails toLong and passes
        // through unchanged.
        val id = url.toLong()
        val result = baseUrl.value
        "$result/api/v1/manga/$id"
    } catch (ignored: NumberFormatException) {
        url
    }

    // awaitSuccess throws on a non-success HTTP status, so nothing is built from an error body.
    val jsonResponse =
         json.value.decodeFromJsonResponse(MangaDto.serializer(), client.newCall(
            GET("$mangaPageUrl/full", headers.value)
        ).awaitSuccess())
    // The "/full" endpoint is queried, but uuid and image are built from the bare manga URL.
    val result =  ResultHolder.create(9L)
    result.title = jsonResponse.title
    result.image = mangaPageUrl + "/thumbnail"
    result.description = jsonResponse.description ?: ""
    result.uuid = mangaPageUrl
    result.lastUpdatedKotlinxInstantString = jsonResponse.lastUpdated
    result.chapterCount = jsonResponse.chapterCount
    // A missing rating becomes 0.0 and a missing description becomes an empty string.
    result.score = jsonResponse.rating?.score ?: 0.0
    // Status code: 1 when the timestamp equals the last update, 3 when it is zero, otherwise 2
    result.completed = when (jsonResponse.statusTimestamp) {
        jsonResponse.lastUpdated -> {
            1L
        }

        0L -> {
            3L
        }

        else -> 2L
    }
    return result
}
