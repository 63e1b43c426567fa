/*
 * Holds four mutable int bit sets, one per side, and derives a copy with chosen bits cleared on
 * all four sides at once.
 */
package app.insets;

public final class MutableInsets {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Returns a copy with the given bits cleared on every side, or this instance when nothing would change.
     */
    public final MutableInsets removeTypes(int types) {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;

        if((left | top | right | bottom) == 0){
            return this;
        }

        if((types == 0)){
            return this;
        }

        // A new instance is made whenever types is non-zero and some side is non-zero, even if no
        // side shares a bit with types: left=4 and types=2 yields a new copy with left=4.
        MutableInsets insets = new MutableInsets();
        insets.left   = left & ~types;
        insets.top    = top & ~types;
        insets.right  = right & ~types;
        insets.bottom = bottom & ~types;

        return insets;
    }
}
