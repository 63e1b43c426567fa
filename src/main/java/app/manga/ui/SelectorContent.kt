/*
 * Runs one of two composable bodies chosen by [kind], and the meaning of the other three fields
 * depends on that kind. Kind 0 expects a box scope and treats [target] as an entry map, [color] as
 * the selected id and [payload] as a (Long) -> Unit callback. It feeds a remembered
 * ScrollbarEntriesContent to a ScrollbarLazyColumn, then emits an extra child at the top center or
 * bottom center of the box when listState.c() or listState.d() returns true. Any other kind
 * expects a row scope and treats [target] as an image vector, [color] as a tint and [payload] as
 * label text, laid out in a horizontally centered column.
 */
package app.manga.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lambdas.Dialog
import scrollbar.ScrollbarLazyColumn

/**
 * kind 0: the selector's scrollable entry list, with a divider at each edge that can still scroll.
 * kind 1: an icon above a small centered label, used as text button content.
 */
class SelectorContent(
    val kind: Int,
    val color: Long,
    val target: Any?,
    val payload: Any?,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Composer, changed: Int) {
        val composer: Composer = p2
        when (kind) {
            0 -> run {
                val boxScope: BoxScope = p1 as BoxScope
                var dirty = changed
                // When the caller left the scope's change bits (mask 6) at zero, they are filled
                // in here: 4 if the box scope changed, 2 if it did not.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                // Example: with an incoming value of 16, an unchanged scope gives dirty = 18,
                // which matches and allows skipping; a changed scope gives 20, which forces
                // recomposition.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listState = i0.g0_2.a(0, 0, 3, composer)
                    // These casts throw ClassCastException if kind 0 is built with fields of other
                    // types; the map's generic types go unchecked at runtime.
                    val map = target as Map<Long, Dialog>
                    val selectedId: Long = color
                    val onSelect = payload as (Long) -> Unit
                    // The bitwise or runs all three checks on every pass; the content object is
                    // rebuilt only when the map instance, the selected id or the callback differs,
                    // so otherwise the column receives the same instance.
                    val invalid = composer.changedInstance(map) or composer.changed(selectedId) or
                            composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ScrollbarEntriesContent(map, selectedId, onSelect)
                        composer.updateRememberedValue(content)
                    }
                    ScrollbarLazyColumn(null, listState, null, null, null, false,
                            content as (LazyListScope) -> Unit, composer, 0, 125)
                    // Each edge check opens a group whose key differs by branch, and the single
                    // endReplaceGroup after the if closes whichever one was opened; the two checks
                    // are independent, so both, one or neither extra child can appear.
                    if (listState.c()) {
                        composer.startReplaceGroup(-1703823696)
                        e1.ca_2.m(0.0f, 0, 6, 0L, composer,
                                with(boxScope) { Modifier.align(Alignment.TopCenter) })
                    } else {
                        composer.startReplaceGroup(-1278864557)
                    }
                    composer.endReplaceGroup()
                    if (listState.d()) {
                        composer.startReplaceGroup(-1703820493)
                        e1.ca_2.m(0.0f, 0, 6, 0L, composer,
                                with(boxScope) { Modifier.align(Alignment.BottomCenter) })
                    } else {
                        composer.startReplaceGroup(-1278762381)
                    }
                    composer.endReplaceGroup()
                }
            }
            else -> run {
                val rowScope: RowScope = p1 as RowScope
                // Keeps the previous output only when the flags masked by 0x11 equal exactly 16
                // and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontalAlignment = Alignment.CenterHorizontally

                    // Column layout node
                    val measurePolicy = h0.a0_2.a(Arrangement.Top, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The column has no modifier of its own, but the bare Modifier still goes
                    // through the same materialize-and-set path as the other node properties.
                    val materialized = composer.materializeModifier(Modifier)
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

                    // These casts throw if kind 1 is built with fields of other types; the same
                    // [color] value is passed to both the icon call and the text call.
                    val icon = target as ImageVector
                    val textColor: Long = color
                    e1.c7_2.b(icon, null, Modifier.size(20.dp), textColor, composer, 432, 0)
                    h0.f_2.b(composer, Modifier.height(4.dp))
                    val fontSize = ma.b_2.D(12)
                    val text: String = payload as String
                    e1.ue_2.b(text, null, textColor, fontSize, null, null, null, 0L, null, TextAlign.Center,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546)
                    // Closes the column node after its three child calls.
                    composer.endNode()
                }
            }
        }
    }
}
