/*
 * Shared defaults: a spring with damping ratio 1.0, so it settles without bouncing, and stiffness
 * 400, plus the DefaultKinds.DEFAULT mode.
 */
package app.ui.defaults;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public abstract class UiDefaults {
    public static final SpringSpec defaultSize = AnimationSpecKt.spring(1.0f, 400.0f, null);
    public static final DefaultKinds defaultMode = DefaultKinds.DEFAULT;
}
