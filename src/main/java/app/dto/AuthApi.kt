/*
 * Declares Retrofit suspend calls for registration, login, logout, captcha, profile edits, avatar
 * upload and feedback. Register, login, getMe and updateProfile share one user auth response type,
 * so callers can handle the current user the same way after each.
 */
package app.dto

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthApi {
    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): AppUserAuthResponse

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): AppUserAuthResponse

    @POST("auth/logout")
    suspend fun logout(): Map<String, Boolean>

    @GET("auth/me")
    suspend fun getMe(): AppUserAuthResponse

    @GET("auth/captcha")
    suspend fun getCaptcha(): CaptchaChallengeResponse

    @PATCH("auth/profile")
    suspend fun updateProfile(@Body request: ProfileUpdateRequest): AppUserAuthResponse

    /**
     * The caller builds the single multipart part, including its form name and body, because a
     * MultipartBody.Part parameter takes no name in its annotation.
     */
    @Multipart
    @POST("account/avatar")
    suspend fun uploadAvatar(@Part part: MultipartBody.Part): AppAvatarUploadResponse

    /** Feedback fields (cid, text, contact) go as one JSON object. */
    @POST("feedback")
    suspend fun submitFeedback(@Body fields: Map<String, String>): FeedbackResponse
}
