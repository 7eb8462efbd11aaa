package app.ui.screen;

import androidx.lifecycle.Observer;

import com.galvodex.powerfultool.view.TranslateV;
import com.galvodex.powerfultool.view.VpnGuideV;
import com.lxj.xpopup.core.PopupInfo;

import app.ui.ViewActivityKt;

/**
 * 观察者，观察是否显示VPN引导界面
 */
public final class VpnGuideObserver implements Observer {
    public final TranslateV host;
    public final int selector;

    /**
     * <editor-fold desc="Description">
     *
     * @param selector
     * 	<ul>
     *  <li>0 - selects the option that shows pop window to instruct how to use vpn</li>
     *  <li>other - jump to vpn main page with start flag</li>
     *  </ul>
     * </editor-fold>
     */
    public VpnGuideObserver(TranslateV host, final int selector) {
        this.host = host;
        this.selector = selector;
    }

    @Override
    public final void onChanged(Object objIt) {
        // The observed value is never read, so any emission triggers the action.
        switch (selector) {
            case 0:
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                popupInfo.isDestroyOnDismiss = true;

                VpnGuideV guideView = new VpnGuideV(host, null);
                guideView.popupInfo = popupInfo;
                guideView.show();
                // The static currentInstance is overwritten, so it holds only the most recently
                // shown guide.
                VpnGuideV.currentInstance = guideView;
                break;
            default:
                // VpnStateObserver case 0 treats start flag 101 as a request to connect
                // automatically.
                ViewActivityKt.launchVpnMain(host, 101);
                break;
        }
    }
}
