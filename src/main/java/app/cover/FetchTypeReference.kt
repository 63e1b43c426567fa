/*
 * Injekt type token keeping the full generic type FetchConfig for lookups.
 */
package app.cover

import fetch.FetchConfig
import uy.kohesive.injekt.api.FullTypeReference

class FetchTypeReference : FullTypeReference<FetchConfig>()
