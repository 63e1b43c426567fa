/*
 * An enum with a single constant.
 */
package app.ui.defaults;

/** The mode UiDefaults takes by default. */
public enum DefaultKinds {
    /**
     * The only value, so valueOf accepts only this name.
     */
    DEFAULT
}
