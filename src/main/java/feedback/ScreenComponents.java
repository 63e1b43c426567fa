/*
 * Composable building blocks for the feedback screen, plus shared ComposableLambda singletons.
 * Each function follows the Compose restart-group pattern: it opens a group and folds whether each
 * parameter compared unchanged into a dirty bit set. If all compared unchanged and the composer
 * allows it, it skips to the group end. Otherwise it rebuilds only the remembered lambdas whose
 * inputs changed, then hands padding, spacing and content to Border.card or Surface.button. On
 * closing the group it stores a restart block that captures this call's arguments, so the runtime
 * can rerun just that function.
 */
package feedback;

import app.callbacks.CallbackLambda;
import app.community.ui.DeferredAction;
import app.composable.ComposableLambda;
import app.composable.ComposableLambdas;
import app.graphics.ColorFactory;
import app.lambdas.AppTheme2;
import app.lambdas.ColorLocal;
import app.lambdas.ColorScheme2;
import app.lambdas.Surface;
import app.layout.Arrangement;
import app.layout.ContentPadding;
import app.layout.Spacing;
import app.lazy.LazyListState;
import app.lazy.LazyListStateFactory;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.notify.Border;
import app.profile.ProfileScreenContent;
import app.runtime.ComposeRememberFactory;
import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ComposerImpl;
import app.runtime.EmptyMarker;
import app.runtime.RecomposeScope;
import app.shape.Dp;
import app.ui.content.ComposeContentLambda;
import community2.CatalogueListBuilder;
import community2.ComposeBlockLambda;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScreenComponents {
    /**
     * Created once at class initialization, each wrapping a content lambda chosen by its integer
     * argument under a fixed key. Three are assigned in the static block at the end instead of
     * inline.
     */
    public static final ComposableLambda PrimaryTextStyle;
    public static final ComposableLambda SecondaryTextStyle;
    public static final ComposableLambda TertiaryTextStyle = new ComposableLambda(new ComposeContentLambda(6), false, -677580121);
    public static final ComposableLambda HeaderTextStyle = new ComposableLambda(new ProfileScreenContent(13), false, 441061934);
    public static final ComposableLambda SubtitleTextStyle = new ComposableLambda(new ProfileScreenContent(14), false, 1392893773);
    public static final ComposableLambda CaptionTextStyle = new ComposableLambda(new ProfileScreenContent(15), false, 161265411);
    public static final ComposableLambda LabelTextStyle = new ComposableLambda(new ComposeContentLambda(7), false, 570977244);
    public static final ComposableLambda FooterTextStyle;

    public static final void ScreenContent(FeedbackState feedbackState, Function1 onTypeSelect, Function1 onSubjectChange,
            Function1 onDescriptionChange, Function0 onAddAttachment, Function1 onRemoveAttachment, Function0 onSubmit,
            Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1379858107);
        // Each parameter adds either a changed bit or an unchanged bit at its own position:
        // feedbackState adds 4 or 2, onTypeSelect 32 or 16, and so on up to modifier at 8388608 or
        // 4194304.
        int dirty = changed | (composerImpl.changedInstance(feedbackState) ? 4 : 2)
                | (composerImpl.changedInstance(onTypeSelect) ? 32 : 16)
                | (composerImpl.changedInstance(onSubjectChange) ? 256 : 128)
                | (composerImpl.changedInstance(onDescriptionChange) ? 2048 : 1024)
                | (composerImpl.changedInstance(onAddAttachment) ? 16384 : 8192)
                | (composerImpl.changedInstance(onRemoveAttachment) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSubmit) ? 1048576 : 524288)
                | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        // Nothing changed and the composer may skip: reuse the previous output
        if ((0x492493 & dirty) == 4793490 && composerImpl.getSkipping()) {
            // With all eight parameters unchanged, the unchanged bits sum to
            // 2+16+128+1024+8192+65536+524288+4194304 = 4793490, exactly the value the test
            // expects. Bit 0 is in the mask but not in 4793490, so a changed value with bit 0 set
            // rules out skipping.
            composerImpl.skipToGroupEnd();
        } else {
            // The background colour comes from the ColorScheme2 provided through ColorLocal. It is
            // read with consume, so this function recomposes when that local changes.
            Modifier listModifier = androidx.compose.foundation.a_2.b(
                    modifier.then(androidx.compose.foundation.layout.d_2.c),
                    ((ColorScheme2) composerImpl.consume(ColorLocal.current)).listBackground, ColorFactory.rectangleShape);
            float padding = 12;
            ContentPadding contentPadding = new ContentPadding(padding, padding, padding, padding);
            Arrangement arrangement = Spacing.spacedBy(padding);
            // The content builder is recreated when any callback or the state it captures has
            // changed. modifier is left out because the builder never receives it.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changedInstance(feedbackState) | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | (0x70000 & dirty) == 131072 | (0xe000 & dirty) == 16384
                    | (dirty & 0x380000) == 1048576;
            // Remembered slots are read in the same order on every pass, so this read must not
            // become conditional. EMPTY marks the first composition, when no builder exists yet.
            Object content = composerImpl.rememberedValue();
            if (invalid || content == ComposerConstants.EMPTY) {
                // The builder receives onRemoveAttachment before onAddAttachment, the reverse of
                // this function's parameter order.
                CatalogueListBuilder builder = new CatalogueListBuilder(feedbackState, onTypeSelect, onSubjectChange,
                        onDescriptionChange, onRemoveAttachment, onAddAttachment, onSubmit);
                composerImpl.updateRememberedValue(builder);
                content = builder;
            }
            Border.card(listModifier, null, contentPadding, arrangement, null, null, false, (Function1) content, composerImpl, 24960, 234);
        }
        // A non-null scope means this group may need rerunning. Its block captures changed, not
        // dirty, so a restart compares every parameter afresh.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentRestart(feedbackState, onTypeSelect, onSubjectChange, onDescriptionChange,
                    onAddAttachment, onRemoveAttachment, onSubmit, modifier, changed);
        }
    }

    public static final void ActionButton(Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-267357517);
        int dirty = (composerImpl.changed(null) ? 4 : 2) | changed | (composerImpl.changedInstance(onClick) ? 32 : 16);
        // Skips when slot 0 and onClick both compared unchanged, giving 2 + 16 = 18 under mask
        // 0x13; this also requires bit 0 of changed to be clear.
        if ((dirty & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.d(ModifierCompanion.INSTANCE, 1.0F);
            // Only onClick's changed bit (32) rebuilds the click wrapper. A different onClick
            // instance gets a new CallbackLambda, while the same instance reuses the remembered
            // wrapper.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object clickAction = composerImpl.rememberedValue();
            if (onClickChanged != 0 || clickAction == ComposerConstants.EMPTY) {
                clickAction = new CallbackLambda(onClick, 11);
                composerImpl.updateRememberedValue(clickAction);
            }
            // The clickable modifier wraps the remembered callback. The shape, colours from the
            // scheme's buttonContainer, the elevation and the remembered content are passed to
            // Surface.button.
            Surface.button(androidx.compose.foundation.c_2.c(fillModifier, false, null, null, (Function0) clickAction, 7),
                    Dp.roundedShape(12),
                    AppTheme2.buttonColors(((ColorScheme2) composerImpl.consume(ColorLocal.current)).buttonContainer, composerImpl, 0),
                    AppTheme2.buttonElevation(2, 62), null,
                    ComposableLambdas.remember(1798160001, composerImpl, new ComposeContentLambda(9)), composerImpl, 196608, 16);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block for this group, built from this call's changed flags and onClick.
            scope.block = new DeferredAction(changed, 12, onClick);
        }
    }

    public static final void FilterSection(List filters, boolean expanded, boolean highlighted, Function1 onFilterClick,
            Function0 onScrolled, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-694136915);
        int dirty = changed | (composerImpl.changedInstance(filters) ? 4 : 2) | (composerImpl.changed(expanded) ? 32 : 16)
                | (composerImpl.changed(highlighted) ? 256 : 128)
                | (composerImpl.changedInstance(onFilterClick) ? 2048 : 1024)
                | (composerImpl.changedInstance(onScrolled) ? 16384 : 8192);
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The list scroll state is remembered before the effect and content slots, so it
            // survives recompositions and is shared by the scroll effect and Border.card.
            LazyListState listState = LazyListStateFactory.rememberLazyListState(0, 0, 3, composerImpl);
            boolean stateChanged = composerImpl.changed(listState);
            int highlightedBits = dirty & 0x380;
            int expandedBits = dirty & 0x70;
            // The scroll effect is rebuilt when the list state, expanded, highlighted, filters or
            // onScrolled change; onFilterClick plays no part in it.
            boolean effectInvalid = stateChanged | highlightedBits == 256 | expandedBits == 32
                    | composerImpl.changedInstance(filters) | (dirty & 0xe000) == 16384;
            Object effect = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (effectInvalid || effect == empty) {
                FilterScrollEffect scrollEffect = new FilterScrollEffect(listState, highlighted, expanded, filters, onScrolled, null);
                composerImpl.updateRememberedValue(scrollEffect);
                effect = scrollEffect;
            }
            ComposeRememberFactory.launchedEffect(composerImpl, listState, (Function2) effect);
            Modifier listModifier = androidx.compose.foundation.a_2.b(
                    modifier.then(androidx.compose.foundation.layout.d_2.c),
                    ColorFactory.fromArgb(4294309365L), ColorFactory.rectangleShape);
            float padding = 16;
            ContentPadding contentPadding = new ContentPadding(padding, padding, padding, padding);
            Arrangement arrangement = Spacing.spacedBy(12);
            // The content depends on filters, onFilterClick and both flags, but not on onScrolled
            // or listState. A change to onScrolled alone therefore keeps the remembered list
            // content.
            boolean contentInvalid = composerImpl.changedInstance(filters) | (dirty & 0x1c00) == 2048
                    | expandedBits == 32 | highlightedBits == 256;
            Object content = composerImpl.rememberedValue();
            if (contentInvalid || content == empty) {
                content = new FilterListContent(filters, expanded, highlighted, onFilterClick);
                composerImpl.updateRememberedValue(content);
            }
            Border.card(listModifier, listState, contentPadding, arrangement, null, null, false, (Function1) content, composerImpl, 24960, 232);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Restart block that captures this call's six arguments and changed.
            scope.block = new ComposeBlockLambda(filters, expanded, highlighted, onFilterClick, onScrolled, modifier, changed);
        }
    }

    static {
        PrimaryTextStyle = new ComposableLambda(new ComposeContentLambda(4), false, -1824564386);
        SecondaryTextStyle = new ComposableLambda(new ComposeContentLambda(5), false, -2000291449);
        FooterTextStyle = new ComposableLambda(new ComposeContentLambda(8), false, 1345506027);
    }
}
