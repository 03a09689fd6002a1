package com.zomato.chatsdk

import android.content.Context
import com.evdara.app.TestServer
import com.evdara.app.chat.ChatSdkHelper
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment

/**
 * What the chat tests set up: the app pointed at [server] through TestServer (with the signed-in
 * [user], none by default), the chat kit started, and the UI library handed the app's context, as
 * the app's start does.
 */
object ChatTestSetup {

    /** The chat's access token, as its server hands it out. */
    const val ACCESS_TOKEN = "{\"accessTokenObj\":{\"token\":\"t1\",\"payload\":{\"clientId\":4,\"uid\":\"u1\"}}}"

    fun start(server: MockWebServer, user: String? = null) {
        TestServer.start(server, user)
        ChatSdkHelper.initialize()
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }
}
