/*
 * Renders one of several fixed icons or text labels, chosen by the kind value given at
 * construction, each time the two-argument callback is invoked with a Composer and an Integer
 * flags value. Cases 1, 2 and 5 build their ImageVector on first use and keep it in a static field
 * of another class (AppTheme, BackIcon, BookmarkBorderCache), so later invocations reuse the
 * stored vector. Text cases read a qf_2 value from the composition local rf_2.a and pass one of
 * its TextStyle fields to ue_2.b. Icon cases hand the vector to c7_2.b. Every branch returns
 * Unit.INSTANCE.
 */
package app.ui.screens;

import b2.SolidColor;
import b2.w_2;

import c3.TextStyle;

import app.lambdas.c7_2;
import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.ue_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import favorites.FavoriteIconCache;

import h2.ImageVector;
import h2.PathBuilder;
import h2.e_2;
import h2.n0_2;

import h3.FontWeight;

import helpers.HashCombiner;

import i1.Composer;
import i1.ComposerImpl;
import i1.ProvidableCompositionLocal;

import icons.BookmarkBorderCache;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import nav.BackIcon;

import resources.StringResources;

import strings.StringIds;

import theme.AppTheme;

import util.TextUtils2;

/**
 * Implements Function2 so it can be passed where a two-argument callback taking a Composer and an
 * Integer is expected; the same class serves eleven content variants rather than one class per
 * variant.
 */
public final class ScreenContentLambda implements Function2 {

    // Selects which piece of screen content this lambda renders.
    public final int kind;

    /**
     * Kind values 0 through 10 map to dedicated cases; any other value, including negatives,
     * reaches the default branch, which emits no content.
     */
    public ScreenContentLambda(int i) {
        this.kind = i;
    }

