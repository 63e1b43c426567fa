package app.lazy;

import b2.h_2;

/**
 * Successful result wrapping a value; equality and hash go only by that value.
 */
public final class SuccessState extends ResultBase {
    public final h_2 value;

    public SuccessState(h_2 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState that = (SuccessState) other;
                // Throws if value is null.
                return this.value.equals(that.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
