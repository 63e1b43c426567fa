/*
 * Keeps a copy-on-write listener list together with an EventDispatcher created with this registry.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final EventDispatcher dispatcher = new EventDispatcher(this);
}
