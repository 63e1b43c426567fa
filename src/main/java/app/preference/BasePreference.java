package app.preference;

// A base class for preferences
public abstract class BasePreference {
    /**
     * Implementations decide whether the item reacts to taps.
     */
    public abstract boolean isSelectable();

    // Method to get the title of the preference
    public abstract String getTitle();
}
