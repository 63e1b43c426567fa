/*
 * Supplies composable content for buttons, tooltips and a card, plus two mappers over map entries,
 * all through one Function3 whose kind field picks the branch inside invoke. Composable kinds read
 * the three arguments as a scope, a Composer and an Int of change flags. Most of them either skip
 * their group or emit text, icons and spacers through the composer, and kinds 18 and 23 also open
 * and close a layout node of their own. Kinds 19 and 20 instead read an Int, a String and a
 * Map.Entry and return a value taken from the entry, while every other kind returns Unit. Kind 18
 * shares state with AppTheme by caching its built check icon there.
 */
package app.library.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.lambdas.AppTextStyles
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import app.lambdas.Icon
import app.lambdas.PlainTooltip
import app.lambdas.Text2
import app.lambdas.ThemeLocal
import app.lambdas.TooltipBoxScope
import app.ui2.AppBarComponents
import app.ui6.BackgroundModifier
import app.ui6.PaddingModifier
import font.FontWeight
import graphics.ColorValue
import graphics.SolidColor
import helpers.HashCombiner
import icons.AppIcons
import layout.Arrangement
import layout.BoxLayout
import layout.ButtonScope
import layout.CardScope
import layout.Spacers
import node.ComposeNodeSetters
import resources.StringResources
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerImpl
import strings.StringIds
import text.TextStyle
import theme.AppTheme
import ui.Alignment
import ui.ComposedModifier
import ui.ModifierCompanion
import vector.ClosePath
import vector.EmptyPathNodes
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineToNode
import javax.xml.namespace.QName

