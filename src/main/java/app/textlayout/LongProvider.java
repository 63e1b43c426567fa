/*
 * Supplies a fixed long through LongSource.get. Both kind branches return the stored value, so
 * kind never changes the result.
 */
package app.textlayout;

import graphics.LongSource;

public final class LongProvider implements LongSource {
    public final long value;
    public final int kind;

    public LongProvider(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public long get() {
        switch (kind) {
            case 0:
                return value;
            default:
                return value;
        }
    }
}
