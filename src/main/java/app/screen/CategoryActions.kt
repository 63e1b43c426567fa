package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.ui.library.Category
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.tachiyomi.ui.manga.track.restart

/**
 * The library's categories (设置 → 书架 → 编辑分类): each one renamed on a click, moved up or down, or deleted,
 * and new ones added, through [CategoryScreenModel]; a rename that went through shows a toast ([StateFlowCollector]).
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
        AppScaffold(
            topBar = {
                AppBar("编辑分类", navigateUp = navigator::pop, scrollBehavior = it, actions = {
                    TextButton(onClick = { model.showDialog(Create) }) { Text("新建分类") }
                })
            },
        ) { padding ->
            when (val s = state) {
                LoadingState -> Text("加载中", Modifier.padding(padding).padding(16.dp))
                is SuccessState -> LazyColumn(Modifier.padding(padding)) {
                    if (s.categories.isEmpty()) item { Text("还没有分类", Modifier.padding(16.dp)) }
                    items(s.categories, key = { it.id }) { category ->
                        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(category.name, Modifier.weight(1f).clickable { OwnerClickAction(model, 0).invoke(category) }.padding(vertical = 12.dp))
                            TextButton(onClick = { model.moveCategory(category, -1) }) { Text("上移") }
                            TextButton(onClick = { model.moveCategory(category, 1) }) { Text("下移") }
                            TextButton(onClick = { OwnerClickAction(model, 1).invoke(category) }) { Text("删除") }
                        }
                    }
                }
            }
        }
        Dialogs()
    }

    /** The dialog the model holds open: a new category's name, a new name, or the deletion to confirm. */
    @Composable
    fun Dialogs() {
        val model = rememberScreenModel { CategoryScreenModel() }
        val state by model.state.collectAsState()
        when (val dialog = (state as? SuccessState)?.dialog) {
            Create -> NameDialog("新建分类", "", model::dismissDialog) { model.createCategory(it) }
            is Rename -> NameDialog("重命名分类", dialog.category.name, model::dismissDialog) { model.renameCategory(dialog.category, it) }
            is Delete -> AlertDialog(
                onDismissRequest = model::dismissDialog,
                confirmButton = {
                    TextButton(onClick = { model.deleteCategory(dialog.category.id); model.dismissDialog() }) { Text("确定") }
                },
                dismissButton = { TextButton(onClick = model::dismissDialog) { Text("取消") } },
                title = { Text("删除分类") },
                text = { Text("删除分类「${dialog.category.name}」？") },
            )
            null -> {}
        }
    }

    /** A name to enter; 确定 takes it when it isn't blank. */
    @Composable
    private fun NameDialog(title: String, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
        val name = remember { mutableStateOf(initial) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { if (name.value.isNotBlank()) onConfirm(name.value.trim()); onDismiss() }) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
            title = { Text(title) },
            text = { OutlinedTextField(name.value, { name.value = it }, label = { Text("分类名") }, singleLine = true) },
        )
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