// Button, tooltip and card content lambdas plus two map-entry mappers, selected by kind.
class SwitchingButtonContent(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The kind is fixed at construction, so one instance always runs the same branch. A wrong
     * argument type for that branch fails at its first cast with a ClassCastException instead of
     * being ignored. Any kind outside 0 to 28, including negatives, lands in the else branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Read on every call before the when, though only kinds 18 and 23 use the alignment and
        // only kinds 4, 18 and 23 use the modifier.
        val centerVertically = Alignment.centerVertically
        val modifier = ModifierCompanion.instance
        when (kind) {
            0 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                // Skips only when the masked flags equal 16 and the composer reports skipping;
                // otherwise the label is emitted. For example, changed = 0x10 masks to 16 and may
                // skip, changed = 0x11 masks to 17 and always renders, and changed = 0x12 masks to
                // 16 again because bit 1 is outside the 0x11 mask. Kinds 1, 2, 17, 22, 27, 28 and
                // the else branch use this same shape.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string is looked up through the composer on each run of this branch, so
                    // it reflects whatever StringResources resolves at that moment.
                    Text2.text(StringResources.getString(StringIds.primaryActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.secondaryActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            2 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.tertiaryActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            3 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 3, 6 and 26 pass this same literal. Literal labels pass 6 in the first
                    // int flag slot, where resource labels pass 0.
                    Text2.text("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            4 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 18dp icon, a 4dp spacer and the label are emitted to the composer in
                    // this order, which is the order they are added to the caller's button
                    // content.
                    Icon.icon(AppTheme.cleanIcon(), null, modifier.size(18.dp), 0L, composer, 432, 8)
                    Spacers.spacer(composer, modifier.width(4.dp))
                    Text2.text("\u6e05\u7406", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            5 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u786e\u8ba4\u6e05\u7406", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            6 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            7 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u5173\u95ed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            8 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                // Only the skip check runs here, and neither branch emits content, so the composer
                // either skips the group or leaves it empty. Kinds 10, 13 and 14 behave the same
                // way.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }

            9 -> {
                val scope = first as TooltipBoxScope
                val composer = second as Composer
                val changed = third as Int
                // Tooltip kinds 9, 11 and 12 have no skip check and always call plainTooltip,
                // differing only in the content lambda they pass. The flags keep bits 1 to 3 of
                // changed through mask 0xE and OR in a constant, so changed = 0x15 becomes
                // 0x6000004 and changed = 0x2 becomes 0x6000002.
                PlainTooltip.plainTooltip(scope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, AppBarComponents.logoutTooltipContent, composer, (changed and 0xE) or 0x6000000)
            }

            10 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }

            11 -> {
                val scope = first as TooltipBoxScope
                val composer = second as Composer
                val changed = third as Int
                PlainTooltip.plainTooltip(scope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, AppBarComponents.addAccountTooltipContent, composer, (changed and 0xE) or 0x6000000)
            }

            12 -> {
                val scope = first as TooltipBoxScope
                val composer = second as Composer
                val changed = third as Int
                PlainTooltip.plainTooltip(scope, null, 0L, null, 0L, 0L, 0.0f, 0.0f, AppBarComponents.addAccountDirectTooltipContent, composer, (changed and 0xE) or 0x6000000)
            }

            13 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }

            14 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }

            15 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 15 and 16 are literal labels that follow the same skip rule as the
                    // resource-label kinds.
                    Text2.text("\u7a0d\u540e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            16 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u7acb\u5373\u66f4\u65b0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            17 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.outlinedActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            18 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val start = Arrangement.start
                    val background = BackgroundModifier.instance
                    // Children are spaced by PaddingModifier().itemSpacing and centered
                    // vertically. A new PaddingModifier is constructed on each run of this branch
                    // just to read that spacing.
                    val measurePolicy = BoxLayout.measurePolicy(Arrangement.spacedBy(PaddingModifier().itemSpacing), centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifier.materialize(composer, modifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    // startReusableNode is matched by composerImpl.end(true) after the children.
                    // Between them, a node is created while the composer is inserting and the
                    // existing one is reused otherwise. The setters below come after that choice
                    // so they apply to the node just chosen.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from it, so an unchanged hash causes no write on later passes.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Check icon, built once and cached
                    var checkIcon = AppTheme.checkIcon
                    if (checkIcon == null) {
                        val builder = ImageVectorBuilder("Outlined.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = EmptyPathNodes.empty
                        val fill = SolidColor(ColorValue.black)
                        val arrayList = ArrayList<Any>(32)
                        // Path in the 24 by 24 viewport: start at (9, 16.17), go to (4.83, 12),
                        // step by (-1.42, 1.41) to (3.41, 13.41), go to (9, 19), go up to (21, 7),
                        // step by (-1.41, -1.41) to (19.59, 5.59), then return to the start and
                        // close, tracing a tick-shaped outline.
                        arrayList.add(MoveTo(9.0f, 16.17f))
                        arrayList.add(LineTo(4.83f, 12.0f))
                        arrayList.add(RelativeLineToNode(-1.42f, 1.41f))
                        arrayList.add(LineTo(9.0f, 19.0f))
                        arrayList.add(LineTo(21.0f, 7.0f))
                        arrayList.add(RelativeLineToNode(-1.41f, -1.41f))
                        arrayList.add(LineTo(9.0f, 16.17f))
                        arrayList.add(ClosePath.instance)
                        // Adds the node list as a single path with a solid black fill, and build
                        // then produces the vector that is stored back into AppTheme.checkIcon.
                        ImageVectorBuilder.addPath(builder, arrayList, 0, fill)
                        checkIcon = builder.build()
                        AppTheme.checkIcon = checkIcon
                    }
                    // No modifier and a 0L color are passed here, and the label that follows sits
                    // inside the same node as the icon.
                    Icon.icon(checkIcon, null, null, 0L, composer, 48, 12)
                    Text2.text(StringResources.getString(StringIds.checkedActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    // Closes the node opened by startReusableNode, so each open is paired with
                    // exactly one end.
                    composerImpl.end(true)
                }
            }

            19 -> {
                // first must be an Int and second a String even though only second and the entry
                // are used, and a different type throws ClassCastException. The entry key must
                // also be a String. With s = "ns" and key "id", the result is a QName whose
                // namespace URI is "ns" and whose local part is "id".
                first as Int
                val s = second as String
                val entry = third as Map.Entry<*, *>
                val key = entry.key as String
                return QName(s, key)
            }

            20 -> {
                // Runs the same argument casts as kind 19, then returns the entry's value
                // unchanged, which may be null. Used together over one entry, kinds 19 and 20 give
                // that entry's qualified name and its value.
                first as Int
                val s = second as String
                val entry = third as Map.Entry<*, *>
                return entry.value
            }

            21 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is drawn in the primary color. The current local text style is
                    // consumed and copied with ColorScheme2.primary as its color, so it follows
                    // any change that reaches those locals.
                    val s = StringResources.getString(StringIds.highlightedActionLabel, composer)
                    val localTextStyle = Text2.localTextStyle
                    val composerImpl = composer as ComposerImpl
                    Text2.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.copy((composerImpl.consume(localTextStyle) as TextStyle), (composerImpl.consume(ColorLocal.localColors) as ColorScheme2).primary, 0L, null, null, 0L, 0L, null, null, 0L, null, null, 16777214), composerImpl, 0, 0, 65534)
                }
            }

            22 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.buttonActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            23 -> {
                val scope = first as CardScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Card body with 16dp padding, children placed from the start and centered
                    // vertically, using the same node setup sequence as kind 18.
                    val paddedModifier = modifier.padding(16.dp)
                    val measurePolicy = BoxLayout.measurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compositeKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifier.materialize(composer, paddedModifier)
                    val nodeFactory = ComposeNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, materialized, ComposeNodeSetters.setModifier)
                    val warningIcon = AppIcons.warningIcon()
                    val localColors = ColorLocal.localColors
                    // The icon and the text both take the error color from the consumed
                    // localColors, so they stay the same color when the scheme changes. An 8dp
                    // spacer separates them.
                    Icon.icon(warningIcon, null, null, (composerImpl.consume(localColors) as ColorScheme2).error, composer, 48, 4)
                    Spacers.spacer(composer, modifier.width(8.dp))
                    val messageStyle = (composerImpl.consume(ThemeLocal.localTextStyles) as AppTextStyles).messageStyle
                    // The literal is shown in bold and in the error color on top of messageStyle
                    // from the local text styles, with the color and weight passed as explicit
                    // arguments alongside that style.
                    Text2.text("\u6ce8\u9500\u8d26\u53f7\u540e\u5c06\u65e0\u6cd5\u6062\u590d", null, (composerImpl.consume(localColors) as ColorScheme2).error, 0L, null, FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 196614, 0, 65498)
                    composerImpl.end(true)
                }
            }

            24 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 24 and 25 are literal confirmation labels that use the standard skip
                    // rule.
                    Text2.text("\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            25 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u786e\u8ba4\u6ce8\u9500", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            26 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }

            27 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.footerActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            28 -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.text(StringResources.getString(StringIds.extraActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            else -> {
                val scope = first as ButtonScope
                val composer = second as Composer
                val changed = third as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Fallback for any kind above 28 or below 0, showing a resource label under
                    // the same skip rule.
                    Text2.text(StringResources.getString(StringIds.fallbackActionLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        // Every branch except 19 and 20, which return earlier, reaches this line, so the
        // composable kinds always yield Unit.
        return Unit
    }
}
