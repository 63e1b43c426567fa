/*
 * Adapts a two-argument callback into a call on SourceFunctions. The constructor fixes owner,
 * index and kind, and invoke casts the composer and the integer before dispatching.
 */
package app.filter;

import i1.Composer;

import kotlin.jvm.functions.Function2;

// Composable restart callback; kind picks which content of the owner is recomposed.
public final class BinaryCall implements Function2 {
    public final int kind;
    public final SourceFunctions owner;
    public final int index;

    public BinaryCall(SourceFunctions owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // Unboxing throws if the second argument is null or not an Integer.
        int intValue = (Integer) second;
        // Kinds 0 and 1 pick their own restart method; every other value, negative ones included,
        // falls to restartDefaultContent.
        switch (kind) {
            case 0:
                return SourceFunctions.restartContent(owner, index, composer, intValue);
            case 1:
                return SourceFunctions.restartSecondaryContent(owner, index, composer, intValue);
            default:
                return SourceFunctions.restartDefaultContent(owner, index, composer, intValue);
        }
    }
}
