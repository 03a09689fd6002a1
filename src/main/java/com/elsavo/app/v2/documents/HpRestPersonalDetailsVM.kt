/*
 * Loads a list of owner options, shows each as a list widget, lets the user pick one, checks the
 * form and submits the user's name, email and chosen option. getOutletType fills widgetList and
 * the heading texts. onItemClick marks a single option as selected. validateForm and
 * updatePersonalDetails both read that selected flag from the shared widgetList. A submit ends by
 * posting a redirection: a success popup when the server returns an information-popup action, and
 * the server's own action otherwise. Loading and error state go through the inherited loadingEvent
 * and errorEvent.
 */
package com.elsavo.app.v2.documents

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.OwnerOptionItemBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.beans.OwnerDetailsPOJO
import com.elsavo.app.v2.beans.PersonDetailsPostPOJO
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.SingleLiveEvent
import app.core.AppUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.hprestsetup.OwnerOptionViewHolder
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Acts as its own OnItemClickListener, so option rows report picks straight back to this view
 * model.
 */
class HpRestPersonalDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app), OnItemClickListener {

    private val application: Application = app

    val dismissPopupEvent = SingleLiveEvent<Boolean>()

    val widgetsLiveData = SingleLiveEvent<List<WidgetType<*, *>>>()
    /**
     * Holds the shared option widgets. The same list instance is posted to widgetsLiveData, and
     * onItemClick, validateForm and updatePersonalDetails all read the selection state from it.
     */
    private val widgetList = ArrayList<WidgetType<*, *>>()
    val selectedTag = SingleLiveEvent<Tag>()
    val titleLiveData = SingleLiveEvent<String>()
    val subtitleLiveData = SingleLiveEvent<String>()
    val submitEnabled = SingleLiveEvent<Boolean>()



    init {
        // Sets the inherited repository and interactor, both bound to viewModelScope so their work
        // ends with this view model.
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }


