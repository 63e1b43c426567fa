/*
 * Backs the account settings screen with one state object: init loads the stored auto purchase
 * flag and the effective theme, follows the user repository to keep the login flags current, and
 * measures the cache on the IO dispatcher. The setters write the preference first and then mirror
 * the value into the state, so the stored value and the switch agree. Cache clearing and sign-out
 * take two steps. A popup or dialog flag is set first, and only the confirming call launches
 * CacheClearer or LogoutHandler, which reach the state through mutableStateFlow.
 */
package accountsettings

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import appearance.DarkMode
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.UiPreferences
import user.UserRepository
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The account settings screen: dark theme and auto purchase switches, cache size and clearing,
 * and sign-out. AppModule keeps one instance, so the login flags follow the repository's user.
 */
class AccountSettingsViewModel(
    private val uiPreferences: UiPreferences,
) : StateScreenModel<AccountSettingsState>(
    AccountSettingsState(
        buyAuto = false,
        isDarkTheme = false,
        isLoggedIn = false,
        cacheSize = "0B",
        showCachePopup = false,
        showLogoutDialog = false,
        isLogoutLoading = false,
        isLoggedOut = false,
    ),
) {
    val context: Context = Injekt.get<Application>()
    val userRepository: UserRepository = Injekt.get()
    /**
     * Stored under pref_buy_auto, and it reads false until the user first sets it.
     */
    private val buyAutoPref = uiPreferences.preferenceStore.getBoolean("pref_buy_auto", false)

    // Gives CacheSizeLoader and LogoutHandler write access to the state.
    internal val mutableStateFlow: MutableStateFlow<AccountSettingsState>
        get() = mutableState

    init {
        // The constructor's placeholder values are replaced at once with the stored flag and the
        // computed theme.
        mutableState.update { it.copy(buyAuto = buyAutoPref.get(), isDarkTheme = isDark()) }
        screenModelScope.launch {
            // A sign-in after an earlier sign-out makes the screen usable again.
            userRepository.userViewFlow.collect { user ->
                val loggedIn = user != null || userRepository.hasToken()
                // For example, isLoggedOut true with loggedIn true becomes false; while loggedIn
                // stays false the old value is kept.
                mutableState.update { it.copy(isLoggedIn = loggedIn, isLoggedOut = it.isLoggedOut && !loggedIn) }
            }
        }
        // The directory walk runs on the IO dispatcher so the screen does not wait on it; until a
        // size is written the state holds 0B.
        screenModelScope.launch(Dispatchers.IO) { CacheSizeLoader(this@AccountSettingsViewModel).load() }
    }

    /**
     * SYSTEM follows the night bit of the current configuration. This runs only in init; after
     * that, setTheme sets isDarkTheme itself.
     */
    private fun isDark(): Boolean = when (uiPreferences.darkMode().get()) {
        DarkMode.DARK -> true
        DarkMode.LIGHT -> false
        DarkMode.SYSTEM ->
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    fun setBuyAuto(enabled: Boolean) {
        buyAutoPref.set(enabled)
        mutableState.update { it.copy(buyAuto = enabled) }
    }

    /**
     * Picking a side always stores DARK or LIGHT, so after the first toggle the system setting is
     * no longer followed.
     */
    fun setTheme(dark: Boolean) {
        uiPreferences.darkMode().set(if (dark) DarkMode.DARK else DarkMode.LIGHT)
        mutableState.update { it.copy(isDarkTheme = dark) }
    }

    fun showCachePopup() = mutableState.update { it.copy(showCachePopup = true) }

    fun hideCachePopup() = mutableState.update { it.copy(showCachePopup = false) }

    /**
     * The popup is closed before the clearing starts on the IO dispatcher.
     */
    fun clearCache() {
        hideCachePopup()
        screenModelScope.launch(Dispatchers.IO) { CacheClearer(this@AccountSettingsViewModel).clear() }
    }

    /** Asks for confirmation first; confirmLogout signs out. */
    fun logout() = mutableState.update { it.copy(showLogoutDialog = true) }

    fun hideLogoutDialog() = mutableState.update { it.copy(showLogoutDialog = false) }

    fun confirmLogout() {
        // The dialog closes and the loading flag is raised before the coroutine starts, so the
        // screen shows progress at once.
        mutableState.update { it.copy(showLogoutDialog = false, isLogoutLoading = true) }
        screenModelScope.launch { LogoutHandler(this@AccountSettingsViewModel).logout() }
    }

    /**
     * Sums the lengths of regular files at any depth; directories add nothing, and a missing
     * directory gives 0.
     */
    internal fun calculateDirectorySize(dir: File): Long =
        dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** Deletes what the directory holds, keeping the directory itself. */
    internal fun deleteDirectory(dir: File) {
        // listFiles gives null for a path that is not a readable directory, and then nothing is
        // deleted.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    internal fun formatFileSize(size: Long): String {
        // Zero and negative sizes both print 0B.
        if (size <= 0) return "0B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is under 1024 or the unit is TB. For example, 1536 gives
        // 1.5 and KB, and 1048576 gives 1 and MB.
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        // The pattern keeps at most two decimals and drops trailing zeros, so 1.5 prints as 1.5KB,
        // not 1.50KB.
        return DecimalFormat("#.##").format(value) + units[unit]
    }
}
