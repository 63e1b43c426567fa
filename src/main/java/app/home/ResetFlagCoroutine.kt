package app.home

import app.filter.ScreenState
import app.state.Idle

/**
 * Coroutine that resets the container's status to [Idle] unless [isActive] is set.
 *
 * @param isActive When true, nothing is reset
 * @param container Screen state container
 */
suspend fun resetFlagCoroutine(isActive: Boolean, container: ScreenState?) {
    // An active flag leaves the status untouched; a null container or status is skipped without
    // error.
    if (isActive) return
    container?.status?.value = Idle
}
