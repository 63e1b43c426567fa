/*
 * Startup component contract: create builds the value from a context, and dependencies lists the
 * classes that must be created first.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);

    List dependencies();
}
