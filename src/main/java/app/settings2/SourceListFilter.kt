/*
 * Keeps sources whose language is in disabledLanguages or that AdminRoleScope.isAdmin accepts, and
 * drops those whose id string is in blockedIds. The rest are sorted with SortComparator(19) and
 * mapped to copies whose pins depend on whether the id is in enabledLanguages.
 */
package app.settings2

import app.flow.SortComparator
import app.pin.PinEntry
import app.pin.Pins
import util2.AdminRoleScope

fun sourceListFilter(enabledLanguages: Set<String>, disabledLanguages: Set<String>, blockedIds: Set<String>, incognitoId: Long, sources: List<PinEntry>): List<PinEntry> {
    String.w()
    val filtered = sources.filter { it.language in disabledLanguages || AdminRoleScope.isAdmin(it) }.filter { it.id.toString() !in blockedIds }.sortedWith(
        SortComparator(19)
    )
    return filtered.flatMap { source ->
        val selected = mutableListOf(
            source.copy(
                pins = if(source.id.toString() in enabledLanguages) {
                    Pins.pinnedActual
                } else {
                    Pins.unpinned
                }
            )
        )
        // Only the incognitoId source yields a second copy, with installed false and the first
        // copy's pins value xor 2.
        if(source.id == incognitoId) {
            selected.add(
                source.copy(
                    installed = false,
                    pins = Pins(selected.first().pins.value xor 2)
                )
            )
        }
        selected
    }
}
