/*
 * Turns a ThreadScreenModel into a status callback taking two strings, and wraps composable
 * content in a box tagged with the "Container" layout id.
 */
package community2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import app.community2.ThreadScreenModel

/**
 * Each call passes its first argument as the id and its second as the status to
 * model.updateStatus.
 */
public fun statusAction(model: ThreadScreenModel): (String, String) -> Unit =
    { id, st -> model.updateStatus(id, st) }

/** Wraps [content] in a box tagged as the "Container" layout slot. */
public fun containerSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    Box(
        modifier = Modifier.layoutId("Container"),
        propagateMinConstraints = true
    ) {
        content()
    }
}
