/*
 * Captures the full generic type SessionManager as an Injekt type reference.
 */
package app.cover

import session.SessionManager
import uy.kohesive.injekt.api.FullTypeReference

class TrackerTypeRef : FullTypeReference<SessionManager>()
