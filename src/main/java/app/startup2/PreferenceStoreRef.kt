package app.startup2

import filter.PreferenceStore

import uy.kohesive.injekt.api.FullTypeReference

/**
 * Captures the full PreferenceStore type for Injekt lookups that need a Type.
 */
internal class PreferenceStoreRef : FullTypeReference<PreferenceStore>()
