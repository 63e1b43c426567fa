/*
 * Makes one suspending subscribe call on the model with AccountUiState.NEW_CHAPTER.
 */
package app.jobs

class NewChapterSubscribeJob(
    private val model: LaunchArgs
) {
    suspend fun run() {
        model.subscribe(AccountUiState.NEW_CHAPTER)
    }
}
