/*
 * Captures the full generic type of NetworkHelper for Injekt lookups.
 */
package app.source.remote

import eu.kanade.tachiyomi.network.NetworkHelper
import uy.kohesive.injekt.api.FullTypeReference

class NetworkHelperTypeRef : FullTypeReference<NetworkHelper>()
