/*
 * Mutable record of one key event: character, modifiers and pressed state.
 */
package app.input;

import app.errors.ResourceType;

public final class KeyState {
    public char key;
    public ResourceType modifiers;
    public boolean pressed;
}
