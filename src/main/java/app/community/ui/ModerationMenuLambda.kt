/*
 * Renders one of many small Compose elements, picked by the integer kind, and each one is driven
 * by a single boolean flag. A caller builds the object with a kind and a flag. Compose later
 * invokes it with a Composer and a changed-flags integer, and invoke casts both and dispatches
 * through one when block. Most branches first test whether the group may be skipped; otherwise
 * they emit an icon, a text or a layout node whose content, description or tint follows the flag.
 * Vector icons are built on first use and kept in static fields on other classes, so later calls
 * reuse the same ImageVector. Kinds 2 and 3 return whatever their delegate returns, and every
 * other branch yields Unit.
 */
package app.community.ui

import a0.PathShortcuts
import app.notify.OutlinedIconHolder
import app.notify.OutlinedIconStore
import b2.ColorValue
import b2.GradientBrush
import b2.SolidColor
import community2.Pin
import app.lambdas.ColorScheme
import app.lambdas.ColorSchemes
import app.lambdas.IconComposables
import app.lambdas.TextComposables
import h0.BoxLayout
import h2.ClosePath
import h2.EmptyPathNodes
import h2.HorizontalLineToNode
import h2.ImageVector
import h2.ImageVectorBuilder
import h2.MoveTo
import h2.Painter
import h2.PathBuilder
import h2.RelativeArcToNode
import h2.RelativeLineToNode
import h2.RelativeMoveToNode
import h2.VerticalLineToNode
import i1.ComposeUtils
import i1.Composer
import i1.ComposerImpl
import i1.CompositionLocal
import i1.CompositionLocalMap
import ma.AnimatedPainters
import ma.StringResources
import qp.StringIds
import r2.MeasurePolicy
import t2.ComposeNodeFactory
import t2.ComposeNodeSetter
import t2.ComposeNodeSetters
import ti.FavoriteIconCache
import u1.Alignment
import u1.ComposedModifier
import u1.Modifier
import u1.ModifierCompanion
import v.HashCombiner
import w8.BrushFactory
import app.compose3.AnimatedVectors
import x6.ComposeEffects
import x6.ErrorMapper
import app.compose3.ScreenComponentsKt
import app.ui7.Dimens
import z0.PathHelpers

