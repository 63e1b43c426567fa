/*
 * Captures SaveProfileEffect's full generic type for Injekt lookups by Type.
 */
package app.startup2

import profile.SaveProfileEffect

import uy.kohesive.injekt.api.FullTypeReference

internal class CatalogServiceTypeRef : FullTypeReference<SaveProfileEffect>()
