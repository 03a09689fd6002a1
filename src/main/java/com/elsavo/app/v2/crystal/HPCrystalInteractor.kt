/*
 * Holds the crystal page's mutable state for its view model and turns server data into widget
 * configs. Among the readers shown, HPCrystalActivity checks resultSet on back, and
 * curateAdCarouselWidgetConfig builds the ad carousel from crystalResponse. isMapWidgetEnabled
 * scans the built configs for the map widget. createWidgetConfigs passes each section through
 * curate separately so it can stamp that section's id on the results. updateEndpointParams merges
 * params into a copy of an endpoint's body.
 */
package com.elsavo.app.v2.crystal

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.beans.CrystalResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.WidgetSection
import app.text.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.google.gson.JsonObject
import com.elsavo.app.v2.beans.HPMapData
import com.elsavo.app.v2.beans.HPMqttConfig
import com.elsavo.app.v2.beans.HPPollingConfig
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype7.HpTextImageType7WidgetConfig
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

class HPCrystalInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    /**
     * Compared with each text-image widget's widgetId in isMapWidgetEnabled.
     */
    val mapWidgetType = "order_status_map_widget"

    /**
     * While this is null, curateAdCarouselWidgetConfig returns null.
     */
    var crystalResponse: CrystalResponse? = null
    var mapData: HPMapData? = null
    var orderId: String? = null
    var trackingId: String? = null
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    var paymentInstrument: PaymentInstrument? = null
    /**
     * Read by HPCrystalActivity.onBackPressed: when true, closing the screen returns RESULT_OK.
     */
    var resultSet: Boolean = false
    var visible: Boolean? = false
    var loading: Boolean = false
    var pollingEnabled: Boolean = false
    var mqttConfig: HPMqttConfig? = null
    var pollingConfig: HPPollingConfig? = null

    /** The order that the screen shows and the server's postback params, from its launch. */
    var orderNumber: String? = null
    var postbackParams: String? = null

    /** Whether the map widget is shown open; its widget's ShouldShowMap follows it. */
    var isMapExpanded: Boolean = false
    var isToolbarExpanded: Boolean? = null
    var isRatingSubmitted: Boolean = false

    /**
     * The sections as widgets, each with its section's id and the view model as its listener; a
     * section that makes no widget is left out.
     */
    fun createWidgetConfigs(
        widgetsJsonArray: List<WidgetSection>?,
        page: String? = null,
        scrollListener: BaseHPVM<*, *>
    ): List<HPWidgetConfig> =
        widgetsJsonArray.orEmpty().flatMap { section ->
            curate(listOf(section), null, page, scrollListener, integer = null)
                .onEach { it.id = section.sectionId ?: 0 }
        }

    /** Puts the params into the endpoint's body, over the body's own keys of the same names. */
    fun updateEndpointParams(endPoint: EndPointData?, params: HPMap = JsonUtils.hpMapOf()) {
        // A null endpoint leaves everything unchanged.
        endPoint ?: return
        // The body is deep-copied so the JsonObject already held is not mutated. A body that is
        // not a JsonObject, null included, is replaced by an empty object.
        val body = (endPoint.body as? JsonObject)?.deepCopy() ?: JsonObject()
        // Each value is converted with Gson toJsonTree. For example, body {"a":1,"b":2} with
        // params b=3 becomes {"a":1,"b":3}.
        params.map.forEach { (key, value) -> body.add(key, GsonProvider.gson().toJsonTree(value)) }
        endPoint.body = body
    }

    /**
     * Only the first HpTextImageType7WidgetConfig whose widgetId equals mapWidgetType counts; no
     * match or a null shouldShowMap gives false.
     */
    fun isMapWidgetEnabled(configList: List<HPWidgetConfig>): Boolean {
        return configList
            .filterIsInstance<HpTextImageType7WidgetConfig>()
            .firstOrNull { it.getTextImageData()?.widgetId == mapWidgetType }
            ?.getTextImageData()?.shouldShowMap ?: false
    }

    fun curateAdCarouselWidgetConfig(baseHPVM: BaseHPVM<*, *>): HPCarouselWidgetConfig? {
        // Returns before any parsing when there is no response.
        crystalResponse ?: return null
        val list = mutableListOf<HPCarouselWidgetConfig.HPCarouselDataItem>()
        // Items keep the adsData order, and only "media_ad_banner" and "media_banner" entries
        // become carousel items. For example, [media_ad_banner, video, media_banner] gives two
        // items.
        crystalResponse
            ?.toolbarData
            ?.expandedState
            ?.adCarousel
            ?.adsData
            ?.forEach {
                // The loosely typed data is serialized back to JSON and parsed into AdBannerData.
                // If parsing fails, the item is still added, with null data and no impression.
                if (it.type == "media_ad_banner") {
                    val data = it.data
                        .toJsonString()
                        ?.let { data ->
                            try {
                                GsonProvider.gson()
                                    .fromJson<AdBannerData>(
                                        data,
                                        object : TypeToken<AdBannerData>() {}.type
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    list.add(
                        HPCarouselWidgetConfig.HPCarouselDataItem(
                            it.type,
                            HPAdBannerWidgetConfig(data).apply {
                                // Each item config gets the caller's view model, its impression
                                // data and the crystal-page source tag.
                                this.vm = baseHPVM
                                impression = data?.impressionTrackingData?.toImpressionData()
                                tag = ResponseParser.SourceType.CrystalPage.value
                            }
                        )
                    )
                } else if (it.type == "media_banner") {
                    // Same round trip as above, into MediaBannerData, with the same null-data
                    // behavior on failure.
                    val data = it.data
                        .toJsonString()
                        ?.let { data ->
                            try {
                                GsonProvider.gson()
                                    .fromJson<MediaBannerData>(
                                        data,
                                        object : TypeToken<MediaBannerData>() {}.type
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    list.add(
                        HPCarouselWidgetConfig.HPCarouselDataItem(
                            it.type,
                            HPMediaBannerWidgetConfig(data).apply {
                                this.vm = baseHPVM
                                impression = data?.impressionTrackingData?.toImpressionData()
                                tag = ResponseParser.SourceType.CrystalPage.value
                            }
                        )
                    )
                }
            }

        // No carousel config in the response means no carousel widget
        if (crystalResponse?.toolbarData?.expandedState?.adCarousel == null) return null

        // The carousel keeps the item list plus adCarousel's indicator, scroll and margin configs.
        // An empty list still yields a carousel whenever adCarousel exists.
        val rvData = HPCarouselWidgetConfig.HPCarouselRvData(
            list = list,
            indicatorConfig = crystalResponse?.toolbarData?.expandedState?.adCarousel?.indicatorConfig,
            scrollConfig = crystalResponse?.toolbarData?.expandedState?.adCarousel?.scrollConfig,
            rootMarginConfig = crystalResponse?.toolbarData?.expandedState?.adCarousel?.marginConfig,
        )

        // The outer config gets the same view model as its items.
        return HPCarouselWidgetConfig(rvData).apply {
            this.vm = baseHPVM
        }
    }
}
