/*
 * Restart entry for a ProxyMapping screen. Invoked with an i1.n_2 value and a boxed integer, it
 * calls ProxyMapping.restartContent for kind 0 or restartDialog otherwise, passing the captured
 * screen and changedFlags.
 */
package repo;

import kotlin.jvm.functions.Function2;

public final class RepoStateReducer2 implements Function2 {
    public final int kind;
    public final ProxyMapping screen;
    public final int changedFlags;

    public RepoStateReducer2(ProxyMapping proxyMapping, int changedFlags, int kind) {
        this.kind = kind;
        this.screen = proxyMapping;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int changedFlags = this.changedFlags;
        ProxyMapping proxyMapping = this.screen;
        i1.n_2 composer = (i1.n_2) obj;
        // Unboxed before the switch, so a null second argument throws NullPointerException
        // whichever kind is set.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ProxyMapping.restartContent(proxyMapping, changedFlags, composer, intValue);
            default:
                return ProxyMapping.restartDialog(proxyMapping, changedFlags, composer, intValue);
        }
    }
}
