/*
 * Coil mapper that swaps empty input, whitespace-only input or the literal text null, checked
 * after trimming, for an inline PNG data URI. Any other string passes through with its original
 * whitespace.
 */
package app.startup2

import coil3.map.Mapper
import coil3.request.Options

class StringImageMapper : Mapper<String, String> {
    override fun map(data: String, options: Options): String {
        val trimmed = data.trim()
        return if (trimmed.isEmpty() || trimmed.isBlank() || trimmed == "null") {
            URL_PLACE_HOLDER
        } else {
            data
        }
    }

    companion object {
        private const val URL_PLACE_HOLDER =
            "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    }
}
