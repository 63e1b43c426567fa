package app.backup;

/**
 * Value class of three column switches; equals, hashCode and toString cover all three fields.
 */
public final class ExportOptions {
    public final boolean includeArtist;
    public final boolean includeAuthor;
    public final boolean includeTitle;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportOptions)) {
            return false;
        }
        ExportOptions exportOptions = (ExportOptions) other;
        return this.includeTitle == exportOptions.includeTitle && this.includeAuthor == exportOptions.includeAuthor && this.includeArtist == exportOptions.includeArtist;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Title is scaled by 31 and combined with author, scaled by 31 again, then artist is
        // added, so equal options always give equal hashes.
        return Boolean.hashCode(this.includeArtist) + (Boolean.hashCode(this.includeTitle) * 31 + Boolean.hashCode(this.includeAuthor)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The final builder segment and ")" are appended together
        // with includeArtist.
        return new StringBuilder("ExportOptions(includeTitle=").append(this.includeTitle).append(", includeAuthor=").append(this.includeAuthor).append(", includeArtist=").append(this.includeArtist).append(")").toString();
    }

    public ExportOptions(boolean includeTitle, boolean includeAuthor, boolean includeArtist) {
        this.includeTitle = includeTitle;
        this.includeAuthor = includeAuthor;
        this.includeArtist = includeArtist;
    }
}
