/*
 * Declares a backup's preference entry and the serializable value kinds it can hold. value is
 * polymorphic over PreferenceValue, so kotlinx.serialization can write or read a value only if its
 * class is listed in BackupSerializers. The SerialName on each class is the type name stored with
 * the value.
 */
package backup

import app.model.serialization.FloatPreferenceValue
import app.model.serialization.IntPreferenceValue
import app.model.serialization.LongPreferenceValue
import app.model.serialization.PreferenceValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import kotlinx.serialization.protobuf.ProtoNumber

/** One preference of a backup: its key and its typed value. */
@Serializable
data class BackupPreference(@ProtoNumber(1) val key: String, @ProtoNumber(2) val value: PreferenceValue)

/**
 * A fixed name keeps stored backups readable even if the class is renamed or moved.
 */
@SerialName("BooleanPreferenceValue")
@Serializable
data class BooleanPreferenceValue(val value: Boolean) : PreferenceValue()

@SerialName("StringPreferenceValue")
@Serializable
data class StringPreferenceValue(val value: String) : PreferenceValue()

@SerialName("StringSetPreferenceValue")
@Serializable
data class StringSetPreferenceValue(val value: Set<String>) : PreferenceValue()

/** The preference value kinds a backup holds. */
val BackupSerializers = SerializersModule {
    /**
     * A subclass missing here makes serialization throw a SerializationException for any backup
     * holding it.
     */
    polymorphic(PreferenceValue::class) {
        subclass(IntPreferenceValue::class)
        subclass(LongPreferenceValue::class)
        subclass(FloatPreferenceValue::class)
        subclass(StringPreferenceValue::class)
        subclass(BooleanPreferenceValue::class)
        subclass(StringSetPreferenceValue::class)
    }
}
