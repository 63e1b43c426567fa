/*
 * Holds one community board as Gson decodes it from JSON. Each annotated field accepts either the
 * camelCase key or the snake_case alternate. Every field is nullable and defaults to null, so a
 * missing key leaves null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The fields slug, name, description, sort and enabled have no annotation, so only a key with
 * exactly that name fills them.
 */
data class CommunityBoardDto(
    @SerializedName(value = "id", alternate = ["board_id", "boardId"]) val id: String? = null,
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null,
    @SerializedName(value = "iconUrl", alternate = ["icon_url"]) val iconUrl: String? = null,
    val sort: Int? = null,
    val enabled: Boolean? = null,
    @SerializedName(value = "allowLinkedManga", alternate = ["allow_linked_manga"]) val allowLinkedManga: Boolean? = null,
    @SerializedName(value = "threadCount", alternate = ["thread_count"]) val threadCount: Int? = null,
    @SerializedName(value = "postTemplate", alternate = ["post_template"]) val postTemplate: CommunityPostTemplateDto? = null,
    @SerializedName(value = "createdAt", alternate = ["created_at"]) val createdAt: String? = null,
    @SerializedName(value = "updatedAt", alternate = ["updated_at"]) val updatedAt: String? = null,
)
