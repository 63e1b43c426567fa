/*
 * Returns current when enabled and 0 otherwise; for example, (false, 5) gives 0.
 */
package app.browse

private class ToggleIntLambda {
    operator fun invoke(
        enabled: Boolean,
        current: Int,
    ): Int = if (enabled) current else 0
}
