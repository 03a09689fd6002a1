/*
 * Connects the app to the chat SDK: it registers the SDK's Gson parser and communicator, fetches
 * the access and payload tokens the SDK asks for, and opens the chat screen. Both token fetches
 * post to a fixed endpoint through the app's API service. On success they turn the body into the
 * expected bean, and on a failed status they build an error from the error body and status code. A
 * thrown exception becomes a mapped error. The wrapped reply is then reduced to the SDK's result:
 * status 200 with data, the error's integer code, or -1 when neither is known.
 */
package com.evdara.app.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ChatAccessTokenPOJO
import com.elsavo.app.v2.beans.ChatPayloadTokenPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import com.zomato.chatsdk.chatcorekit.init.ChatSdkAccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkPayloadTokenResult
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import com.zomato.commons.network.BaseGsonParser

object ChatSdkHelper {

    suspend fun fetchAccessToken(): ChatSdkAccessTokenResult {
        val url = NetworkConstants.Endpoints.chatbotAccessToken
        val response: HPResponse<*>? = try {
            val params = Any()
            val captureHeaders = HashMap<String, String>()
            val response = ApiServiceProvider.getApiService()
                .post(url, HashMap(), params, captureHeaders)

            if (response.isSuccessful) {
                // The body arrives as an untyped object, so it is written to JSON and read back as
                // ChatAccessTokenPOJO; if that parse throws, converted stays null and the error
                // stays null too, so a 200 reply with an unreadable body ends as status -1.
                val jsonStr = HPNetworkUtil.getGson().toJson(response.body())
                val converted: ChatAccessTokenPOJO? = try {
                    HPNetworkUtil.getGson().fromJson<ChatAccessTokenPOJO>(
                        jsonStr,
                        object : TypeToken<ChatAccessTokenPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(converted, null, HeaderUtils.headersToMap(response.headers()))
            } else {
                // A missing error body falls back to a blank HPError, and a malformed one throws
                // to the outer catch and is reported as a mapped exception. Whichever object is
                // used, its code, request url and integer status are overwritten from the reply,
                // so a 401 reply returns status 401.
                val errorBodyStr = response.errorBody()?.string()
                val errorObj = if (errorBodyStr != null)
                    HPNetworkUtil.getGson().fromJson(errorBodyStr, HPError::class.java)
                else null

                val error = errorObj ?: HPError()
                error.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(null, error, HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            // If mapping the exception itself throws, response becomes null and the result status
            // falls to -1.
            try {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            } catch (me: Exception) {
                null
            }
        }

        // Status is reported as 200 whenever parsed data exists, whatever the actual 2xx code was.
        val data = response?.data as? ChatAccessTokenPOJO
        // Only the token fields are copied; a null accessTokenObj or payload gives null fields,
        // not a failure.
        return if (data != null) {
            ChatSdkAccessTokenResult(
                status = 200,
                data = ChatSdkUserAuthData(
                    accessToken = data.accessTokenObj?.token,
                    clientId = data.accessTokenObj?.payload?.clientId,
                    userId = data.accessTokenObj?.payload?.uid,
                    userName = data.accessTokenObj?.payload?.displayName
                )
            )
        } else {
            // The error is null both when the 2xx body did not parse and when exception mapping
            // failed, so both cases report -1.
            ChatSdkAccessTokenResult(
                status = response?.error?.errorCodeInt ?: -1,
                data = null
            )
        }
    }

    /**
     * Same flow as fetchAccessToken, with payloadMap posted as the body; a null map is posted
     * empty.
     */
    suspend fun fetchPayloadToken(payloadMap: HashMap<String, String>?): ChatSdkPayloadTokenResult {
        val url = NetworkConstants.Endpoints.chatbotPayloadToken
        val response: HPResponse<*>? = try {
            val captureHeaders = HashMap<String, String>()
            val response = ApiServiceProvider.getApiService()
                .post(url, HashMap(), payloadMap ?: HashMap<String, String>(), captureHeaders)

            if (response.isSuccessful) {
                val jsonStr = HPNetworkUtil.getGson().toJson(response.body())
                val converted: ChatPayloadTokenPOJO? = try {
                    HPNetworkUtil.getGson().fromJson<ChatPayloadTokenPOJO>(
                        jsonStr,
                        object : TypeToken<ChatPayloadTokenPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(converted, null, HeaderUtils.headersToMap(response.headers()))
            } else {
                val errorBodyStr = response.errorBody()?.string()
                val errorObj = if (errorBodyStr != null)
                    HPNetworkUtil.getGson().fromJson(errorBodyStr, HPError::class.java)
                else null

                val error = errorObj ?: HPError()
                error.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse(null, error, HeaderUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            try {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            } catch (me: Exception) {
                null
            }
        }

        val data = response?.data as? ChatPayloadTokenPOJO
        return if (data != null) {
            // Status 200 is decided by the bean being present, not by its token, so a bean without
            // a token still reports 200.
            ChatSdkPayloadTokenResult(
                status = 200,
                data = data.token
            )
        } else {
            ChatSdkPayloadTokenResult(
                status = response?.error?.errorCodeInt ?: -1,
                data = null
            )
        }
    }

    /**
     * Hands the SDK the app's one communicator, which serves its network, token and UI callbacks.
     */
    fun initialize() {
        // The chat's actions whose type its own router doesn't list are read with its Gson, by its tag.
        BaseGsonParser.register(GsonHolder.TAG, GsonHolder.gson)
        // One instance fills all three roles the initializer takes, so every SDK callback shares
        // the same two delegates.
        val communicator = ChatSDKInitImpl()
        ChatSdkInitializer.initialize(communicator, communicator, communicator)
    }

    fun openChatActivity(context: Activity, extra: Bundle?) {
        // The bundle must hold a HashMap under "chat_hashmap"; a null bundle or a missing entry
        // makes this non-null cast throw. The whole map goes to the chat screen as its extra.
        val chatHashMap = extra?.getSerializable("chat_hashmap") as HashMap<String, String>
        // A missing "ClearTop" key gives false, as does any value other than "true" in any letter
        // case.
        val clearTop = chatHashMap["ClearTop"].toBoolean()

        val intent: Intent = ChatSdkInitializer.createIntent(
            context = context,
            customLanguageTag = null,
            widgetEntryInfo = null,
            clientId = null,
            resId = null,
            navigateTo = null,
            extra = chatHashMap,
            resultLauncher = null,
            onNewIntentCallback = null,
            flutterEngineId = null
        )
        if (clearTop) {
            // Assigning flags replaces any set by createIntent, so only FLAG_ACTIVITY_CLEAR_TOP
            // remains when ClearTop is true.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }
}
