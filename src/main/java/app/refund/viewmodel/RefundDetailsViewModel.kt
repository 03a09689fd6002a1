/*
 * Exposes refund list items to the UI through LiveData, built by RefundItemsBuilder from the
 * refund details info handed to it. Callers set the info first and then call loadRefundItems.
 */
package app.refund.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.widgets.BaseConfig
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2.RefundDetailsInfo

class RefundDetailsViewModel(app: Application) : BaseViewModel<RefundDetailsConfigViewModel, RefundItemsBuilder>(app) {

    /**
     * Holds the last list built by loadRefundItems and is observed by the UI.
     */
    val refundItemsLiveData = MutableLiveData<List<BaseConfig>>()
    // Initialize
    init {
        // Both are created with viewModelScope, so work they launch is tied to this view model's
        // lifetime.
        repository = RefundDetailsConfigViewModel(viewModelScope)
        interactor = RefundItemsBuilder(viewModelScope)
    }

    fun setRefundDetailsInfo(refundDetailsInfo: RefundDetailsInfo?) {
        interactor.setRefundDetailsInfo(refundDetailsInfo)
    }

    fun loadRefundItems() {
        val refundDetailsInfo = interactor.getRefundDetailsInfo()
        // If no info was set, nothing is assigned and the LiveData keeps its previous value.
        if (refundDetailsInfo != null) {
            val items = interactor.buildItems(refundDetailsInfo, this)
            refundItemsLiveData.value = items
        }
    }

}
