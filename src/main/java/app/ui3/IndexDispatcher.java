/*
 * Calls the shared SelectionJobLauncher with an Integer chosen from index, then returns Unit. The
 * mapping is shifted by one: index 0 sends 4, and indexes 1, 2 and 3 send 0, 1 and 2. Any other
 * index sends 3, including 4, larger values and negatives.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexDispatcher implements Function0 {
    public final int index;
    public final SelectionJobLauncher launcher;

    public IndexDispatcher(SelectionJobLauncher launcher, int index) {
        super();
        this.index = index;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // For example, index 2 hits the third case and passes 1, while index 9 falls to the
        // default and passes 3.
        switch (this.index) {
            case 0:
                Integer four = 4;
                this.launcher.invoke(four);
                return Unit.INSTANCE;
            case 1:
                Integer zero = 0;
                this.launcher.invoke(zero);
                return Unit.INSTANCE;
            case 2:
                Integer one = 1;
                this.launcher.invoke(one);
                return Unit.INSTANCE;
            case 3:
                Integer two = 2;
                this.launcher.invoke(two);
                return Unit.INSTANCE;
            default:
                Integer three = 3;
                this.launcher.invoke(three);
                return Unit.INSTANCE;
        }
    }
}
