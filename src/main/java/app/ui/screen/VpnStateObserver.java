package app.ui.screen;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.galvodex.powerfultool.ad.client.target.OnlyShowTarget;
import com.galvodex.powerfultool.view.VpnMainV;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.ViewActivityKt;

/**
 * 观察VPN状态
 */
public final class VpnStateObserver implements Observer {
    public final VpnMainV host;
    public final int selector;

    /**
     * <editor-fold desc="Description">
     *
     * @param selector
     * 	<ul>
     *  <li>0 - using Intent.getIntExtra() and after value obtained will judge whether to start vpn action</li>
     *  <li>1 - shows confirm dialog to inform user to grant permission</li>
     *  <li>2 - launches the vpn permission request</li>
     *  <li>3 - informs user to try connecting network or internet due to timeout</li>
     *  <li>4 - informs user that vpn cannot be used in user's country</li>
     *  <li>5 - forwards the value to startVpnService</li>
     *  <li>6 - show result ad view</li>
     *  <li>7 - shows dialog to inform connect fail</li>
     *  <li>other - launches VpnDelayedResultCoroutine in the lifecycle scope</li>
     *  </ul>
     * </editor-fold>
     */
    public VpnStateObserver(VpnMainV host, final int selector) {
        this.host = host;
        this.selector = selector;
    }

    @Override
    public final void onChanged(Object r) {
        // Selects one of nine behaviours. Only case 5, case 6 and the default read r, each casting
        // it to its own type.
        switch (selector) {
            case 0:
                // A missing extra falls back to 100, so only an explicit 101 connects
                // automatically.
                // 启动标记为 101 时自动连接
                if (host.getIntent().getIntExtra("INTENT_KEY_START_FLAG", 100) == 101) {
                    host.getModel().connectVpn(true);
                }
                break;
            case 1:
                // Cases 1, 3 and 7 pass only a message and 30 as the last argument. Case 4 passes
                // a button text, an action and 8.
                ViewActivityKt.showConfirmDialog(host, "Please grant permission first!");
                break;
            case 2:
                ActivityResultLauncher<Void> launcher = host.vpnPermissionLauncher;
                // The launcher's input type is Void, so null is passed.
                launcher.launch(null, null);
                break;
            case 3:
                ViewActivityKt.showConfirmDialog(host, "Network request timed out. Please make sure your network is connected");
                break;
            case 4:
                ViewActivityKt.showConfirmDialog(host, "Due to the policy reason , this service is not available in your country",
                        "confirm", new VpnStartAction(host), "", false);
                break;
            case 5:
                // Unboxing requires a non-null Boolean.
                boolean isConnect = ((Boolean) r).booleanValue();
                host.getModel().startVpnService(isConnect);
                break;
            case 6:
                Pair<Boolean, Object> adResult = (Pair<Boolean, Object>) r;

                OnlyShowTarget onlyShowTarget = new OnlyShowTarget("wet_ad_p_c", host);
                onlyShowTarget.setAd(adResult.getSecond());
                // onShow is assigned before showAd, so the post action is already in place when
                // the ad is shown.
                onlyShowTarget.setOnShow(new VpnResultPostAction(host, adResult));

                onlyShowTarget.load();
                break;
            case 7:
                // After the failure dialog is requested, the model's refresh is set to TRUE.
                ViewActivityKt.showConfirmDialog(host, "Fail to connect, try again!");
                host.getModel().isVisible().setValue(Boolean.TRUE);
                break;
            default:
                Boolean isConnection = (Boolean) r;

                // The delayed result is started in the host's lifecycle scope, so it is tied to
                // the screen's lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VpnDelayedResultCoroutine(host, isConnection, null));
                break;
        }
    }
}
