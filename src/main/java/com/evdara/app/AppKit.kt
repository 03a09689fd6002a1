/*
 * Sets up the commons screens' kits under one tag, TAG, plus a second tag, UPI_TAG, that shares
 * the app's server and Gson. start() is the only public function and runs in a fixed order: the
 * communicator first, then each tag's server, then its Gson, then RetrofitHelper for that tag, and
 * finally the commons handlers. The order the code itself depends on is that UPI_TAG's Gson is
 * read back from TAG's, so TAG's Gson must be registered first. The three maps turn wire names
 * into payload classes and are fed into their registries in insertion order. Communicator and
 * ServerTag hold no state of their own; the kits call back into them.
 */
package com.evdara.app

import android.util.Log
import app.networking.BaseUrlHolder
import com.google.gson.GsonBuilder
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.commons.common.AeroBarClickListener
import com.zomato.commons.network.AeroBarItem
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextType11Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextSnippetDataType75
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.DeserializerUtils
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import network.RequestHeaders
import okhttp3.Interceptor

/**
 * The app's setup of the kits that its commons screens run on, done once at the start: the
 * network kit's communicator, the app's network tag on the server that the "network_info" setting
 * names, the tag's Gson with the UI library's deserializers, the payload types of the snippets,
 * footers and actions that those screens show, by their names on the wire, and the commons kit's
 * handlers under the same tag.
 */
object AppKit {

    /** The app's tag: its network client, its Gson and its commons screens all go by it. */
    const val TAG = "hp_consumer_app"

    /** The UPI onboarding's and UPI manage's network tag. */
    const val UPI_TAG = "upi_gateway"

    /** The snippets that the commons screens' renderers show. */
    private val snippetTypes = mapOf(
        "accordion_snippet_type_5" to AccordionSnippetDataType5::class.java,
        "counter_snippet_type_1" to CounterSnippetDataType1::class.java,
        "empty_snippet" to EmptySnippetData::class.java,
        "form_field_snippet_type_2" to FormFieldDataType2::class.java,
        "game_snippet_type_1" to GameSnippetType1Data::class.java,
        "header_snippet_type_1" to HeaderSnippetType1Data::class.java,
        "instruction_snippet_type_4" to InstructionsV4Data::class.java,
        "onboarding_snippet_type_1" to OnboardingSnippetType1Data::class.java,
        "radio_button_snippet_type_7" to RadioButtonDataType7::class.java,
        "text_field_snippet_type_5" to TextFieldType5Data::class.java,
        "timer_snippet_type_2" to TimerSnippetDataType2::class.java,
        "v2_image_text_snippet_type_24" to V2ImageTextSnippetDataType24::class.java,
        "v2_image_text_snippet_type_40" to V2ImageTextSnippetDataType40::class.java,
        "v2_image_text_snippet_type_60" to V2ImageTextSnippetType60Data::class.java,
        "v3_image_text_snippet_type_75" to V3ImageTextSnippetDataType75::class.java,
        // The UPI sheet's and manage pages' rows.
        "accordion_snippet_type_1" to AccordionSnippetDataType1::class.java,
        "image_text_snippet_type_3" to ImageTextSnippetDataType3::class.java,
        "image_text_snippet_type_13" to ImageTextSnippetDataType13::class.java,
        "image_text_snippet_type_30" to ImageTextSnippetDataType30::class.java,
        "image_text_snippet_type_32" to ImageTextSnippetType32Data::class.java,
        "image_text_snippet_type_40" to ImageTextSnippetDataType40::class.java,
        "image_text_snippet_type_43" to ImageTextSnippetDataType43::class.java,
        "radio_button_snippet_type_4" to RadioButton4Data::class.java,
        "text_snippet_type_3" to TextSnippetType3Data::class.java,
        "text_snippet_type_16" to TextSnippetType16Data::class.java,
        "v2_image_text_snippet_type_48" to V2ImageTextSnippetDataType48::class.java,
        "v3_image_text_snippet_type_1" to V3ImageTextSnippetType1Data::class.java,
        "v3_image_text_snippet_type_2" to V3ImageTextSnippetDataType2::class.java,
        "v3_image_text_snippet_type_3" to V3ImageTextSnippetDataType3::class.java,
        "v3_image_text_snippet_type_4" to V3ImageTextSnippetDataType4::class.java,
        "v3_image_text_snippet_type_11" to V3ImageTextType11Data::class.java,
        "v3_image_text_snippet_type_27" to V3ImageTextSnippetDataType27::class.java,
        "header_snippet_type_4" to SnippetHeaderType4DataV2::class.java,
        "form_snippet_type_1" to FormSnippetDataType1::class.java,
    )

    /** The footers that the header page shows. */
    private val footerTypes = mapOf(
        "footer_snippet_type_1" to FooterSnippetType1Data::class.java,
    )

