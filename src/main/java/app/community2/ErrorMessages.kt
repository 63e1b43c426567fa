package app.community2

import app.dto.CommunityApi
import app.dto.ErrorResponse
import com.google.gson.Gson
import retrofit2.HttpException
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

private val gson = Gson()

/**
 * Extracts user-readable error text. For an [HttpException] with a response body, the body's
 * "message" field is used when present and not blank, otherwise the raw body text.
 * Falls back to the throwable's message.
 */
fun Throwable.toErrorMessage(): String {
    if (this is HttpException) {
        // use closes the response body after it is read, and the body can be read only once.
        val body = response()?.errorBody()?.use { it.string() }
        if (body != null) {
            // A body that is not valid JSON, or has no message, falls back to the raw body text.
            return runCatching { gson.fromJson(body, ErrorResponse::class.java)?.message }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
                ?: body
        }
        // An HTTP error with no body uses the exception message, then a fixed text.
        return message ?: "请求失败"
    }
    return message ?: "网络错误"
}

/**
 * Resolves [CommunityApi] from Injekt.
 */
val api: CommunityApi
    get() = Injekt.get()

/** Java-style entry points some callers use. */
object ErrorMessages {
    fun toErrorMessage(t: Throwable): String = t.toErrorMessage()
    val apiService: CommunityApi get() = api
}
