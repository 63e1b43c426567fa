/*
 * Injekt type token used to look up the TrackFetchUseCase instance.
 */
package app.track.update

import app.track.usecase.TrackFetchUseCase
import uy.kohesive.injekt.api.FullTypeReference

class TrackerTypeReference : FullTypeReference<TrackFetchUseCase>()
