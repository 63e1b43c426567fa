/*
 * Resolves the app's StringResource entries through an Android Context, either plain or with
 * format arguments, and supplies one settings icon. JvmStatic lets Java callers use these as
 * static methods.
 */
package app.notify

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SkipNext
import androidx.compose.ui.graphics.vector.ImageVector
import dev.icerock.moko.resources.StringResource

/** Texts of the app's string table, as a Context gives them, and the settings' skip-read icon. */
object AutoIconProvider {
    @JvmStatic
    fun getText(context: Context, res: StringResource): String = context.getString(res.resourceId)

    /**
     * args are spread into getString, which formats them into the string's placeholders.
     */
    @JvmStatic
    fun getFormatted(context: Context, res: StringResource, vararg args: Any): String = context.getString(res.resourceId, *args)

    /** The icon of the settings' 跳过已读章节 row (accountsettings.PageTurnItems). */
    @JvmStatic
    fun skipChapterIcon(): ImageVector = Icons.Outlined.SkipNext
}
