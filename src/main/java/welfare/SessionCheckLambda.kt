/*
 * Sets isLoggedIn from the repository's token check and, only when it is true, launches
 * loadWelfare in viewModelScope.
 */
package welfare

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.prefs.TrackRepository

fun WelfareViewModel.checkSession() {
    val trackRepo = userRepository as TrackRepository
    isLoggedIn = trackRepo.hasToken()

    if (isLoggedIn) {
        viewModelScope.launch {
            loadWelfare()
        }
    }
}
