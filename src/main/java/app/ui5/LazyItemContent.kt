/*
 * Composes one lazy-list item. It picks the item by index and builds a modifier from a third of
 * itemSize's width and its full height, faded by carouselItemScale. It then emits a reusable box
 * node around the content lambda, which receives the scope and the item. The changed bits are
 * widened first, so the body can be skipped when neither scope nor index changed.
 */
package app.ui5

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.a_2
import box.Boxes
import graphics.AlphaModifiers
import lambdas.ComposableLambda
import lazylist.LazyListState
import node.NodeCompanion
import runtime.Composer
import runtime.ComposerImpl
import runtime.RuntimeFunctions
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion
import unit.DpSizes
import util.ComposeHelpers
import kotlin.jvm.internal.Lambda

class LazyItemContent(
    val items: List<Any?>,
    val itemSize: Long,
    val state: LazyListState,
    val content: ComposableLambda
) : Lambda<Unit>(4), Function4<a_2, Int, Composer, Int, Unit> {
    override operator fun invoke(scope: a_2, index: Int, composer: Composer, changed: Int) {
        var i = changed
        // Bits 0x6 are 0 when the caller did not say whether scope changed, so the composer is
        // asked: 4 means changed, 2 means same. The 0x30 bits do the same for index, with 32 and
        // 16.
        if ((changed and 6) == 0) {
            i = i or if ((composer as ComposerImpl).changed(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            i = i or if ((composer as ComposerImpl).changed(index)) 32 else 16
        }
        // For example, changed 0x80 with scope and index both the same gives 0x80|2|16 = 0x92, so
        // a skipping composer jumps past the group.
        if ((i and 0x93) == 0x92 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
            return
        }

        val item = items[index]
        val impl = composer as ComposerImpl
        // This replace group is closed by the end(false) at the bottom, and the reusable node by
        // the end(true) before it.
        impl.startReplaceGroup(233811180)
        val modifier = AlphaModifiers.alpha(
            d_2.t(d_2.f(ModifierCompanion.EMPTY, DpSizes.width(itemSize) / 3), DpSizes.height(itemSize)),
            carouselItemScale(state, index)
        )
        // Inlined Box: emits a layout node that wraps the item content
        val measurePolicy = Boxes.boxMeasurePolicy(Alignments.TOP_START, false)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = ComposedModifiers.materialize(impl, modifier)
        val factory = NodeCompanion.nodeFactory
        impl.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is used.
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        RuntimeFunctions.set(impl, measurePolicy, NodeCompanion.setMeasurePolicy)
        RuntimeFunctions.set(impl, localMap, NodeCompanion.setCompositionLocalMap)
        val setKeyHash = NodeCompanion.setCompositeKeyHash
        // The key hash is written on insert, or when the remembered value no longer matches the
        // current hash.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeHelpers.applyCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        RuntimeFunctions.set(impl, materialized, NodeCompanion.setModifier)
        // Only the scope bits (0xe) are forwarded, because the content receives scope and the item
        // rather than the index.
        content.invoke(scope, item, impl, i and 0x000e)
        impl.end(true)
        impl.end(false)
    }
}
