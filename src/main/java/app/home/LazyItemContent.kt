package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import app.lazy.LoadingItems
import d6.i0_2
import e6.c_2
import i1.Composer
import i1.r_2

/**
 * Generates content for a single item in a lazy list. Mode 0 renders the popular item; the other
 * modes render loading placeholders while the paged items are loading.
 *
 * @param state The paged items whose load states are checked.
 * @param isCompact Whether the UI layout is compact.
 * @param mode Which content this item renders.
 */
class LazyItemContent(
    @JvmField val state: c_2,
    @JvmField val isCompact: Boolean,
    @JvmField val mode: Int
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    /**
     * Secondary constructor always picks mode 0, the popular item.
     */
    constructor(isCompact: Boolean, state: c_2) : this(state, isCompact, 0)

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Modes other than 0 and 1 all take the else branch.
        when (mode) {
            0 -> MainPageTab.renderPopularItem(isCompact, state, scope, composer, changed)
            1 -> {
                // When the low change bits equal 16 and D() holds, only Q() runs and nothing is
                // emitted for this item.
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else if (state.c().b is i0_2) {
                    val impl = composer as r_2
                    // Each branch opens a group with its own key and closes it with q(false); keep
                    // keys distinct and the X/q calls paired, or branches would swap remembered
                    // state.
                    impl.X(-1039386573)
                    if (isCompact) {
                        impl.X(-1039354829)
                        LoadingItems.CompactLoadingItem(impl, 0)
                        // Compact layout shows two small placeholders where the regular layout
                        // shows one.
                        LoadingItems.CompactLoadingItem(impl, 0)
                        impl.q(false)
                    } else {
                        impl.X(-1039258047)
                        LoadingItems.LoadingItem(impl, 0)
                        impl.q(false)
                    }
                    impl.q(false)
                } else {
                    val impl = composer as r_2
                    impl.X(-1039204944)
                    impl.q(false)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as r_2).D()) {
                    (composer as r_2).Q()
                } else {
                    val items = state
                    // Unlike mode 1, this mode checks the a and c load states and shows
                    // placeholders if either is an i0_2.
                    if (items.c().a !is i0_2 && items.c().c !is i0_2) {
                        val impl = composer as r_2
                        impl.X(-1885367367)
                        impl.q(false)
                    } else {
                        val impl = composer as r_2
                        impl.X(-1885548996)
                        if (isCompact) {
                            impl.X(-1885517252)
                            LoadingItems.CompactLoadingItem(impl, 0)
                            LoadingItems.CompactLoadingItem(impl, 0)
                            impl.q(false)
                        } else {
                            impl.X(-1885420470)
                            LoadingItems.LoadingItem(impl, 0)
                            impl.q(false)
                        }
                        impl.q(false)
                    }
                }
            }
        }
    }
}
