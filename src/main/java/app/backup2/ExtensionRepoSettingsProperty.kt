/*
 * Wraps the Boolean extensionRepoSettings of a ProxyChapter as a property reference. The
 * descriptor ending in Z means boolean, and the shared static instance saves building a new
 * reference each time.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class ExtensionRepoSettingsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).extensionRepoSettings
    }

    companion object {
        @JvmField
        val instance = ExtensionRepoSettingsProperty(
            ProxyChapter::class.java, "extensionRepoSettings", "getExtensionRepoSettings()Z", 0
        )
    }
}
