/*
 * Draws one label-style composable picked by an integer kind that is fixed at construction. Each
 * invoke dispatches on kind. Most kinds draw Texts.Text with either a fixed literal or a string
 * from StringResources.stringResource looked up with the passed Composer. Kind 22 draws a
 * SettingsComponents section, and kind 23 and any unlisted kind draw a 16f spacer. The first and
 * third arguments of invoke are never read.
 */
package app.wallet

import accountprofile.SettingsComponents
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import layout.Spacers
import material.Texts
import resources.StringResources
import runtime.Composer
import strings.StringIds
import ui.ModifierCompanion

/**
 * kind has no range check, so any value outside 0..24 reaches the else branch and gets the same
 * spacer as kind 23.
 */
class ButtonLabelLambda(
    val kind: Int,
) : Function3<Any, Composer?, Int, Unit> {
    override fun invoke(
        p1: Any,
        p2: Composer?,
        p3: Int
    ) {
        // Several kinds give identical output: 2, 4, 13, 15, 18 and 20 all show dismissLabel, 12,
        // 14 and 19 all show confirmLabel, and 10 and 21 share a literal. Editing one branch
        // leaves its twins unchanged.
        when (kind) {
            // Branches with a fixed literal pass 6 in the first trailing int slot, while
            // resource-backed branches pass 0. Keep that pairing when moving a branch between the
            // two forms.
            0 -> Texts.Text("确定", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            1 -> Texts.Text(StringResources.stringResource(StringIds.positiveLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            2 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            3 -> Texts.Text(StringResources.stringResource(StringIds.actionLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            4 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            5 -> Texts.Text("抽奖规则", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            6 -> Texts.Text("看视频翻倍", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            7 -> Texts.Text("稍后", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            8 -> Texts.Text("看视频补签", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            9 -> Texts.Text("取消", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            10 -> Texts.Text("知道了", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            11 -> Texts.Text(StringResources.stringResource(StringIds.acknowledgeLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            12 -> Texts.Text(StringResources.stringResource(StringIds.confirmLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            13 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            14 -> Texts.Text(StringResources.stringResource(StringIds.confirmLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            15 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            16 -> Texts.Text(StringResources.stringResource(StringIds.singleActionLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            17 -> Texts.Text(StringResources.stringResource(StringIds.submitLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            18 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            19 -> Texts.Text(StringResources.stringResource(StringIds.confirmLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            20 -> Texts.Text(StringResources.stringResource(StringIds.dismissLabel, p2), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            21 -> Texts.Text("知道了", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            22 -> {
                val modifier = ModifierCompanion
                val spacing = 16f
                // Kind 22 passes the same 16f to a_2.o twice, once for each trailing argument,
                // along with the fixed ints 4800 and 438 to Section.
                SettingsComponents.Section(false, 4800, a_2.o(modifier, spacing, spacing), p2, 438)
            }
            // Kind 23 is identical to the else branch.
            23 -> Spacers.Gap(p2, d_2.f(ModifierCompanion, 16f))
            // Unlike the other literal labels, this one is written as unicode escapes, yet it uses
            // the same 6 flag.
            24 -> Texts.Text("\u5173\u95ED", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, p2, 6, 0, 131070)
            else -> Spacers.Gap(p2, d_2.f(ModifierCompanion, 16f))
        }
    }
}
