/*
 * Wraps one BufferedChannel, set once in the constructor and exposed as a public final field.
 */
package lorronex;

import kotlinx.coroutines.channels.BufferedChannel;

public final class QueryListener {
    public final BufferedChannel channel;

    public QueryListener(BufferedChannel channel) {
        this.channel = channel;
    }
}
