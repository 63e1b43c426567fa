package app.prefs

import app.account.UserRepository
import app.dto.AppUserAuthResponse
import app.dto.AuthApi
import app.dto.LoginRequest
import app.dto.ProfileUpdateRequest
import app.dto.RegisterRequest
import app.librarysync.LibrarySyncer
import app.network.HttpStatusException
import app.user.AuthCaptcha
import app.user.UserInfo
import eu.kanade.tachiyomi.util.system.formatUserMessage
import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import java.io.File

class TrackRepository(
    private val api: AuthApi,
    private val preferences: AccountUserPreferences,
) : UserRepository {
    /**
     * Both flows are seeded from preferences so a saved session is visible before any network
     * call.
     */
    private val loggedIn = MutableStateFlow(!preferences.getUserToken().isNullOrBlank())
    private val userState = MutableStateFlow<UserInfo?>(preferences.loadUserInfo())

    override fun hasToken(): Boolean = !preferences.getUserToken().isNullOrBlank()

    override suspend fun fetchAuthInfo(): Result<AuthCaptcha> {
        return runCatching {
            val payload = api.getCaptcha()
            AuthCaptcha(
                ttlSeconds = payload.expiresIn ?: 120L,
                challengeId = payload.challengeId.orEmpty(),
                imageBase64 = payload.imageData.orEmpty(),
            )
        }
    }

    override suspend fun refreshUser(): Result<UserInfo> {
        return runWithErrorHandling {
            api.getCurrentUser()
        }
    }

    override suspend fun signIn(
        account: String,
        password: String,
        challengeId: String,
        code: String,
    ): Result<UserInfo> {
        return runWithErrorHandling {
            api.login(
                LoginRequest(
                    mobile = account,
                    password = password,
                    captchaType = 5,
                    challengeId = challengeId,
                    verificationCode = code,
                ),
            )
        }
    }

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
                    password = password,
                    captchaType = 5,
                    challengeId = challengeId,
                    verificationCode = code,
                    nickname = nickname.ifBlank { null },
                ),
            )
        }
    }

    override suspend fun signOut(): Result<Unit> {
        return runCatching {
            // Sync and server logout are best effort; the local session is cleared regardless
            runCatching {
                // Sync runs before logout so it can still use the current session.
                Injekt.get<LibrarySyncer>().syncOnce()
            }
            runCatching {
                api.logout()
            }
            // Runs even when both calls above throw, so signing out always clears the stored token
            // and user.
            preferences.clearSession()
            loggedIn.value = false
            userState.value = null
        }
    }

    override suspend fun updateTrackStatus(
        nickname: String,
        sex: Int?,
        text: String,
    ): Result<Unit> {
        return runCatching {
            val user = api.updateProfile(
                ProfileUpdateRequest(
                    nickname = nickname,
                    sex = sex,
                    text = text,
                ),
            )
            // The profile is saved to preferences only; userState is not updated here.
            val model = toTrackModel(user)
            preferences.saveUserInfo(model)
        }
    }

    override suspend fun uploadImage(path: String): Result<String> {
        return runCatching {
            val response = api.uploadAvatar(createImagePart(path))
            response.user?.let {
                val model = toTrackModel(it)
                preferences.saveUserInfo(model)
                model.avatar
            } ?: run {
                // Only the new image URL came back; patch it into the stored user
                val avatar = response.url.orEmpty()
                // With no stored user nothing is saved, but the URL is still returned; a blank URL
                // never overwrites the stored avatar.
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
     * Shared by sign-in, register and refresh: saves the token and user, updates both flows, then
     * triggers a sync.
     */
    private suspend fun runWithErrorHandling(
        block: suspend () -> AppUserAuthResponse,
    ): Result<UserInfo> {
        return runCatching {
            val payload = block()
            // A blank or missing token leaves the previously saved token untouched instead of
            // overwriting it with an empty one.
            val token = payload.tokenValue?.takeIf { it.isNotBlank() }
            if (token != null) {
                preferences.saveUserToken(token)
            }
            val model = toTrackModel(payload)
            preferences.saveUserInfo(model)
            // Derived from the stored token rather than the response, so a response without a
            // token keeps an earlier session logged in.
            loggedIn.value = !preferences.getUserToken().isNullOrBlank()
            userState.value = model
            // Library sync failures are swallowed so a successful login or register never turns
            // into a failure after the session is already stored.
            runCatching { Injekt.get<LibrarySyncer>().sync() }
            model
        }.recoverCatching { thr ->
            throw toUserException(thr)
        }
    }

    private fun toUserException(throwable: Throwable): IllegalStateException {
        if (throwable is HttpStatusException) {
            // Reading the error body can itself fail or be empty; that falls back to an empty
            // string and then to the exception's own message.
            val body = runCatching {
                throwable.response?.body?.string().orEmpty()
            }.getOrDefault("")
            // Prefer the "error" field of the JSON error body when present
            val message = Regex("\"error\"\\s*:\\s*\"([^\"]+)\"").find(body)?.groupValues?.getOrNull(1)
            return IllegalStateException(
                formatUserMessage(message ?: throwable.errorMessage, "请稍后再试", null, null),
                throwable,
            )
        }
        // Every failure, HTTP or not, is rethrown as IllegalStateException with the original as
        // cause, so callers see one exception type.
        return IllegalStateException(throwable.formatUserMessageOrDefault("请稍后再试"), throwable)
    }

    private companion object {
        /**
         * Missing fields become 0, false or empty strings, so a UserInfo is always fully
         * populated; id 0 means no id was returned.
         */
        fun toTrackModel(payload: AppUserAuthResponse): UserInfo {
            return UserInfo(
                id = payload.id ?: 0L,
                nickname = payload.nickname.orEmpty(),
                avatar = payload.picValue.orEmpty(),
                cover = payload.toppicValue.orEmpty(),
                email = payload.emailValue.orEmpty(),
                mobile = payload.account.orEmpty(),
                phone = payload.telValue.orEmpty(),
                gender = payload.sexValue ?: 0,
                signature = payload.textValue.orEmpty(),
                vipStatus = payload.vipValue ?: 0,
                vipStart = payload.viptimeValue.orEmpty(),
                coin = payload.cion ?: 0,
                jcoin = payload.jcion ?: 0,
                ticket = payload.ticket ?: 0,
                readTime = payload.readTime ?: 0,
                readTimeBook = payload.bookDayTime ?: 0,
                readTimeListen = payload.listenDayTime ?: 0,
                readTimeComic = payload.comicDayTime ?: 0,
                createdAt = payload.addtime.orEmpty(),
                lastLogin = payload.logtime.orEmpty(),
                regionCode = payload.regionCode ?: 0,
                signinCoin = payload.infoCion ?: 0,
                inviteCoin = payload.inviteCion ?: 0,
                inviterId = payload.inviteFriendId ?: 0L,
                fid = payload.fid ?: 0,
                msgCount = payload.message ?: 0,
                inviteCode = payload.inviteCoin ?: 0,
                vipExpire = payload.vipExpireDate.orEmpty(),
                sex = payload.sexValue ?: 0,
                isAuthor = payload.isAuthor == true,
                authorLevel = payload.authorLevel ?: 0,
            )
        }

        fun createImagePart(path: String): MultipartBody.Part {
            val file = File(path)
            // Rejects directories as well as missing paths before any upload starts.
            if (!file.exists() || !file.isFile) {
                throw IllegalArgumentException("图片文件不存在")
            }
            // The part is always labelled image/jpeg whatever the file's actual format.
            val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(
                name = "file",
                filename = file.name,
                body = body,
            )
        }
    }
}
