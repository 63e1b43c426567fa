/*
 * Carries a community session reply parsed by Gson; every field is nullable, so a key absent from
 * the JSON leaves that field null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CommunitySessionResponseDto(
    @SerializedName(value = "userId", alternate = ["user_id"])
    val userId: String? = null,
    @SerializedName(value = "nickname", alternate = ["nick_name", "name"])
    val nickname: String? = null,
    @SerializedName(value = "isStaff", alternate = ["is_staff", "staff"])
    val isStaff: Boolean? = null,
    @SerializedName(value = "inbox", alternate = ["replyInbox", "reply_inbox"])
    val inbox: CommunitySessionInboxDto? = null,
)
