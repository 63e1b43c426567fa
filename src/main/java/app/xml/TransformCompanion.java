/*
 * Singleton whose serializer() returns the shared AccountSettingsState instance, matching the
 * serializer that Transform names.
 */
package app.xml;

import kotlinx.serialization.KSerializer;

public final class TransformCompanion {
    public static final TransformCompanion instance = new TransformCompanion();

    public final KSerializer<Transform> serializer() {
        return AccountSettingsState.instance;
    }
}
