/*
 * Drives the credit onboarding screens: it loads the onboarding page, fetches credit plans and
 * turns them into widgets, tracks the chosen plan, requests and validates an OTP, and turns CTA
 * clicks into redirection events. Network calls go through the repository inside viewModelScope,
 * and results reach the UI through LiveData, mostly single-shot events. The interactor holds the
 * shared state that later calls depend on. handleCtaClick and getOnboardingPojo only have data
 * after loadOnboardingPage succeeds, and validateOtp only sends a plan id after a plan has been
 * selected.
 */
package com.elsavo.app.v2.creditonboarding

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.GenericPageDetails
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.app.v2.beans.SelectPlanData
import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch

class HPCreditOnboardVM(app: Application) : BaseHPVM<HPCreditOnboardingRepository, HPCreditOnboardInteractor>(app) {

    private val application = app

    val onboardingData = SingleLiveEvent<CreditOnboardPOJO>()
    val loadingState: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    val otpRequested = SingleLiveEvent<Boolean>()
    val otpReset = SingleLiveEvent<Boolean>()
    /**
     * Plain MutableLiveData rather than a SingleLiveEvent, so the last plan list is kept and
     * redelivered to new observers.
     */
    val planWidgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val planChecking = SingleLiveEvent<Boolean>()
    val otpData = SingleLiveEvent<CreditOnboardOTPPOJO>()
    val successModal = SingleLiveEvent<SuccessModalPopUp>()
    val errorMessage = SingleLiveEvent<String>()

    // Plan widgets currently shown on the plan selection screen
    private val planWidgets = ArrayList<HPWidgetConfig>()

    /**
     * Every method below uses these two, so they must be assigned before any call.
     */
    init {
        repository = HPCreditOnboardingRepository()
        interactor = HPCreditOnboardInteractor()
    }

    /**
     * Reached only through handleWidgetAction. It stores the plan that validateOtp later reads,
     * then lets the interactor update the selection state inside the shared planWidgets list.
     */
    private fun selectPlan(config: HPSelectCreditPlanItemWidgetConfig) {
        interactor.selectedPlan = config.creditPlan
        planChecking.postValue(true)
        interactor.updateSelection(planWidgets, config)
        planWidgetsLiveData.postValue(planWidgets.copyList())
    }

    /**
     * On success the POJO is also kept in the interactor for handleCtaClick and openCreditPlans.
     * On failure the interactor keeps whatever POJO it held before.
     */
    private fun loadOnboardingPage() {
        viewModelScope.launch {
            val response = repository.fetchCreditOnboardingData()
            val pojo = response.data

            if (pojo != null) {
                onboardingData.postValue(pojo)
                interactor.onboardData = pojo
            } else {
                apiErrorEvent.postValue(response.error)
            }
        }
    }

    fun clearOtpState() {
        // Posts null rather than false, so observers must handle a null value.
        otpReset.postValue(null)
    }

    fun refreshOnboarding() {
        loadOnboardingPage()
    }

    fun onOtpRequested() {
        otpRequested.postValue(true)
    }

    /**
     * With no plan selected, selectedPlanId is sent as null.
     */
    fun validateOtp(otp: String) {
        val plan = interactor.selectedPlan
        val planId = plan?.planId

        val requestBody = PostOtpRequestBody(
            source = "enable_credit",
            otp = otp,
            planData = SelectPlanData(
                selectedPlanId = planId
            )
        )

        viewModelScope.launch {
            val result = repository.doPostOtpForCreditValidation(requestBody)

            // first holds the success body and second holds the error. An error whose data is JSON
            // null is shown as a plain message. Every other case goes to the generic
            // apiErrorEvent, including when both are null.
            if (result.first != null) {
                successModal.postValue(result.first?.response?.successModalPopUp)
            } else if (result.second?.error?.data?.isJsonNull == true) {
                errorMessage.postValue(result.second?.error?.message)
            } else {
                apiErrorEvent.postValue(result.second)
            }
        }
    }

    /**
     * Only "action_plan_check" is handled and other actions are ignored. The cast throws if data
     * is not a plan item config.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "action_plan_check" -> {
                selectPlan(data as HPSelectCreditPlanItemWidgetConfig)
            }
        }
    }

    /**
     * This posts to loadingState, while requestOtp uses the base class's loadingEvent.
     */
    fun showLoading() {
        loadingState.postValue(true)
    }

