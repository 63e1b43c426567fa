/*
 * Holds one regex that matches the non-empty text between a pair of square brackets, leaving the
 * brackets out.
 */
package app.extension2;

import kotlin.text.Regex;

public abstract class Patterns2 {
    public static final Regex BRACKET_CONTENT = new Regex("(?<=\\[).+?(?=])");
}
