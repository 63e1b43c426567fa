/*
 * Function objects that fetch a service from Injekt: variant 0 resolves SettingsService, any other
 * variant ManagerService.
 */
package app.injection

import uy.kohesive.injekt.Injekt

class ServiceLookup private constructor(private val variant: Int) : () -> Any? {

    companion object {
        val coreServiceLookup = ServiceLookup(0)
        val extraServiceLookup = ServiceLookup(1)
    }

    /**
     * Each call queries Injekt again; nothing is cached here.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0 -> Injekt.getInstance(ServiceTypeReference().type)
            else -> Injekt.getInstance(ExtraServiceTypeReference().type)
        }
    }
}
