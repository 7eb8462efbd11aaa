// Stand-in for Guava's Futures.FutureCombiner: the futures to combine and whether all must succeed.
package app.signal;

import java.util.List;

public final class FutureCombiner {
    public final boolean allMustSucceed;
    public final List futures;

    public FutureCombiner(boolean allMustSucceed, List futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }
}
