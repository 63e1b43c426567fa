/*
 * Builds one of twenty-two kinds of content, chosen by the integer kind, and passes the same two
 * callbacks to each. ScreenContent is invoked with a composer and a changed mask. invoke either
 * delegates to another composable, calls rememberedIconButton with a handler kind, or builds
 * nested layout inline through startLayoutNode. Each startLayoutNode call must be matched by a
 * later q(true), in reverse order of opening. Click handlers are kept in the composer slot read by
 * M(). They are rebuilt and stored with h0 only when an action changed or the slot holds the empty
 * marker.
 */
package app.screens

import app.about.AboutButtons
import app.about.AboutCardRow
import app.account.AccountSettingsCard
import app.account.CallbackWrapper
import app.actions.ActionCallback
import app.header.HeaderIcons
import app.ui3.ContentScreen
import app.helpcenter.NotificationsCardRow
import app.icons.ActionIcons
import app.lazy.BrowseComposables
import app.panels.ActionPanel
import app.settings.ReadingCardRow
import app.settings.SecurityCardRow
import app.theme.Spacing
import app.theme.TextButton
import app.toolbar.ToolbarIcons
import app.style.ComposableStyles as ComposeStyles
import app.ui.compose.SystemCardRow
import app.ui.screens.ReplacementRule
import app.ui3.ContentScreen as UiContentScreen
import app.ui3.VersionScreenRoute
import app.util.LayoutOutlines
import app.lambdas.ca_2
import app.lambdas.qf_2
import app.lambdas.rf_2
import app.lambdas.ue_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import h0.i2_2
import h0.m2_2
import i1.n_2
import i1.r_2

/**
 * Holds the two callbacks and the selector. Any kind outside 0 to 20, including negative values,
 * falls to the final else branch, which shows the account settings card.
 */
