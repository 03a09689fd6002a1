package com.zomato.android.zcommons.init

import app.networking.BaseUrlHolder
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * What each kit that uses the commons screens registers under its commons tag: its click action
 * handler, the tag of its Gson parser, the tag of its network client, its base URL and the filter
 * that turns its snippet lists into list items. A tag with nothing registered has no handler,
 * parses with a plain Gson, talks to the app's server and leaves its lists to the UI library.
 */
object CommonsHandlerRegistry {

    class Handlers(
        val clickActionHandler: BaseCommonsClickActionHandler? = null,
        val parserTag: String? = null,
        val networkTag: String? = null,
        val baseUrl: String? = null,
        val listFilter: SnippetListFilter? = null,
    )

    /** Turns a kit's snippets into the items its lists show. */
    fun interface SnippetListFilter {
        fun filterList(
            items: List<SnippetResponseData>,
            snippetDataMapper: ((SnippetResponseData) -> List<Any?>)?,
            isNestedList: Boolean,
        ): MutableList<RecyclerItemData>
    }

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

    /** The items of the kit's snippets, by the kit's own filter; null when the kit registered none. */
    @JvmStatic
    fun filterList(
        commonsTag: String?,
        items: List<SnippetResponseData>,
        snippetDataMapper: ((SnippetResponseData) -> List<Any?>)? = null,
        isNestedList: Boolean = false,
    ): MutableList<RecyclerItemData>? = get(commonsTag)?.listFilter?.filterList(items, snippetDataMapper, isNestedList)
}
