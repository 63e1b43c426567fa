/*
 * One Function2 type serves three composables, selected by kind: 0 calls CounterUtils.counter, 1
 * calls CounterUtils.counterBadge, and any other value calls BrowseComposables.topBar. The first
 * constructor takes kind from its caller for the counter forms; the second fixes kind to 2 and
 * reuses the icon, colors, onClick and header fields for the top bar's own arguments, so invoke
 * casts them back according to kind.
 */
package app.links.ui;

import app.lambdas.ScrollBehavior;
import app.lazy.BrowseComposables;

import headers.HeaderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import text.TextStyle;

public final class DispatchLambda implements Function2 {
    public final int kind;

    public final String title;
    // HeaderData for the counters, Function0 for the top bar
    public final Object icon;

    // TextStyle for the counters, ScrollBehavior for the top bar
    public final Object colors;

    public final Function1 content;
    public final int selectedIndex;
    public final int header;
    public final int changedBits;
    public final Function1 onClick;

    /**
     * For the counter paths header is forwarded as the last argument, while changedBits is sent
     * with bit 0 forced on.
     */
    public DispatchLambda(String title, HeaderData icon, TextStyle colors, int selectedIndex, Function1 content, Function1 onClick, int changedBits, int header, int kind) {
        this.title = title;
        this.icon = icon;
        this.colors = colors;
        this.selectedIndex = selectedIndex;
        this.content = content;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.header = header;
        this.kind = kind;
    }

    /**
     * changedBits here is an ordinary topBar argument passed unmodified; the caller's changed
     * value is stored in header and becomes the mask source.
     */
    public DispatchLambda(String title, int selectedIndex, int changedBits, Function0 trailingContent, Function1 content, Function1 onLongClick, ScrollBehavior scrollBehavior, int changed) {
        this.kind = 2;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.changedBits = changedBits;
        this.icon = trailingContent;
        this.content = content;
        this.onClick = onLongClick;
        this.colors = scrollBehavior;
        this.header = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer4 = (Composer) o;
                ((Integer) o2).intValue();
                CounterUtils.counter(title, (HeaderData) icon, (TextStyle) colors, selectedIndex, content, onClick, composer4, ComposeUtils.changedMask(changedBits | 1), header);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c0 = (Composer) o;
                ((Integer) o2).intValue();
                CounterUtils.counterBadge(title, (HeaderData) icon, (TextStyle) colors, selectedIndex, content, onClick, c0, ComposeUtils.changedMask(changedBits | 1), header);
                return Unit.INSTANCE;
            }
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o2).intValue();
                // In this branch the mask is built from header | 1, so a stored changed of 0 is
                // sent as 1, and changedBits goes in third position as plain data.
                BrowseComposables.topBar(title, selectedIndex, changedBits, (Function0) icon, content, onClick, (ScrollBehavior) colors, composer3, ComposeUtils.changedMask(header | 1));
                return Unit.INSTANCE;
        }
    }
}
