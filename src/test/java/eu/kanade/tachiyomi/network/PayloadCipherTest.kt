/*
 * Round-trips one envelope through RuntimePayloadCipher. Opening it with the same secret and
 * request context gives the JSON back. Changing any one of path, query, secret, package or
 * fingerprint makes opening throw. A timestamp 301 seconds old is refused with a fixed message.
 */
package eu.kanade.tachiyomi.network

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gateway envelope binds the body to the request and the app; anything else is rejected. */
@RunWith(RobolectricTestRunner::class)
class PayloadCipherTest {

    /**
     * The named copies below show which positions hold the path, query, package name and
     * fingerprint.
     */
    private val context = RequestContext("POST", "/auth/login", "a=1&b=2", "com.tiegoo.xyy1", "ab12")
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly built envelope with a
     * current timestamp.
     */
    private val envelope = RuntimePayloadCipher.encryptEnvelope("""{"x":1}""", "key", context)

    @Test
    fun theSameRequestOpensIt() {
        assertEquals("""{"x":1}""", RuntimePayloadCipher.decryptEnvelope(envelope, "key", context))
    }

    @Test
    fun anotherPathQueryKeyOrAppIsRejected() {
        // Each pair changes exactly one thing from the original. assertThrows with Exception
        // accepts any failure.
        for ((secret, other) in listOf(
            "key" to context.copy(path = "/auth/register"),
            "key" to context.copy(query = "a=1"),
            "other" to context,
            "key" to context.copy(packageName = "other.app"),
            "key" to context.copy(fingerprint = "cd34"),
        )) {
            assertThrows(Exception::class.java) { RuntimePayloadCipher.decryptEnvelope(envelope, secret, other) }
        }
    }

    @Test
    fun aStaleEnvelopeIsRejectedBeforeDecrypting() {
        // ts is in seconds, so the current time in milliseconds divided by 1000, minus 301, sets
        // it 301 seconds back, which must lie outside the accepted range.
        val stale = JSONObject(envelope).put("ts", System.currentTimeMillis() / 1000 - 301).toString()
        val e = assertThrows(IllegalArgumentException::class.java) { RuntimePayloadCipher.decryptEnvelope(stale, "key", context) }
        assertEquals("Payload timestamp is out of allowed range", e.message)
    }
}
