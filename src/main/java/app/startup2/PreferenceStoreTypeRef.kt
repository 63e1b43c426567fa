package app.startup2

import filter.PreferenceStore

import uy.kohesive.injekt.api.FullTypeReference

/**
 * Captures the full PreferenceStore type so Injekt can resolve it by Type.
 */
internal class PreferenceStoreTypeRef : FullTypeReference<PreferenceStore>()
