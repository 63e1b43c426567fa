package app.api

import invitedata.InviteRepository

/** Placeholder with no members; it only implements InviteRepository. */
class EmptyPlaceholder : InviteRepository
