/*
 * Makes one suspending subscribe call on the model with AccountUiState.ACTIVITY.
 */
package app.jobs

class ActivitySubscribeJob(
    private val model: LaunchArgs
) {
    suspend fun run() {
        model.subscribe(AccountUiState.ACTIVITY)
    }
}
