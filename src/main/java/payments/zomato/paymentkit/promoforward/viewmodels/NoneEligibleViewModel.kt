/*
 * Backs the none-eligible bottom sheet for a single payment section. NoneEligibleListCurator
 * builds its items from three inputs: the section, the phone number from the request and, once
 * loaded, the country ISD code and flag. The view model owns its own NoneEligibleRepository,
 * observes its flag LiveData and starts the fetch in init. Clicks are mapped from the section's
 * action string to a one-shot navigation event.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleListCurator
import payments.zomato.paymentkit.promoforward.repository.NoneEligibleRepository
import payments.zomato.paymentkit.tracking.track
import app.resource.Resource

private const val ACTION_LINK_WALLET = "link_wallet"

private const val ACTION_ADD_CARD = "add_card"

internal class NoneEligibleViewModel(
    private val noneEligibleData: SectionDataItem,
    private val bottomSheetData: BottomSheetData?,
    private val res: Resources,
    private val promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest
) : ViewModel() {

    private val listCurator = NoneEligibleListCurator(noneEligibleData, res)

    private val _displayData = MutableLiveData<String?>()
    val displayData: LiveData<String?> = _displayData

    private val _navigate = MutableLiveData<Event<ActionDataWrapper>>()
    val navigate: LiveData<Event<ActionDataWrapper>> = _navigate

    private val _curatedList = MutableLiveData<List<NoneEligibleItem>>()
    val curatedList: LiveData<List<NoneEligibleItem>> = _curatedList

    private val repo = NoneEligibleRepository()

    /**
     * The phone number goes onto the curator before the first getList, so the initial list already
     * carries it. The list is rebuilt when flag data arrives.
     */
    init {
        initCuratorData()
        makeDisplayInformation()
        (curatedList as MutableLiveData<List<NoneEligibleItem>>).setValue(listCurator.getList())
        observerLDForFlagData()
        repo.fetchFlagData()
    }

    private fun initCuratorData() {
        listCurator.phoneNumber = promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
    }

    private fun makeDisplayInformation() {
        _displayData.setValue(bottomSheetData?.title)
    }

    private fun observerLDForFlagData() {
        // observeForever needs no lifecycle owner, so this callback runs whenever the repository
        // publishes, whether or not the list is being observed.
        repo.responseFlagDataLD.observeForever(object : Observer<Resource<CountryData.Container>> {
            override fun onChanged(t: Resource<CountryData.Container>) {
                t.data?.responseContainer?.let {
                    listCurator.countryCode = it.countryISDCode
                    listCurator.countryFlag = it.countryFlag
                    _curatedList.setValue(listCurator.getList())
                }
            }
        })
    }

    /**
     * The action comes from the section rather than the click, so every click on this sheet takes
     * the same branch. walletPhoneNumber is only forwarded for "link_wallet", and other actions
     * are tracked without navigating.
     */
    fun handlePaymentMethodClick(walletPhoneNumber: String? = null) {
        track("SDKPromoPageBottomSheetClicked", noneEligibleData.action)
        when (noneEligibleData.action) {
            ACTION_LINK_WALLET -> _navigate.setValue(Event(ActionDataWrapper(Actions.LINK_WALLET, noneEligibleData.paymentMethodObject, walletPhoneNumber)))

            ACTION_ADD_CARD -> _navigate.setValue(Event(ActionDataWrapper(Actions.ADD_CARD, noneEligibleData.paymentMethodObject)))
        }
    }
}
