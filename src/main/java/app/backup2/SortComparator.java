/*
 * One comparator type serves many unrelated element types, and kind picks the comparison on each
 * call. Descending orders come from passing the second argument first; ascending ones keep the
 * argument order. Each cast assumes the caller pairs the kind with matching elements.
 */
package app.backup2;

import java.util.Comparator;

import app.cover.MangaCommentItem;
import kotlin.comparisons.ComparisonsKt;
import local.ChapterItem;
import app.model.serialization.ChapterRecord;
import app.model.serialization.MangaRecord;

public final class SortComparator implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
    // Kinds 0, 2, 3, 6, 8 and 9 sort descending, e.g. likeCount 5 before 2; Kotlin's compareValues
    // ranks null below any value.
    switch (this.kind) {
        case 0:
            return ComparisonsKt.compareValues(((f9.g_2) obj2).h(), ((f9.g_2) obj).h());
        case 1:
            obj.getClass();
            throw new ClassCastException();
        case 2:
            return ComparisonsKt.compareValues(((ChapterItem) obj2).primaryOrder, ((ChapterItem) obj).primaryOrder);
        case 3:
            return ComparisonsKt.compareValues(((ChapterItem) obj2).secondaryOrder, ((ChapterItem) obj).secondaryOrder);
        case 4:
            // Kinds 4 and 5 subtract the int fields directly: values 3 and 7 yield -4, so 3 sorts
            // first.
            return ((u3.e_2) obj).i - ((u3.e_2) obj2).i;
        case 5:
            return ((v6.a_2) obj).b - ((v6.a_2) obj2).b;
        case 6:
            return ((Integer) obj2).intValue() - ((Integer) obj).intValue();
        case 7:
            // Chapter records sort ascending here, while manga records in kind 8 sort descending.
            return ComparisonsKt.compareValues(((ChapterRecord) obj).sortOrder, ((ChapterRecord) obj2).sortOrder);
        case 8:
            return ComparisonsKt.compareValues(((MangaRecord) obj2).sortOrder, ((MangaRecord) obj).sortOrder);
        case 9:
            return ComparisonsKt.compareValues(((MangaCommentItem) obj2).likeCount, ((MangaCommentItem) obj).likeCount);
        case 10:
            return ComparisonsKt.compareValues(((y.v_2) obj).a, ((y.v_2) obj2).a);
        default:
            return ComparisonsKt.compareValues(((y.h_2) obj).a, ((y.h_2) obj2).a);
        }
    }
}
