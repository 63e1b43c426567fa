package app.preference;

/**
 * The options object that CustomPreference's constructor builds and drops: it takes two arguments
 * and nothing reads it.
 */
public final class PreferenceOptions {
    public PreferenceOptions(int flags, Object extra) {
    }
}
