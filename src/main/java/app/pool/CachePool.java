/*
 * Holds one ComposableLambda, built once when the class loads by wrapping a ComposeContentLambda,
 * and shared by all callers.
 */
package app.pool;

import app.navigation2.ComposeContentLambda;

import compose.ComposableLambda;

public abstract class CachePool {
    public static final ComposableLambda defaultCache;

    static {
        ComposeContentLambda content = new ComposeContentLambda(14);
        defaultCache = new ComposableLambda(content, false, -1827523199);
    }

}
