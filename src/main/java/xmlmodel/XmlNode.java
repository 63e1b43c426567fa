/*
 * A serializable XML node type whose serializer is XmlNodeSerializer, also reachable through the
 * Companion field.
 */
package xmlmodel;

import kotlinx.serialization.Serializable;

@Serializable(with = XmlNodeSerializer.class)
public interface XmlNode {
    public static final SerializerCompanion Companion = SerializerCompanion.INSTANCE;
}
