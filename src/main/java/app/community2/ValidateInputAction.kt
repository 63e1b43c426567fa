/*
 * Starts a fresh reply load: with no user token it clears the replies, otherwise it resets the
 * list and loads again from a null cursor.
 */
package app.community2

import app.notify.FileUtils
import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.flow.update

internal class ValidateInputAction(
  private val model: ThreadDetailModel,
) {
  suspend operator fun invoke() {
    val context = model.draftSource
    // A token made only of whitespace counts as missing too.
    if ((context as AccountUserPreferencesImpl).userToken.isBlank()) {
      model.clearReplies()
      return
    }
    model.mutableState.update {
      it.copy(
        loading = true,
        threads = emptyList(),
        nextCursor = null,
        error = null,
        isStaff = FileUtils.isStaff(context),
        loadingMore = false,
      )
    }
    model.loadReplies(null, false, false)
  }
}
