/*
 * Captures the ChapterService type as a full type token for Injekt lookups.
 */
package app.flow

import service.ChapterService
import uy.kohesive.injekt.api.FullTypeReference

class ChapterTypeReference : FullTypeReference<ChapterService>()
