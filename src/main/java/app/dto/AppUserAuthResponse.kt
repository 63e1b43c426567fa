/*
 * Carries an authentication token together with a user's account and profile fields as one
 * immutable value object.
 */
package app.dto

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields and callers must null-check each read. Being a data class, it gets value-based equals,
 * hashCode, toString and copy.
 */
data class AppUserAuthResponse(
    val token: String? = null,
    val id: Long? = null,
    val account: String? = null,
    val nickname: String? = null,
    val pic: String? = null,
    val toppic: String? = null,
    val email: String? = null,
    val tel: String? = null,
    val sex: Int? = null,
    val text: String? = null,
    val vip: Int? = null,
    val viptime: String? = null,
    val cion: Int? = null,
    val jcion: Int? = null,
    val ticket: Int? = null,
    val read_time: Int? = null,
    val book_day_time: Int? = null,
    val listen_day_time: Int? = null,
    val comic_day_time: Int? = null,
    val addtime: String? = null,
    val logtime: String? = null,
    val info_progress: Int? = null,
    val info_cion: Int? = null,
    val invite_cion: Int? = null,
    val invite_friend_id: Long? = null,
    val fid: Int? = null,
    val message: Int? = null,
    val invite_coin: Int? = null,
    val vip_expire_date: String? = null,
    val is_author: Boolean? = null,
    val author_level: Int? = null
)
