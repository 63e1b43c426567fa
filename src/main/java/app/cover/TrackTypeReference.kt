/*
 * Captures the full TrackerManager type, imported here as TrackManager, as an Injekt type
 * reference.
 */
package app.cover

import app.tracker.TrackerManager as TrackManager
import uy.kohesive.injekt.api.FullTypeReference

class TrackTypeReference :
    FullTypeReference<TrackManager>()
