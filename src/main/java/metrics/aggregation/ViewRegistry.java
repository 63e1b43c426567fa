/*
 * Builds one default RegisteredView per InstrumentType at construction, each using the aggregation
 * the metric producer returns for that type, and keeps the caller's view list. A static
 * DEFAULT_VIEW is built from the default context's aggregation, attributes processor and
 * cardinality limit.
 */
package metrics.aggregation;

import app.holder.Clock;
import app.holder.InstrumentSelector;
import app.holder.InstrumentType;
import app.holder.SdkContext;
import app.paging.SdkComponents;
import app.util.Aggregation;
import metrics2.MetricProducer;
import metrics2.ViewConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

public final class ViewRegistry {
    public static final RegisteredView DEFAULT_VIEW;
    public static final Logger LOGGER;
    /**
     * Keyed by InstrumentType and filled once in the constructor with one entry per enum constant.
     */
    public final HashMap registeredViews = new HashMap();
    public final ArrayList viewList;

    static {
        SdkComponents defaultSelectorContext = SdkContext.createDefault();
        DEFAULT_VIEW = new RegisteredView(new InstrumentSelector(), new SdkContext((Clock) defaultSelectorContext.aggregation, (NoopAttributesProcessor) defaultSelectorContext.attributesProcessor, defaultSelectorContext.cardinalityLimit), NoopAttributesProcessor.INSTANCE);
        LOGGER = Logger.getLogger(ViewRegistry.class.getName());
    }

    public ViewRegistry(MetricProducer metricProducer, ViewConfig viewConfig, ArrayList viewList) {
        for (InstrumentType instrumentType : InstrumentType.values()) {
            InstrumentSelector selector = new InstrumentSelector();
            SdkComponents builder = SdkContext.createDefault();
            Clock aggregation = metricProducer.collect(instrumentType);
            // Any returned Clock that is not also an Aggregation aborts construction with
            // IllegalArgumentException.
            if (!(aggregation instanceof Aggregation)) {
                throw new IllegalArgumentException("Custom Aggregation implementations are currently not supported. Use one of the standard implementations returned by the static factories in the Aggregation class.");
            }
            builder.aggregation = aggregation;
            SdkContext view = new SdkContext(aggregation, (NoopAttributesProcessor) builder.attributesProcessor, builder.cardinalityLimit);
            // Throws NullPointerException if viewConfig is null, before the first view is stored.
            viewConfig.getClass();
            this.registeredViews.put(instrumentType, new RegisteredView(selector, view, NoopAttributesProcessor.INSTANCE));
        }
        // The caller's list is kept as given, not copied.
        this.viewList = viewList;
    }
}
