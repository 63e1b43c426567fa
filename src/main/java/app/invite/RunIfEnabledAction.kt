/*
 * Runs onAction only if isEnabled was true when the object was created.
 */
package app.invite

class RunIfEnabledAction(
    val isEnabled: Boolean,
    val onAction: () -> Unit
) {
    suspend operator fun invoke() {
        if (isEnabled) {
            onAction()
        }
    }

}
