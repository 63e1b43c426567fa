/*
 * Wraps ChapterCache as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.cache.scan.ChapterCache
import uy.kohesive.injekt.api.FullTypeReference

class ChapterCacheTypeRef : FullTypeReference<ChapterCache>()
