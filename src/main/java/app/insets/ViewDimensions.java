/*
 * Immutable value of four int edges with field-by-field equality, a hash that matches it, and a
 * readable string form. ZERO is one shared all-zero instance.
 */
package app.insets;

public final class ViewDimensions
{
    public static final ViewDimensions ZERO = new ViewDimensions(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ViewDimensions(int left, int top, int right, int bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object other){
        if(this == other){
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if(!(other instanceof ViewDimensions)){
            return false;
        }

        ViewDimensions h = (ViewDimensions) other;

        if(this.left != h.left){
            return false;
        }

        if(this.top != h.top){
            return false;
        }

        if(this.right != h.right){
            return false;
        }

        if(this.bottom != h.bottom){
            return false;
        }

        return true;
    }

    public final int hashCode(){
        // Folds the fields in the order left, top, right, bottom with multiplier 31, wrapping on
        // overflow. For (1,2,3,4) this gives ((1*31+2)*31+3)*31+4 = 31810; because all four fields
        // feed in, equal objects always hash alike.
        int h = Integer.hashCode(this.left) * 31;

        h = (h + Integer.hashCode(this.top)) * 31;
        h = (h + Integer.hashCode(this.right)) * 31;
        h = Integer.hashCode(this.bottom) + h;

        return h;
    }

    public final String toString(){
        // Produces text such as ViewDimensions(left=1, top=2, right=3, bottom=4).
        StringBuilder sb = new StringBuilder("ViewDimensions(left=");

        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");

        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }
}
