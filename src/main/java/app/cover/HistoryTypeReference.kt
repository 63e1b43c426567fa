package app.cover

import library.LibraryPreferences
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Injekt type reference that keeps the generic type LibraryPreferences for lookup.
 */
class HistoryTypeReference :
    FullTypeReference<LibraryPreferences>()
