package app.profile2

import account2.Logout
import account2.UpdateProfile
import app.user.UserInfo
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import user.UserRepository

/** AppModule registers the profile editor's model under this name. */
typealias ProfileManager = ProfileEditScreenModel

/** The profile editor: the signed-in user, whether a save runs, and the last message or error. */
data class SaveState(
    val userInfo: UserInfo? = null,
    val isSaving: Boolean = false,
    val message: String? = null,
    val error: String? = null,
)

/** Edits the signed-in user's nickname, gender, bio and avatar (auth/profile, account/avatar). */
class ProfileEditScreenModel(
    val logout: Logout,
    private val updateProfile: UpdateProfile,
    private val userRepository: UserRepository,
) : StateScreenModel<SaveState>(SaveState(userInfo = userRepository.userViewFlow.value)) {

    // Gives the functions of this package outside the class write access to the state.
    internal val mutableStateFlow: MutableStateFlow<SaveState>
        get() = mutableState

    init {
        screenModelScope.launch {
            userRepository.refreshUser()
                .onSuccess { user -> mutableState.update { it.copy(userInfo = user) } }
                .onFailure { e -> mutableState.update { it.copy(error = e.message ?: "加载失败") } }
        }
    }

    suspend fun saveProfile(nickname: String?, gender: Int?, bio: String?) {
        mutableState.update { it.copy(isSaving = true, error = null) }
        updateProfile.updateProfile(nickname, gender, bio)
            .onSuccess {
                val user = userRepository.refreshUser().getOrNull()
                mutableState.update { it.copy(isSaving = false, userInfo = user ?: it.userInfo, message = "保存成功") }
            }.onFailure { e -> mutableState.update { it.copy(isSaving = false, error = e.message ?: "保存失败") } }
    }

    fun uploadAvatar(path: String) {
        mutableState.update { it.copy(isSaving = true, error = null) }
        screenModelScope.launch {
            userRepository.uploadImage(path)
                .onSuccess {
                    val user = userRepository.refreshUser().getOrNull()
                    mutableState.update { it.copy(isSaving = false, userInfo = user ?: it.userInfo, message = "头像已更新") }
                }.onFailure { e -> mutableState.update { it.copy(isSaving = false, error = e.message ?: "上传失败") } }
        }
    }
}
