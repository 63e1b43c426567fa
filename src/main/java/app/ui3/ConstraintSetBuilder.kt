/*
 * Holds a stack of markers above a base constraint set, plus a rule list chosen by the
 * constructor. popMarkersAbove removes markers above an index, checking that each accepts the
 * closing action, and then refreshConstraints points currentConstraints at the top marker or at
 * the base. applyConstraintSpan works apart from the stack: it annotates a text span on a
 * presenter, with a type picked from the constraints' last character.
 */
package app.ui3

import ak.Presenter
import an.Annotation
import m4.TextComposer
import app.errors.CallStateException
import app.errors.ResourceTypes
import qm.ConstraintSource
import sm.RuleFactory
import vm.SpanRange
import vm.StateHandler
import wm.Constraints
import wm.ConstraintsBase
import xm.Marker
import xm.Rule
import zm.CharRule
import zm.CharRuleA
import zm.CharRuleE
import zm.CharRuleF

class ConstraintSetBuilder(
    val host: Presenter,
    val baseConstraints: ConstraintsBase,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) {
    var mode = 0
    /**
     * Only the secondary constructors set this, so reading it on an instance made through the
     * primary constructor throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Rule>
    val noMarkers = emptyList<Marker>()
    val markers = ArrayList<Marker>()
    var currentConstraints: Constraints = baseConstraints
    var lastMarkerIndex = -1
    val changeListener = c3.a_2(this, 28)
    var stateHandler: StateHandler = StateHandler(baseConstraints, baseConstraints, markers)
    /**
     * Property initializers run before secondary constructor bodies, so this list is ready when
     * the mode-1 constructor puts RuleFactory(0) in front of it, giving ten rules.
     */
    val defaultRules: List<Rule> = listOf(
        RuleFactory(2),
        RuleFactory(3),
        CharRule(),
        CharRuleF(),
        RuleFactory(1),
        RuleFactory(5),
        CharRuleA(),
        CharRuleE(),
        RuleFactory(4)
    )

    constructor(host: Presenter, baseConstraints: ConstraintSource) : this(host, baseConstraints, 0) {
        mode = 1
        items = listOf<Rule>(RuleFactory(0)) + defaultRules
    }

    constructor(host: Presenter, constraints: ConstraintsBase) : this(host, constraints, 0) {
        mode = 0
        items = listOf(
            RuleFactory(2),
            RuleFactory(3),
            CharRule(),
            CharRuleF(),
            RuleFactory(1),
            RuleFactory(5),
            CharRuleA(),
            RuleFactory(0)
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun activeRules(): List<Rule> {
        // Any mode other than 0 casts items to ArrayList, which throws ClassCastException if items
        // is some other list type.
        return when (mode) {
            0 -> items
            else -> items as ArrayList<Rule>
        }
    }

    fun popMarkersAbove(index: Int, closingAction: Int) {
        // 4 stands for no closing action
        if (closingAction != 4) {
            // Walks down from the top to index + 1. With five markers and index 1, indices 4, 3
            // and 2 are removed and two remain; index -1 empties the stack.
            var i = markers.size - 1
            while (i > index) {
                val marker = markers[i]
                if (!marker.acceptAction(closingAction)) {
                    // The throw happens before refreshConstraints, so markers already removed stay
                    // removed while currentConstraints still points at the old top.
                    throw CallStateException("If closing action is not NOTHING, marker should be gone", 0)
                }
                markers.removeAt(i)
                i--
            }
            refreshConstraints()
        }
    }

    fun applyConstraintSpan(
        presenter: Presenter,
        range: SpanRange,
        constraints: Constraints
    ) {
        val base = constraints as ConstraintsBase
        if (base.count() == 0) return
        val start = range.startOffset
        val end = range.offset
        // The span runs from end to the smaller of the composer offset plus the range length and
        // limit(). For example, start 3, end 7, offset 10 and limit 12 give 14 capped to 12, so
        // the span is 7..12.
        val proposed = TextComposer.offsetOf(constraints, range.position) + (end - start)
        val maxEnd = minOf(proposed, range.limit())
        val lastChar = base.chars.lastOrNull()
        val type = when (lastChar) {
            '>' -> ResourceTypes.ARROW
            '.', ')' -> ResourceTypes.CLOSING
            else -> ResourceTypes.DEFAULT
        }
        presenter.annotate(listOf(Annotation(IntRange(end, maxEnd), type)))
    }

    fun refreshConstraints() {
        currentConstraints = if (markers.isEmpty()) baseConstraints else markers.last().constraints
    }
}
