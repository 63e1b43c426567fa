package feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.ui.dialog.topAppBar
import kotlinx.coroutines.launch
import ma.loadingPlaceholder

object FeedbackScreen2 : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The holder is remembered per screen, so its state survives recomposition.
        val screenModel = rememberScreenModel {
            ScreenModelStateHolder()
        }

        val state by screenModel.state.collectAsState()

        topAppBar(
            title = "\u53CD\u9988\u5E2E\u52A9", //"反馈帮助",
            navigationIcon = { navigator.pop() },
            containerColor = MaterialTheme.colorScheme.background,
            content = {
                paddingValues -> if (state.isLoading) {
                    loadingPlaceholder()
                } else {
                    // Every edit is passed on to the screen model. The screen shows only what the
                    // collected state holds.
                    feedbackContent(
                        state = state,
                        onSelectType = { screenModel.selectType(it) },
                        onFeedbackTextChange = { screenModel.updateText(it) },
                        onContactChange = { screenModel.updateContact(it) },
                        onAddImage = { screenModel.addImage() },
                        onRemoveImage = { screenModel.removeImage(it) },
                        onSubmit = {
                            if (screenModel.mutableState.value.feedbackText.isNotEmpty() && screenModel.mutableState.value.contact.isNotEmpty()) {
                                // The launch runs in the screen model's scope, so the submit
                                // outlives recomposition and is cancelled when the model is
                                // disposed.
                                screenModel.screenModelScope.launch { screenModel.submit() }
                            }
                        },
                        modifier = Modifier.padding(paddingValues)
                    )
                }

            }

        )
    }
}
