/*
 * A two-argument callback whose action is chosen by an integer kind and applied to a target
 * object, both fixed at construction. With kind 0 it walks a map of storage keys to aggregator
 * handles and removes each entry whose handle recorded nothing. With kind 1 it adds a header name
 * and each of its listed values to a request builder. Any other kind puts a key and value into an
 * attributes builder.
 */
package metrics;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import app.util.AggregatorHandle;
import common.StorageKey;
import keys.AttributeKey;
import okhttp3.Request;
import runtime.AttributesBuilder;

public final class DispatchConsumer implements BiConsumer {
    /**
     * Selects the branch in accept. The target must have the type that branch casts to, or accept
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object first, Object second) {
        // kind 0: drop idle handles, kind 1: add request headers, otherwise: put attributes
        switch (this.kind) {
            case 0:
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
                StorageKey key = (StorageKey) first;
                // Handles that recorded values stay and only idle ones are removed. Removing
                // during a ConcurrentHashMap forEach is allowed because its traversal tolerates
                // concurrent changes.
                if (!((AggregatorHandle) second).valuesRecorded) {
                    concurrentHashMap.remove(key);
                    return;
                }
                return;
            case 1:
                String str = (String) first;
                final Request.Builder builder = (Request.Builder) this.target;
                ((List) second).forEach(new Consumer() {
                    @Override // java.util.function.Consumer
                    public final void accept(Object headerValue) {
                        builder.addHeader(str, (String) headerValue);
                    }
                });
                return;
            default:
                // Both arguments go into the builder unchanged, with the value typed only as
                // Object.
                AttributeKey attributeKey = (AttributeKey) first;
                ((AttributesBuilder) this.target).put(attributeKey, second);
                return;
        }
    }
}
