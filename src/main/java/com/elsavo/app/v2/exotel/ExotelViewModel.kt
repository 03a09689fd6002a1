package com.elsavo.app.v2.exotel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import kotlinx.coroutines.launch

/**
 * The masked call about an order: the server calls the given number (or the user's own) and
 * connects it; once it has taken the request the screen that asked is dismissed.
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
                redirectionEvent.postValue(RedirectionController.RedirectionAction2("DISMISS"))
            } else {
                errorEvent.postValue(response.error)
            }
        }
    }
}
