/*
 * Iterates in both directions either over an Object array or over a single object. The cursor i
 * and the hasNext/hasPrevious checks come from the superclass. The constructor that is used fixes
 * kind, and each method switches on kind to choose how to produce the element.
 */
package app.collections;

import java.util.NoSuchElementException;

/**
 * Single-or-array iterator that either iterates over an array (kind 0) or returns a single element (kind 1).
 */
public final class SingleOrArrayIterator extends m1.a_2 {
    public final int kind;

    public final Object source;

    public SingleOrArrayIterator(Object[] source, int offset, int totalCount) {
        super(offset, totalCount, 1);
        // Kind 0 marks source as an Object[] that next and previous cast and index.
        kind = 0;
        this.source = source;
    }

    public SingleOrArrayIterator(Object source, int offset) {
        super(offset, 1, 1);
        // Kind 1 gives the superclass a count of 1 and returns source itself rather than indexing
        // it.
        kind = 1;
        this.source = source;
    }

    @Override
    public Object next() {
        switch(kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object[] array = (Object[]) source;
                // Reads at the current cursor, then advances: from i=2 it returns array[2] and
                // leaves i=3.
                int index = i++;
                return array[index];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                i++;
                return source;
        }
    }

    @Override
    public Object previous() {
        switch(kind) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                Object[] array = (Object[]) source;
                // Steps back first, then reads, so a previous call right after next returns the
                // same element: from i=3 it sets i=2 and returns array[2].
                int index = i - 1;
                i = index;
                return array[index];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                i--;
                return source;
        }
    }
}
