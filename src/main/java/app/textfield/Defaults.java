/*
 * Class initialization sets DEFAULT_INDEX to 0 and builds a w0_2 from a DefaultValueFactory
 * created with 18.
 */
package app.textfield;

import eu.kanade.tachiyomi.util.system.DefaultValueFactory;

import i1.w0_2;

public abstract class Defaults {
    public static final int DEFAULT_INDEX;

    static {
        int i = 0;
        DEFAULT_INDEX = i;
        DefaultValueFactory defaultValueFactory = new DefaultValueFactory(18);
        new w0_2(defaultValueFactory);
    }
}
