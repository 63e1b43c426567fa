package app.profile2

import account2.Logout
import account2.UpdateProfile
import app.user.UserInfo
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import user.UserRepository

/** AppModule registers the profile editor's model under this name. */
typealias ProfileManager = ProfileEditScreenModel

/** The name ChapterLoadTask gives the profile editor's model. */
typealias ProfileViewModel = ProfileEditScreenModel

/** The profile editor: the signed-in user, whether a save runs, and the last message or error. */
data class SaveState(
    val userInfo: UserInfo? = null,
    val isSaving: Boolean = false,
    val message: String? = null,
    val error: String? = null,
)

/**
 * Edits the signed-in user's nickname, gender, bio and avatar (auth/profile, account/avatar). The
 * user is loaded by ChapterLoadTask: the stored one first, then the server's.
 */
class ProfileEditScreenModel(
    val logout: Logout,
    private val updateProfile: UpdateProfile,
    private val userRepository: UserRepository,
) : ScreenModel {

    val state = MutableStateFlow(SaveState(userInfo = userRepository.userViewFlow.value))

    // The name ProfileUpdateAction and the effects write the state under.
    internal val mutableStateFlow: MutableStateFlow<SaveState>
        get() = state

    init {
        screenModelScope.launch { ChapterLoadTask(this@ProfileEditScreenModel)(this) }
    }

    suspend fun saveProfile(nickname: String?, gender: Int?, bio: String?) {
        state.update { it.copy(isSaving = true, error = null) }
        updateProfile.updateProfile(nickname, gender, bio)
            .onSuccess {
                val user = userRepository.refreshUser().getOrNull()
                state.update { it.copy(isSaving = false, userInfo = user ?: it.userInfo, message = "保存成功") }
            }.onFailure { e -> state.update { it.copy(isSaving = false, error = e.message ?: "保存失败") } }
    }

    fun uploadAvatar(path: String) {
        state.update { it.copy(isSaving = true, error = null) }
        screenModelScope.launch {
            userRepository.uploadImage(path)
                .onSuccess {
                    val user = userRepository.refreshUser().getOrNull()
                    state.update { it.copy(isSaving = false, userInfo = user ?: it.userInfo, message = "头像已更新") }
                }.onFailure { e -> state.update { it.copy(isSaving = false, error = e.message ?: "上传失败") } }
        }
    }
}
