/*
 * Emits one of 29 numbered UI fragments, or a fallback row, picked by the integer tag fixed at
 * construction. Each call gets a composer and a changed-flags int, and the scope argument is never
 * read. Every branch first tests the changed flags and, when the composer allows skipping, jumps
 * to the group end instead of emitting anything. Layout branches drive the node protocol by hand
 * in a fixed order: start a reusable node, create or reuse it, set the measure policy, composition
 * locals, key hash and modifier, emit the children, then end the node. The only shared state is
 * the icon held in ListIconCache, which the fallback branch builds on first use and reuses
 * afterwards.
 */
package app.ui.content

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import appresources.ResourceKt
import com.tiegoo.xyy1.R
import foundation.Arrangement
import foundation.BoxKt
import foundation.ColumnKt
import foundation.RowKt
import foundation.SpacerKt
import generated.StringRes
import graphics.Color
import graphics.ColorKt
import graphics.SolidColor
import helpers.SharedHelpers
import icons.AvatarIcon
import icons.ListIconCache
import material.ColorScheme
import material.ColorSchemeKt
import material.IconKt
import material.ProgressIndicatorKt
import material.TextKt
import material.Typography
import material.TypographyKt
import moreicons.ActionIcons
import node.ComposeUiNode
import node.ComposeUiNodeCompanion
import pathutil.PathShortcuts
import resources.AndroidStrings
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import style.TextAlign
import ui.AlignmentCompanion
import ui.ComposedModifierKt
import ui.ModifierCompanion
import vector.ImageVectorBuilder
import vector.PathBuilder
import vector.VectorKt

/**
 * Composable content lambdas; [classId] selects which content is emitted.
 */
