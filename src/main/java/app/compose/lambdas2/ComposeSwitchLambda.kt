/*
 * Keeps a target and two arguments and, when invoked with a Composer, makes one of twelve
 * composable calls chosen by kind, casting the stored values back to that call's parameter types.
 * The typed constructors fix kinds 0, 1, 2 and 10. All other kinds come from the primary or the
 * six-argument constructor. Field roles differ by kind, so whoever builds this object must place
 * target, arg1 and arg2 in the order the matching branch reads them.
 */
package app.compose.lambdas2

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accounts.PasswordScreen
import app.chips.ChipRow
import app.clip.ClipContent
import app.dashboard.DashboardSection
import app.dashboard.DashboardViewModel
import app.dashboard.ui.DashboardContent
import app.data.ChipSource
import app.export.AppViewModel
import app.export.ClipboardExporter
import app.host.HostContent
import app.host.HostState
import app.layout.VerticalAlignment
import app.rewards.RewardStateHolder
import app.sections.SectionContent
import app.state.KeyedStateHolder
import app.theme.ChipColors
import app.widgets.ViewWindowHost
import app.windows.WindowParams
import kotlin.jvm.internal.Lambda

// Restart lambda shared by several composables; kind selects which one is re-invoked.
class ComposeSwitchLambda(
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Puts the callback in arg1 and the WindowParams in arg2, swapped from the parameter order.
     * The kind 2 branch undoes the swap when it calls ViewWindowHost.
     */
    constructor(view: View, params: WindowParams, function: Function0<*>, changedFlags: Int) :
        this(view, function, params, changedFlags, 2)

    constructor(setter: NodeSetter, function: Function0<*>, function1: Function1<*, *>, changedFlags: Int) :
        this(setter, function, function1, changedFlags, 1)

    constructor(
        viewModel: AccountSettingsViewModel,
        function: Function0<*>,
        function1: Function1<*, *>,
        changedFlags: Int,
    ) : this(viewModel, function, function1, changedFlags, 0)

    // The fifth argument is not stored.
    constructor(target: Any?, arg1: Any?, arg2: Any?, changedFlags: Int, extraFlags: Int, kind: Int) :
        this(target, arg1, arg2, changedFlags, kind)

    constructor(section: DashboardSection, function: Function1<*, *>, content: ComposableLambda, changedFlags: Int) :
        this(section, function, content, changedFlags, 10)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // PasswordScreen always receives the bare Modifier companion here, because no modifier
            // is stored for kind 0.
            0 -> PasswordScreen(
                target as AccountSettingsViewModel,
                arg1 as () -> Unit,
                Modifier,
                arg2 as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            1 -> SettingsPanel(
                target as NodeSetter,
                arg1 as () -> Unit,
                arg2 as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> ViewWindowHost(
                target as View,
                arg2 as WindowParams,
                arg1 as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            3 -> (target as RewardStateHolder)
                .Content(arg1, arg2 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(changedFlags or 1))

            4 -> {
                // The stored array is copied before the call, so Bind never receives the captured
                // array itself.
                val args = (arg1 as Array<Any?>).copyOf()
                val innerChanged = updateChangedFlags(changedFlags or 1)
                (target as VerticalAlignment).Bind(
                    args,
                    arg2 as (Any?) -> Unit,
                    composer,
                    innerChanged,
                )
            }

            // The flags are passed through updateChangedFlags first and the lowest bit is added
            // afterwards, unlike the branches that set the bit before the update.
            5 -> (target as ComposableLambda).invoke(
                arg1,
                arg2,
                composer,
                updateChangedFlags(changedFlags) or 1,
            )

            6 -> (target as KeyedStateHolder).Provide(
                arg1,
                arg2 as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            7 -> HostContent(
                target as HostState,
                arg1 as Modifier,
                arg2 as Function2<Composer, Int, Unit>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // ChipRow gets the stored flags unchanged in the slot before composer and a constant 1
            // after it, unlike the other branches.
            8 -> ChipRow(
                target as String,
                arg1 as ChipSource,
                arg2 as ChipColors,
                changedFlags,
                composer,
                1,
            )

            9 -> DashboardContent(
                target as DashboardViewModel,
                arg1 as Alignment,
                arg2 as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            // Kind 10 is what the DashboardSection constructor produces. Any kind above 10 falls
            // through to the ClipboardExporter call, which receives the raw flags and
            // updateChangedFlags(1) in its last slot.
            10 -> SectionContent(
                target as DashboardSection,
                arg1 as (Any?) -> Unit,
                arg2 as ComposableLambda,
                composer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> (target as ClipboardExporter).Composable(
                arg1 as ClipContent,
                arg2 as AppViewModel,
                changedFlags,
                composer,
                updateChangedFlags(1),
            )
        }
    }
}
