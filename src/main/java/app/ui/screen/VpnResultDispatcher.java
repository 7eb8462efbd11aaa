package app.ui.screen;

import androidx.activity.result.ActivityResultCallback;

import com.galvodex.powerfultool.view.VpnMainV;

import je.VpnViewModel;
import app.vpn.VpnStateManager;

/**
 * VPN权限请求结果
 */
public final class VpnResultDispatcher<O> implements ActivityResultCallback<O> {
    public final VpnMainV host;
    public final int selector;

    /**
     * <editor-fold desc="Description">
     *
     * @param selector
     * 	<ul>
     *  <li>0 - handles the vpn system permission result</li>
     *  <li>other - applies the selected vpn profile</li>
     *  </ul>
     * </editor-fold>
     */
    public VpnResultDispatcher(VpnMainV host, final int selector) {
        this.host = host;
        this.selector = selector;
    }

    @Override
    public final void onActivityResult(Object it) {
        switch (selector) {
            case 0:
                boolean isGranted = ((Boolean) it).booleanValue();

                // A grant calls connectVpn(true) again. A denial stores currentProfile as the
                // active profile before both live values are set to TRUE.
                if (isGranted) {
                    host.getModel().connectVpn(true);
                } else {
                    VpnViewModel viewModel = host.getModel();
                    VpnStateManager stateManager = VpnStateManager.INSTANCE;

                    stateManager.setActiveProfile(viewModel.getCurrentProfile());
                    host.getConnectedLiveData().setValue(Boolean.TRUE);
                    host.getModel().isVisible().setValue(Boolean.TRUE);
                }
                break;
            default:
                VpnMainV.ProfileSelectContract.Result result = (VpnMainV.ProfileSelectContract.Result) it;

                // A null result leaves the profile and the connection untouched.
                if (result != null) {
                    VpnViewModel vpnViewModel = host.getModel();

                    // The profile is set first, so connectVpn runs with the newly picked server.
                    vpnViewModel.setProfile(result.getProxyServer());
                    host.getModel().connectVpn(result.getForConnect());
                }
                break;
        }
    }
}
