package app.model.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlin copy of PreferenceValue.java (a decompiled sealed class, which the serialization plugin can't take as a
 * superclass). The value kinds stand in two packages, so it is open to them; backup.BackupSerializers names them.
 */
@Serializable
@SerialName("PreferenceValue")
abstract class PreferenceValue
