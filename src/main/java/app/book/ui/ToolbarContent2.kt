/*
 * Supplies the body of toolbar and list composables: one invoke dispatches on kind to emit a pair
 * of app-bar action buttons, a menu item, a status list item, a full app bar, or an action row.
 * Each of these is wired to the two stored callbacks, which serve as generic first and second
 * handlers whatever their names; in kind 4, onSortClick is called to produce the current status.
 * Only kinds 5 and 6 read the scope argument, which they treat as a ScrollBehavior. Every branch
 * begins with a skip test on the changed mask and jumps to the group end when it may skip.
 */
package app.book.ui

import actions.MenuItemAction
import app.ui2.AppBarComponents
import app.ui2.NotificationItem
import errors.ComposeErrors
import graphics.ColorValue
import graphics.SolidColor
import iconactions.ActionIconLambda
import iconcache.IconCache
import app.icons.AppIcons
import immutable.PersistentVector
import lambda.ComposableLambdas
import listitem.ListItems
import app.lambdas.ColorLocal
import app.lambdas.ColorScheme2
import material.MenuItems
import material.ScrollBehavior
import menu.MenuLambdas
import app.account2.StringResources
import resources.StringIds
import rows.ActionRows
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import status.ActiveStatus
import status.IdleStatus
import status.ItemStatus
import status.PendingStatus
import ui.ModifierCompanion
import util.ComposeUtils
import app.notify.AppUtils
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.PathBuilder
import vector.VectorDefaults
import kotlin.Unit

/**
 * Renders one of several toolbar, menu and list pieces, chosen by [kind].
 */
