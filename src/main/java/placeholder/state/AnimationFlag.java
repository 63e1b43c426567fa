/*
 * Immutable boolean holder, kept by ConfigBundle next to an InviteLambda.
 */
package placeholder.state;

public final class AnimationFlag {
    public final boolean enabled;

    public AnimationFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
