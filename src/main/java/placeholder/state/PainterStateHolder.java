/*
 * Owns two state flows for painter loading: the current ResultState, and a Map of placeholders.
 * Each is written through its MutableStateFlow and published through a read-only view made by
 * asStateFlow, so readers cannot emit into it.
 */
package placeholder.state;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PainterStateHolder {
    public final LinkHandlerSource linkHandler;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final MutableStateFlow mutablePlaceholders;
    public final StateFlow placeholders;

    public PainterStateHolder(LinkHandlerSource linkHandler) {
        this.linkHandler = linkHandler;

        // The flow starts in a LoadingState built from linkHandler's referenceLinkHandler. A null
        // linkHandler throws here.
        LoadingState initialState = new LoadingState(linkHandler.referenceLinkHandler);
        this.mutableState = StateFlowKt.MutableStateFlow(initialState);
        this.state = FlowKt.asStateFlow(mutableState);

        // Placeholders start as an empty map, so collectors get a value at once instead of waiting
        // for the first write.
        Map emptyMap = MapsKt.emptyMap();
        this.mutablePlaceholders = StateFlowKt.MutableStateFlow(emptyMap);
        this.placeholders = FlowKt.asStateFlow(mutablePlaceholders);
    }
}
