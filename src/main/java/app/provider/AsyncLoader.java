/*
 * Contract for starting a load of a list of stories, returning a coroutine Deferred.
 */
package app.provider;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface AsyncLoader {
    Deferred loadAsync(List stories);
}
