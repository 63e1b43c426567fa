/*
 * Reads the Boolean history flag of a ProxyChapter through a property reference. Casting the
 * receiver makes non-ProxyChapter arguments throw, and instance is the one shared copy.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class HistoryProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).history
    }

    companion object {
        @JvmField
        val instance = HistoryProperty(ProxyChapter::class.java, "history", "getHistory()Z", 0)
    }
}
