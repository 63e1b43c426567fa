/*
 * Runs one of three composable bodies chosen by [kind]; the short constructor always gives kind 0.
 * Kind 0 builds a padded, full-width row inside an animated visibility scope. It emits one
 * weighted button, plus a second button only while [visible] is true, and each button is wired to
 * its own CallbackAction around [onClick]. Kinds 1 and 2 are lazy list items that pass [visible]
 * as the checked value and [onClick] as the change handler to a SwitchPreference, and they differ
 * only in their strings and icon. Any kind other than 0 or 1 takes the kind 2 path.
 */
package app.manga.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import actions.CallbackAction
import com.tiegoo.xyy1.R
import resources.Strings
import settings.SwitchPreference
import theme.Dimensions

/**
 * kind 0: the animated row of action buttons; the second button is shown only when [visible].
 * kind 1 and 2: switch items whose checked state is [visible] and whose changes go to [onClick].
 */
class VisibilityContent(
    val kind: Int,
    val onClick: (Any?) -> Unit,
    val visible: Boolean,
) : (Any?, Composer, Int) -> Unit {

    /**
     * The primary constructor stays public, so it is still needed for kinds 1 and 2.
     */
    constructor(visible: Boolean, onClick: (Any?) -> Unit) : this(0, onClick, visible)

    override fun invoke(p1: Any?, p2: Composer, changed: Int) {
        val composer: Composer = p2
        when (kind) {
            // Unlike the other branches, this one has no skip test, so it runs in full on every
            // invocation.
            0 -> run {
                val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                val padded = Modifier.padding(Dimensions().spacing)
                val insetPadded = h0.y2_2.a(padded, h0.b1_2.e(composer).e)
                val rowModifier = insetPadded.fillMaxWidth()

                // Row layout node
                val measurePolicy = h0.i2_2.b(Arrangement.spacedBy(Dimensions().spacing), Alignment.Top, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                // The two actions use separate remembered slots, and each is rebuilt only when
                // onClick changes; they differ only in the second argument given to
                // CallbackAction.
                val primaryChanged = composer.changed(onClick)
                var primaryAction = composer.rememberedValue()
                if (primaryChanged || primaryAction === Composer.Empty) {
                    primaryAction = CallbackAction(onClick, 5)
                    composer.updateRememberedValue(primaryAction)
                }
                // LayoutWeightElement(1.0f, true) gives this button weight 1 with fill, so it
                // takes the row's remaining width; the second button gets no weight.
                e1.ca_2.d(primaryAction as () -> Unit, LayoutWeightElement(1.0f, true), false, null, null,
                        e1.h1_2.c(), null, null, ButtonContents.primaryContent, composer, 805306368, 476)
                // The second button's cached action lives inside its own replace group, so hiding
                // and reshowing the button drops and recreates that action without disturbing the
                // other slots.
                if (visible) {
                    composer.startReplaceGroup(-1598899286)
                    val secondaryChanged = composer.changed(onClick)
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryChanged || secondaryAction === Composer.Empty) {
                        secondaryAction = CallbackAction(onClick, 6)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    e1.ca_2.d(secondaryAction as () -> Unit, null, false, null, null, e1.h1_2.c(), null, null,
                            ButtonContents.secondaryContent, composer, 805306368, 478)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1598544677)
                    composer.endReplaceGroup()
                }
                // Closes the row node after the buttons, whichever visibility branch ran.
                composer.endNode()
            }
            1 -> run {
                val scope: LazyItemScope = p1 as LazyItemScope
                // Keeps the previous output only when the flags masked by 0x11 equal exactly 16
                // and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ma.b_2.W(Strings.offlineTitle, composer)
                    val summary = ma.b_2.W(Strings.offlineSummary, composer)
                    val icon: ImageVector = Icons.Outlined.CloudOff
                    // [visible] becomes the switch's checked value and [onClick] receives its
                    // changes, so this item shows the state but never stores it.
                    SwitchPreference(null, title, summary, icon, visible, onClick, composer, 0, 1)
                }
            }
            else -> run {
                val scope: LazyItemScope = p1 as LazyItemScope
                // This is the same skip test as in kind 1; any kind value other than 0 or 1
                // reaches this branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = ma.b_2.W(Strings.glassesTitle, composer)
                    val summary = ma.b_2.W(Strings.glassesSummary, composer)
                    // Unlike kind 1, the icon is loaded from a drawable resource through the
                    // composer rather than taken from a built-in vector.
                    val icon: ImageVector = x4.a_2.n(composer, R.drawable.ic_glasses_24dp)
                    SwitchPreference(null, title, summary, icon, visible, onClick, composer, 0, 1)
                }
            }
        }
    }
}
