/*
 * Four-argument callback that multiplies a stored zoom by the incoming factor, clamps it to
 * 0.5..3.0, then either adds the second argument's pan to the stored offset within bounds and sets
 * zoomedState true, or, at zoom 1.0 or below, resets the offset to zero and sets zoomedState
 * false. The bounds come from layoutInfo.p, its high 32 bits for the first axis and its low 32
 * bits for the second.
 */
package app.ui;

import favorite.FavoriteIconCache;

import i1.MutableState;
import i1.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import n2.f0_2;

public final class ZoomOffsetHandler implements Function4 {
    public final f0_2 layoutInfo;
    public final i1_2 zoomState;
    public final MutableState offsetState;
    public final MutableState zoomedState;

    public ZoomOffsetHandler(f0_2 layoutInfo, i1_2 zoomState, MutableState offsetState, MutableState zoomedState) {
        this.layoutInfo = layoutInfo;
        this.zoomState = zoomState;
        this.offsetState = offsetState;
        this.zoomedState = zoomedState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object zoomArg, Object unusedArg) {
        a2.c_2 first = (a2.c_2) firstArg;
        a2.c_2 second = (a2.c_2) secondArg;
        float zoomFactor = (Float) zoomArg;
        ((Float) unusedArg).getClass();
        i1_2 zoom = this.zoomState;
        // Example: with zoom.h() at 2.0 and a factor of 2.0, the product 4.0 is clamped to 3.0
        // before zoom.i receives it.
        zoom.i(RangesKt.coerceIn(zoom.h() * zoomFactor, 0.5F, 3.0F));
        float zoomValue = zoom.h();
        MutableState offset = this.offsetState;
        MutableState zoomed = this.zoomedState;
        // The test is strict, so a zoom of exactly 1.0 takes the reset branch.
        if (zoomValue > 1.0F) {
            // Keep the panned offset inside the bounds of the zoomed content.
            float offsetX = a2.c_2.f(((a2.c_2) offset.getValue()).a);
            float newX = a2.c_2.f(second.a) + offsetX;
            f0_2 layout = this.layoutInfo;
            float width = (int) (layout.p >> 32);
            // Each side's bound is (zoom - 1) * size / 2: at zoom 3.0 and a width of 400 the first
            // axis stays in -400..400, so a stored 380 plus a pan of 50 becomes 400.
            float minX = -((zoom.h() - 1.0F) * width / 2.0F);
            float width2 = (int) (layout.p >> 32);
            float clampedX = RangesKt.coerceIn(newX, minX, (zoom.h() - 1.0F) * width2 / 2.0F);
            float offsetY = a2.c_2.g(((a2.c_2) offset.getValue()).a);
            float newY = a2.c_2.g(second.a) + offsetY;
            float height = (int) (layout.p & 0xFFFFFFFFL);
            float minY = -((zoom.h() - 1.0F) * height / 2.0F);
            float height2 = (int) (layout.p & 0xFFFFFFFFL);
            long packedOffset = FavoriteIconCache.packOffset(clampedX, RangesKt.coerceIn(newY, minY, (zoom.h() - 1.0F) * height2 / 2.0F));
            offset.setValue(new a2.c_2(packedOffset));
            zoomed.setValue(Boolean.TRUE);
        } else {
            offset.setValue(new a2.c_2(0L));
            zoomed.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
