package app.startup2

import filter.PreferenceStore as PreferenceStore2

import uy.kohesive.injekt.api.FullTypeReference

/**
 * Captures the full PreferenceStore2 type for Injekt lookups that need a Type.
 */
internal class PreferenceStoreRef : FullTypeReference<PreferenceStore2>()
