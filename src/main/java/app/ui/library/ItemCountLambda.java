/*
 * A zero-argument callback over one manga state. Kind 0 counts how many distinct manga ids appear
 * across all selection lists. Any other kind reports whether the selection count is zero.
 */
package app.ui.library;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ItemCountLambda implements Function0 {
    public final int kind;
    public final MangaState state;

    public ItemCountLambda(MangaState mangaState, int kind) {
        this.kind = kind;
        this.state = mangaState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Counts the selected entries with distinct ids.
                ArrayList selected = (ArrayList) CollectionsKt.flatten((Iterable) this.state.selection.values());
                // Both collections are sized to the flattened list so neither grows during the
                // scan, and the first entry seen for each id is kept. Example: lists [m1, m2] and
                // [m1] flatten to three entries, and the count is 2.
                HashSet seenIds = new HashSet(selected.size());
                ArrayList distinct = new ArrayList(selected.size());
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    Object entry = selected.get(i);
                    if (seenIds.add(((EventHolder) entry).item.manga.id)) {
                        distinct.add(entry);
                    }
                }
                return Integer.valueOf(distinct.size());
            default:
                // Returns TRUE only when selectionCount holds exactly 0; a count of 3 gives FALSE.
                if (((Number) this.state.selectionCount.getValue()).intValue() == 0) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
