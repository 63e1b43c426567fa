/*
 * Captures the arguments of one of three composables (PasswordScreenHost, ActionButton or
 * AnimatedVisibility) so the call can be replayed later against a Composer. Each constructor fixes
 * kind and spreads its arguments over the shared fields target, function, arg2 and arg3 in its own
 * order. invoke casts those fields back using the same mapping. The two AnimatedVisibility
 * constructors, one taking a Modifier and one taking the Modifier.Companion object, put the same
 * arguments in different fields. The first flag word gets its lowest bit set before
 * updateChangedFlags, and the second is passed on as stored.
 */
package app.compose.lambdas2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.accounts.PasswordScreenHost
import app.graphics.ButtonShape
import app.widgets.ActionButton
import app.widgets.ButtonColors
import kotlin.jvm.internal.Lambda

class ComposeAnimationLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 is PasswordScreenHost, 1 is ActionButton, 2 is
     * AnimatedVisibility with a Modifier, and any other value (3 from the last constructor) is
     * AnimatedVisibility with Modifier.Companion.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val function: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField val enabled: Boolean
    @JvmField val content: ComposableLambda
    /**
     * Flags recorded when the object was built. invoke replays these and does not read its own
     * changed argument.
     */
    @JvmField val changedFlags: Int
    @JvmField val changedFlags2: Int

    constructor(
        viewModel: AccountSettingsViewModel,
        function: Function0<*>,
        function1: Function1<*, *>,
        modifier: Modifier.Companion,
        enabled: Boolean,
        content: ComposableLambda,
        changedFlags: Int,
        changedFlags2: Int,
    ) : super(2) {
        kind = 0
        target = viewModel
        this.function = function
        arg2 = function1
        arg3 = modifier
        this.enabled = enabled
        this.content = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    constructor(
        function: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        shape: ButtonShape,
        colors: ButtonColors,
        content: ComposableLambda,
        changedFlags: Int,
        changedFlags2: Int,
    ) : super(2) {
        kind = 1
        this.function = function
        target = modifier
        this.enabled = enabled
        arg2 = shape
        arg3 = colors
        this.content = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    constructor(
        enabled: Boolean,
        modifier: Modifier.Companion,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: ComposableLambda,
        changedFlags: Int,
        changedFlags2: Int,
    ) : super(2) {
        // Stores enter in target and exit in function, the reverse of the kind 2 layout, so the
        // else branch in invoke must read them from exactly these fields.
        kind = 3
        this.enabled = enabled
        arg3 = modifier
        target = enter
        function = exit
        arg2 = label
        this.content = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    constructor(
        enabled: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: ComposableLambda,
        changedFlags: Int,
        changedFlags2: Int,
    ) : super(2) {
        kind = 2
        this.enabled = enabled
        target = modifier
        function = enter
        arg2 = exit
        arg3 = label
        this.content = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit before updateChangedFlags runs, which Compose reads as a forced
        // call. For example, a stored value of 4 becomes 5 before the update.
        val changedFirst = updateChangedFlags(changedFlags or 1)
        // The second flag word skips both the bit and updateChangedFlags.
        val changedSecond = changedFlags2
        when (kind) {
            0 -> PasswordScreenHost(
                target as AccountSettingsViewModel,
                function as () -> Unit,
                arg2 as (Any?) -> Unit,
                arg3 as Modifier.Companion,
                enabled,
                content,
                composer,
                changedFirst,
                changedSecond,
            )
            1 -> ActionButton(
                function as () -> Unit,
                target as Modifier,
                enabled,
                arg2 as ButtonShape,
                arg3 as ButtonColors,
                content,
                composer,
                changedFirst,
                changedSecond,
            )
            2 -> AnimatedVisibility(
                enabled,
                target as Modifier,
                function as EnterTransition,
                arg2 as ExitTransition,
                arg3 as String,
                content,
                composer,
                changedFirst,
                changedSecond,
            )
            else -> AnimatedVisibility(
                enabled,
                arg3 as Modifier.Companion,
                target as EnterTransition,
                function as ExitTransition,
                arg2 as String,
                content,
                composer,
                changedFirst,
                changedSecond,
            )
        }
    }
}
