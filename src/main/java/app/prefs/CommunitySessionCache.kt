/*
 * Community user and inbox snapshot, kept as Gson JSON with its caching time.
 */
package app.prefs

data class CommunitySessionCache(
    val userId: String,
    val nickname: String,
    val isStaff: Boolean,
    val inboxTotal: Int,
    val inboxUnreadTotal: Int,
    val cachedAtMillis: Long,
)
