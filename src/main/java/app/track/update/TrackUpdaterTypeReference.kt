/*
 * Injekt type token used to look up the TrackUpdater instance.
 */
package app.track.update

import updater.TrackUpdater
import uy.kohesive.injekt.api.FullTypeReference

class TrackUpdaterTypeReference : FullTypeReference<TrackUpdater>()
