/*
 * Implements one three-argument function object whose invoke runs one body of a when, chosen by
 * the kind fixed at construction, with the stored receiver and the three call arguments. Most
 * bodies are Compose slot contents. They take the composer from p2 and the changed-flags integer
 * from p3, skip when the flags and the composer allow it, and otherwise emit text, icons, badges
 * or layout nodes, or forward to a screen-level composable. Kinds 10 and 11 serve coroutine mutex
 * and semaphore code, and kind 5 builds a namespace entry. The suppression lets the file reach
 * declarations the libraries keep out of normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.library.nav

import androidx.compose.foundation.layout.LayoutWeightElement
import animation.ComposerHelpers
import animation.VisibilityScope
import app.dto.AnnouncementPublicDto
import badges.Badges
import app.ui7.ActionButtonKt
import cafe.adriel.voyager.navigator.tab.TabNavigator
import app.invite.CardItemData
import chapters.ChapterRef
import coil3.compose.SingletonAsyncImageKt
import app.comments.CommunityTab
import app.comments.UserScreen
import draw.ClipModifiers
import app.compose2.ActionHost
import app.compose2.FeedQueries
import app.gift.GiftRecordsScreen
import graphics.ColorValues
import graphics.Shapes
import app.preference.ContentGroup
import images.PainterResources
import items.CountInfo
import items.Manga
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import lambdas.ComposableLambdas
import app.home.LatestMangaScreen
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnContent
import layout.ColumnLayouts
import layout.ContentPadding
import layout.HorizontalScope
import layout.Insets
import layout.RowLayouts
import layout.Spacers
import layout.WindowInsetsModifiers
import lists.ListScope
import material.ColorPalette
import material.Icons
import material.PaletteLocals
import material.ProgressIndicators
import app.lambdas.SliderDefaults
import app.lambdas.SliderState
import app.lambdas.SliderValueCallback
import material.Texts
import material.ThemeAccess
import app.lambdas.TooltipBoxScope
import material.Tooltips
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import messages.MessageView
import namespaces.EntryMapper
import namespaces.NamespaceEntry
import nodes.ComposeNodeSetters
import pager.CommentListKt
import pager.PagerContent
import app.comment.LoadedState
import profile.ProfileSection
import profile.ProfileSectionKt
import app.profile2.SaveState
import repository.GiftRepository
import kotlin.text.Strings
import runtime.Composer
import runtime.ComposerImpl
import runtime.CountdownState
import runtime.Updaters
import app.pool.ContextUtils
import app.filter.ScreenState
import spacing.Dimensions
import status.StatusInfo
import strings.StringResources
import strutil.StringUtils
import app.browse.ProxyFilterMapper
import textutil.StringConcat
import app.navigation.RelativeTimeFormatter
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import vectors.ImageVector
import app.ui.vip.InfoState
import app.ui.vip.PaymentComposables
import app.wallet.RechargeRecord
import app.wallet.RechargeScreen
import app.ui5.ComponentsKt
import app.ui2.NotificationItem
import app.ui2.SearchState
import app.ui2.SlotLambda

/** Compose content lambda kept as a single class dispatching on [kind]. */
class ComposeContentLambda(val receiver: Any?, val kind: Int) :
        Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each call trusts that the caller pairs this kind with the right receiver and argument types.
     * Every cast throws ClassCastException on a mismatch. Any kind outside 0 to 28, including a
     * negative one, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are read once per call before dispatch, so every branch works from the same
        // values. The start alignment is used only by kinds 16 and 24, and the empty modifier is
        // the base that each modifier chain below builds on.
        val start = Alignments.start
        val emptyModifier = EmptyModifier
        // This local copy of the property is what every branch below casts to its own expected
        // type.
        val receiver = receiver
        return when (kind) {
            0 -> {
                // Forwards the manga, the composer and the changed flags unchanged, so the callee
                // makes its own skip decision.
                val manga = p1 as Manga
                val composer = p2 as Composer
                val changed = p3 as Int
                // The callee's return value becomes the result of invoke.
                PaymentBlocksKt.mangaItem(receiver as ChapterSyncHelper, manga, composer, changed)
            }
            1 -> {
                // The visibility scope from the animated content is handed to the transition body
                // together with the screen state held as receiver.
                val scope = p1 as VisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                ScreenTransitionsKt.transitionContent(receiver as ScreenState, scope, composer, changed)
            }
            2 -> {
                // The tooltip scope is the receiver of the tooltip call; all other tooltip options
                // are passed as null or zero.
                val scope = p1 as TooltipBoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The tooltip body is a remembered composable lambda built around the notification
                // item. Because the key is fixed, the composer reuses the same lambda instance
                // across recompositions instead of allocating a new one.
                Tooltips.plainTooltip(
                        scope,
                        null,
                        0L,
                        null,
                        0L,
                        0L,
                        0f,
                        0f,
                        ComposableLambdas.rememberLambda(
                                -182888010,
                                composer,
                                SlotLambda(receiver as NotificationItem, 1)
                        ),
                        composer,
                        changed and 14 or 0x6000000
                )
                // The tooltip call returns nothing useful here, so Unit is the result.
                Unit
            }
            3 -> {
                // The scope and the flags are only type-checked. This body never skips and always
                // emits the spacer.
                p1 as VisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The spacer's modifier is padded by the insets held as receiver, so its size
                // follows those insets.
                ComponentsKt.insetSpacer(
                        WindowInsetsModifiers.insetsPadding(emptyModifier, receiver as Insets),
                        composer,
                        0
                )
                Unit
            }
            4 -> {
                // The row scope is only type-checked; the receiver supplies the content.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Skip test used by most branches below. With changed = 16, (16 and 0x11) = 16, so
                // the group is skipped when the composer reports it may skip. With changed = 17
                // the result is 17, so the body always runs.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Only the actions list of the search state is passed on, with zero flags, so
                    // the callee compares that list on its own.
                    ComponentsKt.actionsRow((receiver as SearchState).actions, composer, 0)
                }
                Unit
            }
            5 -> {
                // This branch is not composable: it builds a value from the index and the map
                // entry and returns it.
                val index = p1 as Int
                // The string argument is checked for its type and then dropped; only the index and
                // the entry reach the constructor.
                p2 as String
                val entry = p3 as Map.Entry<*, *>
                NamespaceEntry(receiver as EntryMapper, index, entry)
            }
            6 -> {
                // Error card: the receiver is a throwable whose text is shown inside a clipped,
                // tinted box.
                p1 as ColumnContent
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The box modifier is built inside out. The base is padded by the screen
                    // padding, clipped to the medium theme shape, chained with a further modifier,
                    // and then given the surfaceVariant theme color with a rectangle shape.
                    val boxModifier = androidx.compose.foundation.a_2.b(
                            ClipModifiers.clip(
                                    androidx.compose.foundation.layout.a_2.p(
                                            emptyModifier,
                                            0f,
                                            Dimensions().screenPadding,
                                            1
                                    ),
                                    ThemeAccess.shapes(composer).medium
                            ).then(androidx.compose.foundation.layout.d_2.c),
                            ThemeAccess.colors(composer).surfaceVariant,
                            Shapes.rectangle
                    )
                    // A top-start box policy with false as its second argument; the single text
                    // child is placed at the top-left corner.
                    val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    // The key hash, the current locals and the materialized modifier are all read
                    // before the node starts, so they describe this call site rather than the new
                    // node.
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, boxModifier)
                    // The constructor is passed to createNode only when the composer is inserting;
                    // when the composer is not inserting it is ignored.
                    val factory = ComposeNodeSetters.constructor
                    // Emit the box node, creating it when inserting and reusing it otherwise
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These setters apply to the node made current just above, so they must come
                    // after createNode or useNode.
                    Updaters.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // The key hash is written on insertion, or when the remembered value differs
                    // from the current hash. When neither holds, the update is skipped.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    // The modifier is set last among the node properties, after the policy, the
                    // locals and the key hash.
                    Updaters.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Kotlin's toString on a nullable value gives the text "null" for a null
                    // receiver, so the card still renders and does not throw.
                    Texts.text(
                            (receiver as Throwable?).toString(),
                            androidx.compose.foundation.layout.a_2.n(emptyModifier, Dimensions().screenPadding),
                            ThemeAccess.colors(composer).onSurfaceVariant,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131064
                    )
                    // Closes the box node; the text emitted above becomes its only child.
                    composerImpl.end(true)
                }
                Unit
            }
            7 -> {
                // Forwards to the profile section body with the manga; the callee handles
                // skipping.
                val manga = p1 as Manga
                val composer = p2 as Composer
                val changed = p3 as Int
                ProfileSectionKt.sectionContent(receiver as ProfileSection, manga, composer, changed)
            }
            8 -> {
                // Save button label. The scope is only type-checked.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The label depends only on the saving flag of the receiver, so it switches
                    // between its two strings as the flag changes between recompositions.
                    Texts.text(
                            if ((receiver as SaveState).saving) "保存中" else "保存资料",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    )
                }
                Unit
            }
            9 -> {
                // The list is passed through without copying or filtering, together with the gift
                // repository held as receiver.
                val list = p1 as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                GiftRecordsScreen.recordList(receiver as GiftRepository, list, composer, changed)
            }
            10 -> {
                // The select instance is only type-checked and the third argument is ignored. The
                // mutex receiver and p2 are forwarded with a constant 1.
                p1 as SelectInstance<*>
                kotlinx.coroutines.sync.a_2(receiver as MutexImpl, p2, 1)
            }
            11 -> {
                // Cancellation-style handler: the cause, the value and the context are only
                // type-checked, and the permit is released whatever they hold.
                p1 as Throwable
                p2 as Unit
                p3 as CoroutineContext
                (receiver as SemaphoreAndMutexImpl).release()
                // Returns Unit after the release, so the handler yields no value.
                Unit
            }
            12 -> {
                // Count badge shown at the end of a row.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val paletteLocal = PaletteLocals.palette
                    val composerImpl = composer as ComposerImpl
                    // The palette local is read twice, once for the container color (secondary)
                    // and once for the content color (onSecondary).
                    val containerColor = (composerImpl.consume(paletteLocal) as ColorPalette).secondary
                    val contentColor = (composerImpl.consume(paletteLocal) as ColorPalette).onSecondary
                    val countPlural = Strings.itemCount
                    // The count is narrowed with toInt to pick the plural form, but the original
                    // value is the format argument. A count beyond the Int range may therefore
                    // pick a plural form that does not match the number shown.
                    val count = (receiver as CountInfo).count
                    // The badge text is the resolved plural string; the other badge options take
                    // their defaults through the null slots.
                    Badges.countBadge(
                            StringResources.pluralString(countPlural, count.toInt(), arrayOf<Any?>(count), composer),
                            null,
                            containerColor,
                            contentColor,
                            null,
                            composer,
                            0,
                            18
                    )
                }
                Unit
            }
            13 -> {
                // "Load more" row. When loading, a small circular progress indicator and a spacer
                // appear before the label.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Read once so that the indicator branch and the label below agree on the same
                    // state within one composition.
                    val loading = (receiver as LoadedState).loading
                    if (loading) {
                        val composerImpl = composer as ComposerImpl
                        // Each branch opens its own replace group with a distinct key. Toggling
                        // loading therefore replaces the indicator group as a whole instead of
                        // trying to match its slots against the empty branch.
                        composerImpl.startReplaceGroup(-1522222308)
                        ProgressIndicators.circular(
                                2,
                                0,
                                390,
                                26,
                                0L,
                                0L,
                                composerImpl,
                                androidx.compose.foundation.layout.d_2.p(emptyModifier, 16f)
                        )
                        // A spacer keeps a gap between the indicator and the label text that
                        // follows.
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.t(emptyModifier, 8f))
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        // The empty group is still opened and closed, so both states have the same
                        // group shape at this position.
                        composerImpl.startReplaceGroup(-1521984941)
                        composerImpl.end(false)
                    }
                    // The label is emitted in both states after the group, so only its string
                    // changes with loading.
                    Texts.text(
                            if (loading) "加载中…" else "加载更多",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    )
                }
                Unit
            }
            14 -> {
                // The lazy-list scope is forwarded so the community tab can add its items to it.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = p3 as Int
                UserScreen.tabItems(receiver as CommunityTab, scope, composer, changed)
            }
            15 -> {
                // Centered icon tile for a card item.
                p1 as ColumnContent
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    // A centered box policy places the icon in the middle of the box.
                    val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.center, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, fillModifier)
                    val factory = ComposeNodeSetters.constructor
                    // Same node emission sequence as the error card: start the node, create or
                    // reuse it, then set its properties.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // As above, the key hash is rewritten only on insertion or when the stored
                    // hash differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // The icon resource and the label come from the card item held as receiver.
                    // The label is also passed to the icon call.
                    val item = receiver as CardItemData
                    val painter = PainterResources.painter(composer, item.icon)
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(emptyModifier, 28f)
                    val tint = ColorValues.defaultTint
                    // The icon is drawn with the default tint from the color values.
                    Icons.painterIcon(painter, item.label, iconModifier, tint, composer, 3456, 0)
                    // Closes the box around the icon.
                    composerImpl.end(true)
                }
                Unit
            }
            16 -> {
                // Column wrapping a content group's items.
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A column policy with top arrangement and start alignment; the children are
                    // stacked from the top without extra spacing.
                    val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, emptyModifier)
                    val factory = ComposeNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                    Updaters.set(composer, locals, ComposeNodeSetters.setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, materialized, ComposeNodeSetters.setModifier)
                    // Only the items list of the group is handed over, with zero flags, so that
                    // call decides on its own whether its input changed.
                    ActionButtonKt.groupContent((receiver as ContentGroup).items, composer, 0)
                    // Closes the column node after its children are emitted.
                    composerImpl.end(true)
                }
                Unit
            }
            17 -> {
                val scope = p1 as HorizontalScope
                // Toolbar actions delegate directly; skipping is left to the callee.
                val composer = p2 as Composer
                val changed = p3 as Int
                PagerContent.toolbarActions(receiver as PagerContent, scope, composer, changed)
            }
            18 -> {
                val scope = p1 as HorizontalScope
                // Row actions for a chapter reference, delegated with the row scope.
                val composer = p2 as Composer
                val changed = p3 as Int
                CommentListKt.rowActions(receiver as ChapterRef, scope, composer, changed)
            }
            19 -> {
                val scope = p1 as ColumnContent
                // Card content for a column, delegated with the action host held as receiver.
                val composer = p2 as Composer
                val changed = p3 as Int
                FeedQueries.cardContent(receiver as ActionHost, scope, composer, changed)
            }
            20 -> {
                // The content padding of a scaffold-like parent is forwarded unchanged to the
                // screen body.
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = p3 as Int
                ContextUtils.screenContent(receiver as ContextUtils, padding, composer, changed)
            }
            21 -> {
                // Tab content gets the tab navigator as receiver and the same padding.
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = p3 as Int
                ProxyFilterMapper.tabContent(receiver as TabNavigator, padding, composer, changed)
            }
            22 -> {
                // Leading slot of a row: either an icon or a placeholder of equal footprint.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A null receiver is allowed here and selects the placeholder branch.
                    val iconOpt = receiver as ImageVector?
                    if (iconOpt != null) {
                        val composerImpl = composer as ComposerImpl
                        // Distinct replace-group keys keep the icon and the placeholder in
                        // separate groups when the receiver switches between null and an icon.
                        composerImpl.startReplaceGroup(-1997017295)
                        // The icon takes the primary palette color and passes null for its other
                        // optional arguments.
                        Icons.vectorIcon(
                                iconOpt,
                                null,
                                null,
                                (composerImpl.consume(PaletteLocals.palette) as ColorPalette).primary,
                                composerImpl,
                                48,
                                4
                        )
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1996863504)
                        // A spacer sized with 24f stands in for the icon when there is none.
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.p(emptyModifier, 24f))
                        composerImpl.end(false)
                    }
                }
                Unit
            }
            23 -> {
                // Slider track slot; the slider state arrives as p1 and may need its own change
                // check.
                val sliderState = p1 as SliderState
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller has left the state's change bits unset, they are computed here.
                // With bit 8 set, an instance comparison is used; otherwise an equality check.
                // Then 4 is ORed in on change, or 2 when unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (
                            if ((changed and 8) == 0) (composer as ComposerImpl).changed(sliderState)
                            else (composer as ComposerImpl).changedInstance(sliderState)
                    ) 4 else 2)
                }
                // Example: p3 = 16 with an unchanged state gives 16 or 2 = 18, and (18 and 0x13) =
                // 18, so the body may skip. A changed state gives 20, and (20 and 0x13) = 16, so
                // the track is redrawn.
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The callback held as receiver is passed to the track; the state's change
                    // bits travel on through (changed and 14).
                    SliderDefaults.track(
                            sliderState,
                            null,
                            true,
                            receiver as SliderValueCallback,
                            null,
                            null,
                            0f,
                            0f,
                            composer,
                            0x6000008 or (changed and 14)
                    )
                }
                // Returns Unit whether the track was skipped or drawn.
                Unit
            }
            24 -> {
                // Announcement card: a padded column holding a header row, an optional image and
                // the body text.
                p1 as ColumnContent
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Padding of 12f wraps the whole column.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 12f)
                    // The same gap is used for the spacing between column children and for the
                    // padding next to the subject text.
                    val gap = 8f
                    // Items in the column are spaced by the gap, so the header, the image and the
                    // body are separated by 8f.
                    val columnPolicy =
                            ColumnLayouts.columnMeasurePolicy(Arrangements.spacedBy(gap), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocals()
                    val columnModifier = ComposedModifiers.materialize(composer, paddedModifier)
                    // This factory is reused for the nested row node below, since both nodes come
                    // from the same constructor.
                    val factory = ComposeNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The setters are kept in locals so the row node below can reuse them.
                    val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                    Updaters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.setLocals
                    Updaters.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeNodeSetters.setKeyHash
                    // Same key-hash rule for the column: write it on insertion or when the stored
                    // value differs.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        ComposerHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.setModifier
                    Updaters.set(composer, columnModifier, setModifier)

                    // Header row: subject on the left, time on the right
                    val rowSource = androidx.compose.foundation.layout.d_2.d(emptyModifier, 1f)
                    // The row spreads its children apart and centers them vertically, so the
                    // subject and the time sit at opposite ends.
                    val rowPolicy = RowLayouts.rowMeasurePolicy(
                            Arrangements.spaceBetween,
                            Alignments.centerVertically,
                            composer,
                            54
                    )
                    // The row's key hash and locals are read after the column node has started, so
                    // they belong to the row position inside the column.
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentLocals()
                    val rowModifier = ComposedModifiers.materialize(composer, rowSource)
                    // The row node is nested inside the still-open column; its end call comes
                    // after the time text.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setMeasurePolicy)
                    Updaters.set(composer, rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        ComposerHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, rowModifier, setModifier)
                    // Every field read below is nullable and is given a fallback, so missing
                    // announcement data never fails the card.
                    val announcement = receiver as AnnouncementPublicDto
                    var subject = announcement.subject()
                    // A missing subject shows as an empty title instead of throwing.
                    if (subject == null) {
                        subject = ""
                    }
                    val typographyLocal = TypographyLocals.typography
                    // The subject uses titleSmall from the typography local.
                    val titleStyle = (composerImpl.consume(typographyLocal) as Typography).titleSmall
                    // Weight must be positive
                    if (!(1.0f > 0.0)) {
                        val message = StringConcat.join("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // The subject gets a layout weight of 1.0f with fill set to true, so it takes
                    // the row width the time label does not need.
                    Texts.text(
                            subject,
                            androidx.compose.foundation.layout.a_2.r(
                                    LayoutWeightElement(
                                            if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE,
                                            true
                                    ),
                                    0f,
                                    0f,
                                    gap,
                                    0f,
                                    11
                            ),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            titleStyle,
                            composer,
                            0,
                            0,
                            65532
                    )
                    // The published time is preferred. Only when it is null does the creation time
                    // stand in.
                    var time = announcement.publishedAt()
                    if (time == null) {
                        time = announcement.createdAt()
                    }
                    // The time is shown only when it is positive. Null, zero or a negative value
                    // leaves the header with only the subject.
                    if (time != null && time > 0L) {
                        // Separate replace groups for the time and no-time cases keep the slot
                        // layout stable when the time appears or disappears.
                        composerImpl.startReplaceGroup(1869071311)
                        // The formatter receives the composer as well as the time value, and the
                        // returned string is the label.
                        val timeText = RelativeTimeFormatter.format(time, composer)
                        // The time label uses labelSmall with the onSurfaceVariant palette color.
                        val labelStyle = (composerImpl.consume(typographyLocal) as Typography).labelSmall
                        Texts.text(
                                timeText,
                                null,
                                (composerImpl.consume(PaletteLocals.palette) as ColorPalette).onSurfaceVariant,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                labelStyle,
                                composer,
                                0,
                                0,
                                65530
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1869267665)
                        composerImpl.end(false)
                    }
                    // Closes the header row; the column stays open for the image and the body.
                    composerImpl.end(true)

                    val rawImageUrl = announcement.imageUrl()
                    // Trimming means a URL of only spaces counts as empty. For example, "  " trims
                    // to "", so no image is requested.
                    var imageUrl: String? = rawImageUrl?.trim()
                    if (imageUrl == null) {
                        imageUrl = ""
                    }
                    // Non-empty URLs load through the singleton async image loader; otherwise an
                    // empty group keeps the group structure the same.
                    if (imageUrl.length > 0) {
                        composerImpl.startReplaceGroup(674516113)
                        val crop = ContentScales.crop
                        // The image is scaled with crop, so it fills its box and trims the
                        // overflow. The modifier passed with it uses 1f and 220f.
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                                imageUrl,
                                null,
                                androidx.compose.foundation.layout.d_2.h(
                                        androidx.compose.foundation.layout.d_2.d(emptyModifier, 1f),
                                        0f,
                                        220f,
                                        1
                                ),
                                null,
                                null,
                                null,
                                crop,
                                0f,
                                null,
                                0,
                                false,
                                composer,
                                1573296,
                                0,
                                1976
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(674735469)
                        composerImpl.end(false)
                    }
                    // A null content shows as empty body text.
                    val content = announcement.content()
                    val bodyText = content ?: ""
                    val bodyStyle = (composerImpl.consume(typographyLocal) as Typography).bodyMedium
                    // The body uses bodyMedium with the onSurfaceVariant color, matching the time
                    // label's color.
                    Texts.text(
                            bodyText,
                            null,
                            (composerImpl.consume(PaletteLocals.palette) as ColorPalette).onSurfaceVariant,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            bodyStyle,
                            composer,
                            0,
                            0,
                            65530
                    )
                    // Closes the column node opened at the start of this branch.
                    composerImpl.end(true)
                }
                Unit
            }
            25 -> {
                // Close button label driven by a countdown state.
                p1 as HorizontalScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The countdown is read twice: once for the test and once for the label, so
                    // both reads happen in the same composition.
                    val closing = receiver as CountdownState
                    // While the count is above zero, the label joins the number with the
                    // surrounding text. At zero or below, only the plain close text is shown.
                    Texts.text(
                            if (closing.intValue() > 0) StringUtils.concat(closing.intValue(), "关闭（", "s）")
                            else "关闭",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131070
                    )
                }
                Unit
            }
            26 -> {
                // The lazy-list scope is passed on so the latest-manga list item can emit into it.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = p3 as Int
                LatestMangaScreen.listItem(receiver as ListScope, scope, composer, changed)
            }
            27 -> {
                // Status message placed inside the content padding.
                val padding = p1 as ContentPadding
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same change-bit rule as the slider track, applied to the padding. For example,
                // changed = 16 with the same padding gives 18, which allows a skip.
                val dirty =
                        if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(padding)) 4 else 2)
                        else changed
                // Skips only when the padding is unchanged and the composer allows skipping; the
                // status text itself is not part of this check.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The message string is formatted with the status's toString as its one
                    // argument, and the text is padded by the incoming padding.
                    MessageView.messageContent(
                            StringResources.string(
                                    Strings.statusMessage,
                                    arrayOf<Any?>((receiver as StatusInfo).toString()),
                                    composer
                            ),
                            androidx.compose.foundation.layout.a_2.m(emptyModifier, padding),
                            null,
                            composer,
                            0,
                            4
                    )
                }
                Unit
            }
            28 -> {
                // Notice list for a purchase screen.
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The heading comes from the info state, while the three notice lines are
                    // fixed strings passed in the given order.
                    PaymentComposables.noticeList(
                            (receiver as InfoState).heading,
                            listOf(
                                    "1.VIP会员为虚拟商品，一经购买，不支持退款。",
                                    "2.VIP会员权益仅限购买账号使用，不支持转让。",
                                    "3.VIP会员到期后，将自动失效，请及时续费。"
                            ),
                            composer,
                            48
                    )
                }
                Unit
            }
            else -> {
                // Fallback branch for every other kind: a recharge record card rendered inside a
                // column.
                val scope = p1 as ColumnContent
                val composer = p2 as Composer
                val changed = p3 as Int
                // Forwards the record, the column scope, the composer and the flags; the callee
                // makes its own skip decision.
                RechargeScreen.recordCard(receiver as RechargeRecord, scope, composer, changed)
            }
        }
    }
}
