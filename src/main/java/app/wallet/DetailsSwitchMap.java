/*
 * The static initializer sizes the table to the PageType constants and sets only slot 1 to 1; if
 * DETAILS is missing at run time, the error is swallowed and every slot stays 0.
 */
package app.wallet;

/** Switch positions for {@link PageType} constants. */
public abstract class DetailsSwitchMap {
    public static final int[] $SwitchMap$app$wallet$PageType;

    static {
        int[] mapping = new int[PageType.values().length];
        try {
            PageType details = PageType.DETAILS;
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$wallet$PageType = mapping;
    }
}
