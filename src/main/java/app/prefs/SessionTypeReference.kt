/*
 * Keeps LibrarySyncer's full generic type for Injekt type-keyed lookups.
 */
package app.prefs

import app.librarysync.LibrarySyncer
import uy.kohesive.injekt.api.FullTypeReference

class SessionTypeReference : FullTypeReference<LibrarySyncer>()
