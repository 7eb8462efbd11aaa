// Stand-in for ML Kit's ModelResource: b counts its users; d releases one use on the given executor.
package bc;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class k_2 {
    public final AtomicInteger b = new AtomicInteger();

    public void d(Executor executor) {
        executor.execute(b::decrementAndGet);
    }
}
