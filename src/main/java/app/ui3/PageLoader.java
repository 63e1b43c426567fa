/*
 * Renders a page for a URL inside a composer. It folds parameter change state into a bit mask and
 * skips its body when that mask and the composer allow. Otherwise it resolves a default layout,
 * loads header data for the URL into a remembered holder, builds text styles and spacing, and
 * passes all of it to ma.c_2.f. The remembered x9.n_2 holder is the shared state: its b slot
 * receives either a success value or the caught error, and its d slot receives the header map. At
 * the end the same arguments are registered with the composer's scope through a ScreenLambda.
 */
package app.ui3;

import app.screens.ScreenLambda;

import app.lambdas.qf_2;
import app.lambdas.r1_2;
import app.lambdas.rf_2;

import h0.b2_2;
import h0.y1_2;

import i1.g3_2;
import i1.u1_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class PageLoader {

    public static final mm.a_2[] icons = { mm.b_2.o0 };

    public static final void showPage(String pageUrl, u1.q_2 modifier, LayoutHolder layoutHolder, x9.c_2 configBundle, i1.n_2 composer, int changed) {
    i1.r_2 composer2 = (i1.r_2) composer;
    composer2.Z(1999325272);
    // Each parameter adds one bit pair to the mask: the lower bit (2, 16, 128, 1024) when unchanged,
    // the higher (4, 32, 256, 2048) when changed.
    int changedFlags = changed | (composer2.g(pageUrl) ? 4 : 2) | (composer2.g(modifier) ? 32 : 16) | (composer2.g(layoutHolder) ? 256 : 128) | (composer2.i(configBundle) ? 2048 : 1024);
    LayoutHolder layoutHolder2;
    // 0x493 keeps the four unchanged bits 2, 16, 128 and 1024 plus bit 0. The test equals 1170
    // only when all four parameters report unchanged and bit 0 of changed is clear; e.g. 1170 | 1
    // gives 1171 and fails.
    if ((changedFlags & 0x493) == 1170 && composer2.D()) {
        composer2.Q();
        layoutHolder2 = layoutHolder;
    } else {
        composer2.S();
        int mergedFlags;
        // Bit 1 of changed marks default arguments as already resolved; otherwise a null
        // layoutHolder falls back to DEFAULT. Both paths clear bits 0x380 (mask -897).
        if ((changed & 1) != 0 && !composer2.B()) {
            composer2.Q();
            layoutHolder2 = layoutHolder;
            // 0x380 covers layoutHolder's pair, 128 and 256, plus bit 512, so its change state is
            // not carried into the forwarded mask on either path.
            mergedFlags = changedFlags & -897;
        } else {
            // Only a null layoutHolder is replaced. From here on the resolved layoutHolder2 is
            // used, including in the ScreenLambda stored at the end.
            layoutHolder2 = layoutHolder != null ? layoutHolder : LayoutHolder.DEFAULT;
            mergedFlags = changedFlags & -897;
        }
        composer2.r();
        composer2.X(1739610778);
        o8.b_2 layoutWrapperState = new o8.b_2(layoutHolder2);
        x9.p_2 headerBuilderState = new x9.p_2();
        // The key bundles the URL, the resolved layout, a new wrapper around that layout and a new
        // header builder. Later reads go through the holder's key rather than these locals.
        x9.l_2 requestKey = new x9.l_2(pageUrl, layoutHolder2, layoutWrapperState, headerBuilderState);
        composer2.X(5004770);
        boolean changedInvalidate = composer2.g(requestKey);
        Object rememberValue = composer2.M();
        // A new holder is built from this key and stored with h0 when g reports the key or the
        // slot equals i1.m_2.a. Otherwise the slot's earlier holder is reused, along with the key
        // it was built from.
        if (changedInvalidate || rememberValue == i1.m_2.a) {
            rememberValue = new x9.n_2(requestKey);
            composer2.h0(rememberValue);
        }
        x9.n_2 holder = (x9.n_2) rememberValue;
        composer2.q(false);
        x9.l_2 key = holder.a;
        // builderCopy is the same builder object held in key.d, not a copy, so the header entries
        // below are added to the key's own builder.
        x9.p_2 builderCopy = key.d;
        Object value;
        // Any Throwable from the lookup, the map fill or the String casts becomes an x9.q_2
        // holding the same builder, so holder.b is set on both paths. If the failure comes before
        // holder.d is set, that slot keeps its earlier content, and the builder may keep entries
        // already added.
        try {
            o8.b_2 layoutWrapper = key.c;
            String url = key.a;
            nm.a_2 headerData = layoutWrapper.c(url);
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            x6.e0_2.t(linkedHashMap, headerData, url, true, 16);
            // The LinkedHashMap keeps insertion order, so entries reach the builder in the order
            // x6.e0_2.t put them. Keys and values must be Strings or the cast throws.
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                builderCopy.b((String) entry.getKey(), (String) entry.getValue());
            }
            holder.d.setValue(linkedHashMap);
            value = new x9.s_2(headerData, url, builderCopy);
        } catch (Throwable error) {
            value = new x9.q_2(error, builderCopy);
        }
        holder.b.setValue(value);
        // Closes the group opened with key 1739610778, which encloses the remember group opened
        // with 5004770 and closed after the holder is read.
        composer2.q(false);

        c3.r0_2 titleDefault = r1_2.i(composer2).e;
        c3.r0_2 subtitleDefault = r1_2.i(composer2).f;
        c3.r0_2 bodyDefault = r1_2.i(composer2).g;
        c3.r0_2 captionDefault = r1_2.i(composer2).h;
        c3.r0_2 buttonDefault = r1_2.i(composer2).i;
        c3.r0_2 labelDefault = r1_2.i(composer2).j;
        c3.r0_2 smallDefault = r1_2.i(composer2).k;

        c3.r0_2 smallStyle = r1_2.i(composer2).k;
        c3.r0_2 smallStrongStyle = r1_2.i(composer2).k;
        c3.r0_2 smallMutedStyle = r1_2.i(composer2).k;
        c3.r0_2 buttonStrongStyle = r1_2.i(composer2).k;

        c3.r0_2 mediumWeightStyle = c3.r0_2.a(r1_2.i(composer2).k, r1_2.e(composer2).a, 0L, h3.j.r, null, 0L, 0L, null, null, 0L, null, null, 16777210);

        composer2.X(-317897474);
        // 0x18380 has only bits 128, 256, 512, 32768 and 65536 set. Every test from 1 to 64 here
        // is therefore false, and each style takes its r1_2.i default; small ends up equal to
        // field k.
        c3.r0_2 title = (0x18380 & 1) != 0 ? ((qf_2) composer2.l(rf_2.a)).a : titleDefault;
        c3.r0_2 subtitle = (0x18380 & 2) != 0 ? ((qf_2) composer2.l(rf_2.a)).b : subtitleDefault;
        c3.r0_2 body = (0x18380 & 4) != 0 ? ((qf_2) composer2.l(rf_2.a)).c : bodyDefault;
        c3.r0_2 caption = (0x18380 & 8) != 0 ? ((qf_2) composer2.l(rf_2.a)).e : captionDefault;
        c3.r0_2 button = (0x18380 & 16) != 0 ? ((qf_2) composer2.l(rf_2.a)).f : buttonDefault;
        c3.r0_2 label = (0x18380 & 32) != 0 ? ((qf_2) composer2.l(rf_2.a)).g : labelDefault;
        c3.r0_2 small = (0x18380 & 64) != 0 ? ((qf_2) composer2.l(rf_2.a)).j : smallStyle;

        h3.l_2 fontFamily = h3.c_2.d;
        g3_2 themeLocal = rf_2.a;
        // Unlike the guarded styles, this always reads field k of the rf_2.a local and copies it
        // with h3.c_2.d in the fifth argument. mutedStyle applies the same to small.
        c3.r0_2 strongStyle = c3.r0_2.a(((qf_2) composer2.l(themeLocal)).k, 0L, 0L, null, fontFamily, 0L, 0L, null, null, 0L, null, null, 16777183);
        c3.r0_2 mutedStyle = c3.r0_2.a(small, 0L, 0L, null, fontFamily, 0L, 0L, null, null, 0L, null, null, 16777183);

        c3.r0_2 baseStyle2 = ((qf_2) composer2.l(themeLocal)).k;
        h3.h_2 fontStyle = new h3.h_2(1);
        long paint = b2.w_2.j_2;
        long letterSpacing = o3.m_2.c;
        // 16L marks an unspecified color
        n3.n_2 brush = paint != 16L ? new n3.c_2(paint) : n3.l_2.a;
        // The copied span replaces the base style's span, while baseStyle2.b is reused unchanged
        // in the new c3.r0_2 below.
        c3.j0_2 spanStyle = baseStyle2.a;
        c3.j0_2 copiedSpan = c3.k0_2.a(
                spanStyle,
                brush.a(),
                brush.b(),
                brush.getAlpha(),
                letterSpacing,
                null,
                fontStyle,
                null,
                null,
                null,
                letterSpacing,
                null,
                null,
                null,
                paint,
                null,
                null,
                null,
                null
        );
        c3.r0_2 coloredStyle = new c3.r0_2(copiedSpan, baseStyle2.b);

        // Masks 0x400 to 0x4000 are also clear in 0x18380, so these four take their r1_2.i
        // defaults and buttonSize becomes mediumWeightStyle.
        c3.r0_2 smallBase = (0x18380 & 0x400) != 0 ? ((qf_2) composer2.l(themeLocal)).j : smallDefault;
        c3.r0_2 smallStrong = (0x18380 & 0x800) != 0 ? ((qf_2) composer2.l(themeLocal)).j : smallStrongStyle;
        c3.r0_2 smallMuted = (0x18380 & 0x1000) != 0 ? ((qf_2) composer2.l(themeLocal)).j : smallMutedStyle;
        c3.r0_2 buttonStrong = (0x18380 & 0x2000) != 0 ? ((qf_2) composer2.l(themeLocal)).j : buttonStrongStyle;

        c3.r0_2 buttonSize = (0x18380 & 0x4000) != 0
                ? c3.r0_2.a(((qf_2) composer2.l(themeLocal)).j, 0L, 0L, h3.j.r, null, 0L, 0L, null, null, 0L, null, null, 16773115)
                : mediumWeightStyle;

        // textSpec reuses only the span of buttonSize. small is passed to x9.i_2 twice, as the
        // seventh and the last argument.
        c3.o0_2 textSpec = new c3.o0_2(buttonSize.a, null, null, null);

        x9.i_2 style = new x9.i_2(title, subtitle, body, caption, button, label, small, strongStyle, mutedStyle, coloredStyle, smallBase, smallStrong,
                smallMuted,
                buttonStrong,
                buttonSize,
                textSpec,
                small);
        composer2.q(false);

        float spacingAmount = 2;
        composer2.X(-1184703318);
        float layoutSize = 2;
        // 0x3f1 is 1009, with bits 2, 4 and 8 clear. spacing is therefore 0, while bottomSize and
        // endSize fall back to spacingAmount, which is 2.
        float spacing = (0x3f1 & 2) != 0 ? (float) 4 : 0;
        float bottomSize = (0x3f1 & 4) != 0 ? 4 : spacingAmount;
        float endSize = (0x3f1 & 8) != 0 ? 4 : spacingAmount;
        float spacingDefault = 8;
        float sizeA = 8;
        b2_2 shape1 = new b2_2(sizeA, sizeA, sizeA, sizeA);
        float sizeB = 16;
        float sizeZero = 0;
        b2_2 shape2 = new b2_2(sizeB, sizeZero, sizeB, sizeZero);
        b2_2 shape3 = androidx.compose.foundation.layout.a_2.a(0.0F, 4, 1);
        float horizontalPadding = 4;
        float verticalPadding = 2;
        y1_2 contentPadding = new y1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        x9.h_2 itemStyle = new x9.h_2(layoutSize, spacing, bottomSize, endSize, spacingDefault, shape1, shape2, shape3, contentPadding);
        composer2.q(false);

        s9.d_2 scopeHolder = ma.c_2.D(1261567);
        // The mask moves modifier's bits 16 to 64 up six places into 0x1C00, and configBundle's
        // bits 1024 to 4096 up twelve places into 0x1C00000; all other bits are dropped. E.g. a
        // changed modifier, 32, becomes 2048, and a changed configBundle, 2048, becomes 0x800000.
        ma.c_2.f(holder, null, style, modifier, itemStyle, null, q9.a_2.a_4, configBundle, null, scopeHolder, null, null, null, null, composer2, (mergedFlags << 6) & 0x1C00 | (mergedFlags << 12) & 0x1C00000);
    }
    // Runs on both the skip path and the full path. When v() returns a scope, its d slot gets a
    // ScreenLambda with the original changed value and the resolved layoutHolder2.
    u1_2 recomposeScope = composer2.v();
    if (recomposeScope != null) {
        recomposeScope.d = new ScreenLambda(changed, 11, pageUrl, modifier, layoutHolder2, configBundle);
    }
}
}
