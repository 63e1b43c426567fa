/*
 * Rewraps a failed Result so that its exception carries a readable message and keeps the original
 * as cause, while a success passes through unchanged. For HTTP failures it prefers the JSON
 * "error" field of the error body, then the raw body, then the exception message.
 */
package app.librarysync

import org.json.JSONObject
import retrofit2.HttpException

/**
 * HTTP 错误映射工具
 */
object ErrorMapper {
    /**
     * 将 Retrofit HttpException 转为友好的 Result 错误
     */
    fun <T> wrapError(result: Result<T>): Result<T> {
        val exception = result.exceptionOrNull() ?: return result
        
        return when (exception) {
            is HttpException -> {
                // The body is read and closed once, and is null when there is no response or no
                // error body.
                val errorBody = exception.response()?.errorBody()?.use { it.string() }
                val errorMessage = when {
                    errorBody != null -> {
                        // 尝试解析常见错误体格式
                        parseError(errorBody) ?: errorBody
                    }
                    else -> exception.message ?: "请求失败"
                }
                Result.failure(Exception(errorMessage, exception))
            }

            else -> Result.failure(Exception(exception.message ?: "网络错误", exception))
        }
    }
    
    private fun parseError(body: String): String? {
        return try {
            val json = JSONObject(body)
            // A blank field or a body that is not JSON gives null, which falls back to the raw
            // text.
            json.optString("error").trim().takeIf { it.isNotEmpty() }
        } catch (_: Throwable) {
            null
        }
    }
}
