/*
 * Captures the full GetHistory type as an Injekt type reference.
 */
package app.librarysync

import tracker.GetHistory
import uy.kohesive.injekt.api.FullTypeReference

class TrackerTypeRef : FullTypeReference<GetHistory>()
