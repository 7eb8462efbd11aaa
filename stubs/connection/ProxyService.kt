// Stand-in for shadowsocks' IShadowsocksService binder interface: the in-process service stand-in (core.ProxyCore) implements it.
package connection

interface ProxyService {
    fun getState(): Int

    fun startBandwidthListening(cb: ProxyConnection.Callback?, timeout: Long)
}
