/*
 * Draws a scrollable list with a scrollbar and a bottom-sheet body, using one class for two nested
 * composable lambdas chosen by $r8$classId. The first constructor sets id 0, and its invoke lays
 * out ScrollbarDefaults.ListScrollbar around the list state. As content it passes a fresh instance
 * built with the second constructor, which sets id 1. That inner instance derives padding from the
 * captured PaddingValues and LayoutDirection, remembers a DialogState built from the other
 * captured values, and hands it with the list state to Border.showBottomSheet. Both branches skip
 * their work when Compose reports nothing to redraw.
 */
package app.comment;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.d_2;

import app.cover.MangaDetailSuccess;

import app.notify.Border;

import app.ui5.ScrollbarDefaults;

import composable.ComposableLambdas;

import layout.ButtonShape;
import layout.PaddingValues;

import lazy.LazyListState;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.MutableState;

import ui.Modifier;
import ui.ModifierCompanion;

import unit.LayoutDirection;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    /**
     * Selects the invoke branch: 0 runs the scrollbar wrapper and any other value runs the list
     * body; the constructors here set only 0 or 1.
     */
    public final int $r8$classId;
    /**
     * List scroll state shared by both branches: the scrollbar reads it in branch 0 and
     * showBottomSheet receives it in branch 1, so both work on the same state object.
     */
    public final LazyListState $density;
    public final Function0 $enabled;
    public final boolean $flags;
    public final Instant $isOpen;
    public final Function2 $itemContent;
    public final Function0 $onBack;
    /**
     * Forwarded only into DialogState in branch 1.
     */
    public final MutableState $onConfirm;
    public final Function2 $onConfirm$1;
    public final MangaDetailSuccess $onConfirm$2;
    public final Function1 $onConfirm$3;
    public final Function1 $onDismiss;
    public final Function1 $onDismiss$1;
    public final Function0 $onDismiss$2;
    public final Function0 $onDismiss$3;
    public final Function1 $onDismiss$4;
    public final Function1 $onDismiss$5;
    public final Function1 $onEdit;
    public final Function0 $onFilter;
    public final Function1 $onItem;
    public final Function1 $onPick;
    public final Function0 $onRefresh;
    public final Function0 $onSave;
    public final LoadState $onSelect;
    public final Function0 $onShare;
    public final Function0 $onToggle;
    public final Function2 $rowContent;
    public final LayoutDirection $spacing;
    public final String $status;
    public final String $subtitle;
    /**
     * Float forwarded both to the scrollbar in branch 0 and into DialogState in branch 1.
     */
    public final float $theme;
    /**
     * Insets from the enclosing layout; together with $spacing they feed the padding computed in
     * both branches, and in branch 1 also the bottom padding.
     */
    public final PaddingValues $timestamp;
    public final String $title;

    /**
     * Builds the outer branch-0 instance; it differs from the second constructor only in where the
     * float sits in the parameter list and in the id it stores.
     */
    public ScaffoldLambda(LazyListState lazyListState, float theme, PaddingValues paddingValues, LayoutDirection layoutDirection, MangaDetailSuccess mangaDetailSuccess, Function0 onBack, Function2 onConfirm1, Instant instant, Function0 onShare, Function0 onRefresh, Function0 onSave, Function0 enabled, Function1 onConfirm3, Function1 onPick, Function0 onFilter, LoadState loadState, Function0 onToggle, Function0 onDismiss3, boolean flags, String status, String subtitle, Function1 onItem, Function2 rowContent, Function1 onDismiss, String title, Function1 onDismiss1, Function1 onDismiss4, Function2 itemContent, Function1 onDismiss5, Function1 onEdit, Function0 onDismiss2, MutableState mutableState) {
        this.$r8$classId = 0;
        this.$density = lazyListState;
        this.$theme = theme;
        this.$timestamp = paddingValues;
        this.$spacing = layoutDirection;
        this.$onConfirm$2 = mangaDetailSuccess;
        this.$onBack = onBack;
        this.$onConfirm$1 = onConfirm1;
        this.$isOpen = instant;
        this.$onShare = onShare;
        this.$onRefresh = onRefresh;
        this.$onSave = onSave;
        this.$enabled = enabled;
        this.$onConfirm$3 = onConfirm3;
        this.$onPick = onPick;
        this.$onFilter = onFilter;
        this.$onSelect = loadState;
        this.$onToggle = onToggle;
        this.$onDismiss$3 = onDismiss3;
        this.$flags = flags;
        this.$status = status;
        this.$subtitle = subtitle;
        this.$onItem = onItem;
        this.$rowContent = rowContent;
        this.$onDismiss = onDismiss;
        this.$title = title;
        this.$onDismiss$1 = onDismiss1;
        this.$onDismiss$4 = onDismiss4;
        this.$itemContent = itemContent;
        this.$onDismiss$5 = onDismiss5;
        this.$onEdit = onEdit;
        this.$onDismiss$2 = onDismiss2;
        this.$onConfirm = mutableState;
    }

    /**
     * Builds the inner branch-1 instance that branch 0 creates as the list content, copying every
     * field across unchanged.
     */
    public ScaffoldLambda(LazyListState lazyListState, PaddingValues paddingValues, LayoutDirection layoutDirection, float theme, MangaDetailSuccess mangaDetailSuccess, Function0 onBack, Function2 onConfirm1, Instant instant, Function0 onShare, Function0 onRefresh, Function0 onSave, Function0 enabled, Function1 onConfirm3, Function1 onPick, Function0 onFilter, LoadState loadState, Function0 onToggle, Function0 onDismiss3, boolean flags, String status, String subtitle, Function1 onItem, Function2 rowContent, Function1 onDismiss, String title, Function1 onDismiss1, Function1 onDismiss4, Function2 itemContent, Function1 onDismiss5, Function1 onEdit, Function0 onDismiss2, MutableState mutableState) {
        this.$r8$classId = 1;
        this.$density = lazyListState;
        this.$timestamp = paddingValues;
        this.$spacing = layoutDirection;
        this.$theme = theme;
        this.$onConfirm$2 = mangaDetailSuccess;
        this.$onBack = onBack;
        this.$onConfirm$1 = onConfirm1;
        this.$isOpen = instant;
        this.$onShare = onShare;
        this.$onRefresh = onRefresh;
        this.$onSave = onSave;
        this.$enabled = enabled;
        this.$onConfirm$3 = onConfirm3;
        this.$onPick = onPick;
        this.$onFilter = onFilter;
        this.$onSelect = loadState;
        this.$onToggle = onToggle;
        this.$onDismiss$3 = onDismiss3;
        this.$flags = flags;
        this.$status = status;
        this.$subtitle = subtitle;
        this.$onItem = onItem;
        this.$rowContent = rowContent;
        this.$onDismiss = onDismiss;
        this.$title = title;
        this.$onDismiss$1 = onDismiss1;
        this.$onDismiss$4 = onDismiss4;
        this.$itemContent = itemContent;
        this.$onDismiss$5 = onDismiss5;
        this.$onEdit = onEdit;
        this.$onDismiss$2 = onDismiss2;
        this.$onConfirm = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer $composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skips when the low two bits of the mask equal 2 and the composer is skipping: a
                // mask of 2 gives 2 & 3 = 2 and may skip, while a mask of 3 gives 3 and always
                // runs the body.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    PaddingValues paddingValues = this.$timestamp;
                    LayoutDirection direction = this.$spacing;
                    // Whatever a_2.g returns for these insets and this direction is passed to
                    // ListScrollbar in the position of its endPadding argument.
                    float endPadding = a_2.g(paddingValues, direction);
                    // The content slot wraps a new branch-1 instance under a fixed composable key,
                    // so each recomposition of this branch supplies the current captured values to
                    // the list body.
                    ScrollbarDefaults.ListScrollbar(this.$density, null, null, 0L, this.$theme, endPadding, ComposableLambdas.composableLambda(-1890311249, $composer, new ScaffoldLambda(this.$density, paddingValues, direction, this.$theme, this.$onConfirm$2, this.$onBack, this.$onConfirm$1, this.$isOpen, this.$onShare, this.$onRefresh, this.$onSave, this.$enabled, this.$onConfirm$3, this.$onPick, this.$onFilter, this.$onSelect, this.$onToggle, this.$onDismiss$3, this.$flags, this.$status, this.$subtitle, this.$onItem, this.$rowContent, this.$onDismiss, this.$title, this.$onDismiss$1, this.$onDismiss$4, this.$itemContent, this.$onDismiss$5, this.$onEdit, this.$onDismiss$2, this.$onConfirm)), $composer, 12582912, 46);
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ComposerImpl composerImpl2;
                // Same skip test as branch 0, applied to the change mask that the list body itself
                // receives.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) $composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    Modifier fillMaxWidth$default = d_2.c(ModifierCompanion.Companion, 1.0f);
                    PaddingValues paddingValues2 = this.$timestamp;
                    LayoutDirection direction2 = this.$spacing;
                    // Content padding for the sheet, built by a_2.c from a_2.h and a_2.g of the
                    // insets and direction, a literal 0.0f, and the bottom inset from
                    // calculateBottomPadding; no top inset is read here.
                    ButtonShape buttonShape = a_2.c(a_2.h(paddingValues2, direction2), 0.0f, a_2.g(paddingValues2, direction2), paddingValues2.calculateBottomPadding(), 2);
                    ComposerImpl composerImpl3 = (ComposerImpl) $composer2;
                    // Captured inputs are compared one by one with their values from the previous
                    // composition and OR-ed into invalid; a single true, such as one replaced
                    // callback, is enough to rebuild the remembered DialogState.
                    boolean invalid = composerImpl3.changed(this.$theme);
                    invalid |= composerImpl3.changed(this.$onConfirm$2);
                    invalid |= composerImpl3.changed(this.$onBack);
                    invalid |= composerImpl3.changed(this.$onConfirm$1);
                    // Instant and LoadState go through changedInstance, which compares by
                    // identity, while the other inputs use changed, which compares by equality.
                    invalid |= composerImpl3.changedInstance(this.$isOpen);
                    invalid |= composerImpl3.changed(this.$onShare) | composerImpl3.changed(null) | composerImpl3.changed(null);
                    invalid |= composerImpl3.changed(this.$onRefresh);
                    invalid |= composerImpl3.changed(this.$onSave);
                    invalid |= composerImpl3.changed(this.$enabled);
                    invalid |= composerImpl3.changed(this.$onConfirm$3);
                    invalid |= composerImpl3.changed(this.$onPick);
                    invalid |= composerImpl3.changed(this.$onFilter);
                    invalid |= composerImpl3.changedInstance(this.$onSelect);
                    invalid |= composerImpl3.changed(this.$onToggle);
                    invalid |= composerImpl3.changed(this.$onDismiss$3);
                    invalid |= composerImpl3.changed(this.$flags);
                    invalid |= composerImpl3.changed(this.$status);
                    invalid |= composerImpl3.changed(this.$subtitle);
                    invalid |= composerImpl3.changed(this.$onItem);
                    invalid |= composerImpl3.changed(this.$rowContent);
                    invalid |= composerImpl3.changed(this.$onDismiss);
                    invalid |= composerImpl3.changed(this.$title);
                    invalid |= composerImpl3.changed(this.$onDismiss$1);
                    invalid |= composerImpl3.changed(this.$onDismiss$4);
                    invalid |= composerImpl3.changed(this.$itemContent);
                    invalid |= composerImpl3.changed(this.$onDismiss$5);
                    invalid |= composerImpl3.changed(this.$onEdit);
                    invalid |= composerImpl3.changed(this.$onDismiss$2);
                    // Reads the value stored at this slot in the last composition; on the first
                    // pass it is ComposerCompanion.Empty.
                    Object it$iv2 = composerImpl3.rememberedValue();
                    // rebuild the list content only when an input changed or nothing is remembered yet
                    if (invalid || it$iv2 == ComposerCompanion.Empty) {
                        // DialogState receives every captured value except the list state, insets
                        // and direction, which stay with this branch's own layout.
                        DialogState dialogState = new DialogState(this.$theme, this.$onConfirm$2, this.$onBack, this.$onConfirm$1, this.$isOpen, this.$onShare, this.$onRefresh, this.$onSave, this.$enabled, this.$onConfirm$3, this.$onPick, this.$onFilter, this.$onSelect, this.$onToggle, this.$onDismiss$3, this.$flags, this.$status, this.$subtitle, this.$onItem, this.$rowContent, this.$onDismiss, this.$title, this.$onDismiss$1, this.$onDismiss$4, this.$itemContent, this.$onDismiss$5, this.$onEdit, this.$onDismiss$2, this.$onConfirm);
                        // Storing the new object means later compositions reuse it until invalid
                        // turns true again.
                        composerImpl3.updateRememberedValue(dialogState);
                        it$iv2 = dialogState;
                    }
                    // The remembered value is cast to Function1, so DialogState has to implement
                    // Function1 or this line throws ClassCastException; it is passed along with
                    // the full-width modifier, list state and computed padding.
                    Border.showBottomSheet(fillMaxWidth$default, this.$density, buttonShape, null, null, null, false, (Function1) it$iv2, composerImpl3, 6, 248);
                }
                return Unit.INSTANCE;
        }
    }
}
