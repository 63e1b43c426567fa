/*
 * Success result carrying a loaded AndroidImageBitmap, with value-based equality, hashing and text
 * form.
 */
package app.lazy;

import androidx.compose.ui.graphics.AndroidImageBitmap;

public final class SuccessState extends ResultBase {
    public final AndroidImageBitmap value;

    public SuccessState(AndroidImageBitmap value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal when their bitmaps are equal. value must be non-null, because
        // equals and hashCode call methods on it.
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState that = (SuccessState) other;
                return this.value.equals(that.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is just the bitmap's hash, which keeps it consistent with equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(value=" + this.value + ")";
    }
}
