/*
 * Packs three behaviours behind one Function2, picked by the kind each constructor fixes. Kind 0
 * measures a layout and returns the result of l0_2.q0. Kind 1 calls ScaffoldLayout.scaffoldLayout
 * again, and kind 2 calls ScreenContent.content again, each with a composer as first argument and
 * the second ignored. The shared fields hold different types per kind, and invoke casts them back
 * by kind, so a field's real type is known only together with kind.
 */
package app.ui6

import app.lambdas.mc_2
import h0.u2_2
import r2.g1_2
import r2.l0_2
import screen.ScreenContent
import state.ScreenState

class ScaffoldLambda : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor used; it selects both the casts and the call in invoke.
     */
    @JvmField
    val kind: Int

    /**
     * An Int whose role depends on kind. It goes into ScaffoldMeasureBlock for 0, is the first
     * argument of scaffoldLayout for 1, and is the base of the update flag for 2.
     */
    @JvmField
    val changed: Int

    @JvmField
    val ageGroup: Any

    @JvmField
    val bodyContent: Function<*>

    @JvmField
    val colors: Function<*>

    @JvmField
    val title: Function2<*, *, *>

    @JvmField
    val subtitle: Function<*>

    /**
     * Holds a u2_2 for kinds 0 and 1 and a ScreenState for kind 2.
     */
    @JvmField
    val insetsOrState: Any

    @JvmField
    val actions: Function<*>

    constructor(
        changed: Int,
        ageGroup: q1.m_2,
        bodyContent: q1.m_2,
        colors: q1.m_2,
        title: q1.m_2,
        subtitle: q1.m_2,
        insetsOrState: u2_2,
        actions: q1.m_2,
        defaults: Int,
    ) {
        kind = 1
        this.changed = changed
        this.ageGroup = ageGroup
        this.bodyContent = bodyContent
        this.colors = colors
        this.title = title
        this.subtitle = subtitle
        this.insetsOrState = insetsOrState
        this.actions = actions
    }

    /**
     * Kind 0 constructor. It differs from the kind 1 one by where the Int and the u2_2 sit, which
     * is how the two overloads are told apart.
     */
    constructor(
        insetsOrState: u2_2,
        ageGroup: q1.m_2,
        bodyContent: q1.m_2,
        colors: q1.m_2,
        title: q1.m_2,
        changed: Int,
        subtitle: q1.m_2,
        actions: q1.m_2,
    ) {
        kind = 0
        this.insetsOrState = insetsOrState
        this.ageGroup = ageGroup
        this.bodyContent = bodyContent
        this.colors = colors
        this.title = title
        this.changed = changed
        this.subtitle = subtitle
        this.actions = actions
    }

    /**
     * Kind 2 constructor. It takes function values and a ScreenState, which invoke casts back to
     * the Function1 and Function2 shapes ScreenContent.content takes.
     */
    constructor(
        insetsOrState: ScreenState,
        ageGroup: mc_2,
        bodyContent: Function1<*, *>,
        colors: Function1<*, *>,
        title: Function2<*, *, *>,
        subtitle: Function1<*, *>,
        actions: Function1<*, *>,
        changed: Int,
    ) {
        kind = 2
        this.insetsOrState = insetsOrState
        this.ageGroup = ageGroup
        this.bodyContent = bodyContent
        this.colors = colors
        this.title = title
        this.subtitle = subtitle
        this.actions = actions
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as g1_2
                val constraints = second as o3.a_2
                // Width and height come from i and h of the packed constraints value. They size
                // the layout given to q0 and are also passed to ScaffoldMeasureBlock.
                val layoutWidth = o3.a_2.i(constraints.a)
                val layoutHeight = o3.a_2.h(constraints.a)
                // Two derived constraint values are made. The first is made by b from the incoming
                // one with zeros and 10. The second is made from the first with Int.MAX_VALUE in
                // the fourth position and 7, and both go to ScaffoldMeasureBlock.
                val looseConstraints = o3.a_2.b(constraints.a, 0, 0, 0, 0, 10)
                val unboundedHeightConstraints = o3.a_2.b(looseConstraints, 0, 0, 0, Int.MAX_VALUE, 7)
                val bodyContent = this.bodyContent as q1.m_2
                val actions = this.actions as q1.m_2
                val insets = this.insetsOrState as u2_2
                val ageGroup = this.ageGroup as q1.m_2
                val colors = this.colors as q1.m_2
                val title = this.title as q1.m_2
                val changed = this.changed
                val subtitle = this.subtitle as q1.m_2
                // The layout size is the incoming width and height, and the block receives the
                // scope, both constraint values and every slot.
                return l0_2.q0(
                    scope,
                    layoutWidth,
                    layoutHeight,
                    ScaffoldMeasureBlock(
                        insets,
                        scope,
                        ageGroup,
                        layoutWidth,
                        bodyContent,
                        colors,
                        title,
                        changed,
                        looseConstraints,
                        unboundedHeightConstraints,
                        subtitle,
                        actions,
                        layoutHeight,
                    ),
                )
            }
            1 -> {
                val composer = first as i1.n_2
                // The update flag comes from the constant passed to M, while this.changed travels
                // as an ordinary first argument.
                val updatedChanged = i1.e_2.M(1572913)
                val ageGroup = this.ageGroup as q1.m_2
                val colors = this.colors as q1.m_2
                val insets = this.insetsOrState as u2_2
                val actions = this.actions as q1.m_2
                ScaffoldLayout.scaffoldLayout(
                    this.changed,
                    ageGroup,
                    this.bodyContent as q1.m_2,
                    colors,
                    this.title as q1.m_2,
                    this.subtitle as q1.m_2,
                    insets,
                    actions,
                    composer,
                    updatedChanged,
                )
                return Unit
            }
            else -> {
                val composer = first as i1.n_2
                // Bit 0 is forced on before M builds the flag, whatever changed held.
                val updatedChanged = i1.e_2.M(this.changed or 1)
                // These casts check only that each value is a Function1; the type arguments are
                // not checked here.
                val subtitle = this.subtitle as Function1<Any?, Unit>
                val actions = this.actions as Function1<Any?, Unit>
                ScreenContent.content(
                    this.insetsOrState as ScreenState,
                    this.ageGroup as mc_2,
                    this.bodyContent as Function1<Any?, Unit>,
                    this.colors as Function1<Any?, Unit>,
                    this.title as Function2<Any?, Any?, Unit>,
                    subtitle,
                    actions,
                    composer,
                    updatedChanged,
                )
                return Unit
            }
        }
    }
}
