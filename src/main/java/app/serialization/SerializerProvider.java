/*
 * Returns ComposedModifierFactory.INSTANCE as the KSerializer for SaveProfileEffect on each call.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
  public final KSerializer<SaveProfileEffect> serializer() {
    return ComposedModifierFactory.INSTANCE;
  }
}
