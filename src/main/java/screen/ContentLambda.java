/*
 * Composable content function that renders an item list in one of three states. A null list shows
 * a loading view. An empty list shows a label. Any other list shows a slot layout of coin stats
 * sized from the display metrics. Each state runs inside its own composer group with a distinct
 * key.
 */
package screen;

import app.collections2.ItemList;
import app.notify.FutureUtils;
import app.text.LabelStyle;
import app.ui.compose.AppThemeApplier;
import app.ui.util.TextComposer;
import app.account2.StringResources;

import runtime.ComposeScope;
import runtime.ComposeScopeImpl;

import platform.CompositionLocals;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import config.DisplayMetrics;

import lambdas.ComposableLambdas;

import feedback.FeedbackState;

import strings.StringIds;

import util2.ThrowableFormatter;

import style.StyleSpec;
import style.Styles;

import welfare2.CoinStatsContent;

public final class ContentLambda implements Function2 {
    public final /* synthetic */ ItemList f$0;
    public final /* synthetic */ StyleSpec f$1;
    public final /* synthetic */ float f$2;
    public final /* synthetic */ float f$3;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ComposeScopeImpl composerImpl;
        // When the low two bits of the flags equal 2 and the composer is skipping, the whole body
        // is skipped. For example, flags of 6 have low bits 2.
        if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (ComposeScopeImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ItemList items = this.f$0;
            StyleSpec style = this.f$1;
            // Null is tested before isEmpty, so a missing list shows the loading view rather than
            // failing.
            if (items == null) {
                ComposeScopeImpl composerImpl2 = (ComposeScopeImpl) composer;
                composerImpl2.startGroup(-2051790099);
                FutureUtils.renderLoading(null, style, composerImpl2, 0);
                composerImpl2.endGroup(false);
            } else if (items.isEmpty()) {
                ComposeScopeImpl composerImpl3 = (ComposeScopeImpl) composer;
                composerImpl3.startGroup(-2051701315);
                // The label text comes from the EMPTY_TEXT string resource and is styled with the
                // captured StyleSpec.
                TextComposer.RenderLinkLabel(StringResources.getStringRes(StringIds.EMPTY_TEXT, composerImpl3), null, new LabelStyle(style, null, null, 126), 0, composerImpl3, 0);
                composerImpl3.endGroup(false);
            } else {
                ComposeScopeImpl composerImpl4 = (ComposeScopeImpl) composer;
                composerImpl4.startGroup(-2051503132);
                // The display size is read from the composition local and split together with the
                // two captured floats into a pair of counts.
                long size = ((DisplayMetrics) composerImpl4.consume(CompositionLocals.DISPLAY_METRICS)).size;
                Pair pair = ThrowableFormatter.splitSize(this.f$2, this.f$3, size);
                int firstCount = ((Number) pair.getFirst()).intValue();
                int secondCount = ((Number) pair.getSecond()).intValue();
                // Both counts and the list go into CoinStatsContent, which is wrapped as a
                // composable lambda and passed to SlotContent with 1, 1 and flags 3072.
                AppThemeApplier.SlotContent(new FeedbackState(Styles.DEFAULT), 1, 1, ComposableLambdas.composableLambda(-1538749166, composerImpl4, new CoinStatsContent(firstCount, secondCount, items)), composerImpl4,
                        3072);
                composerImpl4.endGroup(false);
            }
        }
        // Every path, including the skip path, returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * Captures the list, which may be null, the style, and the two floats used for the size split.
     */
    public ContentLambda(ItemList items, StyleSpec style, float first, float second) {
        this.f$0 = items;
        this.f$1 = style;
        this.f$2 = first;
        this.f$3 = second;
    }
}
