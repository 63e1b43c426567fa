/*
 * Captures the full ExtensionInfo type as an Injekt type reference.
 */
package app.librarysync

import sync.ExtensionInfo
import uy.kohesive.injekt.api.FullTypeReference

class SyncRepositoryTypeRef : FullTypeReference<ExtensionInfo>()
