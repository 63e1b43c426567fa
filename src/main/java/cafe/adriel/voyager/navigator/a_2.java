/*
 * Picks one of two saver factories by a selector fixed at construction: selector 0 builds the
 * saver with NavigatorSaverKt.a, and any other value uses NavigatorSaver_androidKt.a.
 */
package cafe.adriel.voyager.navigator;

import java.util.List;

import r1.c_2;
import r1.l_2;

public final class a_2 implements NavigatorSaver {
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final l_2 saver(List initialScreens, String key, c_2 naviRegistryProvider, NavigatorDisposeBehavior disposeBehavior, Navigator parent) {
        // All five arguments pass through unchanged in both branches.
        switch (this.a) {
            case 0:
                return NavigatorSaverKt.a(initialScreens, key, naviRegistryProvider, disposeBehavior, parent);
            default:
                return NavigatorSaver_androidKt.a(initialScreens, key, naviRegistryProvider, disposeBehavior, parent);
        }
    }
}
