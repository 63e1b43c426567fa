/*
 * Loads user info into viewModel.state in two steps. Any cached value from the preferences store
 * is applied first, and then the result of refreshUser replaces it. On success the new userInfo is
 * stored and message is cleared. A failed Result or a thrown Exception instead sets message from
 * errorMessage and logs the error, leaving userInfo as it was.
 */
package app.profile2

import android.util.Log
import app.user.UserInfo
import eu.kanade.tachiyomi.util.system.errorMessage
import kotlinx.coroutines.CoroutineScope

class ChapterLoadTask(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val profileDataStore = viewModel.logout.userRepository.preferences
            val cached = profileDataStore.loadUserInfo()
            // With no cache, the state stays untouched until the refresh finishes.
            if (cached != null) {
                viewModel.state.value =
                    viewModel.state.value.copy(
                        userInfo = cached,
                    )
            }
            val result = viewModel.logout.userRepository.refreshUser()
            handleResult(result)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun handleResult(result: Result<UserInfo>) {
        result.exceptionOrNull()?.let { exception ->
            viewModel.state.value =
                viewModel.state.value.copy(
                    message = "" + errorMessage(exception, ""),
                )
            Log.e("", "", exception)
            return
        }
        // The failure case has already returned above, so getOrThrow yields the value here.
        val info = result.getOrThrow()
        viewModel.state.value =
            viewModel.state.value.copy(
                userInfo = info,
                message = null,
            )
        val nickname = info.nickname
    }

    private fun handleError(e: Exception) {
        viewModel.state.value =
            viewModel.state.value.copy(
                message = "" + errorMessage(e, ""),
            )
        Log.e("", "", e)
    }
}
