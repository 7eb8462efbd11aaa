/*
 * Drives a connect and disconnect cycle for a VPN, while subclasses do the actual service work
 * through applyProfile, stopService, isRunning and onAttached. setEnabled(true) starts one parent
 * job with two child coroutines: one picks and applies a profile, and the other polls isRunning.
 * When polling ends, it records Connected or Stopped in VpnStateManager and tells the listener.
 * attach must run before canPrepareVpn, because context is lateinit.
 */
package app.vpn

import android.content.Context
import android.net.VpnService
import com.galvodex.powerfultool.v.ConnectionState
import com.galvodex.powerfultool.v.ProxyProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseProxyConnector : ProxyConnector {

    /**
     * The parent coroutine of the current connect attempt; cancelling it stops both the
     * profile-applying child and the polling child.
     */
    private var job: Job? = null
    private val profileSource = ProfileRepository.shared
    private var listener: ProxyConnector.StateCallback? = null
    var connectionCallback: ((Boolean) -> Unit)? = null
    lateinit var context: Context

    abstract fun applyProfile(profile: ProxyProfile?)

    abstract fun stopService()

    abstract val isRunning: Boolean

    abstract fun onAttached()

  
    override fun setStateCallback(callback: ProxyConnector.StateCallback) {
        listener = callback
    }

    override fun canPrepareVpn(): Boolean {
        return VpnService.prepare(context) == null
    }

    override fun attach(activity: android.content.Context) {
        context = activity
        onAttached()
    }

    /**
     * True cancels any earlier attempt before starting a new one; false tears everything down and
     * reports (false, true) to the listener.
     */
    override fun setEnabled(coScope: CoroutineScope, isConnected: Boolean) {
        if(isConnected){
            VpnStateManager.stopTimer(true)
            job?.cancel()
            job = coScope.launch {
                this.launch {
                    startConnection()
                }
                this.launch {
                    waitForConnection()
                }
            }
        }else{
            // A connect still under way is cancelled, so it cannot apply a profile after the stop.
            job?.cancel()
            job = null
            stopService()
            VpnStateManager.setState(ConnectionState.Stopped)
            VpnStateManager.stopTimer(false)
            listener?.onStateChanged(false,true)
        }
    }

 
    /**
     * Checks every 500 ms, so there are at most 20 checks in 10000 ms. The first check comes after
     * one delay, so even a service that is already running waits 500 ms. Success reports (true,
     * true); a timeout stops the service and reports (true, false).
     */
    private suspend fun waitForConnection() {
        val timeout = 10000L
        val delayTime = 500L
        var elapsed = 0L

        while (elapsed < timeout) {
            delay(delayTime)
            elapsed += delayTime
            if (isRunning) break
        }

        if (isRunning) {
            VpnStateManager.setState(ConnectionState.Connected)
            refreshProfile()
            listener?.onStateChanged(true,true)
        } else {
            job?.cancel()
            job = null
            stopService()
            VpnStateManager.setState(ConnectionState.Stopped)
            VpnStateManager.stopTimer(false)
            listener?.onStateChanged(true,false)
        }
    }


    /**
     * A profile with a non-zero type is applied as it is. For type 0, a random super profile is
     * applied and its host and city are copied onto the active profile; an empty list passes null
     * to applyProfile.
     */
    private suspend fun startConnection(){
        var profile = VpnStateManager.activeProfile
        if(profile.type != 0){
            applyProfile(profile)
            return
        }

        val superProfileList = profileSource.listAllSuperProfiles()
        val superProfile = superProfileList.randomOrNull()
        if(superProfile != null){
            profile?.host = superProfile.host
            profile?.city = superProfile.city
        }
        applyProfile(superProfile)
    }

    override fun isConnected(): Boolean =
        VpnStateManager.state == ConnectionState.Connected


    /**
     * Only drops the listener; a connect job that is still running keeps going.
     */
    override fun onDestroy() {
        listener = null
    }

    /**
     * Cancels the previous timerJob first so only one timer runs. The new timer uses GlobalScope,
     * so it outlives the caller's scope.
     */
    fun refreshProfile(){
        VpnStateManager.selectedProfile = VpnStateManager.activeProfile
        VpnStateManager.timerJob?.cancel()
        VpnStateManager.timerJob = GlobalScope.launch(Dispatchers.Main) {
            TimerCoroutine().run()
        }
    }
}
