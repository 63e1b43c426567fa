/*
 * Wraps the gateway's invite endpoints: the user's invite info, a paged list of invite records,
 * and binding an invite code. The interface's default methods hold all the logic, each forwarding
 * to InviteApi, which Retrofit implements from the annotations. The paths are relative to the
 * gateway client's base URL.
 */
package invitedata

import app.dto.CommunityOffsetPage
import app.invite.InviteInfo
import app.invite.InviteRecord
import eu.kanade.tachiyomi.network.GatewayProxyClients
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The invite repository. AppModule binds it to EmptyPlaceholder, which adds no members: the calls
 * below go to the gateway's invites endpoints through [InviteApi].
 */
interface InviteRepository {
    /**
     * The getter runs on every access, so each call looks up the gateway clients and creates a new
     * Retrofit service.
     */
    val inviteApi: InviteApi
        get() = Injekt.get<GatewayProxyClients>().retrofitService.create(InviteApi::class.java)

    suspend fun getInviteInfo(): InviteInfo = inviteApi.getInviteInfo()

    /**
     * page and pageSize go into the query string unchanged, and pageSize is 20 unless given.
     */
    suspend fun getInviteRecords(page: Int, pageSize: Int = 20): InviteRecordPage = inviteApi.getInviteRecords(page, pageSize)

    suspend fun bindInviteCode(code: String): BindInviteResult = inviteApi.bind(BindInviteRequest(code))
}

interface InviteApi {
    @GET("invites/me")
    suspend fun getInviteInfo(): InviteInfo

    @GET("invites/records")
    suspend fun getInviteRecords(@Query("page") page: Int, @Query("pageSize") pageSize: Int): InviteRecordPage

    @POST("invites/bind")
    suspend fun bind(@Body request: BindInviteRequest): BindInviteResult
}

data class InviteRecordPage(val items: List<InviteRecord> = emptyList(), val page: CommunityOffsetPage? = null, val total: Int = 0)

/**
 * This object is serialized as the POST body, so inviteCode is the field name the server receives.
 */
data class BindInviteRequest(val inviteCode: String)

/** [reward] is what the invitee got; [coins] is the invitee's balance after it. */
data class BindInviteResult(val inviterId: String = "", val reward: Int = 0, val coins: Int = 0)
