package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Lambda selected by [kind]: sets properties and an action on a property receiver, or applies a
 * flag to a layer scope.
 */
class StateUpdateLambda(
    val flag: Boolean,
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Sets the flag property unless [flag] is set, then registers the action
        0 -> {
            val scope = p1 as props.PropertyReceiver
            val savedEnabled = props.StateProperties.flagKey
            if (!flag) {
                (scope as props.PropertyConfig).set(savedEnabled, Unit)
            }
            // The target must be an ActionTarget for kind 0, or the cast throws.
            val wrappedCallback = CallbackAdapter(target as ActionTarget, 1)
            val selectionEnabled = props.ActionKeys.primaryAction
            val config = props.ActionEntry(null, wrappedCallback)
            (scope as props.PropertyConfig).set(selectionEnabled, config)
            Unit
        }
        // True only when [flag] is unset and the callback returns true
        else -> {
            val scope = p1 as drawing.LayerScope
            val fn = target as Function0<Boolean>
            // When flag is true, the callback is never called because the || short-circuits.
            val shouldShow = if (flag || !fn()) false else true
            (scope as drawing.LayerScopeImpl).setClip(shouldShow)
            Unit
        }
    }
}
