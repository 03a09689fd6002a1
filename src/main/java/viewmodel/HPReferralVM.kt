package viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.model2.ReferralDetails
import com.elsavo.app.referral.HPReferralRepository
import kotlinx.coroutines.launch

/**
 * The referral screen's data: the outlet that the screen was opened for and the referral code and
 * messages that the server gives for it.
 */
class HPReferralVM(app: Application) : AndroidViewModel(app) {

    val loading = MutableLiveData<Boolean>()
    val referralDetails = MutableLiveData<ReferralDetails?>()
    val error = SingleLiveEvent<RequestError>()

    private val repository = HPReferralRepository(viewModelScope)
    private var outletName: String? = null
    private var outletId: String? = null

    /** Reads the outlet from the extras named as the request's parameters. */
    fun parseIntent(intent: Intent?) {
        outletName = intent?.getStringExtra("outletName")
        outletId = intent?.getStringExtra("outletId")
    }

    fun fetchReferralDetails() {
        loading.value = true
        viewModelScope.launch {
            val (response, requestError) = repository.fetchReferralDetails(outletName, outletId)
            loading.value = false
            if (response != null) {
                referralDetails.value = response.response?.referralDetails
            } else {
                error.value = requestError
            }
        }
    }
}
