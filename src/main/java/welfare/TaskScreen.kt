package welfare

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import welfare2.TaskCallback
import welfare2.TaskPage
import welfare2.WelfareScreenModel
import welfare2.WelfareTask

/** The welfare tasks on a page of their own (the check-in page opens it): the groups of welfare2's TaskPage, claimed through the welfare model. */
@OptIn(ExperimentalMaterial3Api::class)
object TaskScreen : Screen {
    private fun readResolve(): Any = TaskScreen

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { WelfareScreenModel() }
        val state = model.state.collectAsState().value
        AppScaffold(topBar = { AppBar("福利任务", navigateUp = { navigator.pop() }, scrollBehavior = it) }) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
                TaskPage(state.newsTask, state.dayTask, emptyList(), TaskCallback(model, 1) as (WelfareTask) -> Unit)
            }
        }
    }
}
