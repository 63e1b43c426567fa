package app.membership

/** What a completed purchase granted. */
enum class MembershipType { VIP, COIN, TICKET }