class ScreenContent(
    @JvmField val primaryAction: () -> Unit,
    @JvmField val secondaryAction: () -> Unit,
    @JvmField val kind: Int,
) : (n_2, Int) -> Unit {

    // The leading argument is not used.
    constructor(ignoredFlags: Int, kind: Int, primaryAction: () -> Unit, secondaryAction: () -> Unit) :
        this(primaryAction, secondaryAction, kind)

    /**
     * Each kind maps to exactly one branch. The handler kind given to rememberedIconButton is
     * fixed per branch and can differ from kind: kind 14 passes 11, kind 17 passes 14, kind 18
     * passes 15 and kind 19 passes 18.
     */
    override fun invoke(composer: n_2, changed: Int) {
        val rowScope = m2_2.a
        val centerVertically = u1.b_2.j
        val modifier = u1.n_2.e
        // The value returned by M() is compared with emptyMarker by identity (===), so only that
        // exact instance triggers building a new handler.
        val emptyMarker = i1.m_2.a
        when (kind) {
            // Delegated rows pass both callbacks plus a value from i1.e_2.M. Kinds 0 to 2 pass 49,
            // while the later delegated kinds pass 1.
            0 -> AccountCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(49))
            1 -> SecurityCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(49))
            2 -> ReadingCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(49))
            3 -> rememberedIconButton(composer, changed, 4, ContentScreen.actionIconContent)
            4 -> NotificationsCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(1))
            // This guard appears in every inline branch and in rememberedIconButton. When the low
            // two bits of changed equal 2 and D() returns true, only Q() runs. For example,
            // changed = 6 gives 6 and 3 = 2, so D() decides.
            5 -> if ((changed and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).Q()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val spacing = Spacing()
                val endAlignment = u1.b_2.o
                val rowPolicy = i2_2.b(h0.p_2.h(spacing.itemSpacing, endAlignment), centerVertically, composer, 0)
                val composerImpl = composer as r_2
                // One node is opened here, and it is matched by the single q(true) after the two
                // icon buttons.
                startLayoutNode(composer, rowPolicy, rowModifier)
                composerImpl.X(2022022352)
                // X and q(false) run back to back, so no content is placed between them.
                composerImpl.q(false)
                ca_2.r(primaryAction, null, false, null, null, null, HeaderIcons.primaryIconContent, composer, 805306368, 510)
                ca_2.r(secondaryAction, null, false, null, null, null, HeaderIcons.secondaryIconContent, composer, 805306368, 510)
                // This q(true) closes the node opened above. Without it, the composer's opens and
                // closes would not balance.
                composerImpl.q(true)
            }
            6 -> rememberedIconButton(composer, changed, 6, ComposeStyles.actionIconContent)
            7 -> SystemCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(1))
            8 -> if ((changed and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).Q()
            } else {
                val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val padding = 12f
                // The same 12f value is passed for both padding arguments.
                val rowModifier = androidx.compose.foundation.layout.a_2.o(fullWidth, padding, padding)
                val rowPolicy = i2_2.b(h0.p_2.g(8f), centerVertically, composer, 6)
                val composerImpl = composer as r_2
                startLayoutNode(composer, rowPolicy, rowModifier)
                // Both buttons get identical rowScope.b arguments and the same 44f height. They
                // differ only in callback, in the call used (o versus d) and in content.
                val primaryWeighted = rowScope.b(modifier, 1.0f, true)
                val buttonHeight = 44f
                val primaryModifier = androidx.compose.foundation.layout.d_2.f(primaryWeighted, buttonHeight)
                ca_2.o(primaryAction, primaryModifier, false, null, null, null, null, AboutButtons.primaryButtonContent, composer, 805306368, 508)
                val secondaryModifier = androidx.compose.foundation.layout.d_2.f(rowScope.b(modifier, 1.0f, true), buttonHeight)
                ca_2.d(secondaryAction, secondaryModifier, false, null, null, null, null, null, AboutButtons.secondaryButtonContent, composer, 805306368, 508)
                // This single q(true) matches the one startLayoutNode call in this branch.
                composerImpl.q(true)
            }
            9 -> AboutCardRow(primaryAction, secondaryAction, composer, i1.e_2.M(1))
            10 -> rememberedIconButton(composer, changed, 10, UiContentScreen.actionIconContent)
            11 -> VersionScreenRoute(primaryAction, secondaryAction, composer, i1.e_2.M(1))
            12 -> rememberedIconButton(composer, changed, 12, ToolbarIcons.actionIconContent)
            13 -> rememberedIconButton(composer, changed, 13, ToolbarIcons.alternateIconContent)
            14 -> rememberedIconButton(composer, changed, 11, ToolbarIcons.overflowIconContent)
            15 -> if ((changed and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).Q()
            } else {
                val colorsLocal = y2_2.a
                val composerImpl = composer as r_2
                // Values returned by l() are cast to w2_2 here and to qf_2 below. A value of any
                // other type makes the cast throw.
                val colors = composerImpl.l(colorsLocal) as w2_2
                val dialogModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.t(modifier, 310f),
                        colors.p,
                        o0.g_2.a(10f),
                    ),
                    20f,
                )
                // This branch makes five startLayoutNode calls and five q(true) calls. Each button
                // box closes right after its label, and the last three closes end the button row,
                // the column and this outer node.
                startLayoutNode(composer, h0.u_2.e(u1.b_2.a, false), dialogModifier)
                val columnPolicy = h0.a0_2.a(h0.p_2.c, u1.b_2.n, composer, 48)
                startLayoutNode(composer, columnPolicy, modifier)
                val typographyLocal = rf_2.a
                val titleStyle = (composerImpl.l(typographyLocal) as qf_2).h
                // The title uses colors.q and the message uses colors.s. Of the two button labels,
                // cancel uses colors.q and confirm uses colors.a.
                ue_2.b("缓存管理", null, colors.q, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
                // sectionGap sets the spacer height after the title and is also passed to
                // spacerThenFillMaxWidth for the button row.
                val sectionGap = 25f
                h0.f_2.b(composer, androidx.compose.foundation.layout.d_2.f(modifier, sectionGap))
                val messageStyle = (composerImpl.l(typographyLocal) as qf_2).k
                ue_2.b("确定要清理缓存吗？", null, colors.s, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 6, 0, 65530)
                val buttonRowModifier = LayoutOutlines.spacerThenFillMaxWidth(modifier, sectionGap, composer, modifier, 1.0f)
                val buttonRowPolicy = i2_2.b(h0.p_2.a, centerVertically, composer, 0)
                startLayoutNode(composer, buttonRowPolicy, buttonRowModifier)
                val cancelWeighted = rowScope.b(modifier, 1.0f, true)
                val buttonHeight = 44f
                val cancelModifier = androidx.compose.foundation.layout.d_2.f(cancelWeighted, buttonHeight)
                val primaryChanged = composerImpl.g(primaryAction)
                var onCancel = composerImpl.M()
                // A cancel handler is built as ActionCallback(primaryAction, 5) only when
                // g(primaryAction) is true or the slot holds emptyMarker. Otherwise the stored
                // instance is reused.
                if (primaryChanged || onCancel === emptyMarker) {
                    onCancel = ActionCallback(primaryAction, 5)
                    composerImpl.h0(onCancel)
                }
                val cancelClickable = androidx.compose.foundation.c_2.c(cancelModifier, false, null, null, onCancel as Function0<*>, 7)
                val center = u1.b_2.e
                startLayoutNode(composer, h0.u_2.e(center, false), cancelClickable)
                val cancelStyle = (composerImpl.l(typographyLocal) as qf_2).j
                ue_2.b("取消", null, colors.q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, cancelStyle, composer, 6, 0, 65530)
                // This closes the cancel box only. The row stays open so the confirm box can be
                // added beside it.
                composerImpl.q(true)
                val confirmModifier = androidx.compose.foundation.layout.d_2.f(rowScope.b(modifier, 1.0f, true), buttonHeight)
                val secondaryChanged = composerImpl.g(secondaryAction)
                var onConfirm = composerImpl.M()
                // The confirm handler uses secondaryAction with ActionCallback kind 6 and follows
                // the same caching rule as cancel.
                if (secondaryChanged || onConfirm === emptyMarker) {
                    onConfirm = ActionCallback(secondaryAction, 6)
                    composerImpl.h0(onConfirm)
                }
                val confirmClickable = androidx.compose.foundation.c_2.c(confirmModifier, false, null, null, onConfirm as Function0<*>, 7)
                startLayoutNode(composer, h0.u_2.e(center, false), confirmClickable)
                val confirmStyle = (composerImpl.l(typographyLocal) as qf_2).j
                ue_2.b("确认", null, colors.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, confirmStyle, composer, 6, 0, 65530)
                composerImpl.q(true)
                // These three closes end the button row, then the column, then the outer node
                // opened first.
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
            }
            16 -> ActionPanel(primaryAction, secondaryAction, composer, i1.e_2.M(1))
            17 -> rememberedIconButton(composer, changed, 14, BrowseComposables.actionIconContent)
            18 -> rememberedIconButton(composer, changed, 15, ActionIcons.actionIconContent)
            19 -> rememberedIconButton(composer, changed, 18, ReplacementRule.actionIconContent)
            20 -> if ((changed and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).Q()
            } else {
                val composerImpl = composer as r_2
                // Using or instead of || calls g for both actions on every pass. A short-circuit
                // would skip the second call whenever the first returned true.
                val actionsChanged = composerImpl.g(primaryAction) or composerImpl.g(secondaryAction)
                var onClick = composerImpl.M()
                if (actionsChanged || onClick === emptyMarker) {
                    onClick = CardScope(primaryAction, secondaryAction, 17)
                    composerImpl.h0(onClick)
                }
                // Kind 20 shows a TextButton whose click handler is CardScope with handler kind
                // 17.
                TextButton(onClick as Function0<*>, null, null, false, null, null, null, null, ReplacementRule.buttonContent, composerImpl, 0, 1022)
            }
            else -> if ((changed and 3) == 2 && (composer as r_2).D()) {
                (composer as r_2).Q()
            } else {
                // AccountSettingsCard receives a fresh CallbackWrapper(31) on each call, unlike
                // the cached handlers in the other branches.
                AccountSettingsCard(
                    CallbackWrapper(31),
                    primaryAction,
                    secondaryAction,
                    null,
                    composer,
                    6,
                )
            }
        }
    }

    /** Skips when allowed; otherwise shows an icon button whose click handler is remembered for the current action pair. */
    private fun rememberedIconButton(composer: n_2, changed: Int, handlerKind: Int, content: q1.m_2) {
        // Kind 12, for example, arrives with handlerKind 12. On the first pass it stores
        // CardScope(primaryAction, secondaryAction, 12), and later passes reuse that instance
        // until g reports a change for either action.
        if ((changed and 3) == 2 && (composer as r_2).D()) {
            (composer as r_2).Q()
        } else {
            val composerImpl = composer as r_2
            // Both g calls always run, for the same reason as in kind 20.
            val actionsChanged = composerImpl.g(primaryAction) or composerImpl.g(secondaryAction)
            var onClick = composerImpl.M()
            if (actionsChanged || onClick === i1.m_2.a) {
                onClick = CardScope(primaryAction, secondaryAction, handlerKind)
                composerImpl.h0(onClick)
            }
            ca_2.r(onClick as Function0<*>, null, false, null, null, null, content, composerImpl, 805306368, 510)
        }
    }
}