    fun fetchCreditPlans() {
        viewModelScope.launch {
            val response = repository.fetchPlansData()

            // A success with no creditPlans is treated as an empty list, so the screen is cleared
            // instead of showing an error.
            if (response.data != null) {
                val plans = response.data
                    ?.response?.creditPlans ?: ArrayList()

                val widgetList = interactor.createWidgetConfigs(plans, this@HPCreditOnboardVM)

                // planWidgets is replaced wholesale so that later selectPlan calls work on the
                // current widgets.
                planWidgets.clear()
                planWidgets.addAll(widgetList)
                planWidgetsLiveData.postValue(widgetList)

            } else {
                apiErrorEvent.postValue(response.error)
            }
        }
    }

    fun requestOtp() {
        // Loading is switched on before the call and off after either branch.
        loadingEvent.postValue(true)

        viewModelScope.launch {
            val response = repository.getOTPForCreditValidation()

            if (response.data != null) {
                otpData.postValue(response.data)
            } else {
                apiErrorEvent.postValue(response.error)
            }

            loadingEvent.postValue(false)
        }
    }

    fun getOnboardingPojo(): CreditOnboardPOJO? {
        return interactor.onboardData
    }

    /**
     * PageName and CTAText are read in separate try blocks, so a bad value only nulls its own
     * field. For example, {"PageName":"Plans"} gives pageName "Plans" and ctaText null.
     */
    private fun buildPageDetails(action: CTAAction?): GenericPageDetails {
        val data = action?.actionData?.asJsonObject ?: JsonObject()

        var pageName: String? = null
        var ctaText: String? = null

        try {
            if (data.has("PageName")) {
                pageName = data.get("PageName")?.asString
            }
        } catch (e: Exception) {
            // safe fallback
        }

        try {
            if (data.has("CTAText")) {
                ctaText = data.get("CTAText")?.asString
            }
        } catch (e: Exception) {
            // safe fallback
        }

        return GenericPageDetails(
            pageName = pageName,
            ctaText = ctaText
        )
    }

    fun handleCtaClick() {
        // Returns without doing anything when onboarding data has not loaded or has no CTA.
        // Unknown action types are ignored.
        val ctaData = interactor.onboardData?.response?.creditOfferLimit?.cta ?: return

        when (ctaData.action?.actionType) {

            "CREDIT_PLANS" -> openCreditPlans(ctaData)

            "SWITCH_OUTLET" -> openSwitchOutlet(ctaData)

            else -> {}
        }
    }

    private fun openCreditPlans(cta: CTA) {

        val action = cta.action

        val pageDetails = buildPageDetails(action)

        val fullResponse = interactor.onboardData?.response
        val tandc = fullResponse?.tandc

        val tAndCPageDetails = tandc?.pageDetail

        // The bundle carries the page details and the T&C page detail as JSON strings, plus a flag
        // that starts the plans flow. The bundle itself is serialized to JSON as the redirection
        // extra.
        val bundle = Bundle()

        bundle.putString(
            "intent_onboarding_plan_data",
            JsonUtils.toJson(pageDetails)
        )
        bundle.putString(
            "intent_t_and_c_data",
            JsonUtils.toJson(tAndCPageDetails)
        )
        bundle.putBoolean("show_plans_flow", true)

        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                action?.actionType.orEmpty(),
                JsonUtils.toJson(bundle),
                arrayOf(),
                JsonUtils.toJson(action?.trackingParams)
            )
        )
    }

    private fun openSwitchOutlet(cta: CTA) {
        val action = cta.action

        // Unlike openCreditPlans, this posts no redirection when the action type is missing.
        val actionType = action?.actionType ?: return

        var extra: String? = null

        // Non-object actionData, a missing Source key or a parse failure all leave extra null, and
        // the redirection is still posted.
        val dataObj = action.actionData?.takeIf { it.isJsonObject }?.asJsonObject
        if (dataObj != null) {
            try {
                if (dataObj.has("Source")) {
                    extra = HPNetworkUtil.getGson()
                        .fromJson<String>(
                            dataObj.get("Source")?.asString,
                            object : TypeToken<String>() {}.type
                        )
                }
            } catch (e: Exception) {
                // source stays null when it can't be parsed
            }
        }

        redirectionEvent.postValue(
            RedirectionController.RedirectionAction(
                actionType,
                extra,
                arrayOf(),
                JsonUtils.toJson(action.trackingParams)
            )
        )
    }

}
