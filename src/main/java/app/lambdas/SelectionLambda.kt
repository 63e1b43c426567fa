package app.lambdas

import kotlin.jvm.internal.Lambda

/**
 * Function selected by [kind]: returns [index] unchanged, builds the content transform for the
 * target mode, subtracts [index] from an item's position, or reads a node's flag at [index].
 */
class SelectionLambda(
    val index: Int,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 0 and 1 ignore the input and return the captured index, so one instance can serve as a
     * constant offset function.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0: exit offset, ignores the input
        0 -> index
        // Kind 1: enter offset, ignores the input
        1 -> index
        // Kind 2: content transform chosen by the target mode
        2 -> {
            val scope = p1 as transition.TransitionScopeImpl
            val col = scope.targetState()
            // In mode 1 the captured index drives the exit slide. In every other mode it drives
            // the entry slide, and the shared offset functions take the other side.
            if ((col as DisplayModeValue).value == 1) {
                val expandSpec = transition.EnterExitTransitions.slideInBy(OffsetFunctions.enterOffset)
                    .plus(transition.EnterExitTransitions.fadeInWith(animcore.AnimationSpecs.tween(100, 100, null, 4), 2))
                val shrinkSpec = transition.EnterExitTransitions.fadeOutWith(animcore.AnimationSpecs.tween(100, 0, null, 6), 2)
                    .plus(transition.EnterExitTransitions.slideOutBy(SelectionLambda(index = index, kind = 0)))
                transition.ContentTransformSpec(expandSpec, shrinkSpec).also {
                    // Both modes attach the same size transform, so only the enter and exit
                    // pairing differs between them.
                    it.sizeTransform = transition.SizeTransformSpec(true, SizeSpecLambdas.defaultSize)
                }
            } else {
                val shadowSpec = transition.EnterExitTransitions.slideInWith(
                    SelectionLambda(index = index, kind = 1),
                    animcore.AnimationSpecs.tween(0, 50, null, 5)
                ).plus(transition.EnterExitTransitions.fadeInWith(animcore.AnimationSpecs.tween(100, 100, null, 4), 2))
                val dissolveSpec = transition.EnterExitTransitions.slideOutBy(OffsetFunctions.exitOffset)
                    .plus(transition.EnterExitTransitions.fadeOutWith(animcore.AnimationSpecs.tween(100, 0, null, 6), 2))
                transition.ContentTransformSpec(shadowSpec, dissolveSpec).also {
                    it.sizeTransform = transition.SizeTransformSpec(true, SizeSpecLambdas.defaultSize)
                }
            }
        }
        // Kind 3: position relative to the index
        3 -> {
            val granularity = p1 as lists.ItemPosition
            // For example, an item at position 7 with index 3 gives 4. Items before the index give
            // negative values.
            granularity.index - index
        }
        // Kind 4: node flag at the index, false when absent
        4 -> {
            val key = p1 as nodes.Node
            // A missing flag counts as false, so the result is always a Boolean.
            nodes.NodeChecks.flagAt(key, index) ?: false
        }
        // Other kinds: same flag check
        else -> {
            val key = p1 as nodes.Node
            val result = nodes.NodeChecks.flagAt(key, index)
            result ?: false
        }
    }
}
