/*
 * Orders by the primary comparator and consults the tie-breaker only when the primary returns 0.
 */
package app.ui.library;

import java.util.Comparator;

import app.backup2.SettingsActionDispatcher;

public final class ChainedComparator implements Comparator {
    public final Comparator primary;
    public final SettingsActionDispatcher tieBreaker;

    public ChainedComparator(Comparator comparator, SettingsActionDispatcher settingsActionDispatcher) {
        this.primary = comparator;
        this.tieBreaker = settingsActionDispatcher;
    }

    public final int compare(Object obj, Object obj2) {
        int compare = this.primary.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // The tie-breaker must return a Number, whose int value is used as is; a result of 0
        // leaves the two elements equal.
        return ((Number) this.tieBreaker.invoke(obj, obj2)).intValue();
    }
}
