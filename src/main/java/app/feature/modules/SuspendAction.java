/*
 * Single callback that takes an Event plus a coroutine Continuation.
 */
package app.feature.modules;

import gp.Event;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object handle(Event event, Continuation continuation);
}
