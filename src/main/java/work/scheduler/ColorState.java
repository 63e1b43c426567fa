/*
 * BaseState holding one int; the no-argument constructor uses -256 as the default.
 */
package work.scheduler;

public final class ColorState extends BaseState {

    public final int colorValue;

    public ColorState() {
        this(-256);
    }

    public ColorState(int colorValue) {
        super();
        this.colorValue = colorValue;
    }
}
