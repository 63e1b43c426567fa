/*
 * Deletes the given ids for the screen's current manga by running a DeleteTransaction inside the
 * repository handler's await block.
 */
package app.cover

import app.data.query.Context2
import prefs.DeleteTransaction

class DeleteSelectedLambda(
    val screenModel: MangaDetailScreenModel,
    val ids: Set<Long>,
) {
    suspend operator fun invoke() {
        val repository = screenModel.localRepository
        (repository.handler as Context2).await(true) {
            DeleteTransaction(repository, ids, screenModel.mangaId).invoke()
        }
    }
}
