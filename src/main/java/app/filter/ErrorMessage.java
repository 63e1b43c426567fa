/*
 * A LabeledValue subtype that adds no state beyond the inherited label.
 */
package app.filter;

public final class ErrorMessage extends LabeledValue {
    public ErrorMessage(String label) {
        super(label);
    }
}
