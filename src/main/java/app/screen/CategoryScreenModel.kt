package app.screen

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import domain.CreateCategory
import domain.DeleteCategory
import domain.GetCategories
import domain.RenameCategory
import domain.ReorderCategory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt

class CategoryScreenModel : StateScreenModel<ScreenState>(LoadingState) {

    val getCategoriesUseCase: GetCategories = Injekt.getInstance(CategoriesTypeRef().type)
    val createCategoryUseCase: CreateCategory = Injekt.getInstance(CreateCategoryTypeRef().type)
    val deleteCategoryUseCase: DeleteCategory = Injekt.getInstance(DeleteCategoryTypeRef().type)
    val reorderCategoryUseCase: ReorderCategory = Injekt.getInstance(ReorderCategoryTypeRef().type)
    val renameCategoryUseCase: RenameCategory = Injekt.getInstance(RenameCategoryTypeRef().type)

    /**
     * Rendezvous channel: send suspends until the collector of eventFlow receives, so each event
     * reaches one collector once.
     */
    val eventChannel = Channel<CategoryEvent>()
    val eventFlow: Flow<CategoryEvent> = eventChannel.receiveAsFlow()

    init {
        // Loading starts as soon as the model is built and is cancelled with screenModelScope.
        screenModelScope.launch {
            loadCategories(this@CategoryScreenModel)
        }
    }

    /**
     * Ignored while loading, since only SuccessState can hold a dialog.
     */
    fun showDialog(action: CategoryAction) {
        mutableState.update { s ->
            when (s) {
                LoadingState -> s
                is SuccessState -> s.copy(dialog = action)
            }
        }
    }

    /**
     * Clears the dialog; a no-op while still in LoadingState.
     */
    fun dismissDialog() {
        mutableState.update { s ->
            when (s) {
                LoadingState -> s
                is SuccessState -> s.copy(dialog = null)
            }
        }
    }
}
