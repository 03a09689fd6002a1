package com.elsavo.app.v2.exotel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

/**
 * The masked call about an order: the server rings the phone given (or the account's) and joins
 * it to the order's contact. Once the server takes the call, the screen that asked closes.
 */
class ExotelViewModel(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun initiateCall(phoneNumber: String? = null, orderNumber: String?) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val response = repository.getExotelCall(phoneNumber, orderNumber)
            loadingEvent.postValue(false)
            if (response.isSuccess()) {
                redirectionEvent.postValue(RedirectionController.RedirectionAction("DISMISS"))
            } else {
                errorEvent.postValue(response.error)
            }
        }
    }
}
