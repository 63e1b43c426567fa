/*
 * Starts the detail model's reply loading when invoked. A blank user token clears the replies and
 * stops; otherwise it marks loading, refreshes the staff flag from the same preferences and clears
 * any login prompt.
 */
package app.community2

import app.notify.FileUtils
import app.prefs.AccountUserPreferencesImpl
import kotlinx.coroutines.flow.update

class InitLoadThreadLambda(
    private val model: ThreadDetailModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        if ((model.draftSource as AccountUserPreferencesImpl)
                .getUserToken()
                .isBlank()
        ) {
            model.clearReplies()
            return
        }

        model.mutableState.update { state ->
            state.copy(
                loading = true,
                isStaff = FileUtils.isStaff(model.draftSource),
                requiresLogin = false
            )
        }

        model.loadReplies(
            cursor = null,
            append = false,
            silent = false
        )
    }

}
