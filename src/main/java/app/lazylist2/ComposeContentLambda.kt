/*
 * Provides the bodies of small composable slots (a title bar, button labels, coloured strips, a
 * progress indicator, a card and a hint line) from one Function3, with caseIndex picking the
 * branch. Callers pass a scope in p1, the Composer in p2 and the changed flags as an Int in p3.
 * Only case 24 reads p1. Most branches check the flags first and may jump to the end of the group.
 * Otherwise they resolve strings and theme values through the Composer and emit a single
 * component.
 */
package app.lazylist2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.bible.CardContentLambda
import app.jobs.StringIds
import app.lambdas.AppTextStyles
import app.lambdas.AppTheme2
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import app.lambdas.Surface
import app.lambdas.Text2
import app.lambdas.ThemeLocal
import app.lazy.BrowseComposables
import app.resources.StringResources
import app.ui2.AppBarComponents
import app.wallet.BookCoinRechargeScreen
import composelambda.ComposableLambdas
import layout.Boxes
import layout.Spacers

// Composable content bodies selected by caseIndex; each one skips its work when the
// changed flags (bits 0x11 == 16) say nothing changed and the composer is skipping.
@OptIn(InternalComposeApi::class)
class ComposeContentLambda(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts p2 to Composer and p3 to Int before doing anything else, so a caller
     * passing other types gets a ClassCastException from whichever branch caseIndex selects. Every
     * branch returns Unit except case 24, which returns whatever its delegate returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked example: with changed = 16, 16 and 0x11 is 16, so the title bar is
                // skipped if the composer is also skipping. With changed = 17 the result is 17,
                // and with changed = 0 it is 0; both fall through and draw the title bar.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title bar receives the headerTitle id itself, not a resolved string,
                    // together with a null second argument.
                    AppBarComponents.TitleBar(StringIds.headerTitle, null, composer, 0, 2)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Plain label in the default colour and style. Cases 1, 3 and 15 to 23 differ
                    // only in which string id they resolve.
                    Text2.Text(StringResources.stringResource(StringIds.outlinedButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str = StringResources.stringResource(StringIds.buttonLabel, composer)
                    val colorSchemeLocal = ColorLocal.localColorScheme
                    // The onPrimary colour is read from the scheme provided through
                    // localColorScheme and passed as the explicit text colour, so the text style
                    // stays at its default.
                    Text2.Text(str, null, (composer.consume(colorSchemeLocal) as ColorScheme2).onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str2 = StringResources.stringResource(StringIds.styledButtonLabel, composer)
                    val textStyleLocal = Text2.localTextStyle
                    // The colour goes into a copy of the ambient TextStyle instead of the colour
                    // argument. TextStyle.copy keeps the font, size and other fields from
                    // localTextStyle and replaces only the colour, which here is onPrimary.
                    Text2.Text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(textStyleLocal) as TextStyle).copy(color = Color((composer.consume(ColorLocal.localColorScheme) as ColorScheme2).onPrimary.toULong())), composer, 0, 0, 65534)
                }
                return Unit
            }
            5, 6, 7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Cases 5 to 7 emit nothing on either path. They call skipToGroupEnd only when the
                // flags match and the composer is skipping; otherwise they just return.
                if ((changed and 0x11) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val str3 = StringResources.stringResource(StringIds.primaryTextButtonLabel, composer)
                    val textStyleLocal = Text2.localTextStyle
                    // Built the same way as case 4, but coloured with the scheme's primary instead
                    // of onPrimary.
                    Text2.Text(str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(textStyleLocal) as TextStyle).copy(color = Color((composer.consume(ColorLocal.localColorScheme) as ColorScheme2).primary.toULong())), composer, 0, 0, 65534)
                }
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A full-width strip 10.dp tall. The background is chained after the sizing
                    // modifiers, so surfaceVariant fills exactly that area with square corners.
                    val modifier = Modifier.fillMaxWidth(1.0f).height(10.dp)
                    val colorSchemeLocal = ColorLocal.localColorScheme
                    Spacers.spacer(composer, modifier.background(Color((composer.consume(colorSchemeLocal) as ColorScheme2).surfaceVariant.toULong()), RectangleShape))
                }
                return Unit
            }
            10 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A full-width box 40.dp tall, filled with the scheme's surface colour and
                    // given no content.
                    val modifier = Modifier.fillMaxWidth(1.0f).height(40.dp)
                    val colorSchemeLocal = ColorLocal.localColorScheme
                    Boxes.box(modifier.background(Color((composer.consume(colorSchemeLocal) as ColorScheme2).surface.toULong()), RectangleShape), composer, 0)
                }
                return Unit
            }
            // Four indices share this branch, so changing the progress indicator here changes it
            // for all four at once.
            11, 12, 13, 14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BrowseComposables.ProgressIndicator(composer, 0)
                }
                return Unit
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.textButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogAltButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Cases 17, 20 and 22 repeat case 3's dialogButtonLabel, while 16, 18, 19, 21 and 23
            // use dialogAltButtonLabel. Each case has its own copy of the call, so a change to one
            // label slot must be repeated in every matching case.
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogAltButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogAltButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogAltButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text(StringResources.stringResource(StringIds.dialogAltButtonLabel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // No flag check happens here. The ColumnScope, Composer and flags go unchanged to
            // renderCardContent, and its result is returned as is.
            24 -> return BookCoinRechargeScreen.renderCardContent(p1 as ColumnScope, p2 as Composer, p3 as Int)
            25 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colorSchemeLocal = ColorLocal.localColorScheme
                    // The scheme is consumed once and shared by the card colours and the
                    // CardContentLambda, so the card background and its content read the same
                    // ColorScheme2 instance.
                    val colorScheme = composer.consume(colorSchemeLocal) as ColorScheme2
                    // The card is full width. Its content is the CardContentLambda passed through
                    // composableLambda with the current composer, and the card colours take the
                    // scheme's surface as their first argument.
                    Surface.Card(Modifier.fillMaxWidth(1.0f), null, AppTheme2.cardColors(colorScheme.surface, composer, 0), AppTheme2.cardElevation(0, 62), null, ComposableLambdas.composableLambda(306607308, composer, CardContentLambda(colorScheme, 1)), composer, 196614, 18)
                }
                return Unit
            }
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Cases 26 and 27 show fixed literal labels rather than ids, so unlike the
                    // other label cases they do not go through StringResources.
                    Text2.Text("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            27 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text2.Text("查看明细", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            28 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(16.dp)
                    val typographyLocal = ThemeLocal.localTypography
                    val style = (composer.consume(typographyLocal) as AppTextStyles).bodySmall
                    // The hint is inset by 16.dp on every side, uses bodySmall from the typography
                    // local and onSurfaceVariant as its colour. Its text quotes the label that
                    // case 27 shows.
                    Text2.Text("点击【查看明细】可查看收支明细", modifier, (composer.consume(ColorLocal.localColorScheme) as ColorScheme2).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528)
                }
                return Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28, negative values included, lands here and emits a
                // spacer 10.dp tall with no width or background modifier.
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Spacers.spacer(composer, Modifier.height(10.dp))
                }
                return Unit
            }
        }
    }
}
