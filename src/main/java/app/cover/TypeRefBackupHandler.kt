/*
 * Carries the full generic type of BackupHandler for Injekt lookups, as CoverImportAction uses it.
 */
package app.cover

import backup.BackupHandler
import uy.kohesive.injekt.api.FullTypeReference

class TypeRefBackupHandler : FullTypeReference<BackupHandler>()
