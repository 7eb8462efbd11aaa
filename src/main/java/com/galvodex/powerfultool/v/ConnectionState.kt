/*
 * Four connection states, each with a button label and whether it is in-between.
 */
package com.galvodex.powerfultool.v

enum class ConnectionState(
    val label: String,
    val transitional: Boolean,
) {
    Connecting("Connecting", true),
    Connected("Connected", false),
    Stopping("Stopping", true),
    Stopped("Connect", false),
}
