/*
 * Captures NetworkHelper's full generic type for Injekt lookups by Type.
 */
package app.startup2

import eu.kanade.tachiyomi.network.NetworkHelper

import uy.kohesive.injekt.api.FullTypeReference

internal class NetworkHelperTypeRef : FullTypeReference<NetworkHelper>()
