package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads the Boolean tracking flag of a ProxyChapter through a property reference. "getTracking()Z"
 * marks a boolean getter, and the one static instance serves all callers.
 */
class TrackingProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).tracking
    }

    companion object {
        @JvmField
        val instance = TrackingProperty(ProxyChapter::class.java, "tracking", "getTracking()Z", 0)
    }
}
