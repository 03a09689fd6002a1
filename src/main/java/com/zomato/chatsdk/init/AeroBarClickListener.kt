package com.zomato.chatsdk.init

import android.os.Bundle
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchAccessAndPayloadTokensData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkPayloadTokenResult
import java.io.Serializable

/**
 * What the host app gives the chat SDK about its user: the tokens the chat server asks for, and
 * the app's own headers, version and device token.
 */
interface AeroBarClickListener {
    suspend fun fetchAuthTokens(defaultTooltipMessagesMap: Serializable?): ChatSdkFetchAccessAndPayloadTokensData
    fun getCustomHeaders(): HashMap<String, String>
    suspend fun fetchAccessToken(): ChatSdkAccessTokenResult
    fun getAppVersion(): String
    suspend fun refreshAccessToken(): ChatSdkAccessTokenResult
    fun getDeviceToken(): String
    suspend fun fetchPayloadToken(payloadMap: Serializable?, defaultTooltipMessagesMap: Bundle?): ChatSdkPayloadTokenResult
}
