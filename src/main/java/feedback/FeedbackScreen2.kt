/*
 * Shows the feedback form screen. rememberScreenModel keeps one FeedbackScreenModel across
 * recompositions, and the screen collects that model's state. A loading view shows while isLoading
 * is true, and the form shows after that. Form callbacks go to the model, and submit runs in the
 * model's coroutine scope.
 */
package feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.community.ui.FeedbackStates
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch

object FeedbackScreen2 : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Navigator is in the composition. Back pops this screen, and
        // history pushes FeedbackScreen.
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = rememberScreenModel {
            FeedbackScreenModel()
        }

        // collectAsState recomposes Content on each new state value, which switches between the
        // loading view and the form.
        val state by screenModel.state.collectAsState()

        FeedbackStates.PageScaffold(
            title = "\u53CD\u9988\u5E2E\u52A9", //"反馈帮助",
            onBack = { navigator.pop() },
            content = {
                paddingValues -> if (state.isLoading) {
                    FeedbackStates.LoadingState()
                } else {
                    feedbackContent(
                        state = state,
                        onSelectType = { screenModel.selectType(it) },
                        onFeedbackTextChange = { screenModel.updateText(it) },
                        onContactChange = { screenModel.updateContact(it) },
                        onSubmit = {
                            if (screenModel.state.value.feedbackText.isNotEmpty() && screenModel.state.value.contact.isNotEmpty()) {
                                // Submit starts only when both the feedback text and the contact
                                // are non-empty. Both are read from the model's current state, not
                                // from the composed snapshot.
                                screenModel.screenModelScope.launch { screenModel.submit() }
                            }
                        },
                        modifier = Modifier.padding(paddingValues),
                        onHistory = { navigator.push(FeedbackScreen) },
                    )
                }

            }

        )
    }
}
