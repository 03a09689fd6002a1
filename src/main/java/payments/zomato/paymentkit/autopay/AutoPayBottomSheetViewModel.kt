/*
 * Turns the autopay repository's two LiveData streams into UI state for the autopay payment-method
 * sheet. In init, both repository streams are added as sources of the curated-list mediator, so
 * their callbacks run only while that mediator has an active observer. The view therefore has to
 * observe curatedListLD even for cancel results, which are written to other LiveData. fetchData
 * and cancelAutoPay start repository calls. Results come back through the mediator callbacks,
 * which map LOADING, SUCCESS and ERROR onto the list, header, loader, toast, popup and state
 * LiveData.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import okhttp3.FormBody

import app.resource.ResponseEnvelope as ApiResponse
import app.resource.Resource
import payments.zomato.paymentkit.models.Response.TokenisationPopup as Popup
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodViewItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.track

class AutoPayBottomSheetViewModel(
    private val repo: AutoPayRepo,
    private val curator: PaymentOptionsListCurator
) : ViewModel() {

    /* Livedata that passes necessary payment options data. */
    private val _curatedListLD = MediatorLiveData<List<PaymentMethodViewItem>>()
    val curatedListLD: LiveData<List<PaymentMethodViewItem>> = _curatedListLD

    private val _headerDataLD: MutableLiveData<Header> = MutableLiveData()
    val headerDataLD: LiveData<Header> = _headerDataLD

    private val _navigate = MutableLiveData<ActionDataWrapper>()
    val navigate: LiveData<ActionDataWrapper> = _navigate

    /* A common livedata state that passes the loading or error state.
   * It has only one responsibility of passing boolean state value inorder to show
   * error or progress view after processes responses and hence doesn't hold any extra information.
   * */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    /*
    *   This livedata holds the overlay visibility state.
    *   It doesn't holds data. It only passes visibility
    *   value.
    * */
    private val _overlayVisibilityStateLD : MutableLiveData<Boolean> = MutableLiveData()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD


    private val _dismissAndShowPopup = MutableLiveData<Popup>()
    val dismissAndShowPopup: LiveData<Popup> = _dismissAndShowPopup

    private val _shouldShowButtonLoader = MutableLiveData<Boolean>()
    val shouldShowButtonLoader: LiveData<Boolean> = _shouldShowButtonLoader

    private val _showToast = MutableLiveData<String>()
    val showToast: LiveData<String> = _showToast

    init {
        observerLDForPaymentMethods()
        observerLDForCancelAutoPay()
    }

    private fun observerLDForPaymentMethods() {
        _curatedListLD.addSource(repo.responsePaymentOptionsLD) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingState()
                }
                Resource.Status.SUCCESS -> {
                    handlePaymentMethodsResponse(resource.data)
                }
                Resource.Status.ERROR -> {
                    displayErrorState()
                }
            }
        }
    }

    /**
     * Hides the overlay, curates the list and drops a trailing section divider so the list doesn't
     * end on a separator. For example, a curated [option, divider] is published as [option], and
     * an empty list (lastIndex -1) is published unchanged. The header is set only when the
     * response carries one, and a null envelope is shown as the error state.
     */
    private fun handlePaymentMethodsResponse(responseWithMeta: ApiResponse<GetPaymentMethodsV3>?) {
        if (responseWithMeta != null) {
            dataLoadedState()
            val viewList = curator.curateList(responseWithMeta).toMutableList()
            val index = viewList.lastIndex
            if (index != -1) {
                val lastItem = viewList[index]
                if (lastItem is PaymentMethodViewItem.SectionDividerItem) {
                    viewList.removeAt(index)
                }
            }
            _curatedListLD.setValue(viewList)
            responseWithMeta.response?.header?.let { it ->
                _headerDataLD.setValue(it)
            }
            track("SDKPaymentMethodsBottomSheetScreenLoaded")
        }
        else {
            displayErrorState()
        }
    }

    /**
     * Cancel results drive only the button loader, toast and popup LiveData; nothing is emitted
     * into the curated list, and the mediator serves purely as the observation hook.
     */
    private fun observerLDForCancelAutoPay() {
        _curatedListLD.addSource(repo.responseCancelAutoPayLD) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    _shouldShowButtonLoader.setValue(true)
                }
                Resource.Status.SUCCESS -> {
                    handleCancelAutoPayResponse(resource.data)
                }
                Resource.Status.ERROR -> {
                    _shouldShowButtonLoader.setValue(false)
                }
            }
        }
    }

    /**
     * Only a status of exactly "success" together with a popup counts as done; the popup is then
     * emitted for the view to dismiss the sheet and show it. Success without a popup, any other
     * status, or a missing body each stop the loader and toast the server message, which is null
     * when the body itself is absent.
     */
    private fun handleCancelAutoPayResponse(body: ApiResponse<CancelAutoPayResponse>?) {
        val data = body?.response
        if (data != null) {
            if (data.status == "success") {
                if (data.popup != null) {
                    _dismissAndShowPopup.setValue(data.popup)
                }
                else {
                    showCancelAutoPayErrorState(data.message)
                }
            } else {
                showCancelAutoPayErrorState(data.message)
            }
        } else {
            showCancelAutoPayErrorState(data?.message)
        }
    }

    private fun showCancelAutoPayErrorState(message: String?) {
        _shouldShowButtonLoader.setValue(false)
        _showToast.setValue(message)
    }

    /**
     * Sends an empty form body and no extra query parameters.
     */
    fun fetchData() {
        repo.fetchAutoPayPaymentMethods(FormBody.Builder().build(), emptyMap())
    }

    /**
     * Every click is tracked with the option title, but only options whose action is "select"
     * produce a navigation event; postValue lets this be called off the main thread.
     */
    fun handlePaymentOptionClick(paymentOption: PaymentOption) {
        track("SDKPaymentMethodsBottomSheetOptionSelected", paymentOption.title)
        if (paymentOption.action == "select") {
            _navigate.postValue(ActionDataWrapper(Actions.SELECT, paymentOption))
        }
    }

    fun cancelAutoPay() {
        repo.cancelAutoPay()
    }

    /**
     * Loading and error share one Boolean LiveData: true means loading and false means error, so
     * the observer tells them apart only by value.
     */
    private fun loadingState() {
        _loadingOrErrorStateLD.postValue(true)
    }

    /**
     * Arrival of data is signalled through the overlay LiveData rather than the loading-or-error
     * one; setValue works here because mediator source callbacks run on the main thread.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.setValue(false)
    }

    private fun displayErrorState() {
        _loadingOrErrorStateLD.postValue(false)
    }

}
