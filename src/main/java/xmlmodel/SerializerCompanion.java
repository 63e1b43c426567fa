/*
 * A singleton whose serializer method returns the XmlNode serializer; XmlNode exposes it as its
 * Companion field.
 */
package xmlmodel;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public static final SerializerCompanion INSTANCE = new SerializerCompanion();

    public final KSerializer<XmlNode> serializer() {
        return XmlNodeSerializer.INSTANCE;
    }
}
