/*
 * Captures ApiSource's full type; ServiceProviderLambda resolves ApiSource through it.
 */
package app.startup2

import eu.kanade.tachiyomi.network.ApiSource

import uy.kohesive.injekt.api.FullTypeReference

internal class NetworkServiceTypeRef : FullTypeReference<ApiSource>()
