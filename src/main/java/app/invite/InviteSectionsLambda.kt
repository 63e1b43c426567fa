/*
 * Fills a LazyListScope in one of two layouts, selected by the kind the private constructor
 * receives. Each public constructor fixes the kind and packs its arguments into shared generic
 * fields whose meaning depends on the kind. For kind 0, payload holds InviteState, label the code,
 * flag the enabled flag, callback onCodeChange and context onSubmit. For kind 1, payload holds the
 * list, label a RowSelection, callback onClick and context an Android Context. invoke casts each
 * field back for its kind, so a mismatch throws ClassCastException.
 */
package app.invite

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.entry.RowSelection
import app.keys.IndexKeyLambda
import app.row.RowContentTypeLambda
import app.rowitem.RowItemLambda
import app.selector.ItemKeySelector
import community2.KeyLambda

class InviteSectionsLambda private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val flag: Boolean,
    private val label: Any?,
    private val callback: Function1<*, *>,
    private val context: Any?
) : Function1<Any?, Any?> {

    constructor(
        list: List<*>,
        flag: Boolean,
        selection: RowSelection,
        onClick: Function1<*, *>,
        context: Context
    ) : this(1, list, flag, selection, onClick, context)

    constructor(
        state: InviteState,
        code: String,
        onCodeChange: Function1<*, *>,
        enabled: Boolean,
        onSubmit: Function1<*, *>
    ) : this(0, state, enabled, code, onCodeChange, onSubmit)

    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as LazyListScope

        when (kind) {
            0 -> {
                val state = payload as InviteState
                lazyColumn.item { InviteItemLambda(state, 0)() }
                val onSubmit = context as Function1<*, *>
                val code = label as String
                lazyColumn.item { InviteCardLambda(code, callback, flag, state, onSubmit, 0)() }
                // The static rules header and footer surround the rules list and appear even when
                // there are no rules.
                lazyColumn.item(content = InviteCodeComposables.rulesHeader)
                val rules = state.inviteRules
                // Rules get a content type but no key, so Compose identifies them by position.
                lazyColumn.items(rules.size, contentType = KeyLambda(rules, 23)) { index ->
                    ListItemLambda(rules, 0)(index)
                }
                lazyColumn.item(content = InviteCodeComposables.rulesFooter)
                return Unit
            }
            else -> {
                val selector = ItemKeySelector(27)
                val list = payload as List<*>
                val key = IndexKeyLambda(13, selector, list)
                val contentType = RowContentTypeLambda(list, 12)
                val onClick = callback
                val rowContext = context as Context
                val selection = label as RowSelection
                // Unlike the rules list, these rows have both a stable key and a content type.
                lazyColumn.items(list.size, key, contentType) { index ->
                    RowItemLambda(list, flag, selection, onClick, rowContext)(index)
                }
                return Unit
            }
        }
    }
}
