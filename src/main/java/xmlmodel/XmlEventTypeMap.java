/*
 * Maps each xmlutil EventType handled here from its ordinal to a case number from 1 to 6, for use
 * in switch statements; event types not listed stay at 0.
 */
package xmlmodel;

import nl.adaptivity.xmlutil.EventType;

public abstract class XmlEventTypeMap {
    public static final int[] $SwitchMap$nl$adaptivity$xmlutil$EventType;

    static {
        // The array is sized by the enum's own length, so every ordinal is a valid index.
        int[] map = new int[EventType.values().length];
        // Each entry is guarded against NoSuchFieldError, so if the enum lacks one of these
        // constants the class still loads and that entry simply stays at 0.
        try {
            map[EventType.END_DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventType.START_DOCUMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventType.PROCESSING_INSTRUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventType.DOCDECL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventType.START_ELEMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EventType.END_ELEMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nl$adaptivity$xmlutil$EventType = map;
    }
}
