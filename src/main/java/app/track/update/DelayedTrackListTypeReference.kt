/*
 * Injekt type token used to look up the DelayedTrackStore instance.
 */
package app.track.update

import app.tracking.DelayedTrackStore
import uy.kohesive.injekt.api.FullTypeReference

class DelayedTrackListTypeReference : FullTypeReference<DelayedTrackStore>()
