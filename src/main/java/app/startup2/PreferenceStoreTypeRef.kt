package app.startup2

import filter.PreferenceStore as PreferenceStore2

import uy.kohesive.injekt.api.FullTypeReference

/**
 * Captures the full PreferenceStore2 type so Injekt can resolve it by Type.
 */
internal class PreferenceStoreTypeRef : FullTypeReference<PreferenceStore2>()
