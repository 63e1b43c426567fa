package invitedata

/**
 * The invite repository. AppModule binds it to EmptyPlaceholder, which has no members.
 */
interface InviteRepository