class ComposeContentLambda(@JvmField val classId: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * Only bits 0x01 and 0x10 of changed are examined here. The result is whatever gets emitted
     * into composer, since nothing is returned.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // These are read before dispatch on every call, though only branches 4 and 22 use
        // topStart, and only branch 9 and the fallback use centerVertically.
        val topStart = AlignmentCompanion.TopStart
        val centerVertically = AlignmentCompanion.CenterVertically
        val modifier = ModifierCompanion.INSTANCE
        // Branches 0, 3, 13, 15 and 27 emit identical content, as do 2, 14, 16 and 26. Any value
        // outside 0..28, negatives included, falls to the else row.
        when (classId) {
            // (changed and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear. With
            // changed = 16 the result is 16 and skipping is allowed. With changed = 17 it is 17,
            // and with changed = 0 it is 0, so both recompose. Every branch below uses this same
            // test.
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The label comes from the generated StringRes table. Only the text and
                    // composer carry real values; every other position is a placeholder that the
                    // trailing mask leaves at its default.
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // No layout node is created here, so the icon, the 8-wide spacer and the text
                    // become siblings inside whatever container invokes this lambda. The width
                    // spacer only separates them horizontally if that parent lays out in a row.
                    IconKt.Icon(AvatarIcon.get(), null, SizeKt.size(modifier, 16f), 0L, composer, 432, 8)
                    SpacerKt.Spacer(composer, SizeKt.width(modifier, 8f))
                    // This is a literal label, not a resource lookup, so it does not change with
                    // the app's string resources the way branches 0 and 2 do.
                    TextKt.Text("更换头像", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This shares its text source with branches 14, 16 and 26.
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogOtherActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This is identical to branch 0.
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This branch is the same as branch 22 except for this padding call, which
                    // passes 0f, 16f and a mask of 1 where branch 22 passes a single 16f.
                    val outerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 16f, 1)
                    // The box policy aligns children to TopStart, with false as its second flag.
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val composerImpl = composer as ComposerImpl
                    // The key hash, the local map and the materialized modifier are captured at
                    // the composer's current position, before the node group opens below.
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, outerModifier)
                    ComposeUiNode.Companion.javaClass
                    val factory = ComposeUiNodeCompanion.Constructor
                    // Inserting is true when this group is being composed for the first time, so a
                    // new node is built from the factory. On recomposition, useNode picks up the
                    // existing node, and only the setters that follow change it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Updater.set stores the value and runs the node setter when the node is new
                    // or the value differs from the previous composition.
                    Updater.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is always written for a new node. On recomposition it is
                    // rewritten only when the remembered hash differs from the current one; an
                    // unchanged position with an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        SharedHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeCompanion.SetModifier)
                    // The indicator becomes the box's only child because it is emitted after all
                    // setters and before end(true). Moving it after end(true) would make it a
                    // sibling instead.
                    ProgressIndicatorKt.CircularProgressIndicator(2, 0, 390, 26, 0L, 0L, composer, SizeKt.size(modifier, 24f))
                    // This closes the node opened by startReusableNode. Each startReusableNode in
                    // this method is paired with exactly one end(true).
                    composerImpl.end(true)
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The color is a fixed packed long rather than a theme value, so it does not
                    // follow the active color scheme.
                    val grayColor = ColorKt.Color(4288256409L)
                    // The 12 is converted to a font size through ResourceKt.sp.
                    val fontSize = ResourceKt.sp(12)
                    // Compared with the 131070 used by plain Text calls, 130544 clears bits 1, 2,
                    // 3 and 9. Worked out, 131070 − 130544 = 526 = 2 + 4 + 8 + 512. Those are
                    // exactly the positions given real values here: modifier, color, fontSize and
                    // TextAlign(3). Supplying any further argument needs its bit cleared the same
                    // way.
                    TextKt.Text("没有更多了",
                            PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 16f, 1), grayColor, fontSize, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                            0, null, null, composer, 3510, 0, 130544)
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // consume reads the typography and color scheme provided by the enclosing
                    // composition, so the style and color track the current theme instead of being
                    // fixed like branch 5.
                    val localTypography = TypographyKt.LocalTypography
                    val composerImpl = composer as ComposerImpl
                    val bodySmall = (composerImpl.consume(localTypography) as Typography).bodySmall
                    val textColor = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    // The mask 65016 differs from 65534 by 518 = 2 + 4 + 512, which clears bits 1,
                    // 2 and 9 for modifier, color and alignment. Bit 16, worth 65536, is already
                    // absent from 65534, unlike 131070, so the bodySmall style at position 16 is
                    // used.
                    TextKt.Text("您的反馈，是我们前进的动力",
                            PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 4f, 1), textColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                            0, null, bodySmall, composer, 54, 0, 65016)
                }
            }
            7 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val localTypography = TypographyKt.LocalTypography
                    // The mask 65534 is 131070 minus 65536, clearing only bit 16, so titleSmall is
                    // applied while every other argument stays at its default.
                    TextKt.Text("提交", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as ComposerImpl).consume(localTypography) as Typography).titleSmall, composer, 6, 0, 65534)
                }
            }
            8 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val localTypography = TypographyKt.LocalTypography
                    val composerImpl = composer as ComposerImpl
                    val bodySmall = (composerImpl.consume(localTypography) as Typography).bodySmall
                    val textColor = (composerImpl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                    // The layout, style and mask are the same as branch 6; only the literal text
                    // differs.
                    TextKt.Text("您的反馈我们会尽快处理",
                            PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 4f, 1), textColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                            0, null, bodySmall, composer, 54, 0, 65016)
                }
            }
            9 -> {
                // This is the same skip test as in the other branches, written as nested ifs with
                // an early return, so nothing below runs when skipping.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The column fills the width and is padded 16 on every side.
                val outerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16f)
                // The column policy arranges children from the top and aligns them to the start.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, outerModifier)
                ComposeUiNode.Companion.javaClass
                val factory = ComposeUiNodeCompanion.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The setter references are held in locals so the nested row below can reuse them
                // along with the factory.
                val setMeasurePolicy = ComposeUiNodeCompanion.SetMeasurePolicy
                Updater.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNodeCompanion.SetCompositionLocalMap
                Updater.set(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    SharedHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNodeCompanion.SetModifier
                Updater.set(composer, materialized, setModifier)
                // The row is opened while the column node is still open, which makes it the
                // column's child.
                val rowModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                // The row spreads its children with SpaceBetween and centers them vertically.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
                // The key hash and local map are read again after the column node has started, so
                // the row records its own position rather than the column's.
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composer, rowPolicy, setMeasurePolicy)
                Updater.set(composer, rowLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    SharedHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                Updater.set(composer, rowMaterialized, setModifier)
                // This closes the row node, then the column node around it.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            10 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This uses the same ActionIcons vector as branch 18, at size 14 and with its
                    // own resource description.
                    IconKt.Icon(ActionIcons.get(), ResourceKt.stringResource(StringRes.badgeIconDescription, composer), SizeKt.size(modifier, 14f),
                            0L, composer, 384, 8)
                }
            }
            11 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.textButtonText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            12 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.secondTextButtonText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            13 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            14 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogOtherActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            15 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            16 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogOtherActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            17 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.buttonText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            18 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Here the mask is 12 where the other Icon calls pass 8. The extra 4 sets bit
                    // 2, the modifier position, so the null modifier is replaced by the default.
                    IconKt.Icon(ActionIcons.get(), ResourceKt.stringResource(StringRes.buttonIconDescription, composer), null, 0L, composer, 0, 12)
                }
            }
            19 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This is a literal label, like branches 1 and 20.
                    TextKt.Text("返回登录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            20 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070)
                }
            }
            21 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The spacer has zero height, so it takes no vertical space but still emits a
                    // node.
                    SpacerKt.Spacer(composer, SizeKt.height(modifier, 0f))
                }
            }
            22 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Padding of 16 on all sides is the only difference from branch 4.
                    val outerModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16f)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, outerModifier)
                    ComposeUiNode.Companion.javaClass
                    val factory = ComposeUiNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        SharedHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeCompanion.SetModifier)
                    // The progress indicator is the single child of this box, exactly as in branch
                    // 4.
                    ProgressIndicatorKt.CircularProgressIndicator(2, 0, 390, 26, 0L, 0L, composer, SizeKt.size(modifier, 24f))
                    composerImpl.end(true)
                }
            }
            23 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The spacer gives a fixed vertical gap of 16.
                    SpacerKt.Spacer(composer, SizeKt.height(modifier, 16f))
                }
            }
            24 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This lookup goes through AndroidStrings with an R.string id and takes
                    // composer first, unlike the ResourceKt lookups that take a StringRes entry
                    // and composer last.
                    TextKt.Text(AndroidStrings.stringResource(composer, R.string.retry), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            25 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The label comes from the R.string table by the same lookup path as branch
                    // 24.
                    TextKt.Text(AndroidStrings.stringResource(composer, R.string.splash_open_official_website), null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            26 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogOtherActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            27 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextKt.Text(ResourceKt.stringResource(StringRes.dialogActionText, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070)
                }
            }
            28 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The spacer gives a fixed vertical gap of 12.
                    SpacerKt.Spacer(composer, SizeKt.height(modifier, 12f))
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).getSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The row starts its children at the start edge and centers them vertically.
                    // It gets the plain modifier, so it has no padding or fill.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    ComposeUiNode.Companion.javaClass
                    val factory = ComposeUiNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, rowPolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeCompanion.SetCompositionLocalMap)
                    val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        SharedHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNodeCompanion.SetModifier)
                    // Build the list icon once and cache it
                    var listIcon = ListIconCache.icon
                    // The icon is null only until the first run of this branch builds it. Every
                    // later call, from any instance, reuses the stored vector.
                    if (listIcon == null) {
                        // The builder declares a 24 by 24 size and a 24 by 24 viewport, so the
                        // path coordinates below are in that 0..24 space.
                        val builder = ImageVectorBuilder("AutoMirrored.Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true,
                                96)
                        val emptyPath = VectorKt.EmptyPath
                        val fill = SolidColor(Color.Black)
                        val path = PathBuilder(0)
                        // By the explicit moves, the first segment starts at (3,13), runs 2 right
                        // to (5,13), then 2 up to (5,11). The helper calls below continue from the
                        // given coordinates.
                        path.moveTo(3.0f, 13.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-2.0f)
                        PathShortcuts.closeSegment(path, 3.0f, 11.0f, 2.0f)
                        SharedHelpers.startSegment(path, 3.0f, 17.0f, 2.0f, -2.0f)
                        PathShortcuts.closeSegment(path, 3.0f, 15.0f, 2.0f)
                        // This segment starts at (3,9), runs 2 right to (5,9), then goes straight
                        // to (5,7).
                        path.moveTo(3.0f, 9.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(5.0f, 7.0f)
                        PathShortcuts.closeSegment(path, 3.0f, 7.0f, 2.0f)
                        SharedHelpers.startSegment(path, 7.0f, 13.0f, 14.0f, -2.0f)
                        PathShortcuts.closeSegment(path, 7.0f, 11.0f, 2.0f)
                        SharedHelpers.startSegment(path, 7.0f, 17.0f, 14.0f, -2.0f)
                        PathShortcuts.closeSegment(path, 7.0f, 15.0f, 2.0f)
                        // The last segment starts at (7,7), drops 2 to (7,9) and runs 14 right to
                        // (21,9) before closeRect finishes it.
                        path.moveTo(7.0f, 7.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(14.0f)
                        PathShortcuts.closeRect(path, 21.0f, 7.0f, 7.0f, 7.0f)
                        // All segments are added as one path filled with solid black.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        listIcon = builder.build()
                        // The icon is stored before it is used, so a second call made during this
                        // same composition already finds it built.
                        ListIconCache.icon = listIcon
                    }
                    // The content description is the same literal as the text label beside it. The
                    // icon is sized 18.
                    IconKt.Icon(listIcon, "反馈记录", SizeKt.size(modifier, 18f), 0L, composer,
                            432, 8)
                    SpacerKt.Spacer(composer, SizeKt.width(modifier, 8f))
                    val localTypography = TypographyKt.LocalTypography
                    // The mask 65534 clears only bit 16, so labelLarge from the current typography
                    // is applied.
                    TextKt.Text("反馈记录", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, ((composer as ComposerImpl).consume(localTypography) as Typography).labelLarge, composer, 6, 0, 65534)
                    // This closes the row after the icon, spacer and text, making all three its
                    // children.
                    composerImpl.end(true)
                }
            }
        }
    }
}
