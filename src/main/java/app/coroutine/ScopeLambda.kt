package app.coroutine

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Awaits on the main pointer pass and returns the result.
 */
internal suspend fun AwaitPointerEventScope.scopeLambda(): Any? = awaitPointerEvent(PointerEventPass.Main)
