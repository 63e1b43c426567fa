/*
 * Wraps one page of reply inbox items with totals; the unread count also accepts unread_total or
 * unread keys.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CommunityReplyInboxListResponse(
    val items: List<CommunityReplyInboxItemDto>? = null,
    val page: CommunityOffsetPage? = null,
    val total: Int? = null,
    @SerializedName(value = "unreadTotal", alternate = ["unread_total", "unread"])
    val unreadTotal: Int? = null
)
