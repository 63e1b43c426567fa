/*
 * Sibling of ErrorMessage: a LabeledValue with only its label.
 */
package app.filter;

public final class InfoMessage extends LabeledValue {
    public InfoMessage(String label) {
        super(label);
    }
}
