/*
 * Captures the full ProgressStore type as an Injekt type reference.
 */
package app.librarysync

import sync.ProgressStore
import uy.kohesive.injekt.api.FullTypeReference

class SyncStoreTypeRef : FullTypeReference<ProgressStore>()
