/*
 * Turns a source screen and an item index into a two-argument composable lambda. Kind 0 calls
 * contentWithFlags and any other kind calls contentBridge, each receiving the Composer and unboxed
 * changed flags from the call.
 */
package app.reader.bind;

import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SettingsDispatch2 implements Function2 {
    public final int kind;
    public final SourceScreen owner;
    public final int index;

    /**
     * The middle argument is the index and the last is the kind.
     */
    public SettingsDispatch2(SourceScreen sourceScreen, int i, int i2) {
        this.kind = i2;
        this.owner = sourceScreen;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SourceScreen.contentWithFlags(this.owner, this.index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SourceScreen.contentBridge(this.owner, this.index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
