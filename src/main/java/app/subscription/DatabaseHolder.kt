/*
 * Wraps a ContentType handler as a Repository with no members of its own; ListSubscriber passes it
 * into SaveProfileEffect.
 */
package app.subscription

import repository.Repository
import storage.ContentType

class DatabaseHolder(val databaseHandler: ContentType) : Repository {
}
