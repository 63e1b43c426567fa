/*
 * Shared helpers of the community screen models. reportError logs a failure and drops the stored
 * session on HTTP 401. isStaff reads the cached session's staff flag and returns false when no
 * session is cached. combineFlags folds pin-mode codes into one Pins by bitwise or, starting from
 * 0, so codes 1 and 4 give 5 and an empty array gives 0.
 */
package app.notify

import android.util.Log
import app.prefs.AccountUserPreferences
import retrofit2.HttpException

/**
 * What the community screen models hand their failures to, and the staff flag they read from the
 * cached community session.
 */
object FileUtils {
    /**
     * Logs a failed call. A 401 means the stored session is no longer accepted, so it is cleared:
     * the screens then ask for a login again.
     */
    @JvmStatic
    fun reportError(error: Throwable, settings: AccountUserPreferences) {
        // Falls back to toString when the error has no message.
        Log.w("Community", error.message ?: error.toString(), error)
        // Because of the safe cast, a failure that is not an HttpException, or any other status
        // code, leaves the session alone.
        if ((error as? HttpException)?.code() == 401) settings.clearSession()
    }

    /** Whether the cached community session belongs to staff. */
    @JvmStatic
    fun isStaff(settings: AccountUserPreferences): Boolean = settings.loadCommunitySession()?.isStaff == true

    /** The Pins that holds every given source-pin mode: their codes or-ed. */
    @JvmStatic
    fun combineFlags(modes: Array<app.pin.DayItem>): app.pin.Pins = app.pin.Pins(modes.fold(0) { flags, mode -> flags or mode.code })
}
