/*
 * Reports at most once per value of the reporter's primaryCache. The last reported value sits in a
 * string preference and is compared on each run. It is overwritten only after secondaryCache
 * returns a successful Result, so a failed report is only logged and is tried again on the next
 * run.
 */
package app.startup2

import app.proxy.CacheHolder

import filter.PreferenceStore2

import logging.LogHolder

import tags.LogTags

import uy.kohesive.injekt.Injekt

class DailyActiveReportJob {
    suspend fun run() {
        val preferenceStore = Injekt.getInstance<PreferenceStore2>(PreferenceStoreRef().type)
        // App-state preference keys carry the "__APP_STATE_" prefix.
        val prefKey = "__APP_STATE_" + "privalio_daily_active_last_reported_date"
        val preference = preferenceStore.getString(prefKey, "")
        val reporter = CacheHolder(preference)
        val currentDate = reporter.primaryCache()
        if (preference.get() == currentDate) {
            return
        }

        val reportResult = reporter.secondaryCache()
        if (reportResult.isSuccess) {
            preference.set(currentDate)
            return
        }

        // The preference is left untouched here, so a failure never suppresses a later attempt;
        // the fallback text covers throwables with a null message.
        reportResult.onFailure { throwable ->
            val logger = LogHolder.logger
            if (logger.isLoggable(4)) {
                val tag = LogTags.outerClassName(reporter)
                logger.log(4, tag, throwable.message ?: "Orvane daily active report failed")
            }
        }
    }
}
