/*
 * Holds a source filter and three mutable states and, when invoked with no arguments, forwards
 * them to one of two feed-screen actions chosen by mode: mode 0 dismisses the form and every other
 * mode syncs linked mangas. The states are passed through in their stored order, so their
 * positions in the constructor must match what the screen functions expect.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.community2.SourceFilterData;

import kotlin.jvm.functions.Function0;

public final class DeferredPair implements Function0 {
    public final int mode;
    public final SourceFilterData source;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public DeferredPair(SourceFilterData sourceFilterData, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.source = sourceFilterData;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly; any other mode, including negative values, runs the sync
        // path.
        switch (this.mode) {
            case 0:
                return CommunityThreadFeedScreen.dismissForm(source, first, second, third);
            default:
                return CommunityThreadFeedScreen.syncLinkedMangas(source, first, second, third);
        }
    }
}
