// Stand-in for the merged lambda Runnable around XPopup and the permission steps: runs a posted task, or after the VPN guide's OK opens the VPN screen set to connect (start flag 101).
package androidx.appcompat.widget;

import app.ui.ViewActivityKt;
import com.galvodex.powerfultool.view.VpnGuideV;
import kotlin.jvm.functions.Function0;

public final class c1_2 implements Runnable {
    private final Object target;

    public c1_2(Function0<?> task) {
        target = task;
    }

    public c1_2(VpnGuideV guide) {
        target = guide;
    }

    @Override
    public void run() {
        if (target instanceof VpnGuideV) {
            ViewActivityKt.launchVpnMain(((VpnGuideV) target).getContext(), 101);
        } else {
            ((Function0<?>) target).invoke();
        }
    }
}
