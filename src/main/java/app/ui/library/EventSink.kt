/*
 * Injekt type reference that keeps the full EventTracker type for lookups.
 */
package app.ui.library

import tracker.EventTracker
import uy.kohesive.injekt.api.FullTypeReference

class EventSink : FullTypeReference<EventTracker>()
