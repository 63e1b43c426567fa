/*
 * Exposes the Boolean libraryEntries of a ProxyChapter as a property reference. Its descriptor
 * "getLibraryEntries()Z" marks a boolean getter, and the static instance is reused by all callers.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class LibraryEntriesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).libraryEntries
    }

    companion object {
        @JvmField
        val instance =
            LibraryEntriesProperty(ProxyChapter::class.java, "libraryEntries", "getLibraryEntries()Z", 0)
    }
}
