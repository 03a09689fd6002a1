/*
 * Loads the restaurant onboarding steps from the network and turns them into a header plus a
 * widget list, and routes step clicks and call-to-action taps either to an endpoint call or to a
 * redirection event. restoreScreenSource has to run before loadOnboardingSteps, because the source
 * it stores is what gets sent as the sourcePage query value. Results and errors reach the screen
 * only through the inherited loading, error and redirection events and the two live data fields
 * below. An endpoint success for the "CHECKOUT" api is turned into a redirect home that carries a
 * cart payload.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.ItemOnboardingStepBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.Note
import com.elsavo.app.v2.beans.OnboardingHeader
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.beans.OnboardingStepsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.ResponseParser as TrackingConstants
import com.elsavo.app.v2.viewholders.SpaceItemWidgetType
import com.elsavo.app.v2.widgets.hprestsetup.OnboardingStepItemViewHolder
import com.elsavo.app.v2.viewholders.OnboardingStepNoteItemWidgetType
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class HpRestaurantSetupVM(app : Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    /**
     * Read from the "on_back_close_app" bundle key and false whenever the bundle or key is
     * missing.
     */
    var closeAppOnBack = false
        private set
    /**
     * Null until restoreScreenSource runs, which then sets "" when absent, so both cases leave out
     * the sourcePage query parameter.
     */
    var source: String? = null
        private set

    private val application = app

    /**
     * Both collaborators are built on viewModelScope, so their coroutines share this view model's
     * lifetime.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * Both live data fields are filled with postValue from inside the loading coroutine.
     */
    val headerLiveData = SingleLiveEvent<OnboardingHeader>()
    val itemsLiveData = SingleLiveEvent<List<WidgetType<*, *>>>()

    /**
     * Unlike performAction, this does not drop null or blank actions: a null action still posts a
     * RedirectionAction2 with an empty action type.
     */
    private fun dispatchAction(action: CTAAction?) {
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction2(
                action?.actionType.orEmpty(),
                JsonUtils.toJson(action?.actionData),
                trackingParams = JsonUtils.toJson(action?.trackingParams)
            )
        )
    }
    override fun restoreScreenSource(sourceBundle: Bundle?) {
        super.restoreScreenSource(sourceBundle)
        closeAppOnBack = sourceBundle?.getBoolean("on_back_close_app",false) ?: false
        source = sourceBundle?.getString("source") ?: ""
    }



    /**
     * Only the "CHECKOUT" api is handled here, as a "HOME" redirect whose Bundle holds a
     * FireBaseData under "data" with "CART" and "B2C_REDIRECT"; every other api goes to the base
     * handling.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        if (api == "CHECKOUT") {
            redirectionEvent.postValue(
                RedirectionController.RedirectionAction2(
                    "HOME",
                    dataPassing = arrayOf<Any>(Bundle().apply {
                        putParcelable(
                            "data",
                            FireBaseData(null, "CART", null, null, null, "B2C_REDIRECT")
                        )
                    })
                )
            )
        } else {
            super.endPointSuccess(successObj, api)
        }
    }


    fun performAction(action: CTAAction?) {
        // Actions with no type, or a blank one, are dropped with no redirect and no tracking.
        if (action == null || action.actionType.isNullOrBlank())
            return
        // Endpoint actions parse actionData into EndPointData and pass its source, or "" if it has
        // none; click tracking is sent only on this path, while other types go to
        // handleRedirection.
        if (action.actionType == "ENDPOINT") {
            val endPointData = HPNetworkUtil.getGson().fromJson(action.actionData, EndPointData::class.java)
            endPointHandling(endPointData, endPointData.source ?: "")
            val trackingParams = action.trackingParams
            if (trackingParams != null) {
                AnalyticsTracker.handleClickTracking(trackingParams)
            }
        } else
            handleRedirection(action)
    }


    fun loadOnboardingSteps() {
        // Runs on viewModelScope with the inherited coroutineContext, so the request stops when
        // the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.onboardingSteps
            val queryMap = HashMap<String, Any>()
            val sourcePage = source
            if (!sourcePage.isNullOrEmpty()) {
                queryMap["sourcePage"] = sourcePage
            }
            // The result comes from three cases: a success with the parsed body, an HTTP error
            // with a parsed or default HPError, or a thrown exception mapped by
            // NetworkErrorMapper.
            val result: HPResponse<OnboardingStepsPOJO> = try {
                val rawResponse = ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                if (rawResponse.isSuccessful) {
                    // The body is written back out to JSON and then read as OnboardingStepsPOJO;
                    // if parsing fails the data is null with no error set.
                    val json = HPNetworkUtil.getGson().toJson(rawResponse.body())
                    val pojo: OnboardingStepsPOJO? = try {
                        HPNetworkUtil.getGson().fromJson<OnboardingStepsPOJO>(
                            json,
                            object : TypeToken<OnboardingStepsPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(pojo, null, HeaderUtils.headersToMap(rawResponse.headers()))
                } else {
                    val errorJson = rawResponse.errorBody()?.string()
                    val error = errorJson?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) }
                        ?: HPError()
                    // The message is always replaced with one mapped from the status code, even
                    // when the error body held a message of its own.
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(rawResponse.code())
                    error.url = url
                    error.statusCode = rawResponse.code()
                    HPResponse(null, error, HeaderUtils.headersToMap(rawResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }

            val response = result.data?.response
            // Parse failures, HTTP errors and exceptions all end here; after a parse failure
            // result.error is null, so null is what errorEvent receives.
            if (response == null) {
                loadingEvent.postValue(false)
                errorEvent.postValue(result.error)
                return@launch
            }

            headerLiveData.postValue(response.header)
            val list : MutableList<WidgetType<*, *>> = mutableListOf()
            // each step knows whether a step comes before it and whether one follows it
            response.onBoardingSteps?.forEachIndexed { index, step ->
                step.topImage = index != 0
                step.bottomImage = index != (response.onBoardingSteps.size - 1)
                list.add(OnboardingStepItemWidgetType(step))
            }
            // The 40 spacer and the note are added even when onBoardingSteps is null, and a
            // missing note becomes an empty Note, so the list always ends with these two items.
            list.add(SpaceItemWidgetType(40))
            list.add(OnboardingStepNoteItemWidgetType(response.note ?: Note()))
            // Loading is switched off before the list is posted, and it is also switched off on
            // the error path above.
            loadingEvent.postValue(false)
            itemsLiveData.postValue(list)
        }
    }

    fun trackScreenImpression() {
        AnalyticsTracker.trackImpression(ImpressionData(elementType =  TrackingConstants.ScreenType.Screen.value, pageType=  TrackingConstants.SourceType.RegistrationPage.value))
    }

    override fun onItemClick(type: String, pos: Int, data: Any) {
        // Only two click types are handled and any other type is ignored; step clicks go through
        // dispatchAction with the step's CTA action, which may be null.
        if (type == "action_add_restaurant_onboarding_step") {
            dispatchAction((data as? OnboardingStep)?.cta?.action)
        }
        if (type == "action_not_have_gst_or_fssai") {
            // Data that is not a CTAAction makes the method return without redirecting.
            handleRedirection((data as? CTAAction?) ?: return)
        }
    }

    /**
     * Wraps one step so the widget adapter can inflate item_onboarding_step with
     * ItemOnboardingStepBinding and build its view holder from the OnboardingStepItemViewHolder
     * constructor; being Parcelable, the item can be stored in a Bundle.
     */
    @Parcelize
    data class OnboardingStepItemWidgetType(private val model: OnboardingStep) :
        WidgetType<OnboardingStep, ItemOnboardingStepBinding>, Parcelable {
        override val data: OnboardingStep
            get() = model
        override val viewType: Int
            get() = LayoutIds.item_onboarding_step
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::OnboardingStepItemViewHolder
        override val bindingClass: Class<ItemOnboardingStepBinding>
            get() = ItemOnboardingStepBinding::class.java
    }
}
