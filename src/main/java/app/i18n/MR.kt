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
        val app_name = StringResource(R.string.app_name)
        val general_summary = StringResource(R.string.general_summary)
        val appearance_title = StringResource(R.string.appearance_title)
        val library_title = StringResource(R.string.library_title)
        val library_summary = StringResource(R.string.library_summary)
        val reader_title = StringResource(R.string.reader_title)
        val reader_summary = StringResource(R.string.reader_summary)
        val downloads_title = StringResource(R.string.downloads_title)
        val downloads_summary = StringResource(R.string.downloads_summary)
        val sync_title = StringResource(R.string.sync_title)
        val sync_summary = StringResource(R.string.sync_summary)
        val browse_title = StringResource(R.string.browse_title)
        val browse_summary = StringResource(R.string.browse_summary)
        val data_title = StringResource(R.string.data_title)
        val data_summary = StringResource(R.string.data_summary)
        val security_title = StringResource(R.string.security_title)
        val security_summary = StringResource(R.string.security_summary)
        val advanced_title = StringResource(R.string.advanced_title)
        val advanced_summary = StringResource(R.string.advanced_summary)
        val about_title = StringResource(R.string.about_title)
        val settings_title = StringResource(R.string.settings_title)
        val action_search = StringResource(R.string.action_search)
        val COUNT_MESSAGE = StringResource(R.string.library_count_message)
        val SYNC_SUCCESS = StringResource(R.string.library_sync_success)
        val TITLE_MISSING = StringResource(R.string.library_title_missing)
        val ERROR_TITLE = StringResource(R.string.error_title)
        val UNKNOWN_ERROR = StringResource(R.string.unknown_error)
        val eventMessage = StringResource(R.string.category_event_message)
    }
}