    /**
     * obj must be a Composer that is also a ComposerImpl, and obj2 must be an Integer; any other
     * type fails with ClassCastException on the first cast, and a null obj2 fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl impl;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The && short-circuits, so D() is only called when the low two bits of the flags
                // equal 2. For example, flags 6 gives 6 & 3 = 2 and D() is checked, while flags 5
                // gives 1 and content is emitted without calling D(). The same guard opens every
                // case.
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer).D()) {
                    impl.Q();
                } else {
                    // The label is looked up through StringResources with StringIds.title and the
                    // current composer, unlike the other icon cases, which pass a fixed string or
                    // null.
                    c7_2.b(FavoriteIconCache.favoriteIcon(), StringResources.get(StringIds.title, composer), null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer2).D()) {
                    impl.Q();
                } else {
                    // The vector is read from a shared static field; a null value means it has not
                    // yet been built by any invocation.
                    ImageVector qrIcon = AppTheme.qrScanIcon;
                    if (qrIcon == null) {
                        // The builder is given the name "Filled.QrCodeScanner" and four 24.0f size
                        // arguments; cases 2 and 5 use the same sizes with their own names.
                        e_2 imageVectorBuilder = new e_2("Filled.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyNodes = n0_2.a;
                        // One SolidColor, made from w_2.b, is used as the fill for the whole path.
                        SolidColor fill = new SolidColor(w_2.b);
                        PathBuilder path = new PathBuilder(0);
                        // The path is fed as a fixed sequence of calls, grouped so that each group
                        // ends with c() before the next begins; dropping or reordering a call
                        // changes the drawn shape.
                        path.j(9.5f, 6.5f);
                        path.p(3.0f);
                        path.g(-3.0f);
                        path.p(-3.0f);
                        path.f(9.5f);
                        path.j(11.0f, 5.0f);
                        path.f(5.0f);
                        path.p(6.0f);
                        path.g(6.0f);
                        path.o(5.0f);
                        path.h(11.0f, 5.0f);
                        path.c();
                        path.j(9.5f, 14.5f);
                        path.p(3.0f);
                        path.g(-3.0f);
                        path.p(-3.0f);
                        path.f(9.5f);
                        path.j(11.0f, 13.0f);
                        path.f(5.0f);
                        path.p(6.0f);
                        path.g(6.0f);
                        path.o(13.0f);
                        path.h(11.0f, 13.0f);
                        path.c();
                        path.j(17.5f, 6.5f);
                        path.p(3.0f);
                        path.g(-3.0f);
                        path.p(-3.0f);
                        path.f(17.5f);
                        path.j(19.0f, 5.0f);
                        path.g(-6.0f);
                        path.p(6.0f);
                        path.g(6.0f);
                        path.o(5.0f);
                        path.h(19.0f, 5.0f);
                        path.c();
                        path.j(13.0f, 13.0f);
                        path.g(1.5f);
                        path.p(1.5f);
                        path.f(13.0f);
                        path.o(13.0f);
                        path.c();
                        path.j(14.5f, 14.5f);
                        path.f(16.0f);
                        path.o(16.0f);
                        path.g(-1.5f);
                        path.o(14.5f);
                        path.c();
                        path.j(16.0f, 13.0f);
                        path.g(1.5f);
                        path.p(1.5f);
                        path.f(16.0f);
                        path.o(13.0f);
                        path.c();
                        // HashCombiner.moveToAndStep takes the place of an opening j call here and
                        // at the similar group below, so the group still ends with c().
                        HashCombiner.moveToAndStep(path, 13.0f, 16.0f, 1.5f, 1.5f);
                        path.f(13.0f);
                        path.o(16.0f);
                        path.c();
                        path.j(14.5f, 17.5f);
                        path.f(16.0f);
                        path.o(19.0f);
                        path.g(-1.5f);
                        path.o(17.5f);
                        path.c();
                        HashCombiner.moveToAndStep(path, 16.0f, 16.0f, 1.5f, 1.5f);
                        path.f(16.0f);
                        path.o(16.0f);
                        path.c();
                        path.j(17.5f, 14.5f);
                        path.f(19.0f);
                        path.o(16.0f);
                        path.g(-1.5f);
                        path.o(14.5f);
                        path.c();
                        path.j(17.5f, 17.5f);
                        path.f(19.0f);
                        path.o(19.0f);
                        path.g(-1.5f);
                        path.o(17.5f);
                        path.c();
                        path.j(22.0f, 7.0f);
                        path.g(-2.0f);
                        path.o(4.0f);
                        path.g(-3.0f);
                        path.o(2.0f);
                        path.g(5.0f);
                        path.o(7.0f);
                        path.c();
                        path.j(22.0f, 22.0f);
                        path.p(-5.0f);
                        path.g(-2.0f);
                        path.p(3.0f);
                        path.g(-3.0f);
                        path.p(2.0f);
                        path.f(22.0f);
                        path.c();
                        path.j(2.0f, 22.0f);
                        path.g(5.0f);
                        path.p(-2.0f);
                        path.f(4.0f);
                        path.p(-3.0f);
                        path.f(2.0f);
                        path.o(22.0f);
                        path.c();
                        path.j(2.0f, 2.0f);
                        path.p(5.0f);
                        path.g(2.0f);
                        path.o(4.0f);
                        path.g(3.0f);
                        path.o(2.0f);
                        path.f(2.0f);
                        path.c();
                        // Passes the finished node list path.e and the fill to e_2.a with the
                        // builder, before b() produces the ImageVector.
                        e_2.a(imageVectorBuilder, path.e, 0, fill);
                        qrIcon = imageVectorBuilder.b();
                        // Stores the vector so that later invocations, from this or another
                        // instance, skip the whole build.
                        AppTheme.qrScanIcon = qrIcon;
                    }
                    // Uses a fixed escaped string as the label instead of a resource lookup, so it
                    // does not follow the resource locale.
                    c7_2.b(qrIcon, "\u626b\u7801", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer3).D()) {
                    impl.Q();
                } else {
                    // The settings vector is cached on BackIcon, the same class whose get()
                    // supplies the vector drawn by cases 6 and 8.
                    ImageVector settingsIcon = BackIcon.settingsIcon;
                    if (settingsIcon == null) {
                        e_2 imageVectorBuilder2 = new e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyNodes2 = n0_2.a;
                        SolidColor fill2 = new SolidColor(w_2.b);
                        // TextUtils2.startPath creates the builder already positioned by the pair
                        // 19.14, 12.94, which the closing h call of this first group repeats.
                        PathBuilder path2 = TextUtils2.startPath(19.14f, 12.94f);
                        path2.e(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path2.e(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        path2.i(2.03f, -1.58f);
                        path2.e(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path2.i(-1.92f, -3.32f);
                        path2.e(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path2.i(-2.39f, 0.96f);
                        path2.e(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        path2.h(14.4f, 2.81f);
                        path2.e(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        path2.g(-3.84f);
                        path2.e(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path2.h(9.25f, 5.35f);
                        path2.d(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path2.h(5.24f, 5.33f);
                        path2.e(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path2.h(2.74f, 8.87f);
                        path2.d(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path2.i(2.03f, 1.58f);
                        path2.d(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        path2.m(0.02f, 0.64f, 0.07f, 0.94f);
                        path2.i(-2.03f, 1.58f);
                        path2.e(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path2.i(1.92f, 3.32f);
                        path2.e(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path2.i(2.39f, -0.96f);
                        path2.e(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path2.i(0.36f, 2.54f);
                        path2.e(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path2.g(3.84f);
                        path2.e(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path2.i(0.36f, -2.54f);
                        path2.e(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path2.i(2.39f, 0.96f);
                        path2.e(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path2.i(1.92f, -3.32f);
                        path2.e(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path2.h(19.14f, 12.94f);
                        path2.c();
                        path2.j(12.0f, 15.6f);
                        path2.e(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path2.m(1.62f, -3.6f, 3.6f, -3.6f);
                        path2.m(3.6f, 1.62f, 3.6f, 3.6f);
                        path2.l(13.98f, 15.6f, 12.0f, 15.6f);
                        path2.c();
                        e_2.a(imageVectorBuilder2, path2.e, 0, fill2);
                        settingsIcon = imageVectorBuilder2.b();
                        // Caches the built vector so later invocations skip the path construction
                        // above.
                        BackIcon.settingsIcon = settingsIcon;
                    }
                    // Passes a fixed escaped label string and the same int arguments, 48 and 12,
                    // as case 1.
                    c7_2.b(settingsIcon, "\u8bbe\u7f6e", null, 0L, composer3, 48, 12);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer4).D()) {
                    impl.Q();
                } else {
                    // Reads the current qf_2 value from rf_2.a through the composer and passes its
                    // j field as the text style; cases 7 and 9 follow the same pattern with other
                    // strings.
                    ProvidableCompositionLocal compositionLocal = rf_2.a;
                    ue_2.b("\u9080\u8bf7\u597d\u53cb", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((qf_2) ((ComposerImpl) composer4).consume(compositionLocal)).j, composer4, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer5).D()) {
                    impl.Q();
                } else {
                    ProvidableCompositionLocal compositionLocal2 = rf_2.a;
                    ComposerImpl composerImpl = (ComposerImpl) composer5;
                    // Uses the l style field instead of j, and in the next call also supplies a
                    // color read from the w2_2 value of y2_2.a.
                    TextStyle textStyle = ((qf_2) composerImpl.consume(compositionLocal2)).l;
                    ue_2.b("\u9080\u8bf7\u6709\u5956", null, ((w2_2) composerImpl.consume(y2_2.a)).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer5, 6, 0, 65530);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer6).D()) {
                    impl.Q();
                } else {
                    // The person-add vector is cached on BookmarkBorderCache, following the same
                    // build-once pattern as cases 1 and 2.
                    ImageVector personAddIcon = BookmarkBorderCache.personAddIcon;
                    if (personAddIcon == null) {
                        e_2 imageVectorBuilder3 = new e_2("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyNodes3 = n0_2.a;
                        SolidColor fill3 = new SolidColor(w_2.b);
                        PathBuilder path3 = TextUtils2.startPath(15.0f, 12.0f);
                        path3.e(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path3.m(-1.79f, -4.0f, -4.0f, -4.0f);
                        path3.m(-4.0f, 1.79f, -4.0f, 4.0f);
                        path3.m(1.79f, 4.0f, 4.0f, 4.0f);
                        // HashCombiner.closeMoveLineTo begins the second group of this path, which
                        // like the others ends with c().
                        HashCombiner.closeMoveLineTo(path3, 6.0f, 10.0f, 6.0f, 7.0f);
                        path3.h(4.0f, 7.0f);
                        path3.p(3.0f);
                        path3.h(1.0f, 10.0f);
                        path3.p(2.0f);
                        path3.g(3.0f);
                        path3.p(3.0f);
                        path3.g(2.0f);
                        path3.p(-3.0f);
                        path3.g(3.0f);
                        path3.p(-2.0f);
                        path3.h(6.0f, 10.0f);
                        path3.c();
                        path3.j(15.0f, 14.0f);
                        path3.e(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path3.p(2.0f);
                        path3.g(16.0f);
                        path3.p(-2.0f);
                        path3.e(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path3.c();
                        e_2.a(imageVectorBuilder3, path3.e, 0, fill3);
                        personAddIcon = imageVectorBuilder3.b();
                        BookmarkBorderCache.personAddIcon = personAddIcon;
                    }
                    ProvidableCompositionLocal colorLocal = y2_2.a;
                    // Passes null as the label and supplies color field a of the w2_2 value from
                    // y2_2.a, with 4 as the last int argument instead of 12.
                    c7_2.b(personAddIcon, null, null, ((w2_2) ((ComposerImpl) composer6).consume(colorLocal)).a, composer6, 48, 4);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer7).D()) {
                    impl.Q();
                } else {
                    // BackIcon.get() supplies the vector, so no build code is needed here, and the
                    // color is taken from field s rather than a.
                    ImageVector backIcon = BackIcon.get();
                    ProvidableCompositionLocal colorLocal2 = y2_2.a;
                    c7_2.b(backIcon, null, null, ((w2_2) ((ComposerImpl) composer7).consume(colorLocal2)).s, composer7, 48, 4);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer8).D()) {
                    impl.Q();
                } else {
                    ProvidableCompositionLocal compositionLocal3 = rf_2.a;
                    // Same as case 3 apart from the fixed label string.
                    ue_2.b("\u586b\u5199\u9080\u8bf7\u7801\u5f97\u91d1\u5e01", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((qf_2) ((ComposerImpl) composer8).consume(compositionLocal3)).j, composer8, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer9).D()) {
                    impl.Q();
                } else {
                    // Emits the same content as case 6.
                    ImageVector backIcon2 = BackIcon.get();
                    ProvidableCompositionLocal colorLocal3 = y2_2.a;
                    c7_2.b(backIcon2, null, null, ((w2_2) ((ComposerImpl) composer9).consume(colorLocal3)).s, composer9, 48, 4);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer10).D()) {
                    impl.Q();
                } else {
                    ProvidableCompositionLocal compositionLocal4 = rf_2.a;
                    // Same pattern as cases 3 and 7, with another fixed label string.
                    ue_2.b("\u5c0f\u6a59\u6b63\u5728\u52aa\u529b\u5f00\u53d1\u4e2d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((qf_2) ((ComposerImpl) composer10).consume(compositionLocal4)).j, composer10, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && (impl = (ComposerImpl) composer11).D()) {
                    impl.Q();
                } else {
                    ProvidableCompositionLocal compositionLocal5 = rf_2.a;
                    // Uses style field g and passes FontWeight.p as the sixth argument, with its
                    // own pair of int flag constants.
                    TextStyle textStyle2 = ((qf_2) ((ComposerImpl) composer11).consume(compositionLocal5)).g;
                    ue_2.b("\u6211\u7684", null, 0L, 0L, null, FontWeight.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer11, 196614, 0, 65502);
                }
                return Unit.INSTANCE;
            default:
                Composer composer12 = (Composer) obj;
                // The default branch makes the same D() and Q() calls as the other cases but has
                // no else part, so nothing is emitted for an unknown kind.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    ComposerImpl impl2 = (ComposerImpl) composer12;
                    if (impl2.D()) {
                        impl2.Q();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
