/*
 * Reads the Boolean chapters flag of a ProxyChapter through a property reference. "getChapters()Z"
 * names a boolean getter, and the one static instance serves every caller.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class ChaptersProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).chapters
    }

    companion object {
        @JvmField
        val instance = ChaptersProperty(ProxyChapter::class.java, "chapters", "getChapters()Z", 0)
    }
}
