/*
 * Holds nullable total and unread counts; Gson fills unreadTotal from whichever of its three JSON
 * keys appears.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CommunitySessionInboxDto(
    val total: Int? = null,
    /**
     * 主名為 `unreadTotal`，同時接受別名 `unread_total` 與 `unread`。
     */
    @SerializedName(value = "unreadTotal", alternate = ["unread_total", "unread"])
    val unreadTotal: Int? = null
)
