/*
 * Logger-provider wrapper whose a() delegates straight to the wrapped vj.f_2 source.
 */
package app.telemetry2;

import yi.e_2;
import yi.f_2;

public final class a_2 implements f_2 {
    public final vj.f_2 e;

    public a_2(vj.f_2 e) {
        this.e = e;
    }

    @Override
    public final e_2 a() {
        return this.e.a();
    }
}
