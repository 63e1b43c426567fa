package app.invite

/** One user who signed up with the current user's invite code, and the coins it earned. */
data class InviteRecord(
    val userId: String = "",
    val nickname: String = "",
    val avatarUrl: String = "",
    val createdAt: String = "",
    val reward: Int = 0,
)

/** The invited users are the records' users. */
typealias InviteUser = InviteRecord
