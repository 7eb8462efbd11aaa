// Stand-in for shadowsocks' BaseService (obfuscated a_2): only its State enum f_2, in the order the service reports by index.
package com.github.shadowsocks.bg

object a_2 {
    enum class f_2 { Idle, Connecting, Connected, Stopping, Stopped }
}
