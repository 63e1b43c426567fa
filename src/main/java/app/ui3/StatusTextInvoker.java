/*
 * Emits a status row through the composer. It consists of a label looked up from the numeric
 * status, a ContentScreen.Render call, a call given AppIcons.primaryIcon() only when showDivider
 * is true, and finally the text behind a clickable modifier. Status values 1 to 6 each select
 * their own string id, and any other value, such as 0, 7 or -1, resolves StringIds.OTHER. The
 * click handler is a StringCallback over content and text.
 */
package app.ui3;

import a.AppIcons;
import app.ui.compose.ImageDrawer;
import i1.Composer;
import i1.ComposerImpl;
import ma.StringResources;
import qp.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusTextInvoker implements Function2 {
    public final long status;
    public final boolean showDivider;
    public final Function2 content;
    public final String text;

    public StatusTextInvoker(long j, boolean z, String str, Function2 function2) {
        this.status = j;
        this.showDivider = z;
        this.text = str;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String label;
        Composer composer2;
        // The body runs unless the low two bits of changed are 2 and D() returns true; in that
        // case control falls to skipToGroupEnd.
        if ((((Integer) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).D()) {
            long j = this.status;
            // Each status branch passes its own constant to X before resolving and calls q(false)
            // after; for example, status 3 passes 958333641 and resolves StringIds.THREE.
            if (j == 1) {
                ((ComposerImpl) composer).X(958328872);
                label = StringResources.resolve(StringIds.ONE, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else if (j == 2) {
                ((ComposerImpl) composer).X(958331242);
                label = StringResources.resolve(StringIds.TWO, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else if (j == 3) {
                ((ComposerImpl) composer).X(958333641);
                label = StringResources.resolve(StringIds.THREE, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else if (j == 4) {
                ((ComposerImpl) composer).X(958336372);
                label = StringResources.resolve(StringIds.FOUR, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else if (j == 5) {
                ((ComposerImpl) composer).X(958339114);
                label = StringResources.resolve(StringIds.FIVE, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else if (j == 6) {
                ((ComposerImpl) composer).X(958341546);
                label = StringResources.resolve(StringIds.SIX, (Composer) composer);
                composer2 = (Composer) composer;
                ((ComposerImpl) composer).q(false);
            } else {
                ((ComposerImpl) composer).X(958343304);
                label = StringResources.resolve(StringIds.OTHER, (Composer) composer);
                ((ComposerImpl) composer).q(false);
                composer2 = (Composer) composer;
            }
            Composer composer3 = composer2;
            // The label call comes before ContentScreen.Render, so the calls run in the order
            // label, Render, optional icon call, then text.
            e1.ue_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 0, 3120, 120830);
            ContentScreen.Render(null, composer3, 0);
            boolean show = this.showDivider;
            u1.n_2 modifierCompanion = u1.n_2.e;
            // When showDivider is false, only an X and q(false) pair under a different key runs,
            // keeping the same call shape in both branches.
            if (show) {
                composer = composer3;
                ((ComposerImpl) composer).X(-355956131);
                e1.c7_2.b(AppIcons.primaryIcon(), null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.r(modifierCompanion, 0.0f, 0.0f, 4, 0.0f, 11), 16), ((e1.w2_2) ((ComposerImpl) composer).l(e1.y2_2.a)).w, (Composer) composer, 432, 0);
                ((ComposerImpl) composer).q(false);
            } else {
                composer = composer3;
                ((ComposerImpl) composer).X(-355711076);
                ((ComposerImpl) composer).q(false);
            }
            // The two changed results are joined with | rather than ||, so both calls always run.
            boolean invalid = ((ComposerImpl) composer).changed(this.content) | ((ComposerImpl) composer).changed(this.text);
            Object next = ((ComposerImpl) composer).M();
            // A new StringCallback in mode 0 is built only when content or text changed, or when
            // M() returned i1.m_2.a; otherwise the object from M() is reused as the handler.
            if (invalid || next == i1.m_2.a) {
                next = new StringCallback(this.content, this.text, 0);
                ((ComposerImpl) composer).h0(next);
            }
            // That callback is handed to ImageDrawer.clickable on the bare modifier, so the click
            // target is the text alone.
            e1.ue_2.b(this.text, ImageDrawer.clickable(modifierCompanion, null, (Function0) next), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, (Composer) composer, 0, 3120, 120828);
            return Unit.INSTANCE;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
