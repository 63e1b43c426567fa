package app.ui.defaults;

import animation.AnimationSpecs;
import animation.DpOptions;

public abstract class UiDefaults {
    /**
     * Shared default spec built once at class load from 400f and 5.
     */
    public static final DpOptions defaultSize = AnimationSpecs.spec(400.0f, 5, null);
    public static final DefaultKinds defaultMode = DefaultKinds.DEFAULT;
}
