/*
 * Captures the full SyncChaptersWithSource type as an Injekt type reference for lookups.
 */
package app.cover

import chapter.SyncChaptersWithSource
import uy.kohesive.injekt.api.FullTypeReference

class ReaderTypeReference :
    FullTypeReference<SyncChaptersWithSource>()
