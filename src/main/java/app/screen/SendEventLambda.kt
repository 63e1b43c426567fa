/*
 * Runs the rename use case even if the calling coroutine is cancelled. It then sends CategoryEvent
 * to the model's channel only when the result is CategoryResult.Success.
 */
package app.screen

import domain.CategoryResult
import app.ui.library.Category
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class SendEventLambda(private val model: CategoryScreenModel, private val request: Category, private val name: String) {
    suspend fun sendEvent() {
        val result = withContext(NonCancellable) { model.renameCategoryUseCase.execute(request.id, name) }
        if (result is CategoryResult.Success)
            model.eventChannel.send(CategoryEvent)
    }
}
