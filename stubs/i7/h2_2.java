// Stand-in for the AdMob SDK's internal request builder (i7.h2_2): d holds the test device ids.
package i7;

import java.util.HashSet;

public class h2_2 {
    public final HashSet<String> d = new HashSet<>();
}
