package com.zomato.android.zcommons.init

import com.zomato.ui.lib.data.button.ToggleButtonData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.genericformbottomsheet.ImageUploadCallback
import com.zomato.android.zcommons.genericformbottomsheet.SnippetListTypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The commons kit's start: the app hands in its communicator (logging, its network key, bound
 * filter pills) and its provider (base URL and parser tag) once, before any commons screen opens.
 */
object ZCommonsInit {

    interface Communicator {
        fun log(message: String)

        /** The key under which the app's network client is configured. */
        fun getNetworkKey(): String

        fun onFilterPillBound()

        /**
         * The app's own handling of a commons screen's click action, asked before the commons
         * handling; true when the app handled it. By default the app leaves it to the commons kit.
         */
        fun handleClickAction(
            data: ActionItemData,
            activity: Activity?,
            sourceData: ActionSourceData?,
            callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?,
            context: Context?,
            flowType: ClickFlow,
            clickHandlerData: SnippetClickHandlerData?,
            marker: SerializableMarker?,
            view: View?,
            actionMarker: ActionMarker?
        ): Boolean = false

        /** The app's tracking of a tap on a commons screen's toggle button; by default it tracks none. */
        fun handleToggleAction(data: ToggleButtonData?, currentState: String?, view: View?, trackingSource: String?) {}

        /** The renderers that the app adds to a form sheet's own; by default it adds none. */
        fun getDefaultSnippets(typeToken: SnippetListTypeToken): List<Any>? = null

        /** The app's upload of the photos that the media picker handed back to a form sheet; by default it uploads none. */
        fun handleImageUploadResult(
            data: Intent,
            adapter: UniversalAdapter?,
            context: Context,
            snippets: List<SnippetResponseData>?,
            callback: ImageUploadCallback
        ) {}
    }

    interface Provider {
        val baseUrl: String?

        /** The tag of the Gson parser that the kit's own data is read with. */
        val parserConfig: String?

        /** Opens the app's location search page; the app has none, so by default nothing opens. */
        fun openSearch(activity: Activity, config: LocationSearchActivityStarterConfig) {}
    }

    private var communicator: Communicator? = null

    lateinit var provider: Provider
        private set

    /** The commons tag whose registered parser the kit's own lists are read with. */
    var mappedRegistry: String? = null
        private set

    @JvmStatic
    fun init(communicator: Communicator, provider: Provider, mappedRegistry: String?) {
        this.communicator = communicator
        this.provider = provider
        this.mappedRegistry = mappedRegistry
    }

    @JvmStatic
    fun getCommunicator(): Communicator =
        communicator ?: throw IllegalStateException("ZCommonsInit.init has not run")

    /** The click action handler that the commons screens ask first: the app's communicator. */
    @JvmStatic
    fun getHandler(): Communicator = getCommunicator()

    /** Opens the deeplinks of the commons screens: the UI library's deeplink provider. */
    @JvmStatic
    fun getDeeplinkHandler(): UiLibInitializer.DeeplinkProvider = UiLibInitializer.getDeeplinkProvider()!!

    @JvmStatic
    fun getInstance(): ZCommonsInit = this
}
