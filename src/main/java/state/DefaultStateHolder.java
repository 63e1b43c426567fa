/*
 * Holds a process-wide default ImageDrawer, which starts as the NotSetState sentinel.
 */
package state;

import app.ui.compose.ImageDrawer;

public final class DefaultStateHolder {
    public static final DefaultStateHolder instance = new DefaultStateHolder();
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    public static volatile ImageDrawer defaultState = NotSetState.instance;
}
