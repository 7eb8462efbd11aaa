// Stand-in for Play services' TelemetryLoggingClient (obfuscated d8.c_2): d logs telemetry data.
package d8;

public interface c_2 {
    a9.i_2<Void> d(com.google.android.gms.common.internal.e_2 data);
}
