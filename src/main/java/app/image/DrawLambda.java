/*
 * Holds the arguments for one ImageDrawer.draw call and replays them whenever it is invoked with a
 * Composer; the second argument is ignored and Unit is returned.
 */
package app.image;

import app.ui.compose.ImageDrawer;

import i1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u1.Modifier;

public final class DrawLambda implements Function2 {
    public final String url;
    public final String cacheKey;
    public final Modifier modifier;
    public final float targetWidth;
    public final float targetHeight;
    public final long timestamp;
    public final float alpha;
    /**
     * Passed unchanged as the last argument of ImageDrawer.draw.
     */
    public final int defaults;

    public DrawLambda(String url, String cacheKey, Modifier modifier, float targetWidth, float targetHeight, long timestamp,
            float alpha, int changed, int defaults) {
        this.url = url;
        this.cacheKey = cacheKey;
        this.modifier = modifier;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.timestamp = timestamp;
        this.alpha = alpha;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Flags come from the fixed constant 27649 rather than from any constructor argument, so
        // every replay passes the same value.
        int intValue = i1.e_2.M(27649);
        ImageDrawer.draw(this.url, this.cacheKey, this.modifier, this.targetWidth, this.targetHeight, this.timestamp, this.alpha, composer, intValue, this.defaults);
        return Unit.INSTANCE;
    }
}
