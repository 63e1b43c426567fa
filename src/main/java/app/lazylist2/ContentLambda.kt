/*
 * Runs one of eleven small callbacks, picked by the branch number given at construction, and casts
 * the captured value and both arguments to the types that branch needs. Most branches treat the
 * first argument as a Composer and the second as an Int of change flags. They then either skip
 * their group or draw something: a label, an avatar, a coupon row, a task item, widget text or a
 * widget image. Branch 1 instead updates editor state with two strings, and branch 9 binds a
 * fragment page. Any other branch number, including a negative one, renders the account profile
 * error state.
 */
package app.lazylist2

import android.graphics.Bitmap
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.m1_2
import app.accountprofile.AccountProfileState
import accountprofile.AccountProfileTab
import app.editor.EditorActions
import app.editor.EditorState
import app.images.Painters
import app.lambdas.PasswordScreenModel
import app.lambdas.TextLabels
import app.layout.ImageScales
import app.notify.AutoIconProvider
import app.options.OptionItem
import app.pages.FragmentPageBinder
import app.preference.PreferenceEntry
import app.stringres.StringIds
import app.support.UiHelpers
import app.ui.vip.PaymentComposables
import app.ui.vip.VipPrivilege
import app.user.UserInfo
import app.wallet.ItemDefaults
import app.wallet.RechargeScreen
import welfare2.ReadTaskListItem
import app.welfare2.TaskItem
import app.widget.BitmapImage
import app.widget.DimenValue
import app.widget.EmptyWidgetModifier
import app.widget.ResourceImage
import app.widget.StyleHolder
import app.widget.TextOptions
import app.widget.TextSize
import app.widget.WidgetLayout
import app.widget.WidgetTextStyle
import coil3.compose.AsyncImage_x1rPTaM
import com.tiegoo.xyy1.R

/**
 * Holds the value each branch casts from and the branch selector; if the captured value has the
 * wrong type for the chosen branch, the cast throws ClassCastException when invoke runs, not at
 * construction.
 */
class ContentLambda(val captured: Any?, val branch: Int) : Function2<Any?, Any?, Any?> {

    // The middle value is accepted but not used.
    constructor(captured: Any?, arity: Int, branch: Int) : this(captured, branch)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Drawing branches return Unit, while branches 1, 5 and 9 and the fallback return whatever
        // their callee returns.
        return when (branch) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2, no input has changed, so if the
                // composer allows skipping, the earlier output is kept; branches 2, 4, 7 and 8 use
                // the same test.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextLabels.label((captured as OptionItem).label(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            1 -> EditorActions.update(captured as EditorState, p1 as String?, p2 as String?)
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Falls back to the default avatar when there is no user or the avatar is blank.
                    val model: Any = (captured as UserInfo?)?.avatar?.takeIf { it.isNotBlank() } ?: R.drawable.gerenziliao
                    AsyncImage_x1rPTaM(
                        model,
                        null,
                        d_2.c,
                        Painters.fromResource(composer, R.drawable.gerenziliao),
                        Painters.fromResource(composer, R.drawable.gerenziliao),
                        null,
                        null,
                        null,
                        null,
                        null,
                        ImageScales.avatar,
                        0f,
                        null,
                        0,
                        false,
                        composer,
                        432,
                        6,
                        31712
                    )
                }
                Unit
            }
            3 -> {
                // The flags in p2 are ignored and updateChangedFlags(1) is passed instead, as in
                // branch 6.
                PaymentComposables.couponRow(captured as VipPrivilege, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextLabels.label((captured as PreferenceEntry).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                Unit
            }
            // The incoming flags are forwarded unchanged, so the callee decides for itself whether
            // to skip.
            5 -> RechargeScreen.renderStatusTextEntry(captured as ItemDefaults, p1 as Composer, p2 as Int)
            6 -> {
                TaskItem(captured as ReadTaskListItem, p1 as Composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = UiHelpers.text(StringIds.widgetLabel, composer)
                    val fontSize = UiHelpers.sp(12)
                    val size = TextSize(fontSize)
                    val options = TextOptions()
                    val color = captured as StyleHolder
                    // The style combines the captured style holder with a 12 sp size and default
                    // text options.
                    WidgetLayout.text(label, null, WidgetTextStyle(color, size, options, 108), 0, composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyWidgetModifier
                    // A null bitmap selects the error cover image, used in place of the bitmap
                    // with its radius wrapper.
                    val bitmap = captured as Bitmap?
                    if (bitmap != null) {
                        // Each outcome opens a replace group with its own key, so switching
                        // between bitmap and fallback replaces the old content instead of reusing
                        // its slots.
                        composer.startReplaceGroup(-1470085323)
                        val image = BitmapImage(bitmap)
                        val filled = WidgetLayout.fill(modifier)
                        val radius = DimenValue(R.dimen.appwidget_inner_radius)
                        // The fill modifier is chained with a wrapper built from the widget inner
                        // radius dimension; the fallback image gets the fill alone.
                        AutoIconProvider.image(image, filled.then(PasswordScreenModel(radius)), 0, composer, 48)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1469841012)
                        AutoIconProvider.image(ResourceImage(R.drawable.appwidget_cover_error), WidgetLayout.fill(modifier), 0, composer, 48)
                        composer.endReplaceGroup()
                    }
                }
                Unit
            }
            // In this branch p1 is an m1_2 rather than a Composer.
            9 -> FragmentPageBinder.bind(captured as FragmentPageBinder, p1 as m1_2, p2 as Int)
            else -> AccountProfileTab.renderErrorState(captured as AccountProfileState, p1 as Composer, p2 as Int)
        }
    }
}
