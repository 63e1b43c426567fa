/*
 * Recognises JPEG, PNG, GIF and WebP by comparing a stream's first bytes with each format's
 * signature, checked in that order, and closes the stream when done.
 */
package imaging

import java.io.InputStream

enum class ImageFormat { JPG, PNG, WEBP, GIF }

/** Tells an image's format from its first bytes (magic numbers); null when none matches. */
object ImageTypeDetector {
    fun detectFormat(stream: InputStream): ImageFormat? {
        val b = ByteArray(12)
        // A single read fills at most 12 bytes and may return fewer. An empty stream gives -1, and
        // anything under 4 bytes read returns null.
        val n = stream.use { it.read(b) }
        if (n < 4) return null
        fun at(i: Int) = b[i].toInt() and 0xff
        return when {
            at(0) == 0xFF && at(1) == 0xD8 && at(2) == 0xFF -> ImageFormat.JPG
            at(0) == 0x89 && at(1) == 0x50 && at(2) == 0x4E && at(3) == 0x47 -> ImageFormat.PNG
            at(0) == 0x47 && at(1) == 0x49 && at(2) == 0x46 && at(3) == 0x38 -> ImageFormat.GIF
            // WebP needs all 12 bytes; a 10-byte read can match only the three checks above.
            n >= 12 && String(b, 0, 4, Charsets.US_ASCII) == "RIFF" && String(b, 8, 4, Charsets.US_ASCII) == "WEBP" -> ImageFormat.WEBP
            else -> null
        }
    }
}
