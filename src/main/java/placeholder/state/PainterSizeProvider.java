/*
 * Supplies a Coil painter's packed size within composition, turns a density and two packed longs
 * into a PlaceholderConfig, and looks up a PainterState by key.
 */
package placeholder.state;

import coil3.compose.AsyncImagePainter;

import i1.Composer;

public interface PainterSizeProvider {
    long getPainterSize(AsyncImagePainter painter, Composer composer);

    PlaceholderConfig resolveSize(o3.b_2 density, long rawSize, long packedValue);

    PainterState resolvePainterState(String key, Composer composer);
}
