/*
 * Handles a linked-manga item by passing it, with a captured coroutine scope, manga lookup,
 * navigator, snackbar host and mutable state, to a link-opening action. Mode 0 uses the
 * thread-detail version and any other mode uses the feed version. The single argument is cast to
 * `LinkedMangaDto`, so any other type throws `ClassCastException` at invocation.
 */
package community2;

import androidx.compose.runtime.MutableState;

import app.dto.LinkedMangaDto;
import androidx.compose.material3.SnackbarHostState;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import model.GetMangaByUrlAndSourceId;

public final class ScopedFlowHandler implements Function1 {
    public final int mode;
    public final CoroutineScope scope;
    public final GetMangaByUrlAndSourceId source;
    public final Navigator navigator;
    /**
     * Holds the snackbar host state, stored under the constructor parameter name `appTheme`; it is
     * passed as the fourth argument to both targets.
     */
    public final SnackbarHostState target;
    public final MutableState state;

    public ScopedFlowHandler(CoroutineScope contextScope, GetMangaByUrlAndSourceId getMangaByUrlAndSourceId, Navigator navigator, SnackbarHostState appTheme, MutableState mutableState, int mode) {
        this.mode = mode;
        this.scope = contextScope;
        this.source = getMangaByUrlAndSourceId;
        this.navigator = navigator;
        this.target = appTheme;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object linkedManga) {
        // Both branches receive the captured values in the same order, with the cast item last.
        switch (this.mode) {
            case 0:
                return CommunityThreadDetailScreen.launchLinkFlowWrapper(scope, source, navigator, target, state, (LinkedMangaDto) linkedManga);
            default:
                return CommunityThreadFeedScreen.onLinkedManga(scope, source, navigator, target, state, (LinkedMangaDto) linkedManga);
        }
    }
}
