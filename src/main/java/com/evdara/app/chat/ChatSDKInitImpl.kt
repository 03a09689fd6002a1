/*
 * Acts as the one object the chat SDK calls back into for tokens, server settings and error
 * screens. Most answers are passed on to two delegates built with each instance: a network
 * communicator for platform, key, server, version code and logging settings, and a UI communicator
 * for locale, error text, icons and UI entities. Access and payload token requests go to
 * ChatSdkHelper, which posts to the app's server. The app version, custom headers, device token
 * and the combined auth-token fetch are answered here.
 */
package com.evdara.app.chat

import android.os.Bundle
import android.util.Pair
import com.elsavo.app.v2.utilities.ResponseParser
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchAccessAndPayloadTokensData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkPayloadTokenResult
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.init.AeroBarClickListener
import com.zomato.chatsdk.init.AeroBarDao
import com.zomato.chatsdk.init.ChatSdkNetworkCommunicator
import com.zomato.ui.atomiclib.UiEntity
import java.io.Serializable

class ChatSDKInitImpl: AeroBarClickListener, ChatSdkNetworkCommunicator, AeroBarDao {

    /**
     * Both delegates are created once per instance and have no fields of their own, so each
     * forwarding call only passes the answer through.
     */
    private val networkCommunicator: ChatSdkNetworkCommunicator = ChatSdkNetworkCommunicatorImpl()
    private val uiCommunicator: AeroBarDao = ChatSdkUiCommunicatorImpl()

    /**
     * No request is made and the tooltip map is not read; the SDK gets a default-constructed
     * result.
     */
    override suspend fun fetchAuthTokens(defaultTooltipMessagesMap: Serializable?): ChatSdkFetchAccessAndPayloadTokensData {
        return ChatSdkFetchAccessAndPayloadTokensData()

    }
    override fun getCustomHeaders(): HashMap<String, String> {
        return HashMap()
    }
    override suspend fun fetchAccessToken(): ChatSdkAccessTokenResult {
        return ChatSdkHelper.fetchAccessToken()
    }

    override fun getPlatformName(): String? {
        return networkCommunicator.getPlatformName()
    }

    override fun getApiKey(): String {
        return networkCommunicator.getApiKey()
    }

    override fun getAppVersion(): String {
        // A fixed string, while the numeric version code comes from the network communicator.
        return "10.5.0.0"
    }

    override fun getZDEVAuth(): Pair<String?, String?>? {
        return networkCommunicator.getZDEVAuth()
    }

    override fun getBaseUrl(): String {
        return networkCommunicator.getBaseUrl()
    }

    override fun getVersionCode(): Int {
        return networkCommunicator.getVersionCode()
    }

    override fun isStagingServerEnabled(): Boolean {
        return networkCommunicator.isStagingServerEnabled()
    }

    override fun getLocale(): String {
        return uiCommunicator.getLocale()
    }

    override fun getAuthToken(): String? {
        return networkCommunicator.getAuthToken()
    }

    /**
     * A refresh makes the same request as fetchAccessToken, so it always fetches a new token
     * rather than renewing a stored one.
     */
    override suspend fun refreshAccessToken(): ChatSdkAccessTokenResult {
        return ChatSdkHelper.fetchAccessToken()
    }

    override fun getErrorMessageResId(type: ChatSdkErrorType): Int {
        return uiCommunicator.getErrorMessageResId(type)
    }

    override fun isLoggingEnabled(): Boolean {
        return networkCommunicator.isLoggingEnabled()
    }

    override fun getDeviceToken(): String {
        return ResponseParser.getDeviceToken()
    }

    override suspend fun fetchPayloadToken(payloadMap: Serializable?, defaultTooltipMessagesMap: Bundle?): ChatSdkPayloadTokenResult {
        // The safe cast gives null when payloadMap is not a HashMap, so parseMap then receives
        // null; whatever it returns goes to fetchPayloadToken, which posts an empty map in place
        // of null.
        val tags = JsonUtils.parseMap(payloadMap as? HashMap<String, String>)
        return ChatSdkHelper.fetchPayloadToken(tags)
    }

    override fun getUiEntityForType(type: String): UiEntity? {
        return uiCommunicator.getUiEntityForType(type)
    }

    override fun getErrorIconResId(type: ChatSdkErrorType): Int {
        return uiCommunicator.getErrorIconResId(type)
    }
}
