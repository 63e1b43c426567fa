/*
 * Draws one tab entry of a lazy list for a given index. It reads Compose's changed flags to decide
 * whether the entry can be skipped. Otherwise it opens a replace group keyed by kind, and reuses
 * or rebuilds a remembered click callback. It then passes that callback to TabItem, which is
 * marked selected only when kind is 0.
 */
package app.navigation3

import androidx.compose.foundation.lazy.LazyItemScope
import cafe.adriel.voyager.navigator.Navigator
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl

/**
 * (LazyItemScope, Int, Composer, Int) -> Unit 的 LazyList item 內容。
 */
class NavigatorItemContent(
    private val items: List<*>,
    private val screenModel: ApiSource,
    private val navigator: Navigator,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) {
        val r = composer as ComposerImpl
        val i = if ((changedFlags and 6) == 0) (if (r.changed(itemScope)) 4 else 2) or changedFlags else changedFlags
        val o = if ((i and 0x30) == 0) i or (if (r.changedInt(index)) 32 else 16) else i
        // The item is skipped only when changedFlags already carries bit 128 and neither input
        // changed; for example, 128 becomes 130, then 146, which matches.
        if ((o and 0x93) == 146 && r.skipping) {
            r.skipToGroupEnd()
        } else {
            // 項目型別沒有實例：非 null 即視為轉型失敗
            if (items[index] != null) throw ClassCastException()
            r.startReplaceGroup(
                if (kind == 0) -1800270305 else -1113324683
            )
            val invalid = r.changedInstance(screenModel) or r.changed(null) or r.changedInstance(navigator)
            var callback = r.rememberedValue()
            // The cached callback is rebuilt only if screenModel or navigator changed instance or
            // the slot is still empty.
            if (invalid || callback == ComposerConstants.Empty) {
                callback = if (kind == 0) {
                    ThrowingCallback(
                        0,
                    )
                } else {
                    ThrowingCallback(1)
                }
                r.updateRememberedValue(callback)
            }
            TabComposables.TabItem(
                isSelected = kind == 0,
                onClick = callback as () -> Unit,
                composer = r,
                0x30
            )
            // This closes the group that startReplaceGroup opened.
            r.end(false)
        }
    }
}
