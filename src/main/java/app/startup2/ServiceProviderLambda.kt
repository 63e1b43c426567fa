/*
 * Defers an Injekt lookup behind a no-argument function. Tag 0 yields PreferenceHelper and any
 * other tag yields ApiSource, looked up again on each invoke through the matching type reference.
 */
package app.startup2

import eu.kanade.tachiyomi.network.ApiSource

import helpers.PreferenceHelper

import uy.kohesive.injekt.Injekt

class ServiceProviderLambda(private val tag: Int) : () -> Any {
    override fun invoke(): Any =
        when (tag) {
            0 -> Injekt.getInstance<PreferenceHelper>(PreferenceHelperTypeRef().type)
            else -> Injekt.getInstance<ApiSource>(NetworkServiceTypeRef().type)
        }

    companion object {
        val storageProvider = ServiceProviderLambda(tag = 0)
        val networkProvider = ServiceProviderLambda(tag = 1)
    }
}
