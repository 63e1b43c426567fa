/*
 * Composable bodies for three slots, each taking a composer and a changed-bits integer and
 * returning Unit. Every branch checks whether the composer may skip and either emits its content
 * or jumps to the group end. Selectors 0 and the default emit the same c7_2.b call, while selector
 * 1 emits a ue_2.b call with the tracking label string resolved through StringResources.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.lambdas.c7_2;
import app.lambdas.ue_2;

import app.account2.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackComposableLambda implements Function2 {
    public final int selector;

    public TrackComposableLambda(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports skipping; for example, changed 6 gives 6 & 3 = 2, while changed
                // 1 gives 1 and always emits.
                if ((((Integer) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Selector 0 and the default branch pass identical arguments, so both slots
                    // render the same content.
                    c7_2.b(l2.c_2.e(), null, null, 0L, composer, 48, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // The label is looked up through the composer on every non-skipped pass, so it
                    // follows the current string resources.
                    ue_2.b(StringResources.getStringRes(strings.StringIds.trackingLabel, composer2), null, 0L, 0L, null, null, null, 0L, null, new n3.i_2(3), 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 130558);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                // Returns Unit whether the content ran or was skipped, so callers cannot tell the
                // two paths apart.
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Integer) changed).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    c7_2.b(l2.c_2.e(), null, null, 0L, composer3, 48, 12);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                // Any selector other than 0 or 1 ends here after the same skip check.
                return Unit.INSTANCE;
        }
    }
}
