/*
 * Declares the Retrofit suspend endpoints of the community area: session lookup, boards and their
 * post templates, threads and nested replies, thread and reply reactions, a reply inbox, per-user
 * listings and moderation actions. Thread and reply lists page by cursor, and every query
 * parameter on them is nullable, so an unset one is left out and the server's own default applies.
 * Inbox and user listings use page numbers instead, defaulting to page 1 of 20 items.
 * listUserMangaComments is the only call under the sources/{sourceKey} prefix that CommentApi also
 * uses.
 */
package app.dto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApi {
    @GET("community/session")
    suspend fun getSession(): CommunitySessionResponseDto

    @GET("community/boards")
    suspend fun listBoards(): CommunityBoardListResponse

    @POST("community/boards")
    suspend fun createBoard(@Body body: CommunityCreateBoardRequest): CommunityBoardDto

    @GET("community/boards/{boardId}")
    suspend fun getBoard(@Path("boardId") boardId: String): CommunityBoardDto

    @PATCH("community/boards/{boardId}")
    suspend fun updateBoard(
        @Path("boardId") boardId: String,
        @Body body: CommunityUpdateBoardRequest
    ): CommunityBoardDto

    /**
     * The declared return is nullable, so callers must handle a board without a template; the
     * template is replaced with PUT and removed with DELETE on the same path.
     */
    @GET("community/boards/{boardId}/template")
    suspend fun getBoardTemplate(@Path("boardId") boardId: String): CommunityPostTemplateDto?

    @PUT("community/boards/{boardId}/template")
    suspend fun updateBoardTemplate(
        @Path("boardId") boardId: String,
        @Body body: CommunityPostTemplateDto
    ): CommunityPostTemplateDto

    @DELETE("community/boards/{boardId}/template")
    suspend fun deleteBoardTemplate(@Path("boardId") boardId: String)

    /**
     * All four query parameters default to null and are then omitted entirely, so sort, page size
     * and start position fall to the server, unlike the explicit defaults in CommentApi.
     */
    @GET("community/boards/{boardId}/threads")
    suspend fun listBoardThreads(
        @Path("boardId") boardId: String,
        @Query("sort") sort: String? = null,
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int? = null
    ): CommunityThreadListResponse

    /**
     * Creates the thread under the board named in the path and returns the stored thread.
     */
    @POST("community/boards/{boardId}/threads")
    suspend fun createThread(
        @Path("boardId") boardId: String,
        @Body body: ThreadCreateRequest
    ): CommunityThreadDto

    @GET("community/threads/{threadId}")
    suspend fun getThread(@Path("threadId") threadId: String): CommunityThreadDto

    @PATCH("community/threads/{threadId}")
    suspend fun updateThread(
        @Path("threadId") threadId: String,
        @Body body: CommunityUpdateThreadRequest
    ): CommunityThreadDto

    @DELETE("community/threads/{threadId}")
    suspend fun deleteThread(@Path("threadId") threadId: String)

    /**
     * Posts a reply directly under a thread; the children of a reply are listed through
     * listReplyReplies, so replies can nest.
     */
    @POST("community/threads/{threadId}/replies")
    suspend fun createThreadReply(
        @Path("threadId") threadId: String,
        @Body body: CommunityCreateReplyRequest
    ): CommunityReplyDto

    @GET("community/threads/{threadId}/replies")
    suspend fun listThreadReplies(
        @Path("threadId") threadId: String,
        @Query("sort") sort: String? = null,
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int? = null
    ): CommunityReplyListResponse

    /**
     * Reply edits and deletions go by reply id alone, without the thread id.
     */
    @PATCH("community/replies/{replyId}")
    suspend fun updateReply(
        @Path("replyId") replyId: String,
        @Body body: ReplyUpdateRequest
    ): CommunityReplyDto

    @DELETE("community/replies/{replyId}")
    suspend fun deleteReply(@Path("replyId") replyId: String)

    /**
     * Lists the children of one reply, with the same nullable cursor parameters and response shape
     * as listThreadReplies.
     */
    @GET("community/replies/{replyId}/replies")
    suspend fun listReplyReplies(
        @Path("replyId") replyId: String,
        @Query("sort") sort: String? = null,
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int? = null
    ): CommunityReplyListResponse

    /**
     * Favorite and like are separate reactions on a thread; each is added with POST and removed
     * with a body-less DELETE on the same path, and both directions return a
     * CommunityReactionResult.
     */
    @POST("community/threads/{threadId}/favorite")
    suspend fun favoriteThread(@Path("threadId") threadId: String): CommunityReactionResult

    @HTTP(hasBody = false, method = "DELETE", path = "community/threads/{threadId}/favorite")
    suspend fun unfavoriteThread(@Path("threadId") threadId: String): CommunityReactionResult

    @POST("community/threads/{threadId}/like")
    suspend fun likeThread(@Path("threadId") threadId: String): CommunityReactionResult

    @HTTP(hasBody = false, method = "DELETE", path = "community/threads/{threadId}/like")
    suspend fun unlikeThread(@Path("threadId") threadId: String): CommunityReactionResult

    @POST("community/replies/{replyId}/like")
    suspend fun likeReply(@Path("replyId") replyId: String): CommunityReactionResult

    @HTTP(hasBody = false, method = "DELETE", path = "community/replies/{replyId}/like")
    suspend fun unlikeReply(@Path("replyId") replyId: String): CommunityReactionResult

    /**
     * Pages by page and pageSize rather than by cursor, defaulting to the first page of 20
     * entries.
     */
    @GET("community/inbox/replies")
    suspend fun listReplyInbox(
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): CommunityReplyInboxListResponse

    /**
     * Marks the replies named in the request body as read; clearReplyInbox below takes no body, so
     * it names no particular replies.
     */
    @POST("community/inbox/replies/read")
    suspend fun markRepliesRead(@Body body: CommunityReplyInboxReadRequest): CommunityInboxActionResult

    @POST("community/inbox/replies/clear")
    suspend fun clearReplyInbox(): CommunityInboxActionResult

    @GET("community/users/{userId}/threads")
    suspend fun listUserThreads(
        @Path("userId") userId: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): CommunityUserThreadListResponse

    /**
     * Fetches profile, stats and two independent pages in one call: threadPage and threadPageSize
     * pick the threads, replyPage and replyPageSize the replies, and the result comes back as
     * AppUserDetailResponseDto with threadPage and replyPage fields of its own.
     */
    @GET("community/users/{userId}/detail")
    suspend fun getUserDetail(
        @Path("userId") userId: String,
        @Query("threadPage") threadPage: Int = 1,
        @Query("threadPageSize") threadPageSize: Int = 20,
        @Query("replyPage") replyPage: Int = 1,
        @Query("replyPageSize") replyPageSize: Int = 20
    ): AppUserDetailResponseDto

    /**
     * sourceKey selects which source's manga comments by this user are listed, paged by number
     * like the other user listings.
     */
    @GET("sources/{sourceKey}/community/users/{userId}/manga-comments")
    suspend fun listUserMangaComments(
        @Path("sourceKey") sourceKey: String,
        @Path("userId") userId: String,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): CommunityUserMangaCommentListResponse

    /**
     * Pinning and featuring both use POST with a CommunityToggleFlagRequest body and return the
     * updated thread.
     */
    @POST("community/moderation/threads/{threadId}/pin")
    suspend fun setThreadPinned(
        @Path("threadId") threadId: String,
        @Body body: CommunityToggleFlagRequest
    ): CommunityThreadDto

    @POST("community/moderation/threads/{threadId}/featured")
    suspend fun setThreadFeatured(
        @Path("threadId") threadId: String,
        @Body body: CommunityToggleFlagRequest
    ): CommunityThreadDto

    /**
     * Thread and reply status changes both use PATCH under the moderation prefix with the same
     * CommunityUpdateContentStatusRequest body, and each returns the changed item.
     */
    @PATCH("community/moderation/threads/{threadId}/status")
    suspend fun setThreadStatus(
        @Path("threadId") threadId: String,
        @Body body: CommunityUpdateContentStatusRequest
    ): CommunityThreadDto

    @PATCH("community/moderation/replies/{replyId}/status")
    suspend fun setReplyStatus(
        @Path("replyId") replyId: String,
        @Body body: CommunityUpdateContentStatusRequest
    ): CommunityReplyDto
}
