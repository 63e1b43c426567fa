package app.telemetry;

import hj.b_2;

/**
 * Protobuf field descriptors for attribute fields.
 *
 * The droppedAttributesCount descriptor is built but not kept.
 */
public abstract class TelemetryKeys {
    /**
     * Only the attributes descriptor is reachable from other code.
     */
    public static final b_2 attributesKey = b_2.a(1, 10, "attributes");

    static {
        b_2.a(2, 16, "droppedAttributesCount");
    }
}
