package account.forgotpassword

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

private class DisposeEffect(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Calls requestFocus() on the focus requester when the effect is disposed.
        focusRequester.requestFocus()
    }
}
