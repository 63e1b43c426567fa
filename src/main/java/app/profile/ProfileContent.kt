/*
 * Builds many small screen pieces of a Compose-style UI, such as top bars, grid and list tiles, a
 * password-reset success page, an earnings card and a profile user card. One object is built with
 * a callback and a screen number; invoke then uses that number to pick which piece to draw. Every
 * branch takes the same three arguments: a layout scope or scroll behaviour, the composer, and an
 * Int of change flags. Where the flags and the composer's skipping state show that nothing
 * changed, a branch skips its group. Otherwise it emits nodes by hand (start, create or reuse, set
 * policy, local map, key hash and modifier, draw children, end), or passes the callback on to
 * shared widgets.
 */
package app.profile

import app.community.ui.DeferredAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui2.AppBarComponents
import arrows.ArrowIcons
import account.forgotpassword.AuthScreens
import app.book.ui.BookComposables
import app.account.CallbackWrapper
import compose.ComposeHelpers
import confirm.ConfirmContent
import decor.BorderModifiers
import app.ui.compose2.IconCache
import app.theme2.DimensionValues
import draw.ClipModifiers
import earnings.EarningsContent
import font.FontWeights
import graphics.ColorFactory
import graphics.ColorValue
import graphics.SolidColor
import lazy.layout.LazyGridItemScope
import app.permission.PermissionLayouts
import app.invite.ScreenComponents
import kotlin.jvm.internal.Intrinsics
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScope
import layout.CardScope
import layout.ColumnPolicies
import layout.PaddingValues
import layout.RowPolicies
import layout.RowScope
import layout.RowWeights
import layout.Spacers
import listicons.ListIcons
import app.lambdas.AppTextStyles
import material.AppTextStylesLocal
import material.Buttons
import app.lambdas.ColorScheme2
import app.lambdas.ColorSchemeLocal
import app.lambdas.Icon
import material.ScrollBehavior
import material.ShapeScheme
import material.ShapeSchemeLocal
import material.SurfaceComponent
import material.Text2
import node.ComposeNodeSetters
import outlined.OutlinedIcons
import outlined.QueryStatsCache
import pathsteps.PathSteps
import reset.ScrollContent
import app.account2.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.EmptyMarker
import runtime.NodeUpdates
import app.ui7.ActionButtonKt
import shapes.ShapeConstants
import stats.MutableStatRow
import status.ErrorMapper
import strings.StringIds
import textalign.TextAlignStyle
import toolbar.ContentScreens
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierCompanion
import usericons.AccountIcons
import util.StringUtils
import vector.EmptyPathNodes
import vector.ImageVectorBuilder
import vector.PathBuilder
import vectorpaths.PathFactory

/**
 * One instance stands for one piece of UI. screenId picks the branch in invoke, and onClick is
 * passed to whichever button, bar or click target that branch draws. Only branch 3 checks onClick
 * for null; the other branches hand it on as it is. Any screenId not matched, including a negative
 * one, falls to the last branch, which draws an icon button.
 */
