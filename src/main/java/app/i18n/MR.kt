package app.i18n

import com.tiegoo.xyy1.R
import dev.icerock.moko.resources.StringResource

/** moko-resources string table, backed by the Android string resources of the same names. */
object MR {
    object strings {
        val label_main_page = StringResource(R.string.label_main_page)
        val action_retry = StringResource(R.string.action_retry)
    }
}
