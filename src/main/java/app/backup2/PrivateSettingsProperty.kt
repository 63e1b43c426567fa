/*
 * Exposes the Boolean privateSettings of a ProxyChapter as a property reference. get casts its
 * receiver first, so any other type throws. The @JvmField instance is built once and shared.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class PrivateSettingsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).privateSettings
    }

    companion object {
        @JvmField
        val instance =
            PrivateSettingsProperty(ProxyChapter::class.java, "privateSettings", "getPrivateSettings()Z", 0)
    }
}
