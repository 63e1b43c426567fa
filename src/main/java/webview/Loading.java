/*
 * Load state carrying a progress value, with equality based on that value.
 */
package webview;

import strings.HashCombiner;

public final class Loading extends LoadState {
    public final float progress;

    public Loading(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode, so equal objects hash alike.
        return this == obj || ((obj instanceof Loading) && Float.compare(this.progress, ((Loading) obj).progress) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return HashCombiner.appendAndClose(new StringBuilder("Loading(progress="), this.progress, ')');
    }
}
