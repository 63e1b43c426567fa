package app.preference;

// A custom preference, which can display custom content in the preference item
public final class CustomPreference extends SummaryPreference {
    public final String title;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    // Constructor
    public CustomPreference(String title, androidx.compose.runtime.internal.ComposableLambda content) {
        this.title = title;
        this.content = content;

        // The options object is built and dropped; it does not change this preference.
        new PreferenceOptions(2, null);
    }

    @Override
    public final boolean isSelectable() {
        // Every custom preference is selectable regardless of its content.
        return true;
    }

    // Get the title of the preference item
    @Override
    public final String getTitle() {
        return title;
    }

    // A custom preference has no summary
    @Override
    public final String getSummary() {
        return null;
    }

    // Comparison method
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CustomPreference) {
                CustomPreference that = (CustomPreference) other;
                // Both title and content must be non-null here, since equals is called on them
                // directly.
                return title.equals(that.title) && content.equals(that.content);
            }

            return false;
        }

        return true;
    }

    // Get the hash value of the object
    @Override
    public final int hashCode() {
        // Same fields as equals, so equal preferences always hash alike; null title or content
        // would throw.
        return content.hashCode() + (title.hashCode() * 31);
    }

    // Convert the object to a string
    @Override
    public final String toString() {
        return "CustomPreference(title=" + title + ", content=" + content + ")";
    }
}
