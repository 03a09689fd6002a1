package com.zomato.commons.network

/**
 * What APICallback asks about a failed response: whether VPN failures are told apart (off unless
 * the host app turns it on), where errors go, and what a 401 does.
 */
object NetworkHeaders {
    @JvmStatic
    var vpnCheckEnabled: Boolean = false

    @JvmStatic
    fun isVpnCheckEnabled(): Boolean = vpnCheckEnabled

    @JvmStatic
    fun logError(throwable: Throwable) {
        NetworkConfigHolder.getCommunicator()?.logException(throwable)
    }

    @JvmStatic
    fun handleUnauthorized() {
        NetworkConfigHolder.getCommunicator()?.log("401 while logged out")
    }
}
