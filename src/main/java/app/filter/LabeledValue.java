/*
 * Abstract base storing one immutable label string, set at construction.
 */
package app.filter;

public abstract class LabeledValue {
    public final String label;

    public  LabeledValue(String label) {
        this.label = label;
    }
}
