/*
 * Implements PreferenceStore over one SharedPreferences instance, the app's default one unless
 * another is passed. Each get* call builds a fresh Pref that holds only the key, the default, and
 * a read and a write lambda for its type. All state therefore lives in SharedPreferences, and two
 * Prefs for the same key always agree. Change notices come from one cold flow of changed keys,
 * which each Pref filters down to its own key.
 */
package filter

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** A [PreferenceStore] over the app's default SharedPreferences. */
class AndroidPreferenceStore(
    context: Context,
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
) : PreferenceStore {
    /** Emits the key of each changed preference. */
    private val keyFlow: Flow<String?> = callbackFlow {
        // keyFlow is cold: every collector registers its own listener, and cancelling that
        // collector unregisters it.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun getString(key: String, defaultValue: String): Preference<String> =
        Pref(key, defaultValue, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })

    override fun getLong(key: String, defaultValue: Long): Preference<Long> =
        Pref(key, defaultValue, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })

    override fun getInt(key: String, defaultValue: Int): Preference<Int> =
        Pref(key, defaultValue, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

    override fun getFloat(key: String, defaultValue: Float): Preference<Float> =
        Pref(key, defaultValue, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) })

    override fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> =
        Pref(key, defaultValue, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

    override fun getStringSet(key: String, defaultValue: Set<String>): Preference<Set<String>> =
        Pref(key, defaultValue, { k, d -> getStringSet(k, d) ?: d }, { k, v -> putStringSet(k, v) })

    /**
     * A missing key and a stored string that the deserializer throws on both read as the default,
     * so a value in an unreadable format falls back rather than failing.
     */
    override fun <T> getObject(
        key: String,
        defaultValue: T,
        serializer: (T) -> String,
        deserializer: (String) -> T,
    ): Preference<T> = Pref(
        key,
        defaultValue,
        { k, d -> getString(k, null)?.let { runCatching { deserializer(it) }.getOrDefault(d) } ?: d },
        { k, v -> putString(k, serializer(v)) },
    )

    private inner class Pref<T>(
        private val key: String,
        private val defaultValue: T,
        private val read: SharedPreferences.(String, T) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    ) : Preference<T> {
        override fun key() = key

        override fun get(): T = prefs.read(key, defaultValue)

        // apply updates memory at once and writes to disk in the background, so a get right after
        // set already sees the new value.
        override fun set(value: T) = prefs.edit().write(key, value).apply()

        override fun isSet() = prefs.contains(key)

        override fun delete() = prefs.edit().remove(key).apply()

        override fun defaultValue() = defaultValue

        // A null key is let through because SharedPreferences reports clear() with a null key.
        // onStart makes the first emission the current value, and conflate lets a slow collector
        // skip straight to the latest value.
        override fun changes(): Flow<T> = keyFlow
            .filter { it == key || it == null }
            .onStart { emit(key) }
            .map { get() }
            .conflate()
    }
}
