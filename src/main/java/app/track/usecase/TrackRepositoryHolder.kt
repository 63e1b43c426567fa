/*
 * Keeps one TrackRepository instance as a public, read-only property.
 */
package app.track.usecase

import repository.TrackRepository

class TrackRepositoryHolder(
    val trackRepository: TrackRepository
)
