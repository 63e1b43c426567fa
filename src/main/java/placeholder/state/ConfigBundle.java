/*
 * Pairs an InviteLambda with an AnimationFlag in a single immutable value.
 */
package placeholder.state;

import app.ui3.InviteLambda;

public final class ConfigBundle {
    public final InviteLambda descriptor;
    public final AnimationFlag flag;

    public ConfigBundle(InviteLambda descriptor, AnimationFlag flag) {
        this.descriptor = descriptor;
        this.flag = flag;
    }
}
