/*
 * Renders one line of text for an InviteRule, picking its title or its description by the kind
 * fixed at construction.
 */
package app.invite

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Kotlin copy of TextLambda.java (Java can't call material3's Text, whose JVM name is mangled):
 * draws either the title (kind 0) or the description (any other kind) of an invite rule as text.
 */
class TextLambda(@JvmField val rule: InviteRule, @JvmField val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Falls back to a default heading when the rule has no title.
                val title = rule.title
                // An empty title is replaced by the fixed literal; a non-empty title is shown
                // unchanged.
                Text(if (title.length == 0) "\u89c4\u5219" else title)
            }
            else -> Text(rule.description)
        }
    }
}
