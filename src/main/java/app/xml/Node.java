/*
 * Transform subtype serialized through the Updater serializer, reached via Companion.
 */
package app.xml;

import kotlinx.serialization.Serializable;

@Serializable(with = Updater.class)
public interface Node extends Transform {
    NodeCompanion Companion = NodeCompanion.instance;
}
