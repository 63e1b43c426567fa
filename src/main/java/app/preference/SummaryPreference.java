package app.preference;

// An abstract base class for preferences that may have a summary
public abstract class SummaryPreference extends BasePreference {
    // Method to get the summary of the preference
    public abstract String getSummary();
}
