/*
 * Declares the Retrofit calls for the forum and search endpoints. Every call is a suspend function
 * that posts a form-encoded body, so it has to run inside a coroutine. Each @Field becomes one
 * form key, and the JSON reply is converted to the declared response type. Read calls cover the
 * index, topic, post and comment pages. The like, publish and report calls return the shared
 * BaseResponse.
 */
package app.dto

import app.response.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ForumApi {

    @FormUrlEncoded
    @POST("bbs/index")
    suspend fun getIndex(@Field("page") page: Int): SubjectListResponse

    @FormUrlEncoded
    @POST("bbs/post")
    suspend fun getPostList(
        @Field("did") did: Int,
        @Field("page") page: Int,
        @Field("order") order: String = "zan_num",
    ): PostListResponse

    @FormUrlEncoded
    @POST("bbs/details")
    suspend fun getDetail(@Field("id") id: Int): TopicResponse

    @FormUrlEncoded
    @POST("bbs/book")
    suspend fun getBookList(
        @Field("id") id: Int,
        @Field("sid") sid: Int,
        @Field("page") page: Int,
    ): BookListResponse

    @FormUrlEncoded
    @POST("bbs/zan")
    suspend fun zanTopic(@Field("id") id: Int): BaseResponse

    @FormUrlEncoded
    @POST("bbs/publish_topic")
    suspend fun publishTopic(
        @Field("name") name: String,
        @Field("text") text: String,
        @Field("tags") tags: String,
        @Field("pic") pic: String? = null,
    ): BaseResponse

    @FormUrlEncoded
    @POST("bbs/post_details")
    suspend fun getPostDetail(@Field("id") id: Int): PostDetailResponse

    @FormUrlEncoded
    @POST("bbs/post_zan")
    suspend fun zanPost(@Field("id") id: Int): BaseResponse

    @FormUrlEncoded
    @POST("bbs/comment")
    suspend fun getComments(
        @Field("pid") pid: Int,
        @Field("page") page: Int,
    ): CommentListResponse

    @FormUrlEncoded
    @POST("bbs/post_add")
    suspend fun publishPost(
        @Field("did") did: Int,
        @Field("text") text: String,
        @Field("pics") pics: String? = null,
        @Field("book_ids") bookIds: String? = null,
        @Field("comic_ids") comicIds: String? = null,
        @Field("listen_ids") listenIds: String? = null,
    ): BaseResponse

    @FormUrlEncoded
    @POST("bbs/comment_add")
    suspend fun publishComment(
        @Field("pid") pid: Int,
        @Field("text") text: String,
        @Field("reply_id") replyId: Int? = null,
    ): BaseResponse

    @FormUrlEncoded
    @POST("bbs/report")
    suspend fun report(
        @Field("id") id: Int,
        @Field("reason") reason: String,
    ): BaseResponse

    @FormUrlEncoded
    @POST("search/index")
    suspend fun search(
        @Field("key") key: String,
        @Field("type") type: String,
    ): SearchBookListResponse
}
