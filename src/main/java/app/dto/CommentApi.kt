/*
 * Declares Retrofit suspend endpoints for comments on a manga within a source: posting,
 * cursor-paged listing of top-level comments and of their replies, deleting, liking and unliking,
 * and changing a comment's status. Calls that act on a single comment address it by id alone under
 * the source path, without the manga id. Each call throws HttpException when the response is not
 * 2xx.
 */
package app.dto

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentApi {
    @POST("sources/{sourceKey}/mangas/{mangaId}/comments")
    suspend fun createMangaComment(
        @Path("sourceKey") sourceKey: String,
        @Path("mangaId") mangaId: String,
        @Body body: CreateMangaCommentRequest
    ): MangaCommentDto

    /**
     * Defaults send sort=newest and limit=20, while status and cursor are left out of the query as
     * long as they are null, so the first page is requested without a cursor.
     */
    @GET("sources/{sourceKey}/mangas/{mangaId}/comments")
    suspend fun listMangaComments(
        @Path("sourceKey") sourceKey: String,
        @Path("mangaId") mangaId: String,
        @Query("sort") sort: String = "newest",
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int = 20
    ): MangaCommentListResponse

    /**
     * Returns Unit, so any response body is ignored and success shows only as the call not
     * throwing.
     */
    @DELETE("sources/{sourceKey}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("sourceKey") sourceKey: String,
        @Path("commentId") commentId: String
    )

    /**
     * Replies default to oldest-first with 30 per page, the reverse order and a larger page than
     * the top-level list, and come back in the same MangaCommentListResponse shape.
     */
    @GET("sources/{sourceKey}/comments/{commentId}/replies")
    suspend fun listMangaCommentReplies(
        @Path("sourceKey") sourceKey: String,
        @Path("commentId") commentId: String,
        @Query("sort") sort: String = "oldest",
        @Query("status") status: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int = 30
    ): MangaCommentListResponse

    @POST("sources/{sourceKey}/comments/{commentId}/like")
    suspend fun likeComment(
        @Path("sourceKey") sourceKey: String,
        @Path("commentId") commentId: String
    ): MangaCommentReactionResult

    /**
     * Shares likeComment's path and differs only in using DELETE; the request carries no body, and
     * a reaction result is still parsed from the response.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "sources/{sourceKey}/comments/{commentId}/like")
    suspend fun unlikeComment(
        @Path("sourceKey") sourceKey: String,
        @Path("commentId") commentId: String
    ): MangaCommentReactionResult

    /**
     * Sends the new status in the request body and returns the comment as the server now holds it.
     */
    @PATCH("sources/{sourceKey}/comments/{commentId}/status")
    suspend fun setCommentStatus(
        @Path("sourceKey") sourceKey: String,
        @Path("commentId") commentId: String,
        @Body body: UpdateMangaCommentStatusRequest
    ): MangaCommentDto
}
