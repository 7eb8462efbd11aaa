// Stand-in for the AdMob SDK's client task that makes the native loader builder (i7.h_2).
package i7;

import android.content.Context;

public class h_2 {
    private final m_2 factory;
    private final String unitId;

    public h_2(m_2 factory, Context context, String unitId, app.signal.nw adapters) {
        this.factory = factory;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean remote) {
        return factory.a(unitId);
    }
}
