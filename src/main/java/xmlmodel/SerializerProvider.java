/*
 * Returns the shared serializer instance for XmlEntry.
 */
package xmlmodel;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer<XmlEntry> serializer() {
        return XmlEntrySerializer.INSTANCE;
    }
}