class ProfileContent(val onClick: Function0<Unit>?, val screenId: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * p1 must be the scope or value that the chosen branch casts it to, p2 a Composer and p3 a
     * boxed Int, or the cast throws ClassCastException. Every branch returns Unit, except 15,
     * which returns whatever AuthScreens.topBar gives back.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The remember steps compare the stored slot with this marker by identity, so a slot that
        // has never been written is told apart from one holding a real value.
        val emptyMarker = EmptyMarker.empty
        // Shared starting point for every modifier chain built below; each branch layers its own
        // size, padding or click handling on top of it.
        val Modifier_Companion = EmptyModifier.instance
        // Branches 0, 1, 5, 6, 7 and 19 differ only in their literal title. Branches 18, 20, 22
        // and 23 differ only in the string id they look up.
        when (screenId) {
            0 -> {
                // The scroll behaviour is the one tracked parameter in the top-bar branches. Its
                // change state is kept in bits 1 and 2 of changedFlags.
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // When neither bit 1 nor bit 2 (mask 6) is set, the caller left the state unknown,
                // so the composer is asked: 4 means changed, 2 means the same as last time.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                // Mask 19 tests bits 0, 1 and 4. Example: p3 = 16 and scrollBehavior unchanged
                // gives 16 or 2 = 18, and 18 and 19 = 18, so the bar is skipped if the composer
                // allows skipping. If it changed, the flags become 20, 20 and 19 = 16, and the bar
                // is drawn.
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only bits 1 to 3 (mask 14) are passed on, so topBar receives the scroll
                    // behaviour's change state and none of the caller's other bits. Example: 18
                    // and 14 = 2.
                    val changed = changedFlags and 14
                    // The literal title is paired with a first flag argument of 6. The branches
                    // that look up their title from resources pass 0 in that place instead.
                    AppBarComponents.topBar("注销账号", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // Same flow as branch 0; only the title literal differs.
            1 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val changed = changedFlags and 14
                    AppBarComponents.topBar("编辑资料", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // A lazy-grid tile: a bordered, clickable box with an add icon in the middle. The grid
            // item scope is cast but never used.
            2 -> {
                val itemScope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // Mask 17 tests bits 0 and 4 only, because the scope argument is not tracked. p3 =
                // 16 lets the tile be skipped while the composer is skipping; p3 = 17 always
                // redraws it.
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val filled = androidx.compose.foundation.layout.a_2.f(Modifier_Companion, 1.0f)
                    val colorSchemeLocal = ColorSchemeLocal.current
                    val composerImpl = composer as ComposerImpl
                    // Border width 1, with colour and shape read from the current colour and shape
                    // schemes. Reading them through consume lets the tile follow theme changes.
                    var modifier = BorderModifiers.border(
                        filled,
                        1f,
                        (composerImpl.consume(colorSchemeLocal) as ColorScheme2).border,
                        (composerImpl.consume(ShapeSchemeLocal.current) as ShapeScheme).cardShape
                    )
                    // The click wrapper is rebuilt only when onClick differs from the last
                    // composition or the slot has never been filled. Otherwise the stored wrapper
                    // is reused, so the click modifier receives the same object on every
                    // recomposition.
                    val changed = composerImpl.changed(onClick)
                    var obj = composerImpl.rememberedValue()
                    if (changed || obj === emptyMarker) {
                        obj = DeferredAction(onClick, 12)
                        composerImpl.updateRememberedValue(obj)
                    }
                    // The remembered wrapper, not the raw onClick, becomes the tile's click
                    // handler.
                    modifier = androidx.compose.foundation.c_2.c(modifier, false, null, null, obj as Function0<Unit>, 7)
                    // A box policy that centres its single child, the icon.
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    // The key hash and local map are captured before the node starts, because the
                    // setters below write them into the node being started.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifierC = ModifierCompanion.materialize(composerImpl, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // Inserting means this position is being composed for the first time, so a new
                    // node comes from the factory; otherwise the existing node at this position is
                    // reused and only updated.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash,
                    // modifier. The children are drawn only after the modifier is set.
                    NodeUpdates.set(composerImpl, boxPolicy, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdates.set(composerImpl, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash is written only on a first insert, or when the stored value no
                    // longer equals the current hash. This avoids a write on every recomposition.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composerImpl, modifierC, ComposeNodeSetters.setModifier)
                    // Process-wide cache. The vector is built on the first draw and stored in
                    // IconCache.addIcon, so later compositions reuse the same ImageVector.
                    var imageVector = IconCache.addIcon
                    if (imageVector == null) {
                        // A 24 by 24 viewport. The name string is only the vector's label.
                        val imageVectorBuilder = ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val list = EmptyPathNodes.empty
                        val solidColor = SolidColor(ColorValue.black)
                        val pathBuilder = PathBuilder(0)

                        // Traces one closed outline with arms 2 units thick. Example: from (19,13)
                        // it moves left 6 to (13,13), down 6 to (13,19), left 2 to (11,19), then
                        // back up, and keeps going round until close() returns to the start.
                        pathBuilder.moveTo(19.0f, 13.0f)
                        pathBuilder.horizontalLineToRelative(-6.0f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.verticalLineToRelative(-6.0f)
                        pathBuilder.horizontalLineTo(5.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.horizontalLineToRelative(6.0f)
                        pathBuilder.verticalLineTo(5.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(6.0f)
                        pathBuilder.horizontalLineToRelative(6.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()

                        // The path is filled with solid black. The tint passed to Icon.draw below
                        // sets the colour actually shown.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor)
                        imageVector = imageVectorBuilder.build()
                        IconCache.addIcon = imageVector
                    }

                    // The secondary text colour is used as the icon tint.
                    val s = (composerImpl.consume(colorSchemeLocal) as ColorScheme2).textSecondary
                    Icon.draw(imageVector, "添加图片", androidx.compose.foundation.layout.d_2.p(Modifier_Companion, 24f), s, composerImpl, 432, 0)
                    // end(true) closes the box node started above. Any change that adds children
                    // must keep them before this call.
                    composerImpl.end(true)
                }
                return Unit
            }
            // A badge placed in the top-end corner of the surrounding box, drawn only when a
            // callback exists.
            3 -> {
                val boxScope = p1 as BoxScope
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // onClick is copied into a local once, so the null check and the call to badge
                    // both use the same reference.
                    val action = onClick
                    if (action != null) {
                        val composerImpl = composer as ComposerImpl
                        // Each branch opens a replace group with its own key, so switching between
                        // having a callback and having none replaces the content instead of trying
                        // to match it.
                        composerImpl.startReplaceGroup(-1496734614)
                        val modifier = boxScope.align(androidx.compose.foundation.layout.a_2.n(Modifier_Companion, BookComposables.badgePadding), Alignments.topEnd)
                        BookComposables.badge(BookComposables.badgeIcon, BookComposables.badgeDescription, action, modifier, composerImpl, 54)
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        // The no-callback branch opens and closes an empty group, so both paths
                        // leave the same group structure.
                        composerImpl.startReplaceGroup(-1496386732)
                        composerImpl.end(false)
                    }
                }
                return Unit
            }
            4 -> {
                // The body of the password-reset success screen. Content padding comes from the
                // scaffold as PaddingValues, and its change state is tracked like the scroll
                // behaviour above.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The scaffold padding is applied before the extra horizontal 24, so the
                    // content sits inside the bars and then inset further.
                    val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.c, paddingValues)
                    val float24 = 24f
                    val modifierC = androidx.compose.foundation.layout.a_2.p(modifier, float24, 0.0f, 2)
                    val colVertCenter = Alignments.centerHorizontally
                    // The column centres its children horizontally and arranges them vertically
                    // with Arrangements.center.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.center, colVertCenter, composer, 54)
                    val cmps = composer as ComposerImpl
                    val keyHash = cmps.compoundKeyHash
                    val localMap = cmps.currentCompositionLocalMap()
                    val modifierD = ModifierCompanion.materialize(composer, modifierC)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    cmps.startReusableNode()
                    if (cmps.inserting) {
                        cmps.createNode(nodeFactory)
                    } else {
                        cmps.useNode()
                    }
                    NodeUpdates.set(composer, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                    NodeUpdates.set(composer, localMap, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (cmps.inserting || !Intrinsics.areEqual(cmps.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeHelpers.updateKeyHash(keyHash, cmps, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(composer, modifierD, ComposeNodeSetters.setModifier)
                    // Large 80-unit icon in the accent colour, with no content description.
                    val successIcon = ErrorMapper.successIcon()
                    val modifierP = androidx.compose.foundation.layout.d_2.p(Modifier_Companion, 80f)
                    val colorSchemeLocal = ColorSchemeLocal.current
                    Icon.draw(successIcon, null, modifierP, (cmps.consume(colorSchemeLocal) as ColorScheme2).accent, composer, 432, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(Modifier_Companion, float24))
                    val textStylesLocal = AppTextStylesLocal.current
                    val headlineStyle = (cmps.consume(textStylesLocal) as AppTextStyles).headlineStyle
                    val fontWeight = FontWeights.bold
                    // Headline text in bold with the primary colour. The long trailing numbers are
                    // flag and default bitmasks for the optional parameters.
                    Text2.draw("密码重置成功！", null, (cmps.consume(colorSchemeLocal) as ColorScheme2).textPrimary, 0L, null, fontWeight, null, 0L, null, TextAlignStyle(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 196614, 0, 64986)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(Modifier_Companion, 16f))
                    val bodyStyle = (cmps.consume(textStylesLocal) as AppTextStyles).bodyStyle
                    val textColor = (cmps.consume(colorSchemeLocal) as ColorScheme2).textSecondary
                    // The body message has a fixed line height of 20 sp, so its two lines, split
                    // by the embedded newline, keep even spacing whatever bodyStyle sets.
                    val lineHeight = StringResources.sp(20)
                    val message = "您的密码已经成功重置，\n现在可以使用新密码登录了"
                    Text2.draw(message, null, textColor, 0L, null, null, null, 0L, null, TextAlignStyle(3), lineHeight, 0, false, 0, 0, null, bodyStyle, composer, 6, 6, 63994)
                    // The same companion modifier is passed in twice, together with a spacing of
                    // 40 and a fraction of 1.0.
                    val modifierN = ComposeHelpers.spacedFullWidth(Modifier_Companion, 40f, composer, Modifier_Companion, 1.0f)
                    val buttonContent = ScrollContent.buttonContent
                    // onClick is handed straight to the button. Unlike branch 2, this branch has
                    // no remembered wrapper.
                    Buttons.button(onClick, modifierN, false, null, null, null, null, null, buttonContent, composer, 805306416, 508)
                    // Closes the column node. The icon, both spacers, both texts and the button
                    // are all its children.
                    cmps.end(true)
                }
                return Unit
            }
            // Same flow as branch 0 with a different title literal.
            5 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val changed = changedFlags and 14
                    AppBarComponents.topBar("忘记密码", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // Same flow as branch 0 with a different title literal.
            6 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val changed = changedFlags and 14
                    AppBarComponents.topBar("密码重置成功", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // Same flow as branch 0 with a different title literal.
            7 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val changed = changedFlags and 14
                    AppBarComponents.topBar("邀请好友", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // A lazy-list item holding a button 44 units high, shaped with the theme's button
            // shape. Its label comes from ScreenComponents.buttonContent.
            8 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.d(Modifier_Companion, 1.0f), 44f)
                    val shapeLocal = ShapeSchemeLocal.current
                    val buttonShape = ((composer as ComposerImpl).consume(shapeLocal) as ShapeScheme).buttonShape
                    val buttonContent = ScreenComponents.buttonContent
                    Buttons.button(onClick, modifier, false, buttonShape, null, null, null, null, buttonContent, composer, 805306416, 500)
                }
                return Unit
            }
            // An earnings card: a section title, then a row of two equal surfaces, then a details
            // text button aligned to the end.
            9 -> {
                val cardScope = p1 as CardScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierD = androidx.compose.foundation.layout.d_2.d(Modifier_Companion, 1.0f)
                    val float12 = 12f
                    val modifierN = androidx.compose.foundation.layout.a_2.n(modifierD, float12)
                    // spacedBy(12) puts 12 units between the title, the row and the button. The
                    // same 12 is also used as the card's inner padding.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(float12), Alignments.start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val modifierC = ModifierCompanion.materialize(composer, modifierN)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters are kept in locals so the nested row node below can reuse them.
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.setLocalMap
                    NodeUpdates.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    NodeUpdates.set(composer, modifierC, setModifier)
                    val textStylesLocal = AppTextStylesLocal.current
                    Text2.draw("我的收益", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(textStylesLocal) as AppTextStyles).sectionStyle, composer, 6, 0, 65534)
                    // The row is a child of the column, so it starts its own reusable node inside
                    // the column's node.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(float12), Alignments.top, composer, 6)
                    val keyHash2 = composerImpl.compoundKeyHash
                    val localMap2 = composerImpl.currentCompositionLocalMap()
                    val modifierC2 = ModifierCompanion.materialize(composer, Modifier_Companion)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdates.set(composer, localMap2, setLocalMap)
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposeHelpers.updateKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash)
                    }
                    NodeUpdates.set(composer, modifierC2, setModifier)
                    // Both surfaces take weight 1 with fill on, so they split the row's width
                    // evenly after the 12-unit gap.
                    val rowWeights = RowWeights.instance
                    val weighted = rowWeights.weight(Modifier_Companion, 1.0f, true)
                    val shapeLocal = ShapeSchemeLocal.current
                    val cardShape = (composerImpl.consume(shapeLocal) as ShapeScheme).cardShape
                    val colorSchemeLocal = ColorSchemeLocal.current
                    // Each surface's content is a remembered composable lambda with its own key
                    // and EarningsContent index (6 and 7), so each keeps its own composition
                    // identity.
                    SurfaceComponent.surface(weighted, cardShape, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).surfaceColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(1563583285, composer, EarningsContent(6)), composer, 12582912, 120)
                    SurfaceComponent.surface(rowWeights.weight(Modifier_Companion, 1.0f, true), (composerImpl.consume(shapeLocal) as ShapeScheme).cardShape, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).surfaceColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.remember(2028070238, composer, EarningsContent(7)), composer, 12582912, 120)
                    // This first end(true) closes the row. The text button after it is therefore a
                    // sibling in the column, not a third cell in the row.
                    composerImpl.end(true)
                    // The button is pushed to the end of the column's horizontal axis.
                    val alignElement = HorizontalAlignElement(Alignments.end)
                    val detailsContent = ScreenComponents.detailsContent
                    Buttons.textButton(onClick, alignElement, false, null, null, null, detailsContent, composer, 805306368, 508)
                    // Closes the column node opened for the card.
                    composerImpl.end(true)
                }
                return Unit
            }
            // Branches 10 to 14 each draw one action-button list entry: a label looked up from
            // resources, an icon, and onClick as the action. Only the string id and the icon
            // change.
            10 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailing 0 and 53 are the flag and default masks for the parameters left
                    // null or zero.
                    ActionButtonKt.actionButton(null, StringResources.stringResource(StringIds.accountEntry, composer), null, AccountIcons.accountIcon(), 0L, null, onClick, composer, 0, 53)
                }
                return Unit
            }
            11 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ActionButtonKt.actionButton(null, StringResources.stringResource(StringIds.favoritesEntry, composer), null, ListIcons.entryIcon(), 0L, null, onClick, composer, 0, 53)
                }
                return Unit
            }
            12 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is looked up before the icon, and both are handed to the same
                    // actionButton call as in branches 10 to 14.
                    val text = StringResources.stringResource(StringIds.statisticsEntry, composer)
                    // The same lazy caching as the add icon in branch 2: built once, stored in
                    // QueryStatsCache.icon, and reused afterwards.
                    var icon = QueryStatsCache.icon
                    if (icon == null) {
                        val imageVectorBuilder = ImageVectorBuilder("Outlined.QueryStats", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val list = EmptyPathNodes.empty
                        val solidColor = SolidColor(ColorValue.black)
                        // The outline is made of several subpaths, each begun with moveTo or
                        // startAt. All of them are filled together as one path with solid black.
                        val pathBuilder = PathFactory.startAt(19.88f, 18.47f)
                        pathBuilder.curveToRelative(0.44f, -0.7f, 0.7f, -1.51f, 0.7f, -2.39f)
                        pathBuilder.curveToRelative(0.0f, -2.49f, -2.01f, -4.5f, -4.5f, -4.5f)
                        pathBuilder.reflectiveCurveToRelative(-4.5f, 2.01f, -4.5f, 4.5f)
                        pathBuilder.reflectiveCurveToRelative(2.01f, 4.5f, 4.49f, 4.5f)
                        pathBuilder.curveToRelative(0.88f, 0.0f, 1.7f, -0.26f, 2.39f, -0.7f)
                        pathBuilder.lineTo(21.58f, 23.0f)
                        PathSteps.linesThenClose(pathBuilder, 23.0f, 21.58f, 19.88f, 18.47f)
                        pathBuilder.moveTo(16.08f, 18.58f)
                        pathBuilder.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                        pathBuilder.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        pathBuilder.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
                        pathBuilder.curveTo(18.58f, 17.46f, 17.46f, 18.58f, 16.08f, 18.58f)
                        pathBuilder.close()
                        pathBuilder.moveTo(15.72f, 10.08f)
                        pathBuilder.curveToRelative(-0.74f, 0.02f, -1.45f, 0.18f, -2.1f, 0.45f)
                        pathBuilder.lineToRelative(-0.55f, -0.83f)
                        pathBuilder.lineToRelative(-3.8f, 6.18f)
                        pathBuilder.lineToRelative(-3.01f, -3.52f)
                        pathBuilder.lineToRelative(-3.63f, 5.81f)
                        pathBuilder.lineTo(1.0f, 17.0f)
                        pathBuilder.lineToRelative(5.0f, -8.0f)
                        pathBuilder.lineToRelative(3.0f, 3.5f)
                        pathBuilder.lineTo(13.0f, 6.0f)
                        pathBuilder.curveTo(13.0f, 6.0f, 15.72f, 10.08f, 15.72f, 10.08f)
                        pathBuilder.close()
                        pathBuilder.moveTo(18.31f, 10.58f)
                        pathBuilder.curveToRelative(-0.64f, -0.28f, -1.33f, -0.45f, -2.05f, -0.49f)
                        pathBuilder.curveToRelative(0.0f, 0.0f, 5.12f, -8.09f, 5.12f, -8.09f)
                        PathSteps.linesThenClose(pathBuilder, 23.0f, 3.18f, 18.31f, 10.58f)
                        // The path nodes go into the builder. Then the finished vector is stored
                        // in the cache, so later calls skip the build.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor)
                        icon = imageVectorBuilder.build()
                        QueryStatsCache.icon = icon
                    }
                    ActionButtonKt.actionButton(null, text, null, icon, 0L, null, onClick, composer, 0, 53)
                }
                return Unit
            }
            13 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ActionButtonKt.actionButton(null, StringResources.stringResource(StringIds.historyEntry, composer), null, OutlinedIcons.historyIcon(), 0L, null, onClick, composer, 0, 53)
                }
                return Unit
            }
            14 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    ActionButtonKt.actionButton(null, StringResources.stringResource(StringIds.feedbackEntry, composer), null, OutlinedIcons.feedbackIcon(), 0L, null, onClick, composer, 0, 53)
                }
                return Unit
            }
            // Everything, including the skip logic, is handed to AuthScreens.topBar, and its
            // return value goes back to the caller.
            15 -> {
                return AuthScreens.topBar(onClick, p1 as ScrollBehavior, p2 as Composer, p3 as Int)
            }
            // Branches 16, 17 and the default each draw one icon button in a row scope with
            // onClick. Only the content lambda differs.
            16 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val actionContent = PermissionLayouts.actionContent
                    Buttons.iconButton(onClick, null, false, null, actionContent, composer, 196608, 30)
                }
                return Unit
            }
            17 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val actionContent = ContentScreens.actionContent
                    Buttons.iconButton(onClick, null, false, null, actionContent, composer, 196608, 30)
                }
                return Unit
            }
            // The title comes from a resource lookup, so it is read again on each composition that
            // is not skipped.
            18 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val title = StringResources.stringResource(StringIds.messagesTitle, composer)
                    AppBarComponents.topBar(title, null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 0, changedFlags and 14, 1006)
                }
                return Unit
            }
            // Same flow as branch 0 with a different title literal.
            19 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val changed = changedFlags and 14
                    AppBarComponents.topBar("注册", null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 6, changed, 1006)
                }
                return Unit
            }
            // Same flow as branch 18 with the settings title id.
            20 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(StringIds.settingsTitle, composer)
                    AppBarComponents.topBar(text, null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 0, changedFlags and 14, 1006)
                }
                return Unit
            }
            // A plain button in a row scope. Its click handler is a CallbackWrapper around
            // onClick, remembered as in branch 2, so the button gets a stable handler object.
            21 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val cmps = composer as ComposerImpl
                    val changed = cmps.changed(onClick)
                    var obj = cmps.rememberedValue()
                    if (changed || obj === emptyMarker) {
                        obj = CallbackWrapper(onClick, 14)
                        cmps.updateRememberedValue(obj)
                    }
                    Buttons.button(obj as Function0<Unit>, null, false, null, null, null, null, null, ConfirmContent.buttonContent, cmps, 805306368, 510)
                }
                return Unit
            }
            // Same flow as branch 18 with the about title id.
            22 -> {
                val scrollBehavior = p1 as ScrollBehavior
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.stringResource(StringIds.aboutTitle, composer)
                    AppBarComponents.topBar(text, null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 0, changedFlags and 14, 1006)
                }
                return Unit
            }
            // Branches 23 and 24 are split out into private helpers. They behave like inline
            // branches, with the same arguments and the same Unit result.
            23 -> {
                return _buildTopBar(p1, p2, p3)
            }
            24 -> {
                return _buildUserCard(p1, p2, p3)
            }
            else -> {
                // Default branch, taken for every screenId not listed above.
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val actionContent = MutableStatRow.actionContent
                    Buttons.iconButton(onClick, null, false, null, actionContent, composer, 196608, 30)
                }
                return Unit
            }
        }
    }

    /**
     * A profile top bar. It tracks scroll-behaviour changes like branch 0 and takes its title from
     * a string resource, as in branch 18.
     */
    private fun _buildTopBar(p1: Any?, p2: Any?, p3: Any?): Any {
        val scrollBehavior = p1 as ScrollBehavior
        val composer = p2 as Composer
        var changedFlags = p3 as Int
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
        }
        if ((changedFlags and 19) == 18 && (composer as ComposerImpl).getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.stringResource(StringIds.profileTitle, composer)
            AppBarComponents.topBar(title, null, null, null, onClick, null, null, 0, null, null, scrollBehavior, composer, 0, changedFlags and 14, 1006)
        }
        return Unit
    }

    /**
     * Draws the signed-out user card: a clickable column holding a header row (avatar, two lines
     * of text, forward arrow), a spacer, and a row of four stat items. The end(true) calls must
     * match the five node starts exactly, in reverse order.
     */
    private fun _buildUserCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val cardScope = p1 as CardScope
        val composer = p2 as Composer
        val changedFlags = p3 as Int
        if ((changedFlags and 17) == 16 && (composer as ComposerImpl).getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val Modifier_Companion = EmptyModifier.instance
            val modifierD = androidx.compose.foundation.layout.d_2.d(Modifier_Companion, 1.0f)
            val composerImpl = composer as ComposerImpl
            // One local reference is used both for the card's remembered click wrapper and for all
            // four stat items, so a tap anywhere on the card runs the same action.
            val action = onClick
            // The wrapper is rebuilt only when the action changed or the slot is unset, as in
            // branch 2. The card keeps one click object across recompositions.
            val changed = composerImpl.changed(action)
            var obj = composerImpl.rememberedValue()
            if (changed || obj === EmptyMarker.empty) {
                obj = CallbackWrapper(action, 22)
                composerImpl.updateRememberedValue(obj)
            }
            // The remembered wrapper is the card's click target, and a padding of 20 is layered on
            // the same chain.
            val modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.c_2.c(modifierD, false, null, null, obj as Function0<Unit>, 7), 20f)
            val colHor = Arrangements.top
            val colVert = Alignments.start
            // Top arrangement and start alignment. These two locals are reused for the text column
            // further down.
            val columnPolicy = ColumnPolicies.measurePolicy(colHor, colVert, composerImpl, 0)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val modifierE = ModifierCompanion.materialize(composerImpl, modifier)
            val nodeFactory = ComposeNodeSetters.nodeFactory
            // Outer column node. It stays open until the last end(true) at the very bottom of this
            // method.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
            NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNodeSetters.setLocalMap
            NodeUpdates.set(composerImpl, localMap, setLocalMap)
            val setKeyHash = ComposeNodeSetters.setKeyHash
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = ComposeNodeSetters.setModifier
            NodeUpdates.set(composerImpl, modifierE, setModifier)

            // The header row centres its children vertically, so the 64-unit avatar, the two text
            // lines and the arrow share a centre line.
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.centerVertically, composerImpl, 48)
            val keyHash2 = composerImpl.compoundKeyHash
            val localMap2 = composerImpl.currentCompositionLocalMap()
            val modifier2 = ModifierCompanion.materialize(composerImpl, Modifier_Companion)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, rowPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, localMap2, setLocalMap)
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
                ComposeHelpers.updateKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash)
            }
            NodeUpdates.set(composerImpl, modifier2, setModifier)

            // Avatar
            val clipped = ClipModifiers.clip(androidx.compose.foundation.layout.d_2.p(Modifier_Companion, 64f), ShapeConstants.circle)
            val colorSchemeLocal = ColorSchemeLocal.current
            // Clipping comes before the background, so the avatar background colour fills only the
            // circular shape.
            val withBackground = androidx.compose.foundation.a_2.b(clipped, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).avatarBackground, ColorFactory.rectangle)
            // A box policy anchored at the top start, holding just the avatar icon.
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val keyHash3 = composerImpl.compoundKeyHash
            val localMap3 = composerImpl.currentCompositionLocalMap()
            val modifier3 = ModifierCompanion.materialize(composerImpl, withBackground)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, boxPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, localMap3, setLocalMap)
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash3))) {
                ComposeHelpers.updateKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash)
            }
            NodeUpdates.set(composerImpl, modifier3, setModifier)
            // The default avatar icon is inset by 16 on a modifier taken from d_2.c, tinted with
            // the secondary text colour.
            val avatarIcon = AccountIcons.defaultAvatar()
            val fillSize = androidx.compose.foundation.layout.d_2.c
            val float16 = 16f
            Icon.draw(avatarIcon, "默认头像", androidx.compose.foundation.layout.a_2.n(fillSize, float16), (composerImpl.consume(colorSchemeLocal) as ColorScheme2).textSecondary, composerImpl, 432, 0)
            // Closes the avatar box. Execution is now back inside the header row.
            composerImpl.end(true)

            // Row weight validation, always passing for a weight of 1
            if (!(1.0f > 0.0)) {
                val message = StringUtils.concat("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight is min(1.0, Float.MAX_VALUE) = 1.0 with fill on. The text column
            // therefore takes all the row width left over after the avatar and the arrow, and
            // DimensionValues.textSpacing is applied on the same chain.
            val modifierPad = androidx.compose.foundation.layout.a_2.r(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), DimensionValues.textSpacing, 0.0f, 0.0f, 0.0f, 14)
            // A second column with the same top and start settings as the outer one, holding the
            // two text lines.
            val textColumnPolicy = ColumnPolicies.measurePolicy(colHor, colVert, composerImpl, 0)
            val keyHash4 = composerImpl.compoundKeyHash
            val localMap4 = composerImpl.currentCompositionLocalMap()
            val modifier4 = ModifierCompanion.materialize(composerImpl, modifierPad)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, textColumnPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, localMap4, setLocalMap)
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash4))) {
                ComposeHelpers.updateKeyHash(keyHash4, composerImpl, keyHash4, setKeyHash)
            }
            NodeUpdates.set(composerImpl, modifier4, setModifier)

            // Login text
            val textStylesLocal = AppTextStylesLocal.current
            val titleStyle = (composerImpl.consume(textStylesLocal) as AppTextStyles).titleStyle
            val loginText = "登录/注册"
            // Fixed sign-in title in the semibold weight and the primary text colour, using the
            // theme's title style.
            Text2.draw(loginText, null, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).textPrimary, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196614, 0, 65498)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.f(Modifier_Companion, 4f))
            val bodyStyle = (composerImpl.consume(textStylesLocal) as AppTextStyles).bodyStyle
            val subText = "登录后享受完整功能"
            // Secondary line in the body style and the secondary text colour, separated from the
            // title by a 4-unit spacer.
            Text2.draw(subText, null, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 6, 0, 65530)
            // Closes the text column. The arrow icon below is therefore the row's last child.
            composerImpl.end(true)

            // Arrow icon
            Icon.draw(ArrowIcons.forward(), "进入", null, (composerImpl.consume(colorSchemeLocal) as ColorScheme2).textSecondary, composerImpl, 48, 4)
            // Closes the header row. The spacer and stats row that follow belong to the outer
            // column.
            composerImpl.end(true)

            // Reuses the 16 defined for the avatar inset as the gap between the header and the
            // stats.
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.f(Modifier_Companion, float16))
            val statsModifier = androidx.compose.foundation.layout.d_2.d(Modifier_Companion, 1.0f)
            // Arrangements.distribute sets out the four stat items across the row.
            val statsPolicy = RowPolicies.measurePolicy(Arrangements.distribute, Alignments.top, composerImpl, 6)
            val keyHash5 = composerImpl.compoundKeyHash
            val localMap5 = composerImpl.currentCompositionLocalMap()
            val modifier5 = ModifierCompanion.materialize(composerImpl, statsModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdates.set(composerImpl, statsPolicy, setMeasurePolicy)
            NodeUpdates.set(composerImpl, localMap5, setLocalMap)
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash5))) {
                ComposeHelpers.updateKeyHash(keyHash5, composerImpl, keyHash5, setKeyHash)
            }
            NodeUpdates.set(composerImpl, modifier5, setModifier)

            // Each item shows the placeholder value "--" with a fixed label, and each calls the
            // same card action when tapped.
            MutableStatRow.statItem("--", "金币", action, null, composerImpl, 54)
            MutableStatRow.statItem("--", "书币", action, null, composerImpl, 54)
            MutableStatRow.statItem("--", "月票", action, null, composerImpl, 54)
            MutableStatRow.statItem("--", "阅读", action, null, composerImpl, 54)
            // The first end(true) closes the stats row and the second closes the outer card
            // column, balancing the two still-open node starts.
            composerImpl.end(true)
            composerImpl.end(true)
        }
        // Returns Unit whether the card was skipped or drawn.
        return Unit
    }
}