/** Opens a layout node with the given measure policy and modifier; the caller closes it with q(true). */
private fun startLayoutNode(composer: n_2, measurePolicy: Any, nodeModifier: u1.q_2) {
    val composerImpl = composer as r_2
    // P and n() are read before b0(), so the key hash and locals written below are the values
    // captured before the node starts.
    val keyHash = composerImpl.P
    val locals = composerImpl.n()
    val materialized = u1.a_2.c(composer, nodeModifier)
    val factory = t2.k.b
    composerImpl.b0()
    // O is also checked again below. When O is true, the key-hash update runs whatever M()
    // returns.
    if (composerImpl.O) {
        composerImpl.m(factory)
    } else {
        composerImpl.k0()
    }
    // The measure policy and locals are written through H before the key hash, and the
    // materialized modifier is written last.
    i1.e_2.H(composer, measurePolicy, t2.k.f)
    i1.e_2.H(composer, locals, t2.k.e)
    val setKeyHash = t2.k.g
    // The key hash is written when O is true or when M() differs from keyHash captured at entry.
    // keyHash is passed twice to updateCompositeKeyHash.
    if (composerImpl.O || composerImpl.M() != keyHash) {
        LayoutOutlines.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
    }
    i1.e_2.H(composer, materialized, t2.k.d)
}
