/*
 * Contract for a source with a settable timestamp, start and end times, and a reset.
 */
package app.measure;

public interface TimedSource {
    void setTimestamp(long timestamp);
    long getStartTime();
    long getEndTime();
    void reset();
}
