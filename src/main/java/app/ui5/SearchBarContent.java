/*
 * Restart callback with two modes chosen by constructor: id 0 replays ComponentsKt.ActionCard with
 * a text label, and id 1 replays BrowseComposables.MangaPagedGrid with paged items. Both modes
 * share fields, so $data, $callback and $modifier hold different types per mode, and invoke casts
 * them back. The captured changed flags are replayed with the force bit set.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.lazy.BrowseComposables;

public final class SearchBarContent implements Function2 {
    public final int $id;
    /**
     * A Modifier in mode 0, a Function1 in mode 1.
     */
    public final Object $modifier;
    public final PaddingValues $contentPadding;
    /**
     * A String in mode 0, LazyPagingItems in mode 1.
     */
    public final Object $data;
    /**
     * A Function0 in mode 0, a Function2 in mode 1.
     */
    public final Function $callback;
    public final int $$changed;
    public final boolean $enabled;
    public final Function1 $onChange;

    /**
     * Mode 1 constructor. The extra Function1 is stored in $modifier and becomes MangaPagedGrid's
     * last value argument.
     */
    public SearchBarContent(androidx.paging.compose.LazyPagingItems data, PaddingValues contentPadding, Function2 callback, boolean enabled, Function1 onChange, Function1 extra, int changed) {
        this.$id = 1;
        this.$data = data;
        this.$contentPadding = contentPadding;
        this.$callback = callback;
        this.$enabled = enabled;
        this.$onChange = onChange;
        this.$modifier = extra;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Computed once before the switch, because both modes need the same flag value and neither
        // takes a defaults mask.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (id) {
            case 0:
                ComponentsKt.ActionCard(this.$contentPadding, (String) this.$data, (Function0) this.$callback, (androidx.compose.ui.Modifier) this.$modifier, this.$enabled, this.$onChange, composer, updateChangedFlags);
                break;
            default:
                PaddingValues contentPadding = this.$contentPadding;
                Function1 onChange = this.$onChange;
                Object extra = this.$modifier;
                BrowseComposables.MangaPagedGrid((androidx.paging.compose.LazyPagingItems) this.$data, contentPadding, (Function2) this.$callback, this.$enabled, onChange, (Function1) extra, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 0 constructor. The padding comes first here and becomes ActionCard's first argument.
     */
    public SearchBarContent(PaddingValues contentPadding, String text, Function0 function0, androidx.compose.ui.Modifier modifier, boolean enabled, Function1 onChange, int changed) {
        this.$id = 0;
        this.$contentPadding = contentPadding;
        this.$data = text;
        this.$callback = function0;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onChange = onChange;
        this.$$changed = changed;
    }
}
