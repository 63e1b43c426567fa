/*
 * Recording contract: one double or long measurement, with its attributes and exemplar context.
 */
package metrics;

import common.Attributes;
import exemplar.ExemplarContext;

public interface ValueRecorder {

    void recordDouble(double v, Attributes attributes, ExemplarContext exemplarContext);

    void recordLong(long v, Attributes attributes, ExemplarContext exemplarContext);
}
