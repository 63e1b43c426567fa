/*
 * Makes one suspending subscribe call on the model with AccountUiState.SYSTEM.
 */
package app.jobs

class SystemSubscribeJob(
    private val model: LaunchArgs
) {
    suspend fun run() {
        model.subscribe(AccountUiState.SYSTEM)
    }
}
