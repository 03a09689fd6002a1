/*
 * Backs a business selection screen in which the user picks one option from radio widgets and then
 * continues through a primary button. restoreScreenSource parses the screen response from the
 * saved Bundle into the interactor. loadConfigs turns that response into widget configs and
 * publishes them, along with any preselected radio and its terms checkbox. Radio clicks arrive
 * through handleWidgetAction, and onCtaClick sends the chosen account segment id to an endpoint or
 * a redirection. widgetConfigs, selectedId and tncCheckBoxData persist between these calls, so
 * loadConfigs must run after the restore before radio clicks have configs to mark.
 */
package com.elsavo.app.v2.businessonboarding

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.BusinessOnboardingResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.TncCheckBoxData
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.ResponseParser.ScreenType as ImpressionType
import com.elsavo.app.v2.utilities.ResponseParser.SourceType
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpradiotype1.HpRadioType1WidgetConfig
import com.elsavo.network.HPNetworkUtil

class HPBusinessOnboardingVM(app: Application) : BaseHPVM<BaseHPRepository, HPBusinessOnboardingInteractor>(app) {
    private val application = app

    val responseLiveData = SingleLiveEvent<BusinessOnboardingResponse>()
    val configsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    /**
     * The configs that radio clicks mark; observers receive them through AppUtils.copyOf, not as
     * this list itself.
     */
    private var widgetConfigs: List<HPWidgetConfig> = mutableListOf()

    val tncLiveData = SingleLiveEvent<TncCheckBoxData?>()
    private var tncCheckBoxData: TncCheckBoxData? = null
    /**
     * Only loadConfigs and radio clicks write this, so it stays null until a selected radio has
     * been seen.
     */
    var selectedId: String? = null
        private set

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPBusinessOnboardingInteractor(viewModelScope)
    }

    override fun <T> handleWidgetAction(action: String, config: T) {
        // Any other action goes to the base class; a config of another type becomes null through
        // the safe cast.
        if(action == "RADIO1_BODY_CLICK"){
            updateRadioSelection(config as? HpRadioType1WidgetConfig)
        } else {
            super.handleWidgetAction(action, config)
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        val restoreData = bundle?.getString("intent_onboarding_data")
        var parsed: BusinessOnboardingResponse? = null
        try {
            // A missing bundle or key, or a parse exception, leaves parsed null, so
            // interactor.response is reset to null and loadConfigs and onCtaClick then return
            // early.
            parsed = HPNetworkUtil.getGson().fromJson(restoreData,
                object : TypeToken<BusinessOnboardingResponse>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        interactor.response = parsed
    }

    private fun updateRadioSelection(config: HpRadioType1WidgetConfig?) {
        selectedId = config?.radioWidgetData?.accountSegmentId
        // tracking, once for the clicked radio
        config?.radioWidgetData?.trackingParams?.let { AnalyticsTracker.handleClickTracking(it) }
        val iterator = widgetConfigs.iterator()
        while (iterator.hasNext()) {
            val widgetConfig = iterator.next()
            if (widgetConfig is HpRadioType1WidgetConfig) {
                val radioWidgetData = widgetConfig.radioWidgetData
                tncCheckBoxData = radioWidgetData?.tncCheckBox

                // Selection is decided by widgetId, so the radio matching the clicked one is set
                // to selected and every other radio is cleared.
                widgetConfig.radioWidgetData?.isSelected =
                    widgetConfig.radioWidgetData?.widgetId == config?.radioWidgetData?.widgetId

                if (widgetConfig.radioWidgetData?.isSelected == true) {
                    // Only the radio that ends up selected posts its terms checkbox, and it is
                    // posted as a copy.
                    tncLiveData.postValue(tncCheckBoxData?.copy())
                }
            }
        }
        configsLiveData.postValue(AppUtils.copyOf(widgetConfigs))
    }

    fun loadConfigs() {
        // Without a restored response nothing is posted and widgetConfigs keeps its previous
        // value.
        val businessOnboardingResponse = interactor.response ?: return
        responseLiveData.postValue(businessOnboardingResponse)
        // Null entries returned by curation are dropped, so the later loops see only real configs.
        widgetConfigs = interactor.curateWidget(
            businessOnboardingResponse.items,
            SourceType.BusinessSelectionPage.value,
            this
        ).filterNotNull()

        widgetConfigs.forEach {
            if (it is HpRadioType1WidgetConfig) {
                // If several radios arrive already selected, each one posts its checkbox, and the
                // last one wins for selectedId.
                if (it.radioWidgetData?.isSelected == true) {
                    selectedId = it.radioWidgetData?.accountSegmentId
                    tncCheckBoxData = it.radioWidgetData?.tncCheckBox
                    tncLiveData.postValue(tncCheckBoxData?.copy())
                }
            }
        }
        configsLiveData.postValue(AppUtils.copyOf(widgetConfigs))
    }

    fun onCtaClick(accountSegmentId: String?) {
        val response = interactor.response ?: return
        val config = response.primaryCTA?.action

        // For ENDPOINT the tracking params are sent first, then actionData is parsed as
        // EndPointData, AccountSegmentId is merged in, and a null source becomes an empty string.
        // Any other non-null action type is redirected, and a null type does nothing.
        if (config?.actionType == "ENDPOINT") {
            val accountMap = JsonUtils.hpMapOf(Pair("AccountSegmentId", accountSegmentId))

            val trackingElement = config.trackingParams
            val cleanJsonString = trackingElement?.let { JsonUtils.toJson(it) }

            cleanJsonString?.let {
                AnalyticsTracker.actionFromJson(
                    it
                )
            }
            val endpointModel = HPNetworkUtil.getGson().fromJson(config.actionData,
                EndPointData::class.java)
            interactor.mergeDataIntoJson(endpointModel, accountMap)
            handleEndPoint(endpointModel, endpointModel?.source.orEmpty())
        } else if (config?.actionType != null) {
            redirection(config)
        }
    }

    /**
     * Records one screen impression tagged with the business selection page type.
     */
    fun trackScreenImpression() {
        AnalyticsTracker.trackImpression(
            ImpressionData(
                elementType = ImpressionType.Screen.value,
                pageType = SourceType.BusinessSelectionPage.value
            )
        )
    }
}
