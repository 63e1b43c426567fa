/*
 * Loads a page of manga comments into the screen's state flow in three steps: mark it loading,
 * fetch through commentApi, then store a loaded or error state. With append set and comments
 * already loaded, fetched items extend the held list; otherwise the list starts over. Each update
 * leaves the state untouched unless it is MangaDetailSuccess.
 */
package app.cover

import kotlinx.coroutines.flow.update

internal suspend fun loadComments(
    owner: MangaScreenModel2,
    append: Boolean,
    cursor: String?,
) {
    val stateFlow = owner.mutableState
    stateFlow.update { state ->
        if (state !is MangaDetailSuccess) return@update state
        val currentComments = state.commentsState
        // Only a list that is already loaded can grow, so any other state, or append set to false,
        // resets to NotLoaded.
        val nextComments = if (append && currentComments is LoadedState) {
            currentComments.copy(isLoadingMore = true)
        } else {
            ScanlatorSelection.NotLoaded
        }
        state.copy(commentsState = nextComments)
    }

    val result = runCatching {
        // This return exits loadComments itself, so neither result handler runs when there is no
        // success state.
        val current = owner.successState() ?: return
        // The status filter is sent only when usesCommentSource is true; otherwise the request
        // carries null.
        val statusFilter = if (owner.accountPreferences.usesCommentSource()) {
            current.commentStatusFilter
        } else {
            null
        }
        owner.commentApi.listMangaComments(
            mangaId = MangaScreenModel2.mangaIdOf(current),
            sourceKey = owner.sourceKeyOf(current),
            sort = current.commentSort,
            status = statusFilter,
            cursor = cursor,
        )
    }

    result.onSuccess { response ->
        stateFlow.update { state ->
            if (state !is MangaDetailSuccess) return@update state
            // A fresh load, or a state that is no longer loaded, starts from an empty list.
            val existing = if (append) {
                (state.commentsState as? LoadedState)?.items.orEmpty()
            } else {
                emptyList()
            }
            // New items go after the existing ones. For example, 3 held plus 2 fetched gives 5,
            // with the held first.
            val nextItems = existing + response.items.orEmpty().map { MangaScreenModel2.toComment(it) }
            // A missing page block gives a null cursor and hasMore false, because only an explicit
            // true counts.
            state.copy(
                commentsState = LoadedState(
                    items = nextItems,
                    nextCursor = response.page?.nextCursor,
                    hasMore = response.page?.hasMore == true,
                    isLoadingMore = false,
                ),
            )
        }
    }.onFailure { error ->
        stateFlow.update { state ->
            if (state !is MangaDetailSuccess) return@update state
            // A failed fetch replaces the whole comments state, so any held items are dropped even
            // on an append.
            state.copy(
                commentsState = ScanlatorSelection.Error(
                    message = MangaScreenModel2.errorMessage(error, "加载评论失败"),
                ),
            )
        }
    }
}
