/*
 * Holds the notification settings screen's state in one StateFlow. loadStatus fills the four
 * category flags from the preference store. subscribe flips one flag, writes it to the store on
 * the IO dispatcher and then publishes the new flags. The UI reads state, and only this class
 * writes mutableState.
 */
package app.jobs

import android.content.Context
import cafe.adriel.voyager.core.model.ScreenModel
import filter.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/** What the notification settings screen shows: the system's notification permission and the four push categories. */
data class NotificationSettingsState(
    val enabled: Boolean = false,
    val settings: PushSettings = PushSettings(true, true, true, true),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
)

/**
 * The notification settings' screen model: [loadStatus] reads the system's permission
 * (NotificationStatusLoader) and the stored categories; [subscribe] switches one category and
 * keeps it in the preferences.
 */
class LaunchArgs(private val preferences: PreferenceStore) : ScreenModel {

    val mutableState = MutableStateFlow(NotificationSettingsState())
    val state: StateFlow<NotificationSettingsState> = mutableState.asStateFlow()

    /**
     * A category with no stored value reads as on, which matches the all-true default in
     * NotificationSettingsState.
     */
    private fun stored(type: AccountUiState) = preferences.getBoolean(type.key, true)

    fun loadStatus(context: Context) {
        NotificationStatusLoader(context, this).load()
        // The state is read again here, after the loader call, so only settings is replaced and
        // every other field keeps its current value.
        mutableState.value = mutableState.value.copy(
            settings = PushSettings(
                stored(AccountUiState.NEW_CHAPTER).get(),
                stored(AccountUiState.RECOMMEND).get(),
                stored(AccountUiState.ACTIVITY).get(),
                stored(AccountUiState.SYSTEM).get(),
            ),
        )
    }

    suspend fun subscribe(type: AccountUiState) {
        val current = mutableState.value.settings
        // The new value is the opposite of what the screen shows now; for example, a shown true
        // for RECOMMEND becomes false.
        val on = when (type) {
            AccountUiState.NEW_CHAPTER -> !current.newChapterEnabled
            AccountUiState.RECOMMEND -> !current.recommendEnabled
            AccountUiState.ACTIVITY -> !current.activityEnabled
            AccountUiState.SYSTEM -> !current.systemEnabled
        }
        // isLoading is set before the write and cleared only by the final update.
        mutableState.value = mutableState.value.copy(isLoading = true)
        withContext(Dispatchers.IO) { stored(type).set(on) }
        // The copy mask keeps every category but the one switched (bits: new chapter 1, recommend 2, activity 4, system 8).
        val settings = when (type) {
            AccountUiState.NEW_CHAPTER -> PushSettings.copy(current, on, false, false, false, 14)
            // Mask 13 is 1 + 4 + 8, so new chapter, activity and system keep their current values
            // and recommend takes on.
            AccountUiState.RECOMMEND -> PushSettings.copy(current, false, on, false, false, 13)
            AccountUiState.ACTIVITY -> PushSettings.copy(current, false, false, on, false, 11)
            AccountUiState.SYSTEM -> PushSettings.copy(current, false, false, false, on, 7)
        }
        mutableState.value = mutableState.value.copy(settings = settings, isLoading = false)
    }
}
