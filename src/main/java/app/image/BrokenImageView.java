/*
 * Shows an image loaded with Coil inside a composable, using a built-in broken-image vector as the
 * error painter. The tracked arguments are folded into a dirty mask. When the mask allows, the
 * body is skipped; otherwise an ImageRequest with memory and disk caching is built and handed to
 * SingletonAsyncImageKt.AsyncImage. The vector is created on first use and kept in a static field
 * that every call shares. Before returning, any restart scope is given a ComposableRestart that
 * carries the call's arguments.
 */
package app.image;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b2.c1;
import b2.t0_2;
import b2.w_2;

import app.library.nav.ComposableRestart;

import coil3.compose.SingletonAsyncImageKt;
import coil3.request.CachePolicy;
import coil3.request.ImageRequest;
import coil3.size.Precision;

import h2.f_2;
import h2.g_2;
import h2.n0_2;
import h2.p0_2;

import i1.Composer;
import i1.ComposerImpl;
import i1.u1_2;

import kotlin.collections.EmptyList;

import r2.j;
import r2.o0_2;

import u1.Modifier;

import w8.e_2;

public abstract class BrokenImageView {
    public static final void render(Object data, String contentDescription, Modifier modifier, int size, e_2 filter,
            Integer placeholder, Integer fallback, Composer composer, int changed) {
        o0_2 contentScale = j.a;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(515992219);
        // Each argument adds one bit of a pair: the higher bit (4, 32, 2048, 1048576, 8388608)
        // when its composer call returns true, else the lower one (2, 16, 1024, 524288, 4194304).
        // The skip test masks with 0x482493 and expects 0x482492, so it passes only when every
        // pair gave its lower bit, bits 0x80 and 0x2000 arrive through changed, and bit 1 is
        // clear.
        int dirty = changed | (composerImpl.i(data) ? 4 : 2) | (composerImpl.g(contentDescription) ? 32 : 16)
                | (composerImpl.e(size) ? 2048 : 1024) | (composerImpl.i(placeholder) ? 1048576 : 524288)
                | (composerImpl.i(fallback) ? 8388608 : 4194304);
        e_2 currentFilter;
        // Skips recomposition when none of the tracked arguments changed.
        if ((0x482493 & dirty) == 4727954 && composerImpl.D()) {
            composerImpl.Q();
            currentFilter = filter;
        } else {
            // On the drawing path the filter argument is replaced by t0_2.a_4, and this
            // replacement is what the restart scope captures.
            currentFilter = t0_2.a_4;
            Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
            composerImpl.X(1947297835);
            // The "broken image" icon is built once and then cached.
            f_2 brokenImage = l2.c_2.b;
            if (brokenImage == null) {
                h2.e_2 vectorBuilder = new h2.e_2("Filled.BrokenImage", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyPath = n0_2.a;
                c1 color = new c1(w_2.b);
                g_2 path = new g_2(0);
                path.j(21.0F, 5.0F);
                path.p(6.59F);
                path.i(-3.0F, -3.01F);
                path.i(-4.0F, 4.01F);
                path.i(-4.0F, -4.0F);
                path.i(-4.0F, 4.0F);
                path.i(-3.0F, -3.01F);
                path.h(3.0F, 5.0F);
                path.e(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.g(14.0F);
                path.e(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                path.c();
                path.j(18.0F, 11.42F);
                path.i(3.0F, 3.01F);
                path.h(21.0F, 19.0F);
                path.e(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.h(5.0F, 21.0F);
                path.e(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.p(-6.58F);
                path.i(3.0F, 2.99F);
                path.i(4.0F, -4.0F);
                v.a_2.p(path, 4.0F, 4.0F, 4.0F, -3.99F);
                h2.e_2.a(vectorBuilder, path.e, 0, color);
                brokenImage = vectorBuilder.b();
                l2.c_2.b = brokenImage;
            }
            // Painter for the error state, built from the cached vector.
            p0_2 errorPainter = h2.b_2.g(brokenImage, composerImpl);
            composerImpl.q(false);
            composerImpl.X(1947304581);
            p0_2 placeholderPainter = h2.b_2.g(a.b_2.m(), composerImpl);
            composerImpl.q(false);
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(data);
            // One int sets both requested dimensions; INEXACT precision lets the decoded image
            // differ from that size.
            builder.size(size);
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            builder.memoryCachePolicy(cachePolicy);
            builder.diskCachePolicy(cachePolicy);
            builder.precision(Precision.INEXACT);
            // The memory cache key is the data's string form, so two data objects with the same
            // toString output share a cache entry; null data gives the key "null".
            builder.memoryCacheKey(String.valueOf(data));
            // Only bits 0x10 through 0x200 of dirty are forwarded, and these carry the
            // contentDescription pair (16 or 32).
            SingletonAsyncImageKt.AsyncImage_x1rPTaM(builder.build(), contentDescription, modifier, placeholderPainter,
                    errorPainter, null, null, null, null, null, contentScale, 0.0F, null, 0, false, composerImpl,
                    dirty & 0x3f0, 6, 31712);
        }
        // Runs on both the skip path and the draw path, storing the original changed value and the
        // resolved filter.
        u1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ComposableRestart(data, contentDescription, modifier, size, currentFilter, placeholder, fallback, changed, 4);
        }
    }
}
