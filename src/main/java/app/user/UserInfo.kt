/*
 * Holds a user's profile, membership, coin balances and reading statistics as one immutable
 * record.
 */
package app.user

/**
 * Time and expiry values are kept as unparsed strings, so no format is checked when one is built.
 */
data class UserInfo(
    val id: Long,
    val nickname: String,
    val avatar: String,
    val backgroundImage: String,
    val email: String,
    val account: String,
    val phone: String,
    val gender: Int,
    val bio: String,
    val vipLevel: Int,
    val vipExpireTime: String,
    val coins: Int,
    val goldCoins: Int,
    val tickets: Int,
    val readingTime: Int,
    val bookDayTime: Int,
    val listenDayTime: Int,
    val comicDayTime: Int,
    val registerTime: String,
    val lastActiveTime: String,
    val infoProgress: Int,
    val infoCoin: Int,
    val inviteCion: Int,
    val inviteFriendId: Long,
    val fid: Int,
    val unreadMessages: Int,
    val inviteCoin: Int,
    val vipExpireDate: String,
    val sex: Int,
    val isAuthor: Boolean,
    val authorLevel: Int,
)
