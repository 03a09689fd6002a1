package com.evdara.app.chat

import android.util.Pair
import com.elsavo.network.HPNetworkUtil
import com.zomato.chatsdk.init.ChatSdkNetworkCommunicator

/**
 * Fixed values, and the app's own server as the chat's. ChatSDKInitImpl forwards to these, except
 * app version, which it answers itself.
 */
class ChatSdkNetworkCommunicatorImpl : ChatSdkNetworkCommunicator {

    override fun getPlatformName(): String? = "elsavo_android"
    override fun getApiKey(): String = ""
    override fun getZDEVAuth(): Pair<String?, String?>? = null
    override fun getBaseUrl(): String = HPNetworkUtil.getBaseUrl()
    override fun getVersionCode(): Int = 318
    override fun isStagingServerEnabled(): Boolean = false
    override fun getAuthToken(): String? = null
    override fun isLoggingEnabled(): Boolean = false
}
