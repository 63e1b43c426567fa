/*
 * Lays out a tree of CacheNode spans depth-first, where each node's own text takes the offsets
 * just before its children's, so a node's range covers only its own text. Each function opens
 * scope.j from the node's combined style and closes it with scope.g in finally, so the pair stays
 * matched even when rendering throws. The three differ in what they emit: whole texts, only the
 * selected part, or texts re-sliced from a full string and then merged.
 */
package app.account2

import app.richtext2.AnimationState
import app.richtext2.CacheNode
import app.richtext2.CardElevation
import app.richtext2.ContentController
import app.richtext2.ListAddAction
import b2.w_2
import app.ui.lambda.d_2
import app.ui.lambda.j0_2
import app.ui.lambda.p_2
import app.ui.lambda.q0_2
import kotlin.math.max
import kotlin.math.min

/**
 * Returns the offset after this node and all its descendants. For example, a node "ab" with one
 * child "cd" at start 0 gets range 0..2, the child gets 2..4, and 4 is returned. Every node whose
 * content is not CardElevation is passed to registerActual.
 */
fun layoutRichSpan(scope: d_2, state: ContentController, richSpan: CacheNode, start: Int, registerActual: ListAddAction): Int {
    val textOffset = scope.j(richSpan.style.d(richSpan.content.styleProvider().invoke(state.config)))
    var endOffset = start
    try {
        richSpan.range = p_2.b(start, start + richSpan.text.length)
        scope.e(richSpan.text)
        richSpan.content.render(scope, state)
        if(richSpan.content !is CardElevation) {
            registerActual(richSpan)
        }
        endOffset += richSpan.text.length
        richSpan.children.forEach {
            endOffset = layoutRichSpan(scope, state, it, endOffset, registerActual)
        }
    } finally {
        scope.g(textOffset)
    }
    return endOffset
}
/**
 * Walks the same offsets as layoutRichSpan but emits only the overlap with
 * q0_2.g(selection)..q0_2.f(selection), without calling render or registerActual. Nothing is
 * emitted when q0_2.d(selection) is true.
 */
fun appendSelectedText(scope: d_2, richSpan: CacheNode, start: Int, selection: Long, richTextConfig: AnimationState): Int {
    val textOffset = scope.j(richSpan.style.d(richSpan.content.styleProvider().invoke(richTextConfig)))
    var endOffset = start
    try {
        richSpan.range = p_2.b(start, start + richSpan.text.length)
        if (!q0_2.d(selection)) {
            if (q0_2.g(selection) < start + richSpan.text.length &&
                q0_2.f(selection) > start
            ) {
                // Clamps the overlap to this node's text: with start 5, text length 4, g 7 and f
                // 12, the emitted substring is 2..4.
                val startOffset = max(0, q0_2.g(selection) - start)
                val s = min(q0_2.f(selection) - start, richSpan.text.length)
                scope.e(richSpan.text.substring(startOffset, s))
            }
        }
        endOffset += richSpan.text.length
        richSpan.children.forEach {
            endOffset = appendSelectedText(scope, it, endOffset, selection, richTextConfig)
        }
    } finally {
        scope.g(textOffset)
    }
    return endOffset
}
fun sliceRichSpans(
    scope: d_2,
    state: ContentController,
    prev: CacheNode?,
    richSpanList: MutableList<CacheNode>,
    start: Int,
    text: String,
    selection: Long,
    registerActual: ListAddAction
): Int {
    // merge adjacent childless spans that have equal style and content
    val join = mutableListOf<Int>()
    var endOffset = start
    var running = prev
    richSpanList.forEachIndexed { index, it ->
        val nodeStyle = scope.j(it.style.d(it.content.styleProvider().invoke(state.config)))
        try {
            // Replaces each node's text with the slice of text at its running offset, keeping its
            // length. text must reach endOffset plus that length, or substring throws.
            it.text = text.substring(endOffset, endOffset + it.text.length)
            it.range = p_2.b(endOffset, endOffset + it.text.length)
            if (!q0_2.d(selection) &&
                q0_2.g(selection) < endOffset + it.text.length &&
                q0_2.f(selection) > endOffset
            ) {
                // Splits the text in three around the selection. With endOffset 10, text "abcdef",
                // g 12 and f 14, the parts are "ab", "cd" and "ef". Only the middle part is
                // emitted inside the j0_2 scope pair.
                val beforeStart = if (q0_2.g(selection) > endOffset) {
                    it.text.substring(0, q0_2.g(selection) - endOffset)
                } else {
                    ""
                }
                val endString = it.text.substring(
                    max(0, q0_2.g(selection) - endOffset),
                    min(q0_2.f(selection) - endOffset, it.text.length)
                )
                val beforeEnd = if (q0_2.f(selection) - endOffset < it.text.length) {
                    it.text.substring(q0_2.f(selection) - endOffset)
                } else {
                    ""
                }
                scope.e(beforeStart)
                val selectionStyle = scope.j(j0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, w_2.i, null, null, 63487))
                try {
                    scope.e(endString)
                } finally {
                    scope.g(selectionStyle)
                }
                scope.e(beforeEnd)
            } else {
                scope.e(it.text)
            }
            it.content.render(scope, state)
            if(it.content !is CardElevation) {
                registerActual(it)
            }
            endOffset += it.text.length
            // Children are sliced with this node as prev, so the next sibling starts after the
            // whole subtree.
            endOffset = sliceRichSpans(scope, state, it, it.children, endOffset, text, selection, registerActual)
        } finally {
            scope.g(nodeStyle)
        }
        // A childless node with the same style and content as the last kept childless node is
        // folded into it. The text is appended, the range is extended to this node's end, and the
        // index is recorded. running stays on the kept node, so a run of several nodes merges into
        // one.
        if (running?.style == it.style &&
            running?.content == it.content &&
            running?.children.isNullOrEmpty() &&
            it.children.isEmpty()
        ) {
            running?.setText(running?.text + it.text)
            running?.range = p_2.b(
                q0_2.g(running?.range ?: 0L),
                q0_2.f(it.range)
            )
            join.add(index)
        } else {
            running = it
        }
    }
    // Removes from the highest index down so earlier indices stay valid.
    for (x in join.reversed()) {
        richSpanList.removeAt(x)
    }
    // An empty-text prev with exactly one remaining child, where either holds CardElevation
    // content, absorbs that child. The styles combine through d and the content that is not
    // CardElevation is kept. next is read before prev.children is cleared, which matters when
    // richSpanList is prev.children, as in the recursive call.
    if(prev != null && prev.text.isEmpty() && richSpanList.size == 1 && (prev.content is CardElevation || richSpanList.first().content is CardElevation)) {
        val next = richSpanList.first()
        val content = if(next.content is CardElevation) {
            prev.content
        } else {
            next.content
        }
        prev.style = prev.style.d(next.style)
        prev.setContent(content)
        prev.setText(next.text)
        prev.range = next.range
        prev.children.clear()
        prev.children.addAll(next.children)
    }
    return endOffset
}
