/*
 * Singleton whose serializer() returns the shared Updater instance, the same serializer that Node
 * names.
 */
package app.xml;

import kotlinx.serialization.KSerializer;

public final class NodeCompanion {
    public static final NodeCompanion instance = new NodeCompanion();

    public final KSerializer<Node> serializer() {
        return Updater.instance;
    }
}
