package sampling;

// Picks the slot a measurement is stored in; -1 drops the measurement.
public interface SampleSelector {

    /**
     * SampleBuffer calls this after each snapshot drains the slots.
     */
    void clear();

    int indexOfTime(Sample[] timeToSampleArr, long ns);

    int indexOfValue(Sample[] timeToSampleArr, double value);
}
