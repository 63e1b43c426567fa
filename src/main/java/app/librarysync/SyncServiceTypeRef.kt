/*
 * Captures the full DataLoader type as an Injekt type reference.
 */
package app.librarysync

import model.DataLoader
import uy.kohesive.injekt.api.FullTypeReference

class SyncServiceTypeRef : FullTypeReference<DataLoader>()
