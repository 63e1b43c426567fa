/*
 * Adapts a six-argument callback to one of two TextComposer calls picked by mode: 0 calls
 * createTypography and any other value calls provideThemedTextStyle. Both calls get the same
 * arguments: content, header, body's e field, style, a null, Int.MAX_VALUE, 0, another null, the
 * composer, a flag word derived from changed, and 208.
 */
package app.ui3

import m4.TextComposer
import nm.HeaderData
import kotlin.jvm.functions.Function6

class DispatchFunction6(val mode: Int) : Function6<String, HeaderData, o3.e_2, c3.r0_2, i1.n_2, Int, Unit> {

    override fun invoke(
        content: String,
        header: HeaderData,
        body: o3.e_2,
        style: c3.r0_2,
        composer: i1.n_2,
        changed: Int
    ) {
        when (mode) {
            0 -> {
                // The flag word keeps the bits of changed under the masks 14, 112, 896 and 7168
                // and always sets 196608. For example, changed = 6 gives 6 or 196608 = 196614.
                TextComposer.createTypography(
                    content,
                    header,
                    body.e,
                    style,
                    null,
                    Int.MAX_VALUE,
                    0,
                    null,
                    composer,
                    changed and 14 or 196608 or (changed and 112) or
                        (changed and 896) or (changed and 7168),
                    208
                )
            }
            else -> {
                TextComposer.provideThemedTextStyle(
                    content,
                    header,
                    body.e,
                    style,
                    null,
                    Int.MAX_VALUE,
                    0,
                    null,
                    composer,
                    changed and 14 or 196608 or (changed and 112) or
                        (changed and 896) or (changed and 7168),
                    208
                )
            }
        }
    }
}
