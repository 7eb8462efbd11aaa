/*
 * Completion listener that reports timing and outcome for one translation task. When the task
 * finishes, h() measures the time since startTime and records it on the "translate-inference"
 * counter. It then builds an event with the input and output lengths and any error detail and logs
 * it through the translator's event logger. Last, it sends a separate telemetry record through
 * sa_2, guarded by the shared timestamp in telemetry.b.
 */
package translate.client;

import a9.y_2;

import android.os.SystemClock;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import app.signal.ka_2;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.model.g7_2;
import app.model.n7_2;
import app.model.o7_2;
import app.model.ra_2;
import app.model.sa_2;
import app.model.z9_2;

public final class TranslationMetricsListener implements a9.d_2 {
    public final TranslatorImpl translator;
    public final String text;
    public final boolean onDevice;
    public final long startTime;

    @Override // a9.d_2
    public final void h(a9.i_2 task) {
        TranslatorImpl translator = this.translator;
        String text = this.text;
        boolean onDevice = this.onDevice;
        long startTime = this.startTime;
        i1.a_2 eventLogger = translator.r;
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        Objects.requireNonNull(eventLogger);
        z9_2.c("translate-inference").a(elapsedRealtime);
        n7_2 errorCode = task.p()? n7_2.NO_ERROR : n7_2.UNKNOWN_ERROR;
        i1.a_2 inferenceStats = new i1.a_2(8);
        // The mask clears the sign bit, so the stored duration is never negative as a long.
        inferenceStats.q = Long.valueOf(elapsedRealtime) & 9223372036854775807L;
        inferenceStats.s = onDevice;
        inferenceStats.r = errorCode;
        ka_2 eventBuilder = eventLogger.N(new g7_2(inferenceStats));
        eventBuilder.r = text.length();
        // Output length is -1 when p() is false, and m() is read only when p() holds.
        eventBuilder.s = task.p()? ((String) task.m()).length() : -1;
        Exception error = task.l();
        if (error != null) {
            // Only the cause is inspected: an o_2 cause fills t, a p_2 cause fills u, and any
            // other exception leaves both unset.
            if (error.getCause() instanceof o_2) {
                eventBuilder.t = ((o_2) error.getCause()).p;
            } else if (error.getCause() instanceof p_2) {
                eventBuilder.u = ((p_2) error.getCause()).p;
            }
        }
        eventLogger.H(eventBuilder, o7_2.ON_DEVICE_TRANSLATOR_TRANSLATE);
        long currentTimeMillis = System.currentTimeMillis();
        sa_2 telemetry = (sa_2) eventLogger.r;
        int errorCodeValue = errorCode.p;
        // Back-dates the wall-clock start by the measured duration; for currentTimeMillis
        // 1,000,000 and 250 ms elapsed, the record spans 999,750 to 1,000,000.
        long startTimeMillis = currentTimeMillis - elapsedRealtime;
        synchronized (telemetry) {
            long nowElapsed = SystemClock.elapsedRealtime();
            // Telemetry is sent at most once every 30 minutes
            if (telemetry.b.get() == -1 || nowElapsed - telemetry.b.get() > TimeUnit.MINUTES.toMillis(30)) {
                d8.c_2 client = (d8.c_2) telemetry.a;
                com.google.android.gms.common.internal.e_2 telemetryData = new com.google.android.gms.common.internal.e_2(0,
                        Arrays.asList(new b8.i_2(24605, errorCodeValue, 0, startTimeMillis, currentTimeMillis, null, null, 0))
                );
                a9.i_2 logTask = client.d(telemetryData);
                ra_2 listener = new ra_2(telemetry, nowElapsed);
                y_2 taskImpl = (y_2) logTask;
                Objects.requireNonNull(taskImpl);
                taskImpl.e(a9.k_2.a, listener);
            }
        }
    }

    public TranslationMetricsListener(TranslatorImpl translator, String text, boolean onDevice, long startTime) {
        this.translator =translator;
        this.text =text;
        this.onDevice =onDevice;
        this.startTime =startTime;
    }
}
