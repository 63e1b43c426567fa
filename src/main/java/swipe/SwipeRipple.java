/*
 * Immutable value describing a swipe ripple: undo flag, side, packed color, alpha and progress.
 * copy builds a new instance with a changed alpha or progress. equals and hashCode use all five
 * fields, with the color compared as an unsigned long. toString formats the color through
 * ColorValue.
 */
package swipe;

import color.ColorValue;

import kotlin.ULong;

import hashing.HashCombiner;

public final class SwipeRipple {

    public final boolean isUndo;
    public final boolean rightSide;
    public final long color;
    public final float alpha;
    public final float progress;

    public SwipeRipple(boolean isUndo, boolean rightSide, long color, float alpha, float progress) {
        this.isUndo = isUndo;
        this.rightSide = rightSide;
        this.color = color;
        this.alpha = alpha;
        this.progress = progress;
    }

    // Bits 8 and 16 of the mask keep the current alpha and progress.
    public static SwipeRipple copy(SwipeRipple swipeRipple, float alpha, float progress, int mask) {
        // For example, mask 8 keeps the old alpha and takes the new progress, while mask 24 keeps
        // both, giving an equal copy.
        float newAlpha = (mask & 8) != 0 ? swipeRipple.alpha : alpha;
        float newProgress = (mask & 16) != 0 ? swipeRipple.progress : progress;
        return new SwipeRipple(swipeRipple.isUndo, swipeRipple.rightSide, swipeRipple.color, newAlpha, newProgress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwipeRipple)) {
            return false;
        }
        SwipeRipple swipeRipple = (SwipeRipple) obj;
        if (this.isUndo != swipeRipple.isUndo) {
            return false;
        }
        if (this.rightSide != swipeRipple.rightSide) {
            return false;
        }
        int marker = ColorValue.MARKER;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return ULong.equals_impl0(this.color, swipeRipple.color) && Float.compare(this.alpha, swipeRipple.alpha) == 0 && Float.compare(this.progress, swipeRipple.progress) == 0;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order isUndo, rightSide, color, alpha, progress, with 31
        // passed to each HashCombiner step. The same fields feed equals, so equal ripples get
        // equal hashes.
        int hash = HashCombiner.combineBoolean(Boolean.hashCode(this.isUndo) * 31, 31, this.rightSide);
        int marker = ColorValue.MARKER;
        return Float.hashCode(this.progress) + HashCombiner.combineFloat(this.alpha, HashCombiner.combineLong(hash, this.color, 31), 31);
    }

    @Override
    public final String toString() {
        // The color is printed through ColorValue.format instead of as the raw long.
        String colorText = ColorValue.format(this.color);
        return "SwipeRipple(isUndo=" + this.isUndo + ", rightSide=" + this.rightSide + ", color=" + colorText
                + ", alpha=" + this.alpha + ", progress=" + this.progress + ")";
    }
}
