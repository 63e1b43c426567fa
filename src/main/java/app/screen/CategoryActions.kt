package app.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.ui.library.Category
import app.ui.screens.CategoryItemMenu
import app.ui.screens.CategoryList
import app.ui.screens.CreateCategoryDialog
import app.ui.screens.DeleteCategoryDialog
import app.ui.screens.RenameCategoryDialog
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.tachiyomi.ui.manga.track.restart
import kotlinx.collections.immutable.toImmutableList

/**
 * The library's categories (设置 → 书架 → 编辑分类): each one renamed, moved up or down, or deleted, and new
 * ones added (the first commit's CategoryList, CategoryItemMenu and category dialogs in app/ui/screens/ReplacementRule.kt),
 * through [CategoryScreenModel]; a rename that went through shows a toast ([StateFlowCollector]).
 */
class CategoryActions : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { CategoryScreenModel() }
        val state by model.state.collectAsState()
        LaunchedEffect(model) { StateFlowCollector(model, context).run() }
        val listState = rememberLazyListState()
        AppScaffold(
            topBar = { AppBar("编辑分类", navigateUp = navigator::pop, scrollBehavior = it) },
            floatingActionButton = { CategoryList(listState, onCreate = { model.showDialog(Create) }) },
        ) { padding ->
            when (val s = state) {
                LoadingState -> Text("加载中", Modifier.padding(padding).padding(16.dp))
                is SuccessState -> LazyColumn(Modifier.padding(padding), listState) {
                    if (s.categories.isEmpty()) item { Text("还没有分类", Modifier.padding(16.dp)) }
                    items(s.categories, key = { it.id }) { category ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            CategoryItemMenu(
                                category,
                                onRename = { OwnerClickAction(model, 0).invoke(category) },
                                onDelete = { OwnerClickAction(model, 1).invoke(category) },
                                modifier = Modifier.weight(1f),
                            )
                            TextButton(onClick = { model.moveCategory(category, -1) }) { Text("上移") }
                            TextButton(onClick = { model.moveCategory(category, 1) }) { Text("下移") }
                        }
                    }
                }
            }
        }
        Dialogs()
    }

    /** The dialog the model holds open (the first commit's category dialogs): a new category, a new name, or the deletion to confirm. */
    @Composable
    fun Dialogs() {
        val model = rememberScreenModel { CategoryScreenModel() }
        val state by model.state.collectAsState()
        val names = (state as? SuccessState)?.categories.orEmpty().map { it.name }.toImmutableList()
        when (val dialog = (state as? SuccessState)?.dialog) {
            Create -> CreateCategoryDialog(model::dismissDialog, { model.createCategory(it) }, names)
            is Rename -> RenameCategoryDialog(model::dismissDialog, { model.renameCategory(dialog.category, it) }, names, dialog.category.name)
            is Delete -> DeleteCategoryDialog(model::dismissDialog, { model.deleteCategory(dialog.category.id) }, dialog.category.name)
            null -> {}
        }
    }

    companion object {
        @JvmStatic
        fun ownerComposable(owner: CategoryActions, value: Int, composer: Composer, changed: Int): Any = restart(composer, value) { owner.Content() }

        @JvmStatic
        fun ownerClickComposable(owner: CategoryActions, value: Int, composer: Composer, changed: Int): Any = restart(composer, value) { owner.Dialogs() }

        /** A click on a category opens its rename dialog. */
        @JvmStatic
        fun clickCategory(model: CategoryScreenModel, category: Category): Any = Unit.also { model.showDialog(Rename(category)) }

        /** 删除 on a category asks to confirm its deletion. */
        @JvmStatic
        fun longClickCategory(model: CategoryScreenModel, category: Category): Any = Unit.also { model.showDialog(Delete(category)) }
    }
}
