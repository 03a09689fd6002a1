/*
 * Loads the banks for one bank type and turns the repository's results into the state the bank
 * picker screen observes. The init block registers the repository list as a source of the mediator
 * before it starts the first fetch, so a later result is mapped into the curated list and the
 * overlay and loading flags. Search reuses the last repository value instead of fetching again. A
 * bank click only publishes a wrapper for the observer to act on.
 */
package payments.zomato.paymentkit.banksv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import okhttp3.FormBody
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewListCurator
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import app.resource.Resource
import app.resource.ResponseEnvelope

class BankOptionsViewModel(private val bankType: BankTypes, app: Application) : AndroidViewModel(app) {

    private val listCurator = BankViewListCurator(bankType, app.resources)

    private val repo: BankOptionsRepository = BankOptionsRepository()

    private val bankListLD = repo.bankList

    /**
     * A mediator so repository results can be mapped into view items; handleSearchedText also
     * writes it directly.
     */
    private val _curatedListLD = MediatorLiveData<List<BankViewItem>>()
    val curatedListLD: LiveData<List<BankViewItem>> = _curatedListLD

    private val _bankObjectLD = MutableLiveData<BankObjectWrapper>()
    val bankObjectLD: LiveData<BankObjectWrapper> = _bankObjectLD

    /**
     * True means loading and false means error; this only matters while the overlay is visible.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    /**
     * Shown for loading and error and hidden after a successful load.
     */
    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    init {
        observeLDForBankList()
        fetchData()
    }

    /**
     * Leaves the loading/error flag as it was, because the overlay that shows it is hidden anyway.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.setValue(false)
    }

    private fun displayErrorState() {
        _loadingOrErrorStateLD.setValue(false)
        _overlayVisibilityStateLD.setValue(true)
    }

    private fun loadingState() {
        _loadingOrErrorStateLD.setValue(true)
        _overlayVisibilityStateLD.setValue(true)
    }

    /**
     * The form field tells the backend which group of banks to return, so it must match the bank
     * type the screen was opened with.
     */
    private fun makeBankFetchRequest(): FormBody {
        return FormBody.Builder().apply {
            when(bankType) {
                BankTypes.BANK_TRANSFER -> {
                    PaymentHandler.addToForm(this, "payment_method_type", "bank_transfer")
                }
                BankTypes.NETBANKING -> {
                    PaymentHandler.addToForm(this, "payment_method_type", "netbanking")
                }
            }
        }.build()
    }

    private fun observeLDForBankList() {
        _curatedListLD.addSource(bankListLD, object : Observer<Resource<ResponseEnvelope<GetBanks>>> {
            override fun onChanged(resource: Resource<ResponseEnvelope<GetBanks>>?) {
                resource?.let { res ->
                    when(res.status) {
                        Resource.Status.SUCCESS -> {
                            dataLoadedState()
                            // The overlay is hidden even when the response is null, and in that
                            // case the curated list keeps its previous value.
                            res.data?.response?.let { bankList ->
                                _curatedListLD.setValue(listCurator.curateList(bankList))
                            }
                        }
                        Resource.Status.LOADING -> {
                            loadingState()
                        }
                        Resource.Status.ERROR -> {
                            displayErrorState()
                        }
                    }
                }
            }
        })
    }

    /**
     * Public so the screen can retry after an error; results reach this class only through
     * bankListLD.
     */
    fun fetchData() {
        repo.fetchBanks(makeBankFetchRequest())
    }

    /**
     * Netbanking clicks are tagged "saved_bank" rather than "netbanking", unlike the form field
     * sent for the same type.
     */
    fun handleBankClick(bank: ZBank) {
        _bankObjectLD.setValue(
            when(bankType) {
                BankTypes.BANK_TRANSFER -> BankObjectWrapper(bank, "bank_transfer")
                BankTypes.NETBANKING -> BankObjectWrapper(bank, "saved_bank")
            }
        )
    }

    /**
     * Filters from the last repository value, not from the list on screen, so one query never
     * narrows the next; before any value arrives nothing changes, and a null response sets the
     * list to null.
     */
    fun handleSearchedText(searchedText: String?) {
        bankListLD.value?.let { res ->
            // An empty or blank search query shows the default list.
            if (searchedText.isNullOrBlank()) {
                _curatedListLD.setValue(res.data?.response?.let { listCurator.curateList(it) })
            } else {
                _curatedListLD.setValue(res.data?.response?.let { listCurator.curateSearchList(it, searchedText) })
            }
        }
    }
}
