/*
 * Subclassing FullTypeReference captures StorageManager as a full type token for Injekt.
 */
package app.flow

import app.storage.StorageManager

import uy.kohesive.injekt.api.FullTypeReference

class FullTypeRefB : FullTypeReference<StorageManager>()
