/*
 * Four value kinds: float, int, color and path.
 */
package types;

public enum ValueKind {
    Float,
    Int,
    Color,
    Path
}
