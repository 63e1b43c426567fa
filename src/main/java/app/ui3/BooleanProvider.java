/*
 * Supplies a fresh Compose mutable state, seeded with the stored flag, each time it is invoked;
 * structural equality decides when a new value counts as a change. The mode field leads to two
 * identical branches.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class BooleanProvider implements Function0 {

    public final boolean flag;
    public final int mode;

    public BooleanProvider(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(flag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            default: {
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(flag, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
        }
    }
}
