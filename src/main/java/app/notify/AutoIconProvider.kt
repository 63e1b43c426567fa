package app.notify

import android.content.Context
import dev.icerock.moko.resources.StringResource

/** Texts of the app's string table, as a Context gives them. */
object AutoIconProvider {
    @JvmStatic
    fun getText(context: Context, res: StringResource): String = context.getString(res.resourceId)

    @JvmStatic
    fun getFormatted(context: Context, res: StringResource, vararg args: Any): String = context.getString(res.resourceId, *args)
}
