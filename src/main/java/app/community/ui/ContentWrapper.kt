/*
 * Adapts one stored composable lambda to a three-argument call (argument, composer, change flags)
 * and picks a wrapping by kind. Each call casts the second argument to the Composer. Most kinds
 * first test the flags and skip the group when nothing changed and the composer allows skipping.
 * Otherwise they invoke content, some inside a padded Column or Box. Every kind except 1 needs
 * content to be non-null.
 */
package app.community.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.theme.Dimens
import app.community.theme.Spacing

class ContentWrapper(
    val content: ComposableLambda?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(
        p0: Any?,
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as Composer
        when (kind) {
            // Body that receives the surrounding padding
            0 -> {
                val padding = p0 as PaddingValues
                var changed = p2 as Int
                // It asks the composer about padding only when bits 2 and 4 are both clear, adding
                // 4 if padding changed and 2 if not; for example, 16 with unchanged padding
                // becomes 18, which the next test treats as skippable.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the low bits that describe padding are passed on, so 22 forwards 6.
                    content!!.invoke(padding, composer, changed and 14)
                }
            }

            // App bar slot; the content is optional
            1 -> {
                val changed = p2 as Int
                // Skips only when bit 16 is set and bit 1 is clear: 16 can skip, but 17 always
                // recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (content == null) {
                        // Separate replace groups for the null and non-null cases keep the slot
                        // table consistent when content appears or disappears between
                        // recompositions.
                        composer.startReplaceGroup(73163320)
                    } else {
                        composer.startReplaceGroup(2080570089)
                        content.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                }
            }

            // Card body
            2 -> {
                val changed = p2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer) {
                        Column(Modifier.padding(16.dp)) {
                            content!!.invoke(this, currentComposer, 6)
                        }
                    }
                }
            }

            // AnimatedVisibility body
            3 -> {
                // With no flag check here, content runs on every call.
                content!!.invoke(composer, 0)
            }

            // ElevatedCard body
            4 -> {
                val changed = p2 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composeWith(composer) {
                        // A new Spacing is built on each composition just to read cardPadding.
                        Column(Modifier.padding(Spacing().cardPadding)) {
                            content!!.invoke(this, currentComposer, 6)
                        }
                    }
                }
            }

            // AnimatedVisibility body with horizontal padding
            else -> {
                composeWith(composer) {
                    Box(modifier = Modifier.padding(start = Dimens.contentStart, end = Dimens.contentEnd)) {
                        content!!.invoke(currentComposer, 0)
                    }
                }
            }
        }
    }

    // Runs a composable block with the composer this lambda was invoked with
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