class ToolbarContent2(
    val onSortClick: Function0<*>,
    val onSortLongClick: Function0<*>,
    val kind: Int,
) : Function3<Any?, Composer?, Int, Unit> {
    override fun invoke(
        scope: Any?,
        composer: Composer?,
        changed: Int,
    ) {
        // Kinds 0 and 3 produce identical output, and any kind above 6 takes the action-row
        // branch.
        when (kind) {
            0 -> {
                // 0x11 keeps bits 0 and 4. A result of 16 (bit 4 set, bit 0 clear) together with a
                // skipping composer skips the body. For example, changed 16 can skip, while
                // changed 17 gives 17 and always renders.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Two actions appear in a fixed order, each with a resource label and an icon.
                    // The first calls onSortClick and the second calls onSortLongClick.
                    AppBarComponents.AppBarActions(
                        PersistentVector.EMPTY.addAll(
                            arrayOf(
                                NotificationItem(
                                    StringResources.string(StringIds.firstActionLabel, composer),
                                    AppUtils.firstActionIcon(),
                                    null,
                                    onSortClick,
                                    false,
                                    20,
                                ),
                                NotificationItem(
                                    StringResources.string(StringIds.secondActionLabel, composer),
                                    AppIcons.secondActionIcon(),
                                    null,
                                    onSortLongClick,
                                    false,
                                    20,
                                ),
                            ).asList(),
                        ),
                        composer,
                        0,
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val label = MenuLambdas.itemLabel
                    val composerImpl = composer as ComposerImpl
                    // This uses `or` rather than `||`, so both changed checks run on every pass
                    // and neither callback goes unchecked.
                    val invalid = composerImpl.changed(onSortClick) or composerImpl.changed(onSortLongClick)
                    var action = composerImpl.rememberedValue()
                    // The action is rebuilt when either callback changed or the slot still holds
                    // the empty sentinel on first composition. Otherwise the earlier
                    // MenuItemAction is reused, so the menu item keeps a stable click handler.
                    if (invalid || action === ComposerConstants.empty) {
                        action = MenuItemAction(onSortClick, onSortLongClick, 5)
                        composerImpl.updateRememberedValue(action)
                    }
                    // The label comes from MenuLambdas.itemLabel rather than from a string
                    // resource.
                    MenuItems.MenuItem(
                        label, action as Function0<*>, null, null, false, null, null, composerImpl, 6, 508,
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val calendarLabel = StringResources.string(StringIds.calendarActionLabel, composer)
                    // The icon is read once into a local, so the same vector reaches the action
                    // below whether it came from the cache or was just built.
                    var icon: ImageVector? = IconCache.calendarMonth
                    // The calendar icon is built once and then kept in the cache.
                    if (icon == null) {
                        // The builder is named Outlined.CalendarMonth and given 24 for each of its
                        // four size values. The path coordinates below all lie within 0..24.
                        val builder = ImageVectorBuilder(
                            "Outlined.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val emptyPath: List<*> = VectorDefaults.emptyPath
                        val black = ColorValue.black
                        val fill = SolidColor(black)
                        // The path draws, in order: an outer frame from x 3 to 21 and y 2 to 22,
                        // with rounded corners and two tabs rising to y 2 at x 6 to 8 and 16 to
                        // 18; a rectangle at x 5 to 19, y 10 to 20; a strip at x 5 to 19, y 6 to
                        // 8; then six 2-by-2 squares in two rows at y 12 to 14 and 16 to 18, in
                        // columns ending at x 9, 13 and 17.
                        val path = PathBuilder(0)
                        path.moveTo(19.0f, 4.0f)
                        path.horizontalLineToRelative(-1.0f)
                        path.verticalLineTo(2.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineTo(8.0f)
                        path.verticalLineTo(2.0f)
                        path.horizontalLineTo(6.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineTo(5.0f)
                        path.curveTo(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                        path.lineTo(3.0f, 20.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(6.0f)
                        path.curveTo(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                        path.close()
                        path.moveTo(19.0f, 20.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineTo(10.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineTo(20.0f)
                        path.close()
                        path.moveTo(19.0f, 8.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineTo(6.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineTo(8.0f)
                        path.close()
                        path.moveTo(9.0f, 14.0f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(14.0f)
                        path.close()
                        path.moveTo(13.0f, 14.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(14.0f)
                        path.close()
                        // The helper receives the start point (17, 14) and the offsets -2 and -2,
                        // which the other squares give to their moveTo and first two relative
                        // lines. The next lines finish the square as elsewhere.
                        ComposeUtils.moveWithRelativeLines(path, 17.0f, 14.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(14.0f)
                        path.close()
                        path.moveTo(9.0f, 18.0f)
                        path.horizontalLineTo(7.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(18.0f)
                        path.close()
                        ComposeUtils.moveWithRelativeLines(path, 13.0f, 18.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(18.0f)
                        path.close()
                        path.moveTo(17.0f, 18.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(18.0f)
                        path.close()
                        // All subpaths go into a single path with a solid black fill, and the
                        // built vector is stored in the cache before it is used.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        icon = builder.build()
                        IconCache.calendarMonth = icon
                    }
                    // The calendar action calls onSortClick, and the second action calls
                    // onSortLongClick.
                    AppBarComponents.AppBarActions(
                        PersistentVector.EMPTY.addAll(
                            arrayOf(
                                NotificationItem(calendarLabel, icon, null, onSortClick, false, 20),
                                NotificationItem(
                                    StringResources.string(StringIds.otherActionLabel, composer),
                                    AppUtils.otherActionIcon(),
                                    null,
                                    onSortLongClick,
                                    false,
                                    20,
                                ),
                            ).asList(),
                        ),
                        composer,
                        0,
                    )
                }
            }

            3 -> {
                // This branch is identical to kind 0.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    AppBarComponents.AppBarActions(
                        PersistentVector.EMPTY.addAll(
                            arrayOf(
                                NotificationItem(
                                    StringResources.string(StringIds.firstActionLabel, composer),
                                    AppUtils.firstActionIcon(),
                                    null,
                                    onSortClick,
                                    false,
                                    20,
                                ),
                                NotificationItem(
                                    StringResources.string(StringIds.secondActionLabel, composer),
                                    AppIcons.secondActionIcon(),
                                    null,
                                    onSortLongClick,
                                    false,
                                    20,
                                ),
                            ).asList(),
                        ),
                        composer,
                        0,
                    )
                }
            }

            4 -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // onSortClick is invoked here as a status supplier, once per render of this
                    // branch. Its result is cast to ItemStatus and may be null.
                    val status = onSortClick.invoke() as ItemStatus?
                    val title = StringResources.string(StringIds.statusItemTitle, composer)
                    val subtitle: String?
                    if (status == IdleStatus.INSTANCE) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(291397815)
                        composerImpl.end(false)
                        subtitle = null
                    } else {
                        val isActive = status is ActiveStatus
                        val countPlural = StringIds.itemCountPlural
                        if (isActive) {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceGroup(291460312)
                            val count = (status as ActiveStatus).count
                            val statusLabel = StringIds.statusSubtitle
                            // Count 0 shows only the status label. For count 3, the subtitle is
                            // the label, a bullet separator, and the plural string resolved for 3
                            // with 3 as its argument.
                            if (count == 0) {
                                composerImpl.startReplaceGroup(291536665)
                                subtitle = StringResources.string(statusLabel, composerImpl)
                                composerImpl.end(false)
                            } else {
                                composerImpl.startReplaceGroup(291615560)
                                subtitle = StringResources.string(statusLabel, composerImpl) + " \u2022 " +
                                    StringResources.plural(countPlural, count, arrayOf<Any?>(count), composerImpl)
                                composerImpl.end(false)
                            }
                            // This closes the outer ActiveStatus group after the inner count group
                            // has ended.
                            composerImpl.end(false)
                        } else {
                            // Any status outside the three handled types reaches this throw,
                            // including null, since null fails the idle equality and both type
                            // checks.
                            if (status !is PendingStatus) {
                                throw ComposeErrors.noBranchMatched(composer as ComposerImpl, 563587814, false)
                            }
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceGroup(291950422)
                            val count = status.count
                            // Pending shows only the plural count, with no status label.
                            subtitle = StringResources.plural(countPlural, count, arrayOf<Any?>(count), composerImpl)
                            composerImpl.end(false)
                        }
                    }
                    // The title is a fixed resource while the subtitle varies as above.
                    // onSortLongClick is passed as the item's handler.
                    ListItems.TitledItem(
                        null, title, subtitle, AppIcons.statusIcon(), 0L, null, onSortLongClick, composer, 0, 49,
                    )
                }
            }

            5 -> {
                val scrollBehavior = scope as ScrollBehavior
                var flags = changed
                // When the caller left bits 1 and 2 unset, they are filled from this composer: 4
                // if the scroll behavior changed since last time, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                // 0x13 keeps bits 0, 1 and 4. For example, changed 16 with an unchanged scroll
                // behavior becomes 18, which can skip; with a changed one it becomes 20, which
                // masks to 16 and always renders.
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val surface = ((composer as ComposerImpl).consume(ColorLocal.key) as ColorScheme2).surface
                    val containerColor = ColorValue(surface)
                    // The actions lambda is remembered under a fixed key and holds an
                    // ActionIconLambda built on onSortLongClick with variant 16.
                    val actions = ComposableLambdas.remember(
                        -848945480, composer, ActionIconLambda(onSortLongClick, 16),
                    )
                    // The fixed title string and the surface container color are passed along with
                    // onSortClick and the scroll behavior. flags and 0xe forwards bits 1 to 3,
                    // which include the 2 or 4 set above.
                    AppBarComponents.AppBar(
                        "扫一扫", null, containerColor, null, onSortClick, null, actions, 0, null, null,
                        scrollBehavior, composer, 1572870, flags and 0xe, 938,
                    )
                }
            }

            6 -> {
                val scrollBehavior = scope as ScrollBehavior
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(scrollBehavior)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This branch uses the same layout as kind 5, but with a resource title, no
                    // container color, and variant 17 for the actions lambda.
                    val title = StringResources.string(StringIds.screenTitle, composer)
                    val actions = ComposableLambdas.remember(
                        1643171775, composer, ActionIconLambda(onSortLongClick, 17),
                    )
                    AppBarComponents.AppBar(
                        title, null, null, null, onSortClick, null, actions, 0, null, null,
                        scrollBehavior, composer, 1572864, flags and 0xe, 942,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val padding = 16f
                    // The modifier is built by a_2.o from the companion with 16 and 16.
                    // onSortClick and onSortLongClick are the row's two handlers, in that order.
                    ActionRows.ActionRow(
                        onSortClick,
                        onSortLongClick,
                        androidx.compose.foundation.layout.a_2.o(modifier, padding, padding),
                        composer,
                        384,
                    )
                }
            }
        }
    }
}
