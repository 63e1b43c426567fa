/*
 * Bundles a label, a reference that reads one ProxyChapter flag, a setter returning an updated
 * ProxyChapter and an enabled predicate. toString prints these under the prefix Entry(.
 */
package app.backup2

import kotlin.jvm.internal.PropertyReference1Impl
import ra.a_2

data class SettingEntry(
    val label: a_2,
    val getter: PropertyReference1Impl,
    val setter: (ProxyChapter, Boolean) -> ProxyChapter,
    val enabled: (ProxyChapter) -> Boolean
) {
    override fun toString(): String {
        return "Entry(label=" + label + ", getter=" + getter + ", setter=" + setter + ", enabled=" + enabled + ")"
    }
}
