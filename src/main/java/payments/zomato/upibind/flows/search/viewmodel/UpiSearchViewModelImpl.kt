/*
 * Holds a bank list and exposes, through LiveData, the bank snippets a search screen shows, plus
 * loading and overlay flags. setBankList must be called first: it stores the banks and publishes
 * every non-null otherBankData as the curated list. Each later handleSearchedText call raises the
 * loading and overlay flags, then republishes either the full list or the matching subset and
 * hides the overlay.
 */
package payments.zomato.upibind.flows.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.Locale
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank

class UpiSearchViewModelImpl : ViewModel() {

    private val loadingOrErrorStateMutable: MutableLiveData<Boolean> = MutableLiveData()
    val loadingOrErrorStateLD: LiveData<Boolean> = loadingOrErrorStateMutable

    private val overlayVisibilityStateMutable: MutableLiveData<Boolean> = MutableLiveData()
    val overlayVisibilityStateLD: LiveData<Boolean> = overlayVisibilityStateMutable

    private val curatedListMutable = MediatorLiveData<List<UniversalRvData>>()
    val curatedListLD: LiveData<List<UniversalRvData>> = curatedListMutable

    private val bankList = MutableLiveData<List<Bank>>()

    private fun dataLoadedState() {
        overlayVisibilityStateMutable.value = false
    }

    private fun loadingState() {
        loadingOrErrorStateMutable.value = true
        overlayVisibilityStateMutable.value = true
    }

    /**
     * Banks with no otherBankData add nothing, so the result can be shorter than the input.
     */
    private fun addBankSnippet(list: ArrayList<UniversalRvData>, bank: Bank) {
        bank.otherBankData?.let { otherBankData -> list.add(otherBankData) }
    }

    private fun observeLDForBankList() {
        // The curated list is only replaced when a bank list is present; a null list leaves it
        // unchanged.
        val list = ArrayList<UniversalRvData>()
        bankList.value?.let { bankTypeList ->
            bankTypeList.forEach { bank ->
                bank?.otherBankData?.let { item ->
                    list.add(item)
                }
            }
            curatedListMutable.value = list
        }
    }

    // Matches bank titles with whitespace removed, case-insensitively
    private fun searchBanks(bankList: List<Bank?>?, query: String) : ArrayList<UniversalRvData> {
        val filteredList = ArrayList<UniversalRvData>()
        // Null banks and banks without a title are never included. For example, the title "State
        // Bank" becomes "statebank", so the query "eb" matches it.
        bankList?.forEach {
            if (it?.otherBankData?.titleData?.text
                    ?.filterNot{ it.isWhitespace() }
                    ?.toString()
                    ?.lowercase(Locale.getDefault())
                    ?.contains(query, ignoreCase = true) == true) {
                addBankSnippet(filteredList, it)
            }
        }

        return filteredList
    }

    fun handleSearchedText(searchedText: String?) {
        loadingState()
        // If no bank list has been set, nothing is published and the overlay flag raised above
        // stays true.
        bankList.value?.let {
            // A null or whitespace-only query restores the full list rather than filtering.
            if (searchedText.isNullOrBlank()) {
                    val list = ArrayList<UniversalRvData>()
                    it.forEach {bank ->
                        bank?.otherBankData?.let {item ->
                            list.add(item)
                        }
                    }
                curatedListMutable.value = list
                dataLoadedState()
            }
            else {
                curatedListMutable.value = searchBanks(it, searchedText)
                dataLoadedState()
            }
        }
    }

    fun setBankList(bankList: ArrayList<Bank>){
        this.bankList.value = bankList
        observeLDForBankList()
    }
}
