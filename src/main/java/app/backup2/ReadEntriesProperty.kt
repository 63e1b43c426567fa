/*
 * Reads the Boolean readEntries flag of a ProxyChapter through a property reference.
 * "getReadEntries()Z" names a boolean getter, and every caller shares the one static instance.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class ReadEntriesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).readEntries
    }

    companion object {
        @JvmField
        val instance = ReadEntriesProperty(ProxyChapter::class.java, "readEntries", "getReadEntries()Z", 0)
    }
}
