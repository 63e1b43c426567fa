/*
 * Exposes the Boolean appSettings of a ProxyChapter as a property reference. The descriptor suffix
 * Z marks a boolean getter, and the static instance is built once and shared. Any receiver that is
 * not a ProxyChapter makes get throw.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

class AppSettingsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).appSettings
    }

    companion object {
        @JvmField
        val instance = AppSettingsProperty(ProxyChapter::class.java, "appSettings", "getAppSettings()Z", 0)
    }
}
