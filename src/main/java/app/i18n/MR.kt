package app.i18n

import com.tiegoo.xyy1.R
import dev.icerock.moko.resources.StringResource

/** moko-resources string table, backed by the Android string resources of the same names. */
object MR {
    object strings {
        val label_main_page = StringResource(R.string.label_main_page)
        val action_retry = StringResource(R.string.action_retry)
        val exception_http = StringResource(R.string.exception_http)
        val exception_offline = StringResource(R.string.exception_offline)
        val no_results_found = StringResource(R.string.no_results_found)
        val source_not_installed = StringResource(R.string.source_not_installed)
        val COUNT_MESSAGE = StringResource(R.string.library_count_message)
        val SYNC_SUCCESS = StringResource(R.string.library_sync_success)
        val TITLE_MISSING = StringResource(R.string.library_title_missing)
        val ERROR_TITLE = StringResource(R.string.error_title)
        val UNKNOWN_ERROR = StringResource(R.string.unknown_error)
    }
}
