/*
 * Callback whose invoke throws a NullPointerException for every id, since both branches execute
 * throw null. It never returns.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

public final class ThrowingCallback implements Function0 {
    public final int $id;

    public ThrowingCallback(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
