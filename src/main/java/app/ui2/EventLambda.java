/*
 * Holds one modifier and a kind number. When invoked with a composer, it calls one of seven
 * composables that each take just that modifier. Kinds 0 to 5 map to paddedBlock, bodyBlock,
 * sideBlock, cameraPreviewPlaceholder, shimmerCover and shimmerBlock. Every other value falls to
 * lazyRow. The second invoke argument is never read.
 */
package app.ui2;

import app.home.HomeComposablesKt;
import app.lazylist.LazyListComposables;
import app.permission.PermissionLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventLambda implements Function2 {
    public final int kind;
    public final u1.q_2 owner;

    /**
     * The middle int is not stored. Only the third argument decides which composable invoke calls.
     */
    public EventLambda(u1.q_2 modifier, int unused, int n) {
        this.kind = n;
        this.owner = modifier;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int kind = this.kind;
        i1.n_2 composer = (i1.n_2) arg;
        switch (kind) {
            case 0: {
                int n = i1.e_2.M(1);
                Updater.paddedBlock(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                int n = i1.e_2.M(1);
                Updater.bodyBlock(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                int n = i1.e_2.M(1);
                Updater.sideBlock(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            case 3: {
                // Only this branch passes 7 rather than 1 to i1.e_2.M.
                int n = i1.e_2.M(7);
                PermissionLayouts.cameraPreviewPlaceholder(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            case 4: {
                int n = i1.e_2.M(1);
                HomeComposablesKt.shimmerCover(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            case 5: {
                int n = i1.e_2.M(1);
                HomeComposablesKt.shimmerBlock(this.owner, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                int n = i1.e_2.M(1);
                LazyListComposables.lazyRow(this.owner, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
