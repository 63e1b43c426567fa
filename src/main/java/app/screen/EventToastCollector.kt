/*
 * Shows one fixed localized toast through the given context for every CategoryEvent emitted into
 * it, whatever the event holds.
 */
package app.screen

import android.content.Context
import eu.kanade.tachiyomi.util.system.toast
import i18n.StringIds
import kotlinx.coroutines.flow.FlowCollector

class EventToastCollector(
  private val context: Context,
) : FlowCollector<CategoryEvent> {
  override suspend fun emit(value: CategoryEvent) {
    when (value) {
      is CategoryEvent -> {
        context.toast(StringIds.eventMessage)
      }
    }
  }
}
