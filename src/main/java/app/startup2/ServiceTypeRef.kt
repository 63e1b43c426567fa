/*
 * Captures UiPreferences' full generic type for Injekt lookups by Type.
 */
package app.startup2

import settings.UiPreferences

import uy.kohesive.injekt.api.FullTypeReference

internal class ServiceTypeRef : FullTypeReference<UiPreferences>()
