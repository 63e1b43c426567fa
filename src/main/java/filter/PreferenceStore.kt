/*
 * Declares typed preference lookups, each default applying while the key is absent. getEnum stores
 * a constant's name through getObject, so a renamed or removed constant reads back as the default.
 */
package filter

/** Typed preferences by key; each get* call returns a [Preference] bound to its key and default. */
interface PreferenceStore {
    fun getString(key: String, defaultValue: String = ""): Preference<String>

    fun getLong(key: String, defaultValue: Long = 0): Preference<Long>

    fun getInt(key: String, defaultValue: Int = 0): Preference<Int>

    fun getFloat(key: String, defaultValue: Float = 0f): Preference<Float>

    fun getBoolean(key: String, defaultValue: Boolean = false): Preference<Boolean>

    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Preference<Set<String>>

    /**
     * Covers any type that the serializer can write as a string and the deserializer can read
     * back.
     */
    fun <T> getObject(
        key: String,
        defaultValue: T,
        serializer: (T) -> String,
        deserializer: (String) -> T,
    ): Preference<T>
}

/** An enum stored by its name; an unknown name reads as [defaultValue]. */
inline fun <reified T : Enum<T>> PreferenceStore.getEnum(key: String, defaultValue: T): Preference<T> =
    getObject(key, defaultValue, { it.name }, { name -> enumValues<T>().firstOrNull { it.name == name } ?: defaultValue })
