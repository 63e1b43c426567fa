/*
 * Holds one API reply as a status code, a message and an optional payload, compared by value over
 * all three fields and converted to and from JSON by ApiResponseSerializer.
 */
package api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ApiResponseSerializer::class)
@SerialName("ApiResponse")
class ApiResponse<T>(
    val data: T?,
    val code: Int,
    val msg: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false
        if (code != other.code) return false
        if (msg != other.msg) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Combines code, msg and data with multiplier 31; a null payload contributes 0.
     */
    override fun hashCode(): Int {
        val result = (code.hashCode() * 31 + msg.hashCode()) * 31
        return result + (data?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ApiResponse(code=$code, msg=$msg, data=$data)"
    }
}
