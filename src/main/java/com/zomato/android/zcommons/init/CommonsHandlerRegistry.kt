package com.zomato.android.zcommons.init

import app.networking.BaseUrlHolder
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.commons.network.BaseGsonParser

/**
 * What each kit that uses the commons screens registers under its commons tag: its click action
 * handler, the tag of its Gson parser, the tag of its network client and its base URL. A tag with
 * nothing registered has no handler, parses with a plain Gson and talks to the app's server.
 */
object CommonsHandlerRegistry {

    class Handlers(
        val clickActionHandler: BaseCommonsClickActionHandler? = null,
        val parserTag: String? = null,
        val networkTag: String? = null,
        val baseUrl: String? = null,
    )

    private val handlers = HashMap<String, Handlers>()

    @JvmStatic
    fun register(commonsTag: String, kitHandlers: Handlers) {
        synchronized(handlers) { handlers[commonsTag] = kitHandlers }
    }

    private fun get(commonsTag: String?): Handlers? =
        commonsTag?.let { synchronized(handlers) { handlers[it] } }

    @JvmStatic
    fun getClickActionHandler(commonsTag: String?): BaseCommonsClickActionHandler? =
        get(commonsTag)?.clickActionHandler

    /** The tag under which [BaseGsonParser] holds the kit's Gson. */
    @JvmStatic
    fun getGsonParser(commonsTag: String?): String? = get(commonsTag)?.parserTag

    @JvmStatic
    fun getGson(commonsTag: String?): Gson = BaseGsonParser.getGson(getGsonParser(commonsTag))

    @JvmStatic
    fun getNetworkTag(commonsTag: String?): String? = get(commonsTag)?.networkTag

    @JvmStatic
    fun getBaseUrl(commonsTag: String?): String? = get(commonsTag)?.baseUrl ?: BaseUrlHolder.baseUrl
}