// Composable content lambda; kind picks what is drawn for the given flag.
class ModerationMenuLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 through 16 each have a case (0 and 1 share one), and
     * any other value, negative ones included, falls to the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The single input every branch reads: it picks icons, descriptions, tints, animation state or
     * the value forwarded to a delegate.
     */
    @JvmField
    val selected: Boolean

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, selected: Boolean) {
        // Stores kind and flag as given. The leading argument is neither stored nor read, so any
        // value there yields an identical object.
        this.kind = kind
        this.selected = selected
    }

    /**
     * Produces the same state as the other constructor, with the flag listed first. Neither field
     * has a default, so every instance names both.
     */
    constructor(selected: Boolean, kind: Int) {
        this.kind = kind
        this.selected = selected
    }

    /**
     * Compose calls this with p1 as the Composer and p2 as the changed-flags integer. Each branch
     * casts p1 unconditionally, and all but kinds 0, 1 and 16 also cast p2, so other argument
     * types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Shared literal used as the clear-flag description by kinds 13 and 4. Kind 5 writes the
        // same escape sequence inline instead of using this value.
        val pinLabel = "\u64cd\u4f5c"
        // Every branch except the else branch reads this local copy; the else branch reads the
        // field, which holds the same value.
        val loaded = selected
        val result: Any? =
            when (kind) {
                // Kinds 0 and 1 draw the same thing. p2 is not forwarded; the delegate gets
                // updateChangedFlags(1) instead, whatever the caller passed.
                0, 1 ->  {
                    val service = loaded
                    ServiceToggles.serviceToggle(service, p1 as Composer, ComposeUtils.updateChangedFlags(1))
                    Unit
                }
                10 ->  {
                    // A previous-track icon whose vector never changes; only its description
                    // follows the flag, using the next string when set and the previous string
                    // when clear.
                    val composer = p1 as Composer
                    // Skip when the group is unchanged
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        // Lazy cache: the first composition that finds the holder empty builds the
                        // vector and stores it, and later compositions take the stored instance.
                        // Building it twice would only produce an equal icon.
                        var skipPrevious: ImageVector? = OutlinedIconHolder.skipPrevious
                        if (skipPrevious == null) {
                            val builder = ImageVectorBuilder(
                                "Outlined.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val emptyPath = EmptyPathNodes.empty
                            val fill = SolidColor(ColorValue.black)
                            val path = PathBuilder(0)
                            // Left bar: from (6,6) right 2 to (8,6), down 12 to (8,18), across to
                            // (6,18), then close. That is a 2 by 12 rectangle in the 24 by 24
                            // viewport.
                            path.moveTo(6.0f, 6.0f)
                            path.horizontalLineToRelative(2.0f)
                            path.verticalLineToRelative(12.0f)
                            path.lineTo(6.0f, 18.0f)
                            path.close()
                            // Left-pointing triangle: (9.5,12) plus the relative step (8.5,6)
                            // reaches (18,18), lineTo goes up to (18,6), and minus (8.5,6) returns
                            // to (9.5,12).
                            path.moveTo(9.5f, 12.0f)
                            path.lineToRelative(8.5f, 6.0f)
                            path.lineTo(18.0f, 6.0f)
                            path.lineToRelative(-8.5f, 6.0f)
                            path.close()
                            // A third subpath starts at (16,14.14) and runs to (12.97,12), and
                            // PathShortcuts.lineVerticalClose finishes it with the numbers given.
                            path.moveTo(16.0f, 14.14f)
                            path.lineTo(12.97f, 12.0f)
                            PathShortcuts.lineVerticalClose(path, 16.0f, 9.86f, 4.28f)
                            // All three subpaths go into one addPath call, so they share the
                            // single black SolidColor fill.
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                            skipPrevious = builder.build()
                            OutlinedIconHolder.skipPrevious = skipPrevious
                        }
                        // Only the vector and the description vary here. The tint stays 0L and the
                        // trailing arguments are fixed.
                        IconComposables.vectorIcon(
                            skipPrevious,
                            StringResources.stringResource(if (loaded) StringIds.next else StringIds.previous, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12,
                        )
                    }
                    Unit
                }
                11 ->  {
                    // The mirror of kind 10: a next-track icon whose description reads previous
                    // when the flag is set and next when clear. It is cached on OutlinedIconStore
                    // rather than OutlinedIconHolder.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        var skipNext: ImageVector? = OutlinedIconStore.skipNext
                        if (skipNext == null) {
                            val builder = ImageVectorBuilder(
                                "Outlined.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val emptyPath = EmptyPathNodes.empty
                            val fill = SolidColor(ColorValue.black)
                            val path = PathBuilder(0)
                            // Right-pointing triangle: it begins at (6,18) and steps (8.5,-6) to
                            // (14.5,12), and PathShortcuts.lineVerticalClose completes it with 6,
                            // 6 and 12.
                            path.moveTo(6.0f, 18.0f)
                            path.lineToRelative(8.5f, -6.0f)
                            PathShortcuts.lineVerticalClose(path, 6.0f, 6.0f, 12.0f)
                            // A second subpath runs from (8,9.86) to (11.03,12), and
                            // PathShortcuts.twoLinesClose ends it with the four numbers passed.
                            path.moveTo(8.0f, 9.86f)
                            path.lineTo(11.03f, 12.0f)
                            PathShortcuts.twoLinesClose(path, 8.0f, 14.14f, 8.0f, 9.86f)
                            // HashCombiner.moveThenLines opens the subpath near x 16, and the
                            // relative -2 horizontal step plus close complete it before the single
                            // addPath call.
                            HashCombiner.moveThenLines(path, 16.0f, 6.0f, 2.0f, 12.0f)
                            path.horizontalLineToRelative(-2.0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                            skipNext = builder.build()
                            OutlinedIconStore.skipNext = skipNext
                        }
                        IconComposables.vectorIcon(
                            skipNext,
                            StringResources.stringResource(if (loaded) StringIds.previous else StringIds.next, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12,
                        )
                    }
                    Unit
                }
                12 ->  {
                    // A text label whose string resource follows the flag: toggleOnLabel when set,
                    // toggleOffLabel when clear. Every style argument is left null or zero.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        TextComposables.text(
                            StringResources.stringResource(
                                if (loaded) StringIds.toggleOnLabel else StringIds.toggleOffLabel,
                                composer,
                            ),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070,
                        )
                    }
                    Unit
                }
                13 ->  {
                    // An action icon tinted with the scheme's onSurfaceVariant. Only its
                    // description changes: the literal in this branch when the flag is set,
                    // pinLabel when clear.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        val hideLabel = "\u7ba1\u7406\u8bc4\u8bba"
                        // The icon is requested from ComposeEffects.actionIcon on every
                        // composition. This branch keeps no cached copy of its own.
                        val icon = ComposeEffects.actionIcon()
                        val description = if (loaded) hideLabel else pinLabel
                        // Reading the colour scheme through consume makes this group depend on the
                        // composition local, so a theme change recomposes the icon with the new
                        // tint.
                        val localColorScheme: CompositionLocal = ColorSchemes.localColorScheme
                        IconComposables.vectorIcon(
                            icon,
                            description,
                            null,
                            ((composer as ComposerImpl).consume(localColorScheme) as ColorScheme).onSurfaceVariant,
                            composer,
                            0,
                            4,
                        )
                    }
                    Unit
                }
                14 ->  {
                    // Emits a layout node directly rather than through a layout call. The node has
                    // a gradient background, centred content, and a caret whose animation and
                    // description follow the flag.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        // The gradient has two stops, transparent first and then the scheme
                        // background. The same list, reversed, is reused for the icon's modifier
                        // below.
                        val transparentColor = ColorValue(ColorValue.transparent)
                        val localColorScheme: CompositionLocal = ColorSchemes.localColorScheme
                        val composerImpl = composer as ComposerImpl
                        val background = (composerImpl.consume(localColorScheme) as ColorScheme).background
                        val colors = listOf(transparentColor, ColorValue(background))
                        val modifierRoot = ModifierCompanion.INSTANCE
                        val backgroundModifier: Modifier = androidx.compose.foundation.a_2.a(
                            modifierRoot, BrushFactory.gradient(14, colors), null, 6,
                        )
                        // Centre alignment is used for the node's child, and this measure policy
                        // is written onto the node once it has been started.
                        val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignment.center, false)
                        // The key hash and local map are captured before the node is started, so
                        // they describe the enclosing position in the composition.
                        val keyHash = composerImpl.compoundKeyHash
                        val localMap: CompositionLocalMap = composerImpl.currentLocalMap()
                        val materialized: Modifier = ComposedModifier.materialize(composer, backgroundModifier)
                        val factory: ComposeNodeFactory = ComposeNodeSetters.nodeConstructor
                        // Emit the box node
                        composerImpl.startReusableNode()
                        // On first composition a new node is created from the factory. During
                        // recomposition the existing node is reused in place.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        // The setters run in this order: measure policy, local map, key hash, then
                        // modifier. All of them must run between starting the node and end(true).
                        ComposeUtils.setNodeValue(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        ComposeUtils.setNodeValue(composer, localMap, ComposeNodeSetters.setLocalMap)
                        val setKeyHash: ComposeNodeSetter = ComposeNodeSetters.setCompositeKeyHash
                        // The hash is written only while inserting or when the remembered value
                        // differs from the current one, so plain recomposition skips a redundant
                        // write.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            HashCombiner.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        ComposeUtils.setNodeValue(composer, materialized, ComposeNodeSetters.setModifier)
                        // The animated painter gets the negated flag, so flipping the flag drives
                        // anim_caret_down between its two states and the painter is remembered
                        // across recompositions.
                        val caretPainter: Painter = AnimatedPainters.rememberAnimatedPainter(
                            AnimatedVectors.animatedVectorResource(composer, com.tiegoo.xyy1.R.drawable.anim_caret_down),
                            !loaded,
                            composer,
                        )
                        // The description is the collapse string when the flag is set and the
                        // expand string when it is clear.
                        val caretDescription = StringResources.stringResource(
                            if (loaded) {
                                StringIds.collapse
                            } else {
                                StringIds.expand
                            },
                            composer,
                        )
                        // Tint is the scheme's onBackground, read from the same composition local
                        // as the background stop, so both follow one theme.
                        val onBackground = (composerImpl.consume(localColorScheme) as ColorScheme).onBackground
                        // asReversed returns a reversed view over the same two-element list, so
                        // the icon modifier's brush gets background first and transparent second,
                        // the opposite order to the container.
                        val reversedColors = colors.asReversed()
                        IconComposables.painterIcon(
                            caretPainter,
                            caretDescription,
                            androidx.compose.foundation.a_2.a(modifierRoot, GradientBrush(reversedColors), null, 6),
                            onBackground,
                            composer,
                            0,
                            0,
                        )
                        // Closes the node opened by startReusableNode; true marks it as a node
                        // group. Leaving it out would unbalance the composer's group stack.
                        composerImpl.end(true)
                    }
                    Unit
                }
                15 ->  {
                    // A filled flash icon: FlashOn when the flag is set, FlashOff when clear. Each
                    // vector is cached lazily in its own holder.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        var flashIcon: ImageVector?
                        if (loaded) {
                            flashIcon = ComposeEffects.flashOnIcon
                            if (flashIcon == null) {
                                val builder = ImageVectorBuilder(
                                    "Filled.FlashOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                                )
                                val emptyPath = EmptyPathNodes.empty
                                val fill = SolidColor(ColorValue.black)
                                // Nodes are added straight into a list instead of through a
                                // PathBuilder; 32 is only the list's starting capacity.
                                val nodes = ArrayList<Any?>(32)
                                // Bolt outline: (7,2) down 11 to (7,13), right 3 to (10,13), down
                                // 9 to (10,22), then (7,-12) to (17,10), left 4 to (13,10), and
                                // (4,-8) to (17,2) before closing.
                                nodes.add(MoveTo(7.0f, 2.0f))
                                nodes.add(RelativeLineToNode(0.0f, 11.0f))
                                nodes.add(RelativeLineToNode(3.0f, 0.0f))
                                nodes.add(RelativeLineToNode(0.0f, 9.0f))
                                nodes.add(RelativeLineToNode(7.0f, -12.0f))
                                nodes.add(RelativeLineToNode(-4.0f, 0.0f))
                                nodes.add(RelativeLineToNode(4.0f, -8.0f))
                                nodes.add(ClosePath.instance)
                                ImageVectorBuilder.addPath(builder, nodes, 0, fill)
                                flashIcon = builder.build()
                                ComposeEffects.flashOnIcon = flashIcon
                            }
                        } else {
                            flashIcon = FavoriteIconCache.flashOffIcon
                            if (flashIcon == null) {
                                val builder = ImageVectorBuilder(
                                    "Filled.FlashOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                                )
                                val emptyPath = EmptyPathNodes.empty
                                val fill = SolidColor(ColorValue.black)
                                // HashCombiner.startPathWithLine seeds the first subpath from the
                                // four numbers, and the steps below continue it until
                                // PathShortcuts.twoLinesClose ends it.
                                val path = HashCombiner.startPathWithLine(3.27f, 3.0f, 2.0f, 4.27f)
                                path.lineToRelative(5.0f, 5.0f)
                                path.verticalLineTo(13.0f)
                                path.horizontalLineToRelative(3.0f)
                                path.verticalLineToRelative(9.0f)
                                path.lineToRelative(3.58f, -6.14f)
                                path.lineTo(17.73f, 20.0f)
                                PathShortcuts.twoLinesClose(path, 19.0f, 18.73f, 3.27f, 3.0f)
                                // A second subpath starts at (17,10), and
                                // PathHelpers.lineRelativeClose finishes it before both subpaths
                                // are added with one fill.
                                path.moveTo(17.0f, 10.0f)
                                path.horizontalLineToRelative(-4.0f)
                                path.lineToRelative(4.0f, -8.0f)
                                path.horizontalLineTo(7.0f)
                                path.verticalLineToRelative(2.18f)
                                PathHelpers.lineRelativeClose(path, 8.46f, 8.46f, 17.0f, 10.0f)
                                ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                                flashIcon = builder.build()
                                FavoriteIconCache.flashOffIcon = flashIcon
                            }
                        }
                        // The description is one of two literals, chosen by the flag.
                        val flashDescription =
                            if (loaded) "\u5173\u95ed\u95ea\u5149\u706f" else "\u6253\u5f00\u95ea\u5149\u706f"
                        val composerImpl = composer as ComposerImpl
                        val tint: Long
                        // Each branch opens a replace group with its own key, so flipping the flag
                        // swaps the group instead of reusing the other branch's slot. The tint is
                        // onPrimaryContainer when set and onSurface when clear, and end(false)
                        // closes whichever group was opened.
                        if (loaded) {
                            composerImpl.startReplaceGroup(-515239853)
                            tint = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onPrimaryContainer
                        } else {
                            composerImpl.startReplaceGroup(-515238262)
                            tint = (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).onSurface
                        }
                        composerImpl.end(false)
                        IconComposables.vectorIcon(flashIcon, flashDescription, null, tint, composer, 0, 4)
                    }
                    Unit
                }
                16 ->  {
                    // Same shape as kinds 0 and 1, but it delegates to
                    // ScreenComponentsKt.screenToggle, and p2 is again replaced by
                    // updateChangedFlags(1).
                    val openMenu = loaded
                    ScreenComponentsKt.screenToggle(openMenu, p1 as Composer, ComposeUtils.updateChangedFlags(1))
                    Unit
                }
                2 ->  {
                    // Unlike kinds 0, 1 and 16, this forwards p2 unchanged. The delegate's return
                    // value becomes this call's result instead of Unit.
                    val thread = loaded
                    Pin.renderPinWrapper(thread, p1 as Composer, p2 as Int)
                }
                9 ->  {
                    // A radio icon: checked with the primary tint when the flag is set, unchecked
                    // with the default tint when clear. Each case sits in its own replace group
                    // with a separate key.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else if (loaded) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1386519769)
                        var radioChecked: ImageVector? = OutlinedIconStore.radioButtonChecked
                        if (radioChecked == null) {
                            val builder = ImageVectorBuilder(
                                "Outlined.RadioButtonChecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val emptyPath = EmptyPathNodes.empty
                            val black = ColorValue.black
                            val ringFill = SolidColor(black)
                            // Ring: a radius-10 circle around (12,12) is traced from (12,2)
                            // through curves, then a radius-8 circle is traced from (12,20). The
                            // two subpaths outline the band between radius 8 and radius 10.
                            val path = PathHelpers.startPath(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, ringFill)
                            // The centre dot gets its own SolidColor and its own addPath call, so
                            // it is a separate path within the same vector.
                            val dotFill = SolidColor(black)
                            val nodes = ArrayList<Any?>(32)
                            // Dot: from (12,12) move left 5 to (7,12), arc with radius 5 to
                            // (17,12), then arc back by -10. That forms a full circle of radius 5.
                            nodes.add(MoveTo(12.0f, 12.0f))
                            nodes.add(RelativeMoveToNode(-5.0f, 0.0f))
                            nodes.add(RelativeArcToNode(5.0f, 5.0f, 0.0f, true, true, 10.0f, 0.0f))
                            nodes.add(RelativeArcToNode(5.0f, 5.0f, 0.0f, true, true, -10.0f, 0.0f))
                            ImageVectorBuilder.addPath(builder, nodes, 0, dotFill)
                            radioChecked = builder.build()
                            OutlinedIconStore.radioButtonChecked = radioChecked
                        }
                        IconComposables.vectorIcon(
                            radioChecked,
                            StringResources.stringResource(StringIds.radioSelected, composerImpl),
                            null,
                            (composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme).primary,
                            composerImpl,
                            0,
                            4,
                        )
                        // Closes the replace group opened for the checked case.
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1386785873)
                        // The unchecked case builds the same two-circle ring as the checked case
                        // without the centre dot, and caches it on OutlinedIconHolder.
                        var radioUnchecked: ImageVector? = OutlinedIconHolder.radioButtonUnchecked
                        if (radioUnchecked == null) {
                            val builder = ImageVectorBuilder(
                                "Outlined.RadioButtonUnchecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                            )
                            val emptyPath = EmptyPathNodes.empty
                            val ringFill = SolidColor(ColorValue.black)
                            val path = PathHelpers.startPath(12.0f, 2.0f)
                            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                            path.close()
                            path.moveTo(12.0f, 20.0f)
                            path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                            path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                            path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.close()
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, ringFill)
                            radioUnchecked = builder.build()
                            OutlinedIconHolder.radioButtonUnchecked = radioUnchecked
                        }
                        IconComposables.vectorIcon(
                            radioUnchecked,
                            StringResources.stringResource(StringIds.radioUnselected, composerImpl),
                            null,
                            0L,
                            composerImpl,
                            0,
                            12,
                        )
                        // Closes the replace group opened for the unchecked case.
                        composerImpl.end(false)
                    }
                    Unit
                }
                3 ->  {
                    // Like kind 2: p2 is forwarded unchanged and the delegate's return value is
                    // returned.
                    val thread = loaded
                    Pin.renderHighlightToggle(thread, p1 as Composer, p2 as Int)
                }
                4 ->  {
                    // The same action icon and tint as kind 13. Only the set-flag literal differs;
                    // the clear-flag description is pinLabel.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        val hideLabel = "\u7ba1\u7406\u56de\u590d"
                        val icon = ComposeEffects.actionIcon()
                        val description = if (loaded) hideLabel else pinLabel
                        val localColorScheme: CompositionLocal = ColorSchemes.localColorScheme
                        IconComposables.vectorIcon(
                            icon,
                            description,
                            null,
                            ((composer as ComposerImpl).consume(localColorScheme) as ColorScheme).onSurfaceVariant,
                            composer,
                            0,
                            4,
                        )
                    }
                    Unit
                }
                5 ->  {
                    // The same action icon and tint as kinds 4 and 13, but both descriptions are
                    // written inline. The clear-flag literal is the same escape sequence as
                    // pinLabel.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        val icon = ComposeEffects.actionIcon()
                        val description = if (loaded) "\u7ba1\u7406" else "\u64cd\u4f5c"
                        val localColorScheme: CompositionLocal = ColorSchemes.localColorScheme
                        IconComposables.vectorIcon(
                            icon,
                            description,
                            null,
                            ((composer as ComposerImpl).consume(localColorScheme) as ColorScheme).onSurfaceVariant,
                            composer,
                            0,
                            4,
                        )
                    }
                    Unit
                }
                6 ->  {
                    // A text label chosen between two literals by the flag, with every style
                    // argument left null or zero.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        TextComposables.text(
                            if (loaded) "\u53d6\u6d88\u7f6e\u9876" else "\u7f6e\u9876",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070,
                        )
                    }
                    Unit
                }
                7 ->  {
                    // Same pattern as kind 6 with its own pair of literals: one label when the
                    // flag is set, the other when clear.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        TextComposables.text(
                            if (loaded) "\u53d6\u6d88\u7cbe\u534e" else "\u52a0\u7cbe\u534e",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070,
                        )
                    }
                    Unit
                }
                8 ->  {
                    // A drawable-resource icon: ic_crop_24dp when the flag is set,
                    // ic_crop_off_24dp when clear. The description is the cropToggle string either
                    // way.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        val toggleIcon =
                            if (loaded) com.tiegoo.xyy1.R.drawable.ic_crop_24dp else com.tiegoo.xyy1.R.drawable.ic_crop_off_24dp
                        IconComposables.painterIcon(
                            ErrorMapper.painterResource(composer, toggleIcon),
                            StringResources.stringResource(StringIds.cropToggle, composer),
                            null,
                            0L,
                            composer,
                            0,
                            12,
                        )
                    }
                    Unit
                }
                else ->  {
                    // Fallback for any kind outside 0 to 16. It builds a modifier from
                    // Dimens.startPadding and three zeros, then passes it to the material3 call
                    // below.
                    val composer = p1 as Composer
                    if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                        (composer as ComposerImpl).skipToGroupEnd()
                    } else {
                        val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.r(
                            ModifierCompanion.INSTANCE, Dimens.startPadding, 0.0f, 0.0f, 0.0f, 14,
                        )
                        // Passes the field selected directly; it equals the local copy the other
                        // branches use.
                        androidx.compose.material3.a_2.a(selected, null, paddedModifier, false, null, composer, 432, 120)
                    }
                    Unit
                }
            }
        // For kinds 2 and 3 this holds whatever the Pin delegate returned; for every other kind it
        // is Unit.
        return result
    }
}
