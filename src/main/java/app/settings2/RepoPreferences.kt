/*
 * Bundles a SourceRepository with SourcePreferences as two read-only properties.
 */
package app.settings2

import repository.SourceRepository
import sourceprefs.SourcePreferences

class RepoPreferences(val repository: SourceRepository, val preferences: SourcePreferences)
