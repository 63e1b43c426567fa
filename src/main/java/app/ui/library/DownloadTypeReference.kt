/*
 * Injekt type reference that keeps the full DownloadManager type for lookups.
 */
package app.ui.library

import sync.DownloadManager
import uy.kohesive.injekt.api.FullTypeReference

class DownloadTypeReference : FullTypeReference<DownloadManager>()
