/*
 * Injekt type reference that keeps the full TrackRepositoryHolder type for lookups.
 */
package app.ui.library

import app.track.usecase.TrackRepositoryHolder
import uy.kohesive.injekt.api.FullTypeReference

class ChapterTypeReference : FullTypeReference<TrackRepositoryHolder>()
