/*
 * Wraps NetworkHelper as a full Injekt type reference for generic lookups.
 */
package app.di2

import eu.kanade.tachiyomi.network.NetworkHelper
import uy.kohesive.injekt.api.FullTypeReference

class NetworkHelperTypeRef : FullTypeReference<NetworkHelper>()
