/*
 * Composable content body that either skips, when the composer allows it, or emits one layout node
 * and calls the comments panel inside it with the stored callbacks. The node's modifier combines
 * the base modifier with screenState. The comment callback is wrapped in a CommentActionLambda
 * that is kept in the composer slot, so every comment action also sets commentState to true. The
 * node opened before the panel call must be closed after it, so that order has to stay intact.
 */
package app.comment

import h0.x_2
import i1.e1_2
import i1.n_2
import i1.r_2

class TwoPanelContent2(
    val screenState: a0.c3_2,
    val viewModel: LibraryManager,
    val onBack: kotlin.jvm.functions.Function0<Unit>,
    val onRefresh: kotlin.jvm.functions.Function0<Unit>,
    val isLoading: Boolean,
    val title: String,
    val subtitle: String,
    val onSelect: kotlin.jvm.functions.Function1<Any?, Unit>,
    val onAction: kotlin.jvm.functions.Function2<Any?, Any?, Unit>,
    val onItemClick: kotlin.jvm.functions.Function1<Any?, Unit>,
    val tag: String,
    val onSubmit: kotlin.jvm.functions.Function1<Any?, Unit>,
    val onChange: kotlin.jvm.functions.Function1<Any?, Unit>,
    val onComment: kotlin.jvm.functions.Function2<Any?, Any?, Unit>,
    val onExpand: kotlin.jvm.functions.Function1<Any?, Unit>,
    val onDismiss: kotlin.jvm.functions.Function1<Any?, Unit>,
    val onClose: kotlin.jvm.functions.Function0<Unit>,
    val commentState: e1_2
) : kotlin.jvm.functions.Function3<x_2, n_2, Int, Unit> {

    override fun invoke(boxScope: x_2, composer: n_2, changed: Int) {
        // When the masked bits equal 16 and D() reports that skipping is allowed, Q() skips the
        // whole body, including the layout node and the panel.
        if ((changed and 0x11) == 16 && (composer as r_2).D()) {
            composer.Q()
        } else {
            val baseModifier = u1.n_2.e
            val scrollModifier = a.b_2.r(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f),
                    1.0f
                ),
                screenState
            )
            val measurePolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.m, composer, 0)
            val composerImpl = composer as r_2

            // Emit the column layout node with its policy, locals and modifier.
            val compoundKey = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = u1.a_2.c(composer, scrollModifier)
            val constructor = t2.k.b
            // b0 starts the node; while inserting (O true) a fresh node is built from the
            // constructor, otherwise the existing one is reused through k0.
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.k0()
            }
            i1.e_2.H(composer, measurePolicy, t2.k.f)
            i1.e_2.H(composer, localMap, t2.k.e)
            val setCompoundKey = t2.k.g
            // The compound key is written only on insertion or when the slot holds a different
            // value, which avoids redundant writes.
            if (composerImpl.O || composerImpl.M() != compoundKey) {
                v.a_2.o(compoundKey, composerImpl, compoundKey, setCompoundKey)
            }
            i1.e_2.H(composer, materialized, t2.k.d)

            val modifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)

            // Cached wrapper that marks the comment state after each action.
            val actionChanged = composerImpl.g(onComment)
            var cached = composerImpl.M()
            // The wrapper is rebuilt only when onComment changed or the slot still holds the empty
            // sentinel, so recompositions with the same callback reuse one instance.
            if (actionChanged || cached === i1.m_2.a) {
                cached = CommentActionLambda(
                    action = onComment,
                    state = commentState,
                    mode = 1
                )
                // Storing the wrapper in the slot is what lets the next recomposition read it back
                // through M().
                composerImpl.h0(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val commentSheet = cached as kotlin.jvm.functions.Function2<String, String?, Unit>

            // The panel receives the wrapper in place of onComment, so comment actions reach it
            // only through the flag-setting path.
            ChapterListKt.commentsPanel(
                viewModel, onBack, onRefresh, isLoading, title, subtitle,
                onSelect, onAction, onItemClick, tag, onSubmit, onChange,
                commentSheet,
                onExpand,
                onDismiss,
                onClose,
                modifier,
                composer,
                0,
                14155776,
                0
            )
            // Closes the node opened by b0 above; without it the group structure would be
            // unbalanced.
            composerImpl.q(true)
        }
    }
}
