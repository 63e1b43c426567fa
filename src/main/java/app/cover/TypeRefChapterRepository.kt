/*
 * Carries the full generic type of ChapterRepository for Injekt lookups.
 */
package app.cover

import repository.ChapterRepository
import uy.kohesive.injekt.api.FullTypeReference

class TypeRefChapterRepository : FullTypeReference<ChapterRepository>()
