/*
 * Meter-provider wrapper that forwards each a(name) lookup unchanged to the wrapped n_2 source.
 */
package app.telemetry2;

import app.holder.n_2;

import zi.k;
import zi.l_2;

public final class b_2 implements l_2 {
    public final n_2 e;

    public b_2(n_2 e) {
        this.e = e;
    }

    @Override
    public final k a(String name) {
        return this.e.a(name);
    }
}