    /** The actions whose data the commons screens read. */
    private val actionTypes = mapOf(
        "api_call_on_tap" to ApiCallActionData::class.java,
        "copy_to_clipboard" to CopyToClipboardData::class.java,
        "deeplink" to DeeplinkActionData::class.java,
        "dismiss" to DismissActionData::class.java,
        "open_generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
        "screenshot" to ScreenshotActionData::class.java,
        "update_snippet" to UpdateSnippetActionData::class.java,
    )

    /** What the network kit asks the app: its common headers, timeout and where it logs. */
    private object Communicator : AeroBarClickListener {
        // The kit is told unconditionally that it is ready and connected, so these two answers
        // never depend on the device's network; with nothing to set up, initialize does nothing.
        override fun initialize() {}
        override fun isReady() = true
        override fun isConnected() = true
        // Kit messages go to the platform log under TAG at debug level; exceptions go at error
        // level with the fixed message "network" and the throwable's stack trace.
        override fun log(message: String) {
            Log.d(TAG, message)
        }

        override fun logException(throwable: Throwable) {
            Log.e(TAG, "network", throwable)
        }

        // Nothing happens when the kit reports a missing tag; start() registers both of the tags
        // this file uses.
        override fun onTagMissing() {}
        // RequestHeaders.buildHeaders() runs on each call, so the headers reflect whatever they
        // are built from at the moment the kit asks, not at start.
        override fun commonHeaders(): Map<String, String> = RequestHeaders.buildHeaders()
        // Every tag gets null, so no extra interceptor is added for either TAG or UPI_TAG. Retries
        // are 0, and the timeout is 20 in whatever unit the kit uses. Proxy, kit logging, the
        // custom converter and the callback adapter are all switched off.
        override fun clientInterceptor(tag: String): Interceptor? = null
        override fun retryCount() = 0L
        override fun timeout() = 20L
        override fun isProxyEnabled() = false
        override fun isLoggingEnabled() = false
        override fun shouldUseCustomConverter() = false
        override fun shouldUseCallbackAdapter() = false
    }

    /** The app's server, as the setting names it when a request is made. */
    private object ServerTag : AeroBarItem {
        /**
         * The holder is read on every call rather than cached here, and its value is passed on
         * unchanged, including null when it holds none.
         */
        override fun baseUrl(): String? = BaseUrlHolder.baseUrl
    }

    /**
     * JvmStatic lets Java callers write AppKit.start() without going through INSTANCE.
     */
    @JvmStatic
    fun start() {
        // The communicator is installed before any tag is registered; each tag's server and Gson
        // are then registered before RetrofitHelper is initialised for that tag.
        NetworkConfigHolder.initialize(Communicator)
        NetworkConfigHolder.registerTag(TAG, ServerTag)
        // This Gson reads and writes only fields that carry Gson's Expose annotation, so a payload
        // field without it is skipped in both directions.
        BaseGsonParser.register(
            TAG,
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().apply {
                // Each deserializer that the UI library lists for TAG is registered as a type
                // adapter for its type before create() fixes the Gson's configuration.
                DeserializerUtils.getDeserializers(TAG).forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
            }.create()
        )
        // Each wire name is registered under TAG with its class, so the server can name a snippet
        // only through a key in snippetTypes; showing a new snippet type needs a new entry here.
        snippetTypes.forEach { (name, type) -> SnippetTypeRegistry.register(TAG, name, type) }
        // Footers go through registerFooter, not register, so a footer name must sit in
        // footerTypes rather than in snippetTypes.
        footerTypes.forEach { (name, type) -> SnippetTypeRegistry.registerFooter(TAG, name, type) }
        // Action data types are registered with GsonProvider rather than SnippetTypeRegistry,
        // keyed by their action names, for example deeplink mapping to DeeplinkActionData.
        actionTypes.forEach { (name, type) -> GsonProvider.registerType(TAG, name, type) }
        // This call comes after TAG's server, Gson and payload types are all registered above.
        RetrofitHelper.initialize(TAG)
        // The UPI kit's gateway ("upi_gateway", its services' tag): the app's server, read with
        // the app's Gson, whose actions include the kit's deeplinks.
        NetworkConfigHolder.registerTag(UPI_TAG, ServerTag)
        // TAG's Gson is fetched and registered again for UPI_TAG, so both tags parse with one
        // configuration; this line must stay after TAG's BaseGsonParser.register call.
        BaseGsonParser.register(UPI_TAG, BaseGsonParser.getGson(TAG))
        // UPI_TAG gets its own Retrofit setup, and since ServerTag serves both tags, it points at
        // the same base URL as TAG.
        RetrofitHelper.initialize(UPI_TAG)
        // The commons handlers are registered for TAG only: the click handler reports TAG as its
        // kit tag, and parserTag and networkTag are both TAG, not UPI_TAG.
        CommonsHandlerRegistry.register(
            TAG,
            CommonsHandlerRegistry.Handlers(
                clickActionHandler = object : BaseCommonsClickActionHandler() {
                    override val commonsKitTag = TAG
                },
                parserTag = TAG,
                networkTag = TAG,
            )
        )
    }
}
