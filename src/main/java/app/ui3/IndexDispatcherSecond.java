/*
 * Passes an Integer derived from index to the SelectionJobLauncher and returns Unit. Indexes 0
 * through 5 are forwarded as the same number. Every other value, whether 6, larger or negative,
 * collapses to 6, so the launcher only receives 0 to 6.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexDispatcherSecond implements Function0 {
    public final int index;
    public final SelectionJobLauncher launcher;

    public IndexDispatcherSecond(SelectionJobLauncher launcher, int index) {
        super();
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // For example, index -1 and index 9 both reach the default branch and send 6; the same
        // inputs give 3 in IndexDispatcher.
        switch (this.index) {
            case 0:
                Integer zero = 0;
                this.launcher.invoke(zero);
                return Unit.INSTANCE;
            case 1:
                Integer one = 1;
                this.launcher.invoke(one);
                return Unit.INSTANCE;
            case 2:
                Integer two = 2;
                this.launcher.invoke(two);
                return Unit.INSTANCE;
            case 3:
                Integer three = 3;
                this.launcher.invoke(three);
                return Unit.INSTANCE;
            case 4:
                Integer four = 4;
                this.launcher.invoke(four);
                return Unit.INSTANCE;
            case 5:
                Integer five = 5;
                this.launcher.invoke(five);
                return Unit.INSTANCE;
            default:
                Integer six = 6;
                this.launcher.invoke(six);
                return Unit.INSTANCE;
        }
    }
}
