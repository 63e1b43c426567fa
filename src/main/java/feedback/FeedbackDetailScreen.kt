/*
 * Shows one feedback entry's screen, with an app bar whose back action pops the navigator and a
 * body driven by FeedbackDetailScreenModel's state. While isLoading is true it shows
 * LoadingScreen. Otherwise it centres the state's error text in the theme's error colour. The
 * model's init already sets a non-loading state with an error message, so after creation the body
 * shows that text.
 */
package feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.AppBarComponents
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.components.LoadingScreen

data class FeedbackDetailScreen(
    val feedbackId: Int,
) : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model per screen across recompositions, so feedbackId is
        // passed only when the model is first created.
        val model = rememberScreenModel { FeedbackDetailScreenModel(feedbackId) }
        val state by model.state.collectAsState()

        Scaffold(
            topBar = {
                AppBarComponents.AppBar(
                    "反馈详情",
                    navigateUp = { navigator.pop() },
                )
            },
        ) { paddingValues ->
            if (state.isLoading) {
                LoadingScreen()
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = state.error ?: "加载失败",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
