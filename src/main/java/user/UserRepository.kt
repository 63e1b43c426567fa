package user

import app.prefs.AccountUserPreferences
import app.user.AuthCaptcha
import app.user.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user and the session: captcha, sign-in, registration, profile and sign-out.
 * Every call reports failure through its Result instead of throwing.
 */
interface UserRepository {
    val preferences: AccountUserPreferences

    /** The current user, or null while signed out. */
    val userViewFlow: StateFlow<UserInfo?>

    fun hasToken(): Boolean

    suspend fun fetchAuthInfo(): Result<AuthCaptcha>

    suspend fun refreshUser(): Result<UserInfo>

    suspend fun signIn(account: String, password: String, challengeId: String, code: String): Result<UserInfo>

    suspend fun register(account: String, password: String, challengeId: String, code: String, nickname: String): Result<UserInfo>

    suspend fun signOut(): Result<Unit>

    /** Forgets the local session without calling the server. */
    suspend fun clearSession(): Result<Unit>

    /** Null fields are left unchanged. */
    suspend fun updateTrackStatus(nickname: String?, sex: Int?, text: String?): Result<Unit>

    suspend fun uploadImage(path: String): Result<String>

    /** Sends a feedback; the result is the server's message. */
    suspend fun submitFeedback(fields: Map<String, String>): Result<String>
}
