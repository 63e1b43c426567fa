/*
 * Turns a content updater and an item index into a two-argument composable lambda. Kind 0 calls
 * renderPrimary and any other kind calls renderSecondary, each receiving the Composer and unboxed
 * changed flags from the call.
 */
package app.reader.bind;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReaderDispatch2 implements Function2 {
    public final int kind;
    public final ContentUpdater owner;
    public final int index;

    /**
     * The middle argument is the index and the last is the kind, so swapping them picks the wrong
     * branch.
     */
    public ReaderDispatch2(ContentUpdater contentUpdater, int i, int i2) {
        this.kind = i2;
        this.owner = contentUpdater;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ContentUpdater.renderPrimary(this.owner, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ContentUpdater.renderSecondary(this.owner, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
