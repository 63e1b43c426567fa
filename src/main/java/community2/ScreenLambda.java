/*
 * Replays one of five composable calls with captured arguments when invoked with a composer and a
 * changed value. Four constructors each fill the five generic slots and the flag in a different
 * layout and set the mode, and `invoke` casts each slot back to the type its branch needs. Each
 * mode is valid only with the constructor that built it: a mismatch throws `ClassCastException`
 * when invoked. Most branches ignore the incoming changed value and pass fixed flags through
 * `updateChangedFlags`, but mode 3 uses the incoming value to decide whether to skip.
 */
package community2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.dto.CommunityThreadDto;
import app.jobs.NoticeComposables;
import app.jobs.PushSettings;
import app.lazylist.LazyItemData;
import app.lazylist2.ItemRow;
import app.notify.Border;
import app.ui.compose.AppThemeApplier;
import app.community2.ThreadScreenModel;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;

    /**
     * Always builds mode 1, for `AppThemeApplier.apply`; the trailing int is not stored.
     */
    public ScreenLambda(Map map, String str, Function1 function1, Function0 function0, Function0 function02, boolean z, int i) {
        this.mode = 1;
        this.first = map;
        this.second = str;
        this.third = function1;
        this.fourth = function0;
        this.fifth = function02;
        this.flag = z;
    }

    /**
     * Builds mode 0; note that the second state goes to `second` and the read-only state to
     * `third`, matching the argument order of `renderSheetWrapper`.
     */
    public ScreenLambda(boolean flag, MutableState mutableState, State state, CommunityThreadDto communityThreadDto, ThreadScreenModel threadScreenModel, MutableState mutableState2) {
        this.mode = 0;
        this.flag = flag;
        this.first = mutableState;
        this.third = state;
        this.fourth = communityThreadDto;
        this.fifth = threadScreenModel;
        this.second = mutableState2;
    }

    /**
     * Builds mode 3, for `Border.drawBorder`, with the function in `fifth` and the boolean in
     * `flag`.
     */
    public ScreenLambda(i0.d0_2 lazyListState, h0.z1_2 paddingValues, h0.l_2 verticalArrangement, u1.g_2 verticalAlignment, boolean z, Function1 function1) {
        this.mode = 3;
        this.first = lazyListState;
        this.second = paddingValues;
        this.third = verticalArrangement;
        this.fourth = verticalAlignment;
        this.flag = z;
        this.fifth = function1;
    }

    /**
     * The mode comes from the last int, so this layout serves mode 2 when the first value is
     * `PushSettings`, or modes 4 and above when it is `LazyItemData`; the other int is not stored.
     */
    public ScreenLambda(Object obj, boolean z, Function0 function0, Function0 function02, Function0 function03, Function function, int i, int i2) {
        this.mode = i2;
        this.first = obj;
        this.flag = z;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.mode) {
            case 0:
                Composer p0 = (Composer) a;
                int intValue = ((Number) b).intValue();
                // The only branch that forwards the caller's changed value instead of fixed flags.
                return CommunityThreadDetailScreen.renderSheetWrapper(this.flag, (MutableState) this.first, (State) this.third, (CommunityThreadDto) this.fourth, (ThreadScreenModel) this.fifth, (MutableState) this.second, p0, intValue);
            case 1:
                Composer p02 = (Composer) a;
                ((Number) b).intValue();
                AppThemeApplier.apply((Map) this.first, (String) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, this.flag, p02, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer pendingStatus = (Composer) a;
                ((Number) b).intValue();
                // Settings content gets the four stored functions in slot order: second, third,
                // fourth, fifth.
                NoticeComposables.NoticeSettingsContent((PushSettings) this.first, this.flag, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, pendingStatus, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer border = (Composer) a;
                ComposerImpl composerImpl;
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // reports skipping: a changed value of 2 can skip, while 3 always draws. The
                // composer must be a `ComposerImpl` for the cast to succeed.
                if ((((Number) b).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) border).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes null for the first and sixth parameters and fixed trailing ints, so
                    // those parameters come from the callee's defaults.
                    Border.drawBorder(null, (i0.d0_2) this.first, (h0.z1_2) this.second, (h0.l_2) this.third, (u1.g_2) this.fourth, null, this.flag, (Function1) this.fifth, border, 0, 65);
                }
                return Unit.INSTANCE;
            default:
                Composer failure = (Composer) a;
                ((Number) b).intValue();
                // Every mode not matched above reaches here, so modes beyond 4 also draw an item
                // row and need the `LazyItemData` layout.
                ItemRow.drawItemRow((LazyItemData) this.first, this.flag, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, failure, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
