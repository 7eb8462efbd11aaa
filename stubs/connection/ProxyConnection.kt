// Stand-in for shadowsocks' ShadowsocksConnection: connects in process to core.ProxyCore instead of binding a remote service.
package connection

import android.content.Context
import android.os.Handler
import com.github.shadowsocks.bg.BaseService
import core.ProxyCore

class ProxyConnection(@Suppress("UNUSED_PARAMETER") listenForDeath: Boolean) {
    interface Callback {
        fun stateChanged(state: BaseService.State, tag: String?, parameters: String?)
        fun trafficUpdated(rx: Long, stats: TrafficStats)
        fun trafficPersisted(total: Long)
        fun onServiceConnected(service: ProxyService)
        fun onBinderDied()
    }

    var service: ProxyService? = null
        private set
    var serviceCallback: Callback? = null
        private set
    var bandwidthTimeout = 0L
        set(value) {
            field = value
            service?.startBandwidthListening(serviceCallback, value)
        }

    /** Like a bind, the service is reported connected on a later turn of the main looper. */
    fun connect(context: Context, callback: Callback) {
        if (serviceCallback != null) return
        serviceCallback = callback
        ProxyCore.callbacks += callback
        Handler(context.mainLooper).post {
            if (serviceCallback === callback) {
                service = ProxyCore
                callback.onServiceConnected(ProxyCore)
            }
        }
    }

    fun disconnect(@Suppress("UNUSED_PARAMETER") context: Context) {
        serviceCallback?.let { ProxyCore.callbacks -= it }
        serviceCallback = null
        service = null
    }
}
