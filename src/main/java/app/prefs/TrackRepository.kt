/*
 * Keeps the signed-in user's account state by calling AuthApi for captcha, login, registration,
 * profile, avatar, feedback and logout, and mirroring the results into AccountUserPreferences and
 * two state flows. Login, registration and refresh all pass through runWithErrorHandling. It
 * stores any returned token, maps the response with toTrackModel, saves and publishes the model,
 * then starts a library sync. Sign-out and clearSession wipe the stored session and reset both
 * flows. Failures from the auth, upload and feedback calls are rewritten by toUserException into
 * an IllegalStateException that carries a display message and keeps the original as its cause.
 */
package app.prefs

import app.dto.AppUserAuthResponse
import app.dto.AuthApi
import app.dto.LoginRequest
import app.dto.ProfileUpdateRequest
import app.dto.RegisterRequest
import app.librarysync.LibrarySyncer
import app.user.AuthCaptcha
import app.user.UserInfo
import eu.kanade.tachiyomi.util.system.formatUserMessage
import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.io.File

class TrackRepository(
    private val api: AuthApi,
    override val preferences: AccountUserPreferences,
) : UserRepository {
    /**
     * Seeded from the stored token so a restart with a saved token begins logged in, and
     * recomputed from preferences after every successful auth call.
     */
    val loggedIn = MutableStateFlow(!preferences.getUserToken().isNullOrBlank())
    /**
     * Starts from the cached profile, so observers see the last known user before any network call
     * finishes.
     */
    private val userState = MutableStateFlow<UserInfo?>(preferences.loadUserInfo())
    override val userViewFlow: StateFlow<UserInfo?> get() = userState

    override fun hasToken(): Boolean = !preferences.getUserToken().isNullOrBlank()

    /**
     * Failures here stay as raw exceptions, because this call does not go through toUserException;
     * missing ids or images become empty strings, and a missing expiry defaults to 120 seconds.
     */
    override suspend fun fetchAuthInfo(): Result<AuthCaptcha> {
        return runCatching {
            val payload = api.getCaptcha()
            AuthCaptcha(
                payload.captchaId.orEmpty(),
                payload.imageBase64.orEmpty(),
                payload.expiresInSeconds ?: 120L,
            )
        }
    }

    override suspend fun refreshUser(): Result<UserInfo> {
        return runWithErrorHandling {
            api.getMe()
        }
    }

    /**
     * Shares runWithErrorHandling with register and refreshUser, so a successful login both stores
     * the token and triggers a library sync.
     */
    override suspend fun signIn(
        account: String,
        password: String,
        challengeId: String,
        code: String,
    ): Result<UserInfo> {
        return runWithErrorHandling {
            api.login(
                LoginRequest(
                    account = account,
                    password = password,
                    captchaId = challengeId,
                    captchaAnswer = code,
                ),
            )
        }
    }

    /**
     * The email is always sent empty from here.
     */
    override suspend fun register(
        account: String,
        password: String,
        challengeId: String,
        code: String,
        nickname: String,
    ): Result<UserInfo> {
        return runWithErrorHandling {
            api.register(
                RegisterRequest(
                    account = account,
                    email = "",
                    password = password,
                    captchaId = challengeId,
                    captchaAnswer = code,
                    // A blank nickname lets the server use the account name.
                    nickname = nickname,
                ),
            )
        }
    }

    /**
     * The outer runCatching only fails if clearing preferences or setting the flows throws,
     * because the sync and logout errors are swallowed by their own runCatching blocks.
     */
    override suspend fun signOut(): Result<Unit> {
        return runCatching {
            // Sync and server logout are best effort; the local session is cleared regardless
            runCatching {
                Injekt.get<LibrarySyncer>().syncOnce()
            }
            runCatching {
                api.logout()
            }
            preferences.clearSession()
            loggedIn.value = false
            userState.value = null
        }
    }

    /**
     * Resets the local session without contacting the server or syncing.
     */
    override suspend fun clearSession(): Result<Unit> {
        return runCatching {
            preferences.clearSession()
            loggedIn.value = false
            userState.value = null
        }
    }

    /**
     * Unlike the auth calls, errors here are returned unchanged instead of passing through
     * toUserException; null arguments are passed through in the request as given.
     */
    override suspend fun updateTrackStatus(
        nickname: String?,
        sex: Int?,
        text: String?,
    ): Result<Unit> {
        return runCatching {
            val user = api.updateProfile(
                ProfileUpdateRequest(
                    nickname = nickname,
                    sex = sex,
                    text = text,
                ),
            )
            // The profile is saved to preferences and published to userState.
            val model = toTrackModel(user)
            preferences.saveUserInfo(model)
            userState.value = model
        }
    }

    /**
     * Returns the avatar URL, taken from the full user if the response includes one, otherwise
     * from response.url, which may be empty.
     */
    override suspend fun uploadImage(path: String): Result<String> {
        return runCatching {
            // createImagePart throws for a missing file inside this runCatching, so that error
            // also reaches the caller as a user-facing IllegalStateException.
            val response = api.uploadAvatar(createImagePart(path))
            response.user?.let {
                val model = toTrackModel(it)
                preferences.saveUserInfo(model)
                userState.value = model
                model.avatar
            } ?: run {
                // Only the new image URL came back; patch it into the stored user
                val avatar = response.url.orEmpty()
                // With no cached user, or a blank URL, nothing is saved and only the URL string is
                // returned.
                preferences.loadUserInfo()?.let { current ->
                    if (avatar.isNotBlank()) {
                        preferences.saveUserInfo(current.copy(avatar = avatar))
                    }
                }
                avatar
            }
        }.recoverCatching { thr ->
            throw toUserException(thr)
        }
    }

    /**
     * Returns the server's message text, or an empty string when it has none.
     */
    override suspend fun submitFeedback(fields: Map<String, String>): Result<String> {
        return runCatching { api.submitFeedback(fields).message.orEmpty() }
            .recoverCatching { thr -> throw toUserException(thr) }
    }

    /**
     * Successful results always come back as the mapped UserInfo, and every failure, whether from
     * the block or from saving, is rethrown through toUserException.
     */
    private suspend fun runWithErrorHandling(
        block: suspend () -> AppUserAuthResponse,
    ): Result<UserInfo> {
        return runCatching {
            val payload = block()
            // A blank token counts as absent, so an existing stored token is kept instead of being
            // overwritten.
            val token = payload.token?.takeIf { it.isNotBlank() }
            if (token != null) {
                preferences.saveUserToken(token)
            }
            val model = toTrackModel(payload)
            preferences.saveUserInfo(model)
            // Reads the stored token, not the response. For example, a refresh whose response has
            // no token still leaves loggedIn true if an earlier login saved one.
            loggedIn.value = !preferences.getUserToken().isNullOrBlank()
            userState.value = model
            // A sync failure is swallowed so it cannot turn a successful login into an error.
            runCatching { Injekt.get<LibrarySyncer>().sync() }
            model
        }.recoverCatching { thr ->
            throw toUserException(thr)
        }
    }

    /**
     * Any Throwable maps to an IllegalStateException, with the original kept as its cause for
     * logging.
     */
    private fun toUserException(throwable: Throwable): IllegalStateException {
        if (throwable is HttpException) {
            // Reading the error body can itself fail, and in that case an empty body is used, so
            // the regex simply finds nothing.
            val body = runCatching {
                throwable.response()?.errorBody()?.string().orEmpty()
            }.getOrDefault("")
            // Prefer the "error" field of the JSON error body when present
            val message = Regex("\"error\"\\s*:\\s*\"([^\"]+)\"").find(body)?.groupValues?.getOrNull(1)
            // For a body like {"error":"bad captcha"} the message is "bad captcha". Without such a
            // field it falls back to the HTTP status message from Retrofit.
            return IllegalStateException(
                formatUserMessage(message ?: throwable.message(), "请稍后再试", null, null),
                throwable,
            )
        }
        // Non-HTTP errors such as IO failures or the missing-file check use the exception's own
        // formatted message or the fixed default text.
        return IllegalStateException(throwable.formatUserMessageOrDefault("请稍后再试"), throwable)
    }

    private companion object {
        /**
         * Null numeric fields become 0, null strings become empty, and a null is_author becomes
         * false, so UserInfo never holds nulls. The sex value fills both gender and sex.
         */
        fun toTrackModel(payload: AppUserAuthResponse): UserInfo {
            return UserInfo(
                id = payload.id ?: 0L,
                nickname = payload.nickname.orEmpty(),
                avatar = payload.pic.orEmpty(),
                backgroundImage = payload.toppic.orEmpty(),
                email = payload.email.orEmpty(),
                account = payload.account.orEmpty(),
                phone = payload.tel.orEmpty(),
                gender = payload.sex ?: 0,
                bio = payload.text.orEmpty(),
                vipLevel = payload.vip ?: 0,
                vipExpireTime = payload.viptime.orEmpty(),
                coins = payload.cion ?: 0,
                goldCoins = payload.jcion ?: 0,
                tickets = payload.ticket ?: 0,
                readingTime = payload.read_time ?: 0,
                bookDayTime = payload.book_day_time ?: 0,
                listenDayTime = payload.listen_day_time ?: 0,
                comicDayTime = payload.comic_day_time ?: 0,
                registerTime = payload.addtime.orEmpty(),
                lastActiveTime = payload.logtime.orEmpty(),
                infoProgress = payload.info_progress ?: 0,
                infoCoin = payload.info_cion ?: 0,
                inviteCion = payload.invite_cion ?: 0,
                inviteFriendId = payload.invite_friend_id ?: 0L,
                fid = payload.fid ?: 0,
                unreadMessages = payload.message ?: 0,
                inviteCoin = payload.invite_coin ?: 0,
                vipExpireDate = payload.vip_expire_date.orEmpty(),
                sex = payload.sex ?: 0,
                isAuthor = payload.is_author == true,
                authorLevel = payload.author_level ?: 0,
            )
        }

        fun createImagePart(path: String): MultipartBody.Part {
            val file = File(path)
            // A directory path is rejected the same way as a missing one.
            if (!file.exists() || !file.isFile) {
                throw IllegalArgumentException("图片文件不存在")
            }
            // The part is always labelled image/jpeg under form field "file", whatever the file's
            // real format or extension.
            val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(
                name = "file",
                filename = file.name,
                body = body,
            )
        }
    }
}
