/*
 * Emits one selectable lazy list row that is clipped to rounded corners, spans the full width and
 * is at least the minimum interactive size. The row holds a child that receives [selected],
 * followed by a label derived from [subtitle]. The click handler is cached in the composer's slots
 * and rebuilt only when onClick or id changes. The row's layout node is built by hand in a fixed
 * order: start the node, configure it, emit the children, then end it.
 */
package app.manga.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.lambdas.Dialog

/**
 * One selectable label row of the scrollbar list: a selection indicator followed by the
 * [subtitle] text. Clicking the row reports [id] through [onClick].
 */
class SelectableLabelItem(
    val selected: Boolean,
    val onClick: (Long) -> Unit,
    val id: Long,
    val subtitle: Dialog?,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        val composer = p2
        // Skips the body and keeps the last output only when the masked flags equal exactly 16
        // (bit 4 set, bit 0 clear) and the composer allows skipping; a value of 17, for example,
        // always recomposes.
        if ((p3 and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignment.CenterVertically
            val clipped = Modifier.clip(RoundedCornerShape(8))
            // The bitwise or makes both changed() calls run on every pass; each call reads and
            // records a slot, and short-circuiting would shift which slots are read afterwards.
            val invalid = composer.changed(onClick) or composer.changed(id)
            var onRowClick = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so the lambda is created and
            // stored; later passes reuse it, which keeps the selectable modifier equal across
            // recompositions.
            if (invalid || onRowClick === Composer.Empty) {
                onRowClick = { onClick(id) }
                composer.updateRememberedValue(onRowClick)
            }
            val rowModifier = clipped
                .selectable(selected = selected, onClick = onRowClick as () -> Unit)
                .fillMaxWidth()
                .minimumInteractiveComponentSize()

            // Row layout node
            val measurePolicy = h0.i2_2.b(Arrangement.Start, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val factory = ComposeUiNode.Constructor
            // Everything emitted between here and endNode becomes the row's contents; a new node
            // is created while inserting, otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each setter runs only when the node is new or the value differs from the one last
            // stored.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            e1.aa_2.a(selected, null, null, false, null, composer, 48)
            val label: String?
            if (subtitle == null) {
                // Each branch opens a group with its own key, so switching between a null and a
                // non-null subtitle replaces that group instead of misaligning the slots that
                // follow.
                composer.startReplaceGroup(1985244270)
                composer.endReplaceGroup()
                label = null
            } else {
                composer.startReplaceGroup(1985244271)
                label = ma.b_2.W(subtitle, composer)
                composer.endReplaceGroup()
            }
            // A null label is turned into an empty string, so the call below always receives
            // non-null text.
            val text = label ?: ""
            // The style is read from a composition local, so it follows whatever an enclosing
            // provider supplies.
            val style = (composer.consume(e1.rf_2.a) as e1.qf_2).j
            e1.ue_2.b(text, Modifier.padding(start = 24.dp), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
            composer.endNode()
        }
    }
}