    fun getOutletType() {
        // Loading is switched on before the launch and switched off with postValue on each exit
        // path of the coroutine.
        loadingEvent.value = true

        viewModelScope.launch(coroutineContext) {
            val url = Endpoints.ownerDetails
            val queryMap = HashMap<String, Any>()
            val response = try {
                val apiResponse = ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // Re-serializes the body and parses it as OwnerDetailsPOJO. A parse failure
                    // gives null data with no error, which later reaches the null-content branch
                    // and posts a null error.
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val data = try {
                        HPNetworkUtil.gson.fromJson<OwnerDetailsPOJO>(json, object : TypeToken<OwnerDetailsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse<OwnerDetailsPOJO>(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    // Parses the error body into HPError, or uses a blank HPError when there is
                    // none. The message is then replaced by the text mapped from the status code,
                    // so a 404 always shows NetworkErrorMapper.getErrorMessage(404).
                    val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse<OwnerDetailsPOJO>(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Any thrown exception, whether from the network or from parsing the error body,
                // becomes an HPError without headers.
                HPResponse<OwnerDetailsPOJO>(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            // Both the parsed data and its nested response must be present for the list to be
            // built.
            val responseContent = response.data?.response
            if (responseContent == null) {
                loadingEvent.postValue(false)
                errorEvent.postValue(response.error)
                return@launch
            }

            titleLiveData.postValue(responseContent.heading)
            subtitleLiveData.postValue(responseContent.toolbarHeading)
            // Cleared first so that a repeated fetch replaces the options instead of appending
            // duplicates.
            widgetList.clear()

            // Null options leave the list empty, and validateForm then lets the user submit
            // without a pick.
            responseContent.options?.forEach { option ->
                widgetList.add(OwnerOptionItemWidgetType(option))
            }
            widgetsLiveData.postValue(widgetList)


            loadingEvent.postValue(false)
        }
    }

    override fun onItemClick(source: String, position: Int, item: Any) {
        // Only this source string is handled; clicks from any other source are ignored.
        when (source) {
            "action_owner_option_select" -> {
                val selectedOption = item as OwnerDetailsOption

                // Every widget in the list is an OwnerOptionItemWidgetType, so the cast holds.
                // Clearing all the flags before setting one keeps at most one option selected.
                widgetList.forEach { widget ->
                    (widget.data as OwnerDetailsOption).selected = false
                }

                selectedOption.selected = true
                // Posted once the pick is marked, so the screen's re-validation on the tag sees it.
                selectedTag.value = selectedOption.tag
                // Re-posts the same list so that observers rebind the rows with their new selected
                // flags.
                widgetsLiveData.value = widgetList
            }
        }
    }


    fun updatePersonalDetails(
        userName: String,
        email: String,
    ) {
        loadingEvent.value = true

        viewModelScope.launch(coroutineContext) {
            // Takes the textId of the first selected option, or null when nothing is selected.
            val businessType =
                widgetList
                    .map { it.data }
                    .filterIsInstance<OwnerDetailsOption>()
                    .firstOrNull { it.selected == true }
                    ?.textId

            val url = Endpoints.personalDetails
            val body = HashMap<String, Any>()
            body["FullName"] = userName
            body["Email"] = email
            // BusinessType is left out of the body when no option is selected, for example when
            // the option list is empty.
            if (businessType != null) {
                body["BusinessType"] = businessType
            }
            val queryMap = HashMap<String, Any>()

            val response = try {
                val apiResponse = ApiServiceProvider.getApiService().post(url, queryMap, body, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val data = try {
                        HPNetworkUtil.gson.fromJson<PersonDetailsPostPOJO>(json, object : TypeToken<PersonDetailsPostPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse<PersonDetailsPostPOJO>(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse<PersonDetailsPostPOJO>(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse<PersonDetailsPostPOJO>(null, NetworkErrorMapper.toHPError(url, e), null)
            }

            // Only the data must be non-null here. If its nested response is null, actionType is
            // null and the code takes the else branch with an empty action type.
            val result = response.data
            if (result == null) {
                loadingEvent.postValue(false)
                errorEvent.postValue(response.error)
                return@launch
            }

            loadingEvent.postValue(false)

            val actionObj = result.response?.action
            val actionType = actionObj?.actionType
            val actionData = actionObj?.actionData

            // For an information popup, actionData is serialized and parsed as
            // CreditPaymentStatusPopup. If parsing fails, the model is null and every field of the
            // popup is null.
            if (actionType == "INFORMATION_POPUP") {
                val popupJson = JsonUtils.toJson(actionData)
                val paymentPopUpModel: CreditPaymentStatusPopup? =
                    try {
                        HPNetworkUtil.gson.fromJson<CreditPaymentStatusPopup>(
                            popupJson,
                            object : TypeToken<CreditPaymentStatusPopup>() {}.type,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                // With autoDismiss false, the popup stays on screen until it is dismissed.
                val hpSuccessPopup =
                    HPSuccessPopup.SuccessPopupData(
                        imageStr = paymentPopUpModel?.imageStr,
                        descriptionText = paymentPopUpModel?.descriptionText,
                        descriptionSubText = paymentPopUpModel?.descriptionSubText,
                        dismissCta = paymentPopUpModel?.dismissCta,
                        autoDismiss = false,
                    )



                // otherConfigs carries the popup data first and the dismiss listener second.
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        actionType = "SUCCESS_POPUP",
                        otherConfigs = arrayOf(
                            hpSuccessPopup,
                            object : HPSuccessPopup.DismissListener {
                                override fun onDismiss() {
                                    // Reports dismissal through dismissPopupEvent; the value it
                                    // sends is null.
                                    dismissPopupEvent.value = null
                                }
                            }
                        ),
                    ))
            } else {


                // Any other action is passed on as it is, and a null actionType becomes an empty
                // string.
                redirectionEvent.postValue(
                    RedirectionController.RedirectionAction(
                        actionType = actionType.orEmpty(),
                        actionData = JsonUtils.toJson(actionData),
                        otherConfigs = emptyArray(),
                        trackingParams = JsonUtils.toJson(actionObj?.trackingParams)
                    ))
            }
        }
    }

    /**
     * Enables submit only when the name is not blank, the email passes AppUtils.isValidEmail and
     * an option is selected. For example, a name of "  " disables submit whatever the other inputs
     * are.
     */
    fun validateForm(userName:String, email:String) {
        // With no options loaded there is nothing to select
        val optionSelected =
            widgetList
                .map { it.data as OwnerDetailsOption }
                .any { it.selected == true } || widgetList.isEmpty()

        submitEnabled.value =
            !userName.isBlank() &&
            AppUtils.isValidEmail(email) &&
            optionSelected
    }

    /**
     * Wraps one OwnerDetailsOption as a list widget. Parcelize builds the Parcelable code from the
     * model constructor property.
     */
    @Parcelize
    data class OwnerOptionItemWidgetType(
        private val model: OwnerDetailsOption,
    ) : WidgetType<OwnerDetailsOption, OwnerOptionItemBinding>, Parcelable {

        override val bindingClass: Class<OwnerOptionItemBinding>
            get() = OwnerOptionItemBinding::class.java

        override val viewType: Int
            get() = LayoutIds.OWNER_OPTION_ITEM

        override val data: OwnerDetailsOption
            get() = model

        /**
         * The OwnerOptionViewHolder constructor reference serves as the factory, taking the
         * inflated binding and the click listener.
         */
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::OwnerOptionViewHolder
    }
}
