/*
 * Builds three provider wrappers from the tracer, meter and logger sources and holds a default
 * propagators value. It serves the meter provider through a() and shuts all three wrapped sources
 * down together on close.
 */
package app.telemetry2;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import kk.f_2;

import app.holder.n_2;

import zi.l_2;

public final class OpenTelemetrySdk implements vi.d_2, Closeable {
    public static final Logger m = Logger.getLogger(OpenTelemetrySdk.class.getName());
    /**
     * Set by the first close, so later calls skip the shutdown.
     */
    public final AtomicBoolean e = new AtomicBoolean(false);
    public final dj.a_2 propagators;
    public final b_2 meterProvider;
    public final a_2 loggerProvider;
    public final c_2 tracerProvider;

    public OpenTelemetrySdk(f_2 tracerSource, n_2 meterSource, vj.f_2 loggerSource) {
        // The propagators are not a constructor argument; every instance takes the static dj.a_2.b
        // value.
        dj.a_2 defaultPropagators = dj.a_2.b;
        this.tracerProvider = new c_2(tracerSource);
        this.meterProvider = new b_2(meterSource);
        this.loggerProvider = new a_2(loggerSource);
        this.propagators = defaultPropagators;
    }

    @Override
    public final l_2 a() {
        return this.meterProvider;
    }

    @Override
    public final void close() {
        sj.c_2 result;
        // compareAndSet lets exactly one caller start the three shutdowns, even when closes run
        // concurrently. Each later call logs and uses the preset sj.c_2.e result instead.
        if (this.e.compareAndSet(false, true)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.tracerProvider.e.shutdown());
            arrayList.add(this.meterProvider.e.shutdown());
            arrayList.add(this.loggerProvider.e.shutdown());
            // The three shutdown results are collected in tracer, meter, logger order and combined
            // through sj.c_2.d.
            result = sj.c_2.d(arrayList);
        } else {
            m.info("Multiple shutdown calls");
            result = sj.c_2.e;
        }
        // Whether fresh or preset, the result is given a 10-second limit.
        result.c(10L, TimeUnit.SECONDS);
    }

    @Override
    public final String toString() {
        return "OpenTelemetrySdk{tracerProvider=" + this.tracerProvider.e + ", meterProvider=" + this.meterProvider.e + ", loggerProvider=" + this.loggerProvider.e + ", propagators=" + this.propagators + "}";
    }
}
