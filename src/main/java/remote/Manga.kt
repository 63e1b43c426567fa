package remote

/**
 * A manga as the app shows it: [source] is the source id and [url] the source's own id for it; [id] is derived
 * from both (see [idOf]), so the same entry keeps its id between lists and launches.
 */
data class Manga(
    val id: Long,
    val source: Long,
    val url: String,
    val title: String,
    val thumbnailUrl: String? = null,
    val author: String? = null,
    val description: String? = null,
    val genre: List<String>? = null,
    val status: Long = 0,
    val initialized: Boolean = false,
) {
    companion object {
        /** First 8 bytes of MD5("source/url") as a positive long. */
        fun idOf(source: Long, url: String): Long {
            val bytes = java.security.MessageDigest.getInstance("MD5").digest("$source/$url".toByteArray())
            return (0 until 8).fold(0L) { acc, i -> acc or ((bytes[i].toLong() and 0xff) shl (8 * (7 - i))) } and Long.MAX_VALUE
        }
    }
}
