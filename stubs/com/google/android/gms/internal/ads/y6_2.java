// Stand-in for Guava's ImmutableList (AdMob's copy): w copies a collection into a read-only list, q is the empty iterator.
package com.google.android.gms.internal.ads;

import app.signal.UnmodifiableListIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class y6_2 {
    public static final UnmodifiableListIterator q = new UnmodifiableListIterator(Collections.emptyList().listIterator());

    public static List w(Collection items) {
        // Keeps null items; Guava's ImmutableList throws on them.
        return Collections.unmodifiableList(new ArrayList(items));
    }
}
