/*
 * Builds a layout node from header, footer and the wrapped main content. Each rememberedValue call
 * reads the next slot in sequence, so the order scope, controller, LayoutHolder, policy, adapter
 * must stay fixed. The keyless LayoutHolder is one instance shared by the content wrapper and
 * PartsMeasurePolicy.
 */
package app.lambdas

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Content lambda that remembers a coroutine scope, a controller and the measure policy of a
 * multi-part layout, then emits the layout node with its policy, locals and modifier.
 */
class ScopedContentLambda(
    val spacing: basics.LayoutState,
    val header: composable.ComposableBlock,
    val footer: composable.ComposableBlock,
    val shape: Float,
    val count: Int,
    val content: composable.ComposableBlock,
) : Lambda<Unit>(2), Function2<composition.ComposeContext, Int, Unit> {

    override fun invoke(p1: composition.ComposeContext, p2: Int) {
        if ((p2 and 3) == 2 && (p1 as composition.ComposeContextImpl).isSkipping()) {
            p1.skipToGroupEnd()
            return
        }

        val watcher = p1 as composition.ComposeContextImpl
        var scopedValue = watcher.rememberedValue()
        val anchor = composition.ComposeMarkers.empty
        // The empty marker means the slot is new, so the scope is created only on first
        // composition and reused afterwards.
        if (scopedValue == anchor) {
            val ctx = EmptyCoroutineContext
            val inner = composition.Effects.createContext(ctx, watcher)
            scopedValue = animcore.CoroutineScopes.rememberScope(inner, watcher)
        }
        val connection = (scopedValue as composition.ScopeHolder).coroutineScope
        val density = spacing
        // Uses the non-short-circuit or, so both changed calls always run and each keeps its slot,
        // even when the first already reports a change.
        val unifiedWatcher = watcher.changed(density) or watcher.changed(connection)
        var gestureBridge = watcher.rememberedValue()
        if (unifiedWatcher || gestureBridge == anchor) {
            gestureBridge = StateScopeController(density, connection)
            watcher.updateRememberedValue(gestureBridge)
        }
        val measurableHost = gestureBridge as StateScopeController

        var renderScope = watcher.rememberedValue()
        if (renderScope == anchor) {
            renderScope = LayoutHolder()
            watcher.updateRememberedValue(renderScope)
        }
        val scopeWrapper = renderScope as LayoutHolder

        val capturedContent = composable.ComposableBlocks.remember(
            -1530560661,
            watcher,
            helpers.SlotLambda(12, content, scopeWrapper)
        )
        // Part order is header, footer, then wrapped content; combine receives them in that order.
        val collectedParts = listOf(header, footer, capturedContent)

        val projectionWatcher = shape
        val viewMeasures = watcher.changedFloat(projectionWatcher)
        val innerWatcher = watcher.changedInt(count)
        val contextWatcher = watcher.changedInstance(measurableHost)
        // Any change in shape, count or controller instance rebuilds the policy; changing count
        // from 3 to 4 makes changedInt true and a new PartsMeasurePolicy is stored.
        val filteredWatcher = viewMeasures or innerWatcher or contextWatcher
        var slice = watcher.rememberedValue()
        if (filteredWatcher || slice == anchor) {
            slice = PartsMeasurePolicy(projectionWatcher, scopeWrapper, count, measurableHost)
            watcher.updateRememberedValue(slice)
        }
        val anchorSlice = slice as measure.MultiMeasurePolicy

        val context = uicore.ModifierRoot.instance
        val sized = measure.LayoutParts.combine(collectedParts)
        val shrinkWatcher = watcher.changed(anchorSlice)
        var bounds = watcher.rememberedValue()
        // The adapter is rebuilt only when the policy object changes, which happens only when the
        // policy was rebuilt above.
        if (shrinkWatcher || bounds == anchor) {
            bounds = measure.MultiMeasurePolicyAdapter(anchorSlice)
            watcher.updateRememberedValue(bounds)
        }
        val boundedLayoutFactory = bounds as measure.MeasurePolicyBase

        val recompositionKey = watcher.compoundKeyHash
        val realAnchor = watcher.currentLocals()
        val measureBypass = uicore.ModifierMaterializer.materialize(watcher, context)

        val fc = nodeops.NodeSetters.factory
        // A new node is created with the factory while inserting; on recomposition the existing
        // node is reused.
        watcher.startReusableNode()
        if (watcher.inserting) {
            watcher.createNode(fc)
        } else {
            watcher.useNode()
        }

        composition.ComposeHelpers.setNodeValue(watcher, boundedLayoutFactory, nodeops.NodeSetters.setMeasurePolicy)
        composition.ComposeHelpers.setNodeValue(watcher, realAnchor, nodeops.NodeSetters.setLocals)
        val segmentKey = nodeops.NodeSetters.setKeyHash
        // The key hash is written on insertion, or when the stored slot differs from the current
        // compound key hash.
        if (watcher.inserting || watcher.rememberedValue() != recompositionKey) {
            transition.KeyHashUpdater.update(recompositionKey, watcher, recompositionKey, segmentKey)
        }
        composition.ComposeHelpers.setNodeValue(watcher, measureBypass, nodeops.NodeSetters.setModifier)

        // Composes the combined parts into the node and ends it, so this call comes after the
        // setters for that node.
        layouts.ContentInvoker.invokeAndEnd(0, sized, watcher, true)
    }
}
