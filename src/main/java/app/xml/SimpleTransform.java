/*
 * Marker subtype of Transform that adds no methods of its own.
 */
package app.xml;

public interface SimpleTransform extends Transform {
}
