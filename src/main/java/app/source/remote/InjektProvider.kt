/*
 * Resolves the NetworkHelper or Json instance from Injekt on each invoke, chosen by an integer
 * kind.
 */
package app.source.remote

import uy.kohesive.injekt.Injekt

class InjektProvider(private val kind: Int) : Function0<Any> {

    override fun invoke() : Any {
        return when (kind){
            // Every kind other than NETWORK_HELPER, not just JSON, yields Json.
            NETWORK_HELPER -> Injekt.getInstance(NetworkHelperTypeRef().type)
            else -> Injekt.getInstance(JsonTypeRef().type)
        }
    }

    companion object {


        const val NETWORK_HELPER = 0

        const val JSON = 1

        val NETWORK_HELPER_PROVIDER = InjektProvider(NETWORK_HELPER)
        val JSON_PROVIDER = InjektProvider(JSON)
    }
}
