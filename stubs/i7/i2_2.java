// Stand-in for the AdMob SDK's internal ad request (i7.i2_2), built from h2_2.
package i7;

import java.util.HashSet;
import java.util.Set;

public class i2_2 {
    public final Set<String> testDevices;

    public i2_2(h2_2 builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
