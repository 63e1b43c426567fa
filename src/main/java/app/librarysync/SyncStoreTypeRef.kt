package app.librarysync

import app.sync.ProgressStore
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Injekt type token for resolving ProgressStore.
 */
class SyncStoreTypeRef : FullTypeReference<ProgressStore>()
