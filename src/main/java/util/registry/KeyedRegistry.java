/*
 * Abstract base exposing one insertion-ordered map for subclasses to fill.
 */
package util.registry;

import java.util.LinkedHashMap;

public abstract class KeyedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
