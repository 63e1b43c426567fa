/*
 * Injekt type reference that keeps the full TrackerManager type for lookups.
 */
package app.ui.library

import app.tracker.TrackerManager as TrackManager
import uy.kohesive.injekt.api.FullTypeReference

class TrackTypeReference : FullTypeReference<TrackManager>()
