/*
 * Carries the full generic type of LibraryRepository for Injekt lookups.
 */
package app.cover

import repository.LibraryRepository
import uy.kohesive.injekt.api.FullTypeReference

class TypeRefLibraryRepository : FullTypeReference<LibraryRepository>()
