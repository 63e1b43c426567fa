package app.cover

/**
 * Calls refresh with false on the owner and does nothing else.
 */
private suspend fun resumeContinuation(
    owner: MangaScreenModel,
) {
    owner.refresh(false)
}
