/*
 * Abstract serializable base named PreferenceValue. Its serializer is built lazily in PUBLICATION
 * mode, so racing first reads may run the factory more than once but keep one result.
 */
package app.model.serialization;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@Serializable
@SerialName("PreferenceValue")
public abstract class PreferenceValue {

    public static final PreferenceValueCompanion Companion = new PreferenceValueCompanion();

    public static final Object serializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerListFactory(13));
}
