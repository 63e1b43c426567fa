/*
 * Comment author fields, all nullable; Gson reads the id from userId or user_id.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class MangaCommentAuthorDto(@SerializedName(alternate = ["user_id"], value = "userId") val userId: String? = null, val username: String? = null, val avatarUrl: String? = null, val role: String? = null)
