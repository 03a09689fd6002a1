/*
 * Backs the multiple-eligible bottom sheet. It builds list items from the section data through
 * MultipleEligibleListCurator, exposes the sheet title, and turns clicks into one-shot navigation
 * events. The list's MediatorLiveData also listens to the shared PaymentOptionsRepository for two
 * results. Country flag data refreshes the list with the ISD code and flag. Add-VPA results drive
 * the loading, overlay, toast and navigation state. Both sources are registered in init before the
 * flag fetch starts.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Locale
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsRepository
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleListCurator
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import app.resource.Resource
import okhttp3.FormBody

private const val ACTION_SELECT = "select"

private const val ACTION_ADD_CARD = "add_card"

private const val STATUS_SUCCESS = "success"

internal class MultipleEligibleViewModel(
    private val multipleEligibleData: List<SectionDataItem>?,
    private val bottomSheetData: BottomSheetData?,
    private val app: Application,
    private val repo: PaymentOptionsRepository
) : AndroidViewModel(app) {

    private val listCurator = MultipleEligibleListCurator(multipleEligibleData, bottomSheetData, app)

    private val _displayData = MutableLiveData<String?>()
    val displayData: LiveData<String?> = _displayData

    private val _navigate = MutableLiveData<Event<ActionDataWrapper>>()
    val navigate: LiveData<Event<ActionDataWrapper>> = _navigate

    /**
     * Being a MediatorLiveData, its added sources only deliver while the list itself has an active
     * observer, so flag and VPA results reach this view model through that observation.
     */
    private val _curatedList = MediatorLiveData<List<MultipleEligibleItem>>()
    val curatedList: LiveData<List<MultipleEligibleItem>> = _curatedList

    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = _toastMessage

    /**
     * The first list is built without country data and is replaced once the repository publishes
     * the flag response.
     */
    init {
        observerLDForVPA()
        observerLDForFlagData()
        makeDisplayInformation()
        (curatedList as MutableLiveData<List<MultipleEligibleItem>>).setValue(listCurator.getList())
        fetchFlagData()
    }

    /**
     * Hides the overlay but leaves _loadingOrErrorStateLD at its last value.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.setValue(false)
    }

    private fun displayErrorState() {
        _overlayVisibilityStateLD.setValue(true)
        _loadingOrErrorStateLD.setValue(false)
    }

    private fun fetchFlagData() {
        repo.fetchFlagData()
    }

    /**
     * Loading shows the overlay with the flag true, while displayErrorState shows it with the flag
     * false, so the flag tells the two overlay states apart.
     */
    private fun loadingState() {
        _loadingOrErrorStateLD.setValue(true)
        _overlayVisibilityStateLD.setValue(true)
    }

    private fun makeDisplayInformation() {
        _displayData.setValue(bottomSheetData?.title)
    }

    private fun observerLDForFlagData() {
        _curatedList.addSource(repo.responseFlagDataLD, object : Observer<Resource<CountryData.Container>> {
            override fun onChanged(t: Resource<CountryData.Container>) {
                // Only a response with a container updates the curator, and the code and flag are
                // stored on it before getList rebuilds the items.
                t.data?.responseContainer?.let {
                    listCurator.countryCode = it.countryISDCode
                    listCurator.countryFlag = it.countryFlag
                    _curatedList.setValue(listCurator.getList())
                }
            }
        })
    }

    private fun observerLDForVPA() {
        _curatedList.addSource(repo.responseAddVPALD, object : Observer<Resource<AddVPAResponse.Container>> {
            override fun onChanged(it: Resource<AddVPAResponse.Container>) {
                // ERROR and SUCCESS both hide the overlay first, LOADING shows it, and any other
                // status is ignored.
                when (it.status) {
                    Resource.Status.ERROR -> {
                        dataLoadedState()
                        _toastMessage.setValue(app.getString(R.string.payments_failed_to_add_upi_id))
                        track("SDKAddVpaFailure")
                    }

                    Resource.Status.SUCCESS -> {
                        dataLoadedState()
                        it.data?.responseContainer.let {
                            // Navigation needs both the status string "success" and a non-null
                            // upiCollect. Otherwise the server message is shown as a toast, or the
                            // default failed-to-add text when that message is null, and a failure
                            // is tracked.
                            if (it?.status == STATUS_SUCCESS && it.upiCollect != null) {
                                track("SDKAddVpaSuccess")
                                _navigate.setValue(Event(ActionDataWrapper(Actions.ADD_VPA, it.upiCollect)))
                            } else {
                                _toastMessage.setValue(
                                    it?.message ?: app.getString(R.string.payments_failed_to_add_upi_id)
                                )
                                track("SDKAddVpaFailure")
                            }
                        }
                    }

                    Resource.Status.LOADING -> loadingState()

                    else -> {}

                }
            }
        })
    }

    /**
     * A null vpa sends nothing. The VPA is lowercased with an English locale, so "Name@Bank" is
     * sent as "name@bank", and the result comes back through responseAddVPALD.
     */
    fun addVpa(vpa: String?) {
        if (vpa != null) {
            val formDataBuilder = FormBody.Builder().apply {
                PaymentHandler.addToForm(this, "vpa", vpa.lowercase(Locale.ENGLISH))
            }

            repo.addVPA(formDataBuilder.build())
        }
    }

    fun handlePaymentMethodClick(item: PaymentOption) {
        // Every click is tracked with its action string, but only "select" and "add_card" produce
        // a navigation event; other actions are tracked and dropped.
        track("SDKPromoPageBottomSheetClicked", item.action)
        when (item.action) {
            ACTION_SELECT -> _navigate.setValue(Event(ActionDataWrapper(Actions.SELECT, item)))

            ACTION_ADD_CARD -> _navigate.setValue(Event(ActionDataWrapper(Actions.ADD_CARD, item)))
        }
    }

    fun handleWalletLink(expandedPaymentOptionItem: ExpandablePaymentOption) {
        // The option's inputText travels as the extra data for wallet linking.
        _navigate.setValue(Event(ActionDataWrapper(Actions.LINK_WALLET, expandedPaymentOptionItem, expandedPaymentOptionItem.inputText)))
    }
}
