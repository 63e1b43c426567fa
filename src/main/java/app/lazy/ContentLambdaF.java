/*
 * Packages the arguments of a paged manga list or grid so that it can be run later as a
 * two-argument composable lambda. invoke casts its arguments to Composer and Integer and forwards
 * every stored field unchanged, in the same order, to one of two BrowseComposables functions
 * chosen by switchId.
 */
package app.lazy;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaF implements Function2 {
    public final Function1 onLeft;
    public final Function1 onRight;
    public final PaddingValues flagHolder;
    public final boolean enabled;
    public final Function2 content;
    public final androidx.paging.compose.LazyPagingItems mapper;
    public final androidx.compose.foundation.lazy.grid.GridCells configHolder;
    public final int check;
    public final int switchId;

    /**
     * The check value is kept so that invoke can rebuild the flags argument on each call; switchId
     * picks the grid or list layout.
     */
    public ContentLambdaF(androidx.paging.compose.LazyPagingItems mapper, androidx.compose.foundation.lazy.grid.GridCells configHolder, PaddingValues flagHolder, Function2 content, boolean enabled, Function1 onLeft, Function1 onRight, int check, int switchId) {
        this.switchId = switchId;
        this.mapper = mapper;
        this.configHolder = configHolder;
        this.flagHolder = flagHolder;
        this.content = content;
        this.enabled = enabled;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.check = check;
    }

    @Override
    public final Object invoke(Object composerObj, Object paramIntObj) {
        int switchIdSnapshot = this.switchId;
        Function1 configAccessor;
        Function1 snapshotAccessor;
        // Only switchId 0 selects MangaGridContent; every other value, negative ones included,
        // selects MangaListContent.
        switch (switchIdSnapshot) {
            case 0:
                Composer composer = (Composer) composerObj;
                int paramInt = ((Integer) paramIntObj).intValue();
                // The lowest bit is forced on before updateChangedFlags runs. For example, check 6
                // becomes 6 | 1 = 7, while check 7 stays 7.
                int coercedValue = RecomposeScopeImplKt.updateChangedFlags(this.check | 1);
                androidx.compose.foundation.lazy.grid.GridCells holder = this.configHolder;
                PaddingValues descriptor = this.flagHolder;
                configAccessor = this.onLeft;
                snapshotAccessor = this.onRight;
                // The two Function1 values go in the sixth and seventh positions, onLeft first and
                // then onRight.
                BrowseComposables.MangaGridContent(this.mapper, holder, descriptor, this.content, this.enabled, configAccessor, snapshotAccessor, composer, coercedValue);
                return Unit.INSTANCE;

            default:
                Composer innerComposer = (Composer) composerObj;
                int innerParamInt = ((Integer) paramIntObj).intValue();
                // The flags are built the same way as in the grid branch, so the two layouts get
                // matching arguments.
                int innerCoercedValue = RecomposeScopeImplKt.updateChangedFlags(this.check | 1);
                androidx.compose.foundation.lazy.grid.GridCells innerHolder = this.configHolder;
                PaddingValues innerDescriptor = this.flagHolder;
                Function1 innerConfigAccessor = this.onLeft;
                Function1 innerSnapshotAccessor = this.onRight;
                BrowseComposables.MangaListContent(this.mapper, innerHolder, innerDescriptor, this.content, this.enabled, innerConfigAccessor, innerSnapshotAccessor, innerComposer, innerCoercedValue);
                return Unit.INSTANCE;
        }
    }
}
