/*
 * Captures the full LibraryPreferences type as an Injekt type reference for lookups.
 */
package app.cover

import libraryprefs.LibraryPreferences
import uy.kohesive.injekt.api.FullTypeReference

class HistoryTypeReference :
    FullTypeReference<LibraryPreferences>()
