/*
 * Calls the gateway's welfare endpoints through a Retrofit interface and wraps each call for the
 * UI. WelfareApi declares the routes, and WelfareApiStub creates its implementation once. Every
 * stub method except getWelfareIndex is a cold flow that emits a single Result, with any thrown
 * error caught into it. Bodies typed ResponseBody are read whole into a string for the caller to
 * parse, for instance with WelfareResponse.parse. rules and checkin come back already decoded into
 * WelfareRules and SignInResponse.
 */
package app.welfare

import api.ApiProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import welfare2.ReadTask
import welfare2.SignInDay
import welfare2.WelfareTask

/** Welfare endpoints of the gateway. */
interface WelfareApi {
    /**
     * Left as the raw body; failedFlow reads it into a string.
     */
    @GET("welfare")
    suspend fun welfare(): ResponseBody

    @GET("welfare/index")
    suspend fun welfareIndex(): ResponseBody

    @GET("welfare/rules")
    suspend fun rules(): WelfareRules

    /** Without a day it signs in today; a past day of this week is a make-up sign-in. */
    @POST("welfare/checkin")
    suspend fun checkin(@Body body: Map<String, Int>): SignInResponse

    /** A lottery's page: row {day_num, done_num, mycion, cion}, list [{id, cion, type, phone}], text. */
    @GET("lottery")
    suspend fun lottery(@Query("type") type: String): ResponseBody

    /** A draw: spends the lottery's coins, answers the prize {id} and the draw {did}. */
    @POST("lottery/draw")
    suspend fun draw(@Body body: Map<String, String>): ResponseBody

    /** Claims the prize of draw [did]. */
    @POST("lottery/draws/{did}/claim")
    suspend fun claim(@Path("did") did: Int, @Body body: Map<String, Int>): ResponseBody
}

/** Welfare centre data as the server sends it; every field has a default so Gson keeps them. */
data class WelfareResponse(
    val code: Int = 0,
    val message: String = "",
    val data: Any? = null,
    val userCoins: Int = 0,
    val todayCoins: Int = 0,
    val fillCoin: Int = 0,
    val withdrawTxt: List<String> = emptyList(),
    val signInDays: List<SignInDay> = emptyList(),
    val signed: Boolean = false,
    val newsTask: List<WelfareTask> = emptyList(),
    val dayTask: List<WelfareTask> = emptyList(),
    val readTask: List<ReadTask> = emptyList(),
) {
    companion object {
        /**
         * Builds a new Gson on every call and maps JSON keys onto the fields by name.
         */
        fun parse(raw: String): WelfareResponse = Gson().fromJson(raw, WelfareResponse::class.java)
    }
}

/** The welfare rules: how check-in rewards grow, and what a make-up check-in costs. */
data class WelfareRules(val signinRules: List<String> = emptyList(), val fillRules: List<String> = emptyList())

/** Result of a sign-in: code 1 on success, add = coins credited. */
data class SignInResponse(val code: Int = 0, val add: Int = 0)

/**
 * Welfare repository over the gateway's Retrofit. Each call is a cold flow that emits one
 * Result, so a failed request reaches the collector as a failure instead of an exception.
 */
class WelfareApiStub(retrofit: Retrofit) : ApiProvider {
    /**
     * Created once per stub; every method below goes through this one Retrofit proxy.
     */
    private val api: WelfareApi = retrofit.create(WelfareApi::class.java)

    /** Raw JSON of the welfare centre (sign-in week, coins, tasks). */
    fun failedFlow(): Flow<Result<String>> = flow { emit(runCatching { api.welfare().string() }) }

    /**
     * Unlike the flow methods, a failure here is thrown to the caller rather than wrapped in a
     * Result.
     */
    override suspend fun getWelfareIndex(): String = api.welfareIndex().string()

    /** The welfare rules, as the welfare rules page lists them. */
    fun failure(): Flow<Result<WelfareRules>> = flow { emit(runCatching { api.rules() }) }

    /** The coin lottery's page (type "coin"), or the phone lottery's ("phone"). */
    fun getWelfare(type: String = "coin"): Flow<Result<String>> = flow { emit(runCatching { api.lottery(type).string() }) }

    /**
     * Posts {"type": type}, so {"type":"coin"} by default. Each collection of the returned flow
     * performs a new draw.
     */
    fun draw(type: String = "coin"): Flow<Result<String>> = flow { emit(runCatching { api.draw(mapOf("type" to type)).string() }) }

    /**
     * did goes into the path and id into the body: pickPrize(3, 17) posts {"id":3} to
     * lottery/draws/17/claim.
     */
    fun pickPrize(id: Int, did: Int): Flow<Result<String>> = flow { emit(runCatching { api.claim(did, mapOf("id" to id)).string() }) }

    /**
     * Always sends a day as {"day": day}; the Result holds the server's code and add.
     */
    fun signIn(day: Int): Flow<Result<SignInResponse>> = flow { emit(runCatching { api.checkin(mapOf("day" to day)) }) }
}
