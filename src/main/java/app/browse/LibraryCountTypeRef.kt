/*
 * Injekt type token that keeps the full LibraryPreferences type for lookups.
 */
package app.browse

import libraryprefs.LibraryPreferences
import uy.kohesive.injekt.api.FullTypeReference

private class LibraryCountTypeRef : FullTypeReference<LibraryPreferences>()
