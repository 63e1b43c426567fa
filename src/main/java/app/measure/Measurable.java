/*
 * Contract for something with a double minimum, a maximum and a settable value.
 */
package app.measure;

public interface Measurable {
    double getMinimum();
    double getMaximum();
    void setValue(double value);
}
