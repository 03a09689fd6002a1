package com.zomato.chatsdk.init

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.AeroBarItem
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Serializable

/**
 * The chat SDK's entry: the host app hands in its communicators once, then asks here for the
 * intent that opens the chat. The chat's calls go to the host's base URL, carrying the tokens
 * that the host fetched for the user.
 */
object ChatSdkInitializer {

    private var networkCommunicator: ChatSdkNetworkCommunicator? = null
    private var authCommunicator: AeroBarClickListener? = null
    private var uiCommunicator: AeroBarDao? = null

    fun initialize(
        networkCommunicator: ChatSdkNetworkCommunicator,
        authCommunicator: AeroBarClickListener,
        uiCommunicator: AeroBarDao
    ) {
        this.networkCommunicator = networkCommunicator
        this.authCommunicator = authCommunicator
        this.uiCommunicator = uiCommunicator
        // The chat's own network tag: the host's server, with the chat's tokens on each request.
        NetworkConfigHolder.registerTag(NETWORK_TAG, object : AeroBarItem {
            override fun baseUrl(): String = networkCommunicator.getBaseUrl()

            override fun headers(): Map<String, String> = HashMap<String, String>().apply {
                ChatCoreKitConfig.accessToken?.let { put("access-token", it) }
                ChatCoreKitConfig.payloadToken?.let { put("unified-support-payload-token", it) }
                putAll(authCommunicator.getCustomHeaders())
            }
        })
        // The chat's screens outside the chat window ask the app's Retrofit for their services under this tag,
        // whose answers (actions, snippets) are read with the chat's Gson.
        BaseGsonParser.register(NETWORK_TAG, GsonHolder.gson)
        RetrofitHelper.initialize(NETWORK_TAG)
    }

    /** The tag of the chat's calls on the app's network stack (the actions' API calls). */
    const val NETWORK_TAG = "CHAT"

    fun getNetworkCommunicator(): ChatSdkNetworkCommunicator =
        networkCommunicator ?: throw ChatSdkInitializationException("ChatSdkInitializer.initialize was not called")

    fun getAuthCommunicator(): AeroBarClickListener =
        authCommunicator ?: throw ChatSdkInitializationException("ChatSdkInitializer.initialize was not called")

    fun getUiCommunicator(): AeroBarDao =
        uiCommunicator ?: throw ChatSdkInitializationException("ChatSdkInitializer.initialize was not called")

    /** The app's context, which the app hands the UI library at its start. */
    fun getContext(): Context = ResourceUtils.getContext()

    /**
     * The intent that opens the chat screen; extra is the payload the chat is started with. The
     * chat screen reads nothing else that callers pass here.
     */
    fun createIntent(
        context: Context,
        customLanguageTag: String?,
        widgetEntryInfo: Serializable?,
        clientId: String?,
        resId: Int?,
        navigateTo: String?,
        extra: HashMap<String, String>?,
        resultLauncher: ActivityResultLauncher<Intent>?,
        onNewIntentCallback: (() -> Unit)?,
        flutterEngineId: String?
    ): Intent = ChatSDKMainActivity.createIntent(context, extra)

    /**
     * The chat service on the host's base URL. Each request carries the user's access token under
     * "access-token" and the payload token under "unified-support-payload-token" (each once the
     * chat's start has them), and the host's own headers.
     */
    fun createChatService(): ChatCoreApiService = createService { builder ->
        ChatCoreKitConfig.accessToken?.let { builder.header("access-token", it) }
        ChatCoreKitConfig.payloadToken?.let { builder.header("unified-support-payload-token", it) }
    }

    /** The service for calls that carry no chat tokens (files up- and downloaded), with the host's headers. */
    fun createNormalService(): ChatCoreApiService = createService { }

    private fun createService(addTokens: (Request.Builder) -> Unit): ChatCoreApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                addTokens(builder)
                getAuthCommunicator().getCustomHeaders().forEach { (key, value) -> builder.header(key, value) }
                chain.proceed(builder.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(getNetworkCommunicator().getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build()
            .create(ChatCoreApiService::class.java)
    }
}
