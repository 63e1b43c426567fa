/*
 * Exposes the Boolean categories of a ProxyChapter as a property reference. get casts its
 * receiver, so any other receiver type throws. The single @JvmField instance is shared by all
 * callers.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class CategoriesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).categories
    }

    companion object {
        @JvmField
        val instance = CategoriesProperty(ProxyChapter::class.java, "categories", "getCategories()Z", 0)
    }
}
