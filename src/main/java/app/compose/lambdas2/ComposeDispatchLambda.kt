/*
 * Holds the arguments of one of five composables and replays the call in invoke, which switches on
 * kind and casts target, function, arg and extra back to that composable's parameter types. The
 * secondary constructors fix kind at 0, 1 or 2. Kinds 3 and higher come only from the primary
 * constructor, whose caller must supply values of the types the matching branch casts to, or the
 * cast throws at runtime.
 */
package app.compose.lambdas2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.accounts.PasswordScreen
import app.dialogs.DialogOptions
import app.widgets.AppColors
import app.widgets.AppShapes
import app.lambdas.AppTextStyles
import app.widgets.AppTheme
import app.widgets.BasicDialog
import kotlin.jvm.internal.Lambda

class ComposeDispatchLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val function: Any?,
    @JvmField val arg: Any?,
    @JvmField val extra: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(
        setter: NodeSetter,
        function: Function0<*>,
        style: CardStyle,
        function1: Function1<*, *>,
        changedFlags: Int,
    ) : this(changedFlags, 1, setter, function, style, function1)

    constructor(
        viewModel: AccountSettingsViewModel,
        function: Function0<*>,
        modifier: Modifier,
        function1: Function1<*, *>,
        changedFlags: Int,
    ) : this(changedFlags, 0, viewModel, function, modifier, function1)

    /**
     * Stores the modifier in target and the callback in function, swapped from the parameter
     * order, and the BasicDialog branch reads them in that swapped order.
     */
    constructor(
        function: Function0<*>,
        modifier: Modifier.Companion,
        options: DialogOptions,
        content: ComposableLambda,
        changedFlags: Int,
    ) : this(changedFlags, 2, modifier, function, options, content)

    override fun invoke(composer: Composer, changed: Int) {
        // Each named branch passes changedFlags with the lowest bit set through
        // updateChangedFlags, and the changed argument is not read.
        when (kind) {
            0 -> PasswordScreen(
                target as AccountSettingsViewModel,
                function as () -> Unit,
                arg as Modifier,
                extra as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            1 -> Card(
                target as NodeSetter,
                function as () -> Unit,
                arg as CardStyle,
                extra as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> BasicDialog(
                function as () -> Unit,
                target as Modifier.Companion,
                arg as DialogOptions,
                extra as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // Kind 3, and the fallback for any other kind, are built only through the primary
            // constructor. The fallback applies updateChangedFlags first and ORs in the lowest bit
            // afterwards, the opposite order to the other branches.
            3 -> AppTheme(
                target as AppColors,
                function as AppShapes,
                arg as AppTextStyles,
                extra as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> (target as ComposableLambda).invoke(
                function,
                arg,
                extra,
                composer,
                updateChangedFlags(changedFlags) or 1,
            )
        }
    }
}
