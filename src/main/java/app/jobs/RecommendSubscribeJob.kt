/*
 * Makes one suspending subscribe call on the model with AccountUiState.RECOMMEND.
 */
package app.jobs

class RecommendSubscribeJob(
    private val model: LaunchArgs
) {
    suspend fun run() {
        model.subscribe(AccountUiState.RECOMMEND)
    }
}
