/*
 * Marks a popup announcement as seen by saving its id and update time to preferences. It then
 * hides the popup by clearing the shared state.
 */
package app.di2

import androidx.core.content.edit
import app.dto.AnnouncementPublicDto
import eu.kanade.tachiyomi.ui.main.MainActivity
import androidx.compose.runtime.MutableState

class SavePopupAnnouncementAction(
    private val activity: MainActivity,
    private val announcement: AnnouncementPublicDto,
    private val updatedAt: Long,
    private val popupState: MutableState<AnnouncementPublicDto?>,
) : () -> Unit {
    override fun invoke() {
        val prefsHolder = activity.prefsHolder.value
        // Both keys are written in one editor batch, so the id and timestamp are saved together.
        prefsHolder.prefs.edit {
            putLong(
                "last_popup_announcement_id",
                announcement.id,
            )
            putLong(
                "last_popup_announcement_updated_at",
                updatedAt,
            )
        }
        // Runs after the save, so the popup is cleared only once the record is written.
        popupState.value = null
    }

}
