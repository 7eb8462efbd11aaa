// Stand-in for shadowsocks' BaseService: only its State enum, in the order the service reports by index.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
