/*
 * Marker interface with no methods, implemented by ErrorFailure.
 */
package app.result;

public interface Outcome {
}
