/*
 * Bundles a Repository and a PreferencesOwner so both can be passed as one argument.
 */
package app.settings2

import data.Repository
import app.settings2.PreferencesOwner

class RepositoryContext(
    val repository : Repository,
    val preferences: PreferencesOwner
)
