package app.community2

import app.dto.CommunityReplyDto
import app.dto.CommunityThreadDto
import app.dto.LinkedMangaDto

/**
 * Loading starts true, so the screen shows progress until the thread is loaded (ThreadScreenModel.loadThread).
 */
data class CommunityThreadDetailState(
    val loading: Boolean = true,
    val thread: CommunityThreadDto? = null,
    val replies: List<CommunityReplyDto> = emptyList(),
    val replyCursor: String? = null,
    val repliesHasMore: Boolean = false,
    val loadingReplies: Boolean = false,
    val loadingMoreReplies: Boolean = false,
    val replySort: String? = "oldest",
    val replyDraft: String = "",
    val replyTargetId: String? = null,
    val replyTargetName: String? = null,
    val replyLinkedMangas: List<LinkedMangaDto> = emptyList(),
    val sendingReply: Boolean = false,
    val error: String? = null,
    val isStaff: Boolean = false,
    val replyStatusFilter: String? = null,
    val isRefreshing: Boolean = false,
    val threadRemoved: Boolean = false,
    val snackbarMessage: String? = null,
    val isDeleting: Boolean = false,
    val requiresLogin: Boolean = false,
)
