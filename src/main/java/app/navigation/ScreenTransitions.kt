/*
 * Compose helpers for animating between Voyager screens. animatedNavigationHost builds a
 * horizontal shared-axis transition whose direction follows the navigator's last stack event and
 * passes it to transitionContent. That function animates on the top screen and keeps each screen's
 * saveable state. The object also holds two composition locals with null defaults, plus an
 * extension that gives each ScreenModel one IO coroutine scope, cancelled when the model is
 * disposed.
 */
package app.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import soup.compose.material.motion.animation.materialSharedAxisX
import soup.compose.material.motion.animation.rememberSlideDistance

object ScreenTransitions {
    /**
     * Both locals default to null, so readers must handle the case where no value is provided.
     */
    val forwardTransition = staticCompositionLocalOf<(() -> Unit)?> { null }
    val backwardTransition = staticCompositionLocalOf<Any?> { null }

    @Composable
    fun animatedNavigationHost(
        navigator: Navigator,
        modifier: Modifier = Modifier,
    ) {
        val slideDistance = rememberSlideDistance()
        // Remembered per navigator and slide distance so the lambda is not rebuilt on each
        // recomposition; it reads lastEvent only when run, so the direction is current for every
        // change.
        val transition: AnimatedContentTransitionScope<Screen>.() -> ContentTransform =
            remember(navigator, slideDistance) {
                {
                    // Only a Pop slides backward; every other stack event slides forward.
                    materialSharedAxisX(
                        forward = navigator.lastEvent != StackEvent.Pop,
                        slideDistance = slideDistance,
                    )
                }
            }
        transitionContent(
            navigator = navigator,
            transition = transition,
            modifier = modifier,
        )
    }

    @Composable
    fun transitionContent(
        navigator: Navigator,
        transition: AnimatedContentTransitionScope<Screen>.() -> ContentTransform,
        modifier: Modifier = Modifier,
        content: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() },
    ) {
        // Keyed on navigator.lastItem, so each change of the top screen starts a new transition,
        // and the lambda is called for both outgoing and incoming screens.
        AnimatedContent(
            targetState = navigator.lastItem,
            modifier = modifier,
            transitionSpec = transition,
            label = "transition",
        ) { screen ->
            navigator.saveableState("transition", screen) {
                // By default this just draws the screen's own Content().
                content(screen)
            }
        }
    }

    /**
     * getOrPutDependency returns the same scope for the same model and name on later reads.
     * SupervisorJob keeps one failed child from cancelling the others, and cancelling on dispose
     * stops any work still running.
     */
    @OptIn(InternalVoyagerApi::class)
    val ScreenModel.screenModelScope: CoroutineScope
        get() = ScreenModelStore.getOrPutDependency(
            screenModel = this,
            name = "ScreenModelIoCoroutineScope",
            onDispose = { scope -> scope.cancel() },
            factory = { CoroutineScope(SupervisorJob() + Dispatchers.IO) },
        )
}
