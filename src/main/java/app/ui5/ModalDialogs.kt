/*
 * Draws a modal over the whole screen in one of two ways. When isVisible is true, a remembered
 * alpha state drives a 350 ms fade on a centered surface, and dismissing resets alpha and calls
 * onDismissRequest. Otherwise a remembered e0.v_2 sheet state, built from density, fadeSpec and a
 * spline decay, backs a bottom-aligned surface whose gestures and optional nested scroll go
 * through that state, and a launched effect feeds later sheet-state values to the dismiss action.
 */
package app.ui5

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.lambdas.DensityLambda
import app.lambdas.SheetClickLambda
import app.lambdas.bb_2
import app.lambdas.cb_2
import app.lambdas.db_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch

object ModalDialogs {
    /** Shows [content] over a full-size clickable scrim: centered with a fade when [isVisible], else as a draggable bottom sheet. */
    @Composable
    fun ModalDialog(
        isVisible: Boolean,
        dismissable: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope() as ContextScope

        if (isVisible) {
            // Starts at 0, so the scrim and dialog begin fully transparent; AlphaEffectLambda
            // receives this state once the dialog enters composition.
            val alpha = remember { mutableFloatStateOf(0f) }
            val animatedAlpha = animateFloatAsState(
                targetValue = alpha.floatValue,
                animationSpec = fadeSpec,
                label = "alpha",
            )
            // Keyed on the scope and the callback, so a new onDismissRequest is captured rather
            // than a stale one.
            val dismiss: () -> Unit = remember(coroutineScope, onDismissRequest) {
                { coroutineScope.launch { ResetAndInvokeLambda(onDismissRequest, alpha).invoke() } }
            }
            // Taps on the scrim run dismiss, and the null indication means the scrim shows no
            // ripple.
            Box(
                modifier = Modifier
                    .clickable(interactionSource = null, indication = null, onClick = dismiss)
                    .fillMaxSize()
                    .alpha(animatedAlpha.value),
                contentAlignment = Alignment.Center,
            ) {
                // The empty clickable inside this modifier takes taps on the dialog, so they never
                // reach the scrim's dismiss handler behind it.
                Surface(
                    modifier = u1.a_2.a(
                        androidx.compose.foundation.layout.d_2.o(460f)
                            .clickable(interactionSource = null, indication = null, onClick = {}),
                        h0.z0_2(3, 6),
                    ).padding(vertical = 16.dp).then(modifier),
                    shape = (cb_2.a.current as bb_2).e,
                    color = (y2_2.a.current as w2_2).G,
                ) {
                    content()
                }
                // Keyed on Unit, so it runs once each time this branch enters composition and not
                // on recomposition.
                LaunchedEffect(Unit) { AlphaEffectLambda(alpha).invoke() }
            }
        } else {
            val decay = rememberSplineBasedDecay<Float>()
            // Remembered without keys, so the same sheet state survives recomposition and a later
            // density change does not rebuild it.
            val sheetState = remember {
                e0.v_2(DensityLambda(density, 23), kotlin.collections.b_2(density, 23), fadeSpec, decay)
            }
            // In this branch, scrim taps go through SheetClickLambda with the sheet state and the
            // scope.
            val dismiss = remember(coroutineScope) { SheetClickLambda(3, sheetState, coroutineScope) }
            Box(
                modifier = androidx.compose.ui.layout.a_2.f(
                    Modifier
                        .clickable(interactionSource = null, indication = null, onClick = dismiss)
                        .fillMaxSize(),
                    remember { SheetModifierLambda(sheetState, 1) },
                ),
                contentAlignment = Alignment.BottomCenter,
            ) {
                var scrollModifier: Modifier = Modifier
                val sheetModifier = Modifier
                    .widthIn(max = 460.dp)
                    .clickable(interactionSource = null, indication = null, onClick = {})
                // Nested scroll is wired only when dismissable is true; otherwise scrollModifier
                // stays the empty Modifier.
                if (dismissable) {
                    val connection = remember {
                        db_2(sheetState, kotlinx.coroutines.android.b_2(21, coroutineScope, sheetState), 1)
                    }
                    scrollModifier = scrollModifier.nestedScroll(connection, null)
                }
                // The caller's modifier is chained after the width limit, the click blocker and
                // the scroll modifier.
                Surface(
                    modifier = h0.f_2.k(
                        h0.f_2.j(
                            androidx.compose.foundation.gestures.a_2.c(
                                androidx.compose.foundation.layout.a_2.j(
                                    sheetModifier.then(scrollModifier).then(modifier),
                                    remember { SheetModifierLambda(sheetState, 0) },
                                ),
                                sheetState,
                                dismissable,
                            )
                        )
                    ),
                    shape = (cb_2.a.current as bb_2).e,
                    color = (y2_2.a.current as w2_2).G,
                ) {
                    content()
                }
                // DismissRequestCollector launches a sheet job in coroutineScope and then collects
                // sheet snapshots after the first one; collectLatest cancels an unfinished action
                // when a newer value arrives.
                LaunchedEffect(sheetState) {
                    DismissRequestCollector(coroutineScope, sheetState, onDismissRequest).invoke()
                }
            }
        }
    }

    /**
     * Used by both the fade animation and the sheet state; it is set when ModalDialogs is first
     * initialized, before ModalDialog runs.
     */
    val fadeSpec: TweenSpec<Float> = tween(durationMillis = 350)
}
