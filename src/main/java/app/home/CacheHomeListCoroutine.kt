package app.home

import androidx.compose.runtime.State
import filter.Preference
import org.json.JSONArray
import org.json.JSONObject
import remote.Manga

/**
 * Coroutine that serializes and caches home list data.
 *
 * @param isActive When true, nothing is cached
 * @param cacheKeyDs Store that receives [timestampDs]
 * @param timestampDs Value stored in [cacheKeyDs]
 * @param keyDs Store that receives the serialized list
 * @param popularState List state
 */
suspend fun cacheHomeListCoroutine(
    isActive: Boolean,
    cacheKeyDs: Preference<String>,
    timestampDs: String,
    keyDs: Preference<String>,
    popularState: State<List<Manga>>
) {
    if (isActive) return
    // An empty list returns early, so an empty result never overwrites a cached list.
    if (popularState.value.isEmpty()) return
    val popular = popularState.value
    // The latest section is always written as an empty array.
    val latest = emptyList<Manga>()
    // Any serialization failure yields an empty string, which the blank check below turns into a
    // no-op.
    val json = runCatching {
        val root = JSONObject()
        val popularArray = JSONArray()
        popular.forEach { popularArray.put(toJson(it)) }
        root.put("popular", popularArray)
        val latestArray = JSONArray()
        latest.forEach { latestArray.put(toJson(it)) }
        root.put("latest", latestArray)
        root.toString()
    }.getOrElse { "" }
    if (json.isBlank()) return
    // The timestamp and the list are written only together, after serialization succeeded.
    cacheKeyDs.set(timestampDs)
    keyDs.set(json)
}
