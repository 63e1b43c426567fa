/*
 * Drives the category screen: state starts as LoadingState and becomes SuccessState with the first
 * list from the GetCategories subscription started in init. Create, delete and reorder only launch
 * their use cases and rely on that subscription to show the new list. Rename goes through
 * SendEventLambda, which posts a CategoryEvent on eventFlow after the use case succeeds.
 */
package app.screen

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import domain.CreateCategory
import domain.DeleteCategory
import domain.GetCategories
import domain.RenameCategory
import domain.ReorderCategory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.library.Category
import kotlinx.collections.immutable.toImmutableList
import uy.kohesive.injekt.Injekt

class CategoryScreenModel : StateScreenModel<ScreenState>(LoadingState) {

    val getCategoriesUseCase: GetCategories = Injekt.getInstance(CategoriesTypeRef().type)
    val createCategoryUseCase: CreateCategory = Injekt.getInstance(CreateCategoryTypeRef().type)
    val deleteCategoryUseCase: DeleteCategory = Injekt.getInstance(DeleteCategoryTypeRef().type)
    val reorderCategoryUseCase: ReorderCategory = Injekt.getInstance(ReorderCategoryTypeRef().type)
    val renameCategoryUseCase: RenameCategory = Injekt.getInstance(RenameCategoryTypeRef().type)

    /**
     * This is a rendezvous channel by default, so send suspends until a collector of eventFlow
     * takes the event, and each event reaches only one collector.
     */
    val eventChannel = Channel<CategoryEvent>()
    val eventFlow: Flow<CategoryEvent> = eventChannel.receiveAsFlow()

    init {
        screenModelScope.launch {
            loadCategories(this@CategoryScreenModel)
        }
    }

    fun showDialog(action: CategoryAction) {
        // Dialogs attach only to SuccessState, so a request made while loading is dropped.
        mutableState.update { s ->
            when (s) {
                LoadingState -> s
                is SuccessState -> s.copy(dialog = action)
            }
        }
    }

    fun dismissDialog() {
        mutableState.update { s ->
            when (s) {
                LoadingState -> s
                is SuccessState -> s.copy(dialog = null)
            }
        }
    }

    /** Shows the categories as they are stored, again after each change; an open dialog stays. */
    private suspend fun loadCategories(model: CategoryScreenModel) {
        // Each emitted list rebuilds the whole state. Before the first list the cast gives null,
        // so the screen starts with no dialog.
        model.getCategoriesUseCase.subscribe().collectLatest { categories ->
            model.mutableState.update { s ->
                SuccessState(categories.toImmutableList(), (s as? SuccessState)?.dialog)
            }
        }
    }

    fun createCategory(name: String) {
        screenModelScope.launch { createCategoryUseCase.execute(name) }
    }

    fun renameCategory(category: Category, name: String) {
        screenModelScope.launch { SendEventLambda(this@CategoryScreenModel, category, name).sendEvent() }
    }

    fun deleteCategory(id: Long) {
        screenModelScope.launch { deleteCategoryUseCase.execute(id) }
    }

    /** Moves [category] one place up ([by] -1) or down (1). */
    fun moveCategory(category: Category, by: Int) {
        val categories = (state.value as? SuccessState)?.categories ?: return
        // The target index comes from the list held now: in [A, B, C], moving B by 1 requests
        // index 2.
        screenModelScope.launch { reorderCategoryUseCase.execute(category.id, categories.indexOf(category) + by) }
    }
}
