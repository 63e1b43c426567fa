package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reads the sourceSettings flag from a ProxyChapter, and the trailing Z in the signature marks a
 * boolean getter.
 */
class SourceSettingsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ProxyChapter).sourceSettings
    }

    companion object {
        @JvmField
        val instance =
            SourceSettingsProperty(ProxyChapter::class.java, "sourceSettings", "getSourceSettings()Z", 0)
    }
}
