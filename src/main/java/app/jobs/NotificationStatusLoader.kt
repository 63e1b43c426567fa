package app.jobs

import android.content.Context

class NotificationStatusLoader(
    private val context: Context,
    private val screenModel: LaunchArgs,
) {
    fun load() {
        val manager =
            CommunityRepositoryToken(context).b

        // Read once per load() call; nothing here updates it if the user changes the setting
        // later.
        val areEnabled: Boolean = manager.areNotificationsEnabled()

        // copy keeps every other field of the current state and replaces only
        // notificationsEnabled.
        screenModel.mutableState.value =
            screenModel.mutableState.value.copy(notificationsEnabled = areEnabled)
    }
}
