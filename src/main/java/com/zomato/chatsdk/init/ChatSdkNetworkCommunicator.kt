package com.zomato.chatsdk.init

import android.util.Pair

/**
 * What the host app tells the chat SDK about its network: platform, keys, server and auth.
 */
interface ChatSdkNetworkCommunicator {
    fun getPlatformName(): String?
    fun getApiKey(): String
    fun getZDEVAuth(): Pair<String?, String?>?
    fun getBaseUrl(): String
    fun getVersionCode(): Int
    fun isStagingServerEnabled(): Boolean
    fun getAuthToken(): String?
    fun isLoggingEnabled(): Boolean
}
