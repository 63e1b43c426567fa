/*
 * Tracer-provider wrapper whose get() returns the wrapped f_2 source's get() result.
 */
package app.telemetry2;

import aj.j;
import aj.k;

import kk.f_2;

public final class c_2 implements k {
    public final f_2 e;

    public c_2(f_2 e) {
        this.e = e;
    }

    @Override
    public final j get() {
        return this.e.get();
    }
}
