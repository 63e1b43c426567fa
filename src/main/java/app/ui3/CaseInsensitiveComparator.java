/*
 * Compares two strings ignoring case through String.CASE_INSENSITIVE_ORDER; non-String arguments
 * fail the cast with ClassCastException.
 */
package app.ui3;

import java.util.Comparator;

public final class CaseInsensitiveComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        String str1 = (String) o1;
        String str2 = (String) o2;
        int result = String.CASE_INSENSITIVE_ORDER.compare(str1, str2);
        return result;
    }
}
