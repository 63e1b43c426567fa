/*
 * Replays BrowseContent.MapContent with the two maps, name, padding, content, three callbacks and
 * id captured at construction. It uses the composer handed to invoke and returns Unit. The second
 * argument of invoke is never read; the change bits come from the stored extraFlags instead.
 */
package app.lazylist2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MapLongRenderer
  implements Function2 {
    public final int index;
    public final Map map;
    public final Map secondMap;
    public final String name;
    public final PaddingValues contentState;
    public final Function3 content;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Long id;
    /**
     * Change bits from the original call; invoke ORs in 1 before passing them to
     * updateChangedFlags.
     */
    public final int extraFlags;
    /**
     * Passed through unchanged as the defaults bitmask, the last argument of MapContent.
     */
    public final int flags;

    public MapLongRenderer(Map map, Map secondMap, String name, PaddingValues contentState, Function3 content, Function1 onFirst, Function1 onSecond, Function1 onThird, Long id, int extraFlags, int flags, int index) {
        this.index = index;
        this.map = map;
        this.secondMap = secondMap;
        this.name = name;
        this.contentState = contentState;
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.id = id;
        this.extraFlags = extraFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Index 0 and every other index replay the identical call, so the index does not change
        // what is drawn.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // ORing in 1 sets bit 0 regardless of the stored value; for example extraFlags 6
                // reaches updateChangedFlags as 7, and 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
                Long id = this.id;
                int defaults = this.flags;
                BrowseContent.MapContent(this.map, this.secondMap, this.name, this.contentState, this.content, this.onFirst, this.onSecond, this.onThird, id, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags | 1);
                Long id = this.id;
                int defaults = this.flags;
                BrowseContent.MapContent(this.map, this.secondMap, this.name, this.contentState, this.content, this.onFirst, this.onSecond, this.onThird, id, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
