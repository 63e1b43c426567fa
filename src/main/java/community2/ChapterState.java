package community2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Computes values derived from a lazy list's layout and scroll state; mode picks which one.
 */
public final class ChapterState implements Function0 {
    public final int mode;
    public final i0.d0_2 holder;

    public ChapterState(i0.d0_2 lazyListState, int i) {
        this.mode = i;
        this.holder = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                i0.d0_2 lazyListState = this.holder;
                i0.i_2 lazyListEntryInfo = (i0.i_2) CollectionsKt.lastOrNull((List) lazyListState.h().j);
                // If no item is visible, the position counts as 0.
                int position = lazyListEntryInfo != null ? ((i0.r_2) lazyListEntryInfo).a : 0;
                int totalItemsCount = lazyListState.h().m;
                // The result is true when the last visible item is within the final four; for
                // example, with 20 items it is true from index 16. An empty list is always false.
                if (position < totalItemsCount - 4 || totalItemsCount <= 0) {
                    return false;
                }
                return true;
            case 1:
                i0.d0_2 lazyListState2 = this.holder;
                i0.i_2 lazyListEntryInfo2 = (i0.i_2) CollectionsKt.lastOrNull((List) lazyListState2.h().j);
                int position2 = lazyListEntryInfo2 != null ? ((i0.r_2) lazyListEntryInfo2).a : 0;
                int totalItemsCount2 = lazyListState2.h().m;
                if (position2 < totalItemsCount2 - 3 || totalItemsCount2 <= 0) {
                    return false;
                }
                return true;
            case 2:
                i0.q_2 layoutInfo = this.holder.h();
                int totalItemsCount3 = layoutInfo.m;
                i0.i_2 lazyListEntryInfo3 = (i0.i_2) CollectionsKt.lastOrNull((List) layoutInfo.j);
                int position3 = lazyListEntryInfo3 != null ? ((i0.r_2) lazyListEntryInfo3).a : 0;
                int i = totalItemsCount3 - 3;
                // This check has no guard for a count of zero: with 0 items the limit is -3, so
                // even position 0 gives true.
                if (position3 + 1 <= i) {
                    return false;
                }
                return true;
            case 3:
                i0.i_2 lazyListEntryInfo4 = (i0.i_2) CollectionsKt.lastOrNull((List) this.holder.h().j);
                // Returns null rather than 0 when no item is visible.
                return lazyListEntryInfo4 != null ? Integer.valueOf(((i0.r_2) lazyListEntryInfo4).a) : null;
            case 4:
                return Boolean.valueOf(this.holder.d.b.h() == 0);
            case 5:
                return Boolean.valueOf(this.holder.d.c.h() > 0);
            case 6:
                i0.d0_2 lazyListState3 = this.holder;
                // Packs the two scroll values into one long as first times 1,000,000 plus second;
                // for example 3 and 250 give 3000250. The packing stays distinct only while the
                // second value is below a million.
                return Long.valueOf((lazyListState3.d.b.h() * 1000000L) + lazyListState3.d.c.h());
            case 7:
                i0.d0_2 lazyListState4 = this.holder;
                int totalItemsCount4 = lazyListState4.h().m;
                i0.i_2 lazyListEntryInfo5 = (i0.i_2) CollectionsKt.lastOrNull((List) lazyListState4.h().j);
                int position4 = lazyListEntryInfo5 != null ? ((i0.r_2) lazyListEntryInfo5).a : 0;
                if (totalItemsCount4 > 0 && position4 >= totalItemsCount4 - 4) {
                    return true;
                }
                return false;
            case 8:
                return Integer.valueOf(this.holder.d.c.h());
            case 9:
                // True when the list is at the very start, or when the checked state flag is set,
                // or when d() is false.
                if ((this.holder.d.b.h() == 0 && this.holder.d.c.h() == 0) || ((Boolean) this.holder.i.f.getValue()).booleanValue() || !this.holder.d()) {
                    return true;
                }
                return false;
            default:
                i0.d0_2 lazyListState5 = this.holder;
                i0.q_2 layoutInfo2 = lazyListState5.h();
                int totalItemsCount5 = layoutInfo2.m;
                i0.i_2 lazyListEntryInfo6 = (i0.i_2) CollectionsKt.lastOrNull((List) layoutInfo2.j);
                int position5 = lazyListEntryInfo6 != null ? ((i0.r_2) lazyListEntryInfo6).a : 0;
                if (position5 < totalItemsCount5 - 3 || totalItemsCount5 <= 0) {
                    return false;
                }
                return true;
        }
    }
}
