// Stand-in for Guava's ListFuture (AdMob's copy): completes with the list of all values, or the first failure.
package com.google.android.gms.internal.ads;

import app.signal.ObservableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public final class p8_2 extends ObservableFuture {
    public p8_2(List futures) {
        CompletableFuture<?>[] all = (CompletableFuture<?>[]) futures.toArray(new CompletableFuture<?>[0]);
        // Waits for every future, whereas Guava's allAsList fails as soon as one input fails.
        CompletableFuture.allOf(all).whenComplete((v, t) -> {
            if (t != null) {
                completeExceptionally(t instanceof CompletionException ? t.getCause() : t);
                return;
            }
            List<Object> values = new ArrayList<>();
            for (CompletableFuture<?> f : all) {
                values.add(f.join());
            }
            complete(values);
        });
    }
}
