// Stand-in for Play services' TelemetryData (obfuscated e_2): a batch of method invocations.
package com.google.android.gms.common.internal;

import java.util.List;

public final class e_2 {
    public final int batchPeriod;
    public final List<b8.i_2> invocations;

    public e_2(int batchPeriod, List<b8.i_2> invocations) {
        this.batchPeriod = batchPeriod;
        this.invocations = invocations;
    }
}
