/*
 * Turns repository responses into UI state for a card tokenisation screen. The main tokenisation
 * response reaches the screen through _curatedListLD, a MediatorLiveData whose source is only
 * observed while curatedListLD itself has an active observer. Loading, success and error each
 * update a different mix of the overlay, loading, toast, popup, header and list LiveData. The
 * full-page opt-in and secure-card responses are mapped separately into the sealed view-data types
 * exposed as result and secureCard. Requests start from fetchData, fetchFullPageOptInData and
 * fetchSecureMyCard, which build form bodies from initData or their arguments and pass them to the
 * repository.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import app.resource.Resource

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.tracking.track

import okhttp3.FormBody

class CardTokenisationViewModel(
    val weakRefContext: WeakReference<Context>,
    val initData: TokenisationInitData?) : ViewModel() {
    private val repo = CardTokenisationRepository()
    private val cardTokenisationCurator = CardTokenisationCurator(weakRefContext)
    /**
     * Same LiveData instance the repository exposes, registered as the mediator's source in
     * observerLDForTokenisationData.
     */
    private val responsePaymentTokenisationLD = repo.responsePaymentTokenisationLD
    /**
     * True while loading and false after an error; a successful load leaves it unchanged.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD
    /**
     * True during loading and error, false once data has loaded.
     */
    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD
    private val _curatedListLD = MediatorLiveData<List<CardTokenisationItem>>()
    val curatedListLD: LiveData<List<CardTokenisationItem>> = _curatedListLD
    private val _headerDataLD = MutableLiveData<HeaderData>()
    val headerDataLD: LiveData<HeaderData> = _headerDataLD
    private val _showToastLD = MutableLiveData<String>()
    val showToastLD: LiveData<String> = _showToastLD
    private val _popupObject = MutableLiveData<TokenisationPopup>()
    val popupObject: LiveData<TokenisationPopup> = _popupObject

    sealed class FullPageOptInViewData {
        class Success(val fullPageOptInData: FullPageOptInData) : FullPageOptInViewData()
        class Error(val message: String?) : FullPageOptInViewData()
        object Loading : FullPageOptInViewData()
    }

    sealed class SecureMyCardViewData {
        object Loading : SecureMyCardViewData()
        class Success(val alertBoxDataResponse: AlertBoxDataResponse) : SecureMyCardViewData()
        class Error(val message: String?) : SecureMyCardViewData()
    }

    /**
     * Transformations.map runs only while result is observed; a SUCCESS with null data becomes
     * Error with the resource message, so Success always carries data.
     */
    val result : LiveData<FullPageOptInViewData> =  Transformations.map(repo.responseFullPageOptInTokenisationLD) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                it.data?.let {
                    FullPageOptInViewData.Success(it)
                } ?: FullPageOptInViewData.Error(it.message)
            }
            Resource.Status.ERROR -> FullPageOptInViewData.Error(it.message)
            Resource.Status.LOADING -> FullPageOptInViewData.Loading
        }
    }


    /**
     * Same mapping as result, applied to the secure-card response.
     */
    val secureCard : LiveData<SecureMyCardViewData> =  Transformations.map(repo.responseSecureMyCardLD) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                it.data?.let {
                    SecureMyCardViewData.Success(it)
                } ?: SecureMyCardViewData.Error(it.message)
            }
            Resource.Status.ERROR -> SecureMyCardViewData.Error(it.message)
            Resource.Status.LOADING -> SecureMyCardViewData.Loading
        }
    }

    /**
     * Registers the mediator source at construction, so responses to fetchData are handled as soon
     * as curatedListLD is observed.
     */
    init {
        observerLDForTokenisationData()
    }

    /**
     * Only hides the overlay; the loading flag keeps whatever value it had.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.value = false
    }

    /**
     * Toast and popup are set only when non-null, so a null argument leaves the previous value in
     * place.
     */
    private fun displayErrorState(message: String?, popupObject: TokenisationPopup? = null) {
        _overlayVisibilityStateLD.value = true
        _loadingOrErrorStateLD.value = false
        message?.let {
            _showToastLD.value = it
        }

        popupObject?.let {
            _popupObject.value = it
        }
    }

    /**
     * Produces an empty form body when initData or its orderId is null.
     */
    private fun getBuilderForFullPageOptInRequest() : FormBody {
        val formBuilder = FormBody.Builder()
        initData?.orderId?.let {
            formBuilder.add("order_id", it)
        }
        return formBuilder.build()
    }

    /**
     * Each field is omitted when null, so two nulls give an empty body.
     */
    private fun getBuilderForSecureMyCard(trackId : String? , cardIds: String?) : FormBody {
        val formBuilder = FormBody.Builder()
        trackId?.let { formBuilder.add("track_id", it) }
        cardIds?.let { formBuilder.add("card_id", it) }
        return formBuilder.build()
    }


    private fun handleResponse(cardTokenisationResponse: CardTokenisationResponse) {
        // Only the exact status "success" counts; any other value, including null, goes to the
        // error branch with the response's own message and popup.
        if(cardTokenisationResponse.status == "success"){
            dataLoadedState()
            _curatedListLD.value = cardTokenisationCurator.curateList(cardTokenisationResponse)
            cardTokenisationResponse.headerData?.let {
                _headerDataLD.value = it
            }
            // Null cardsData or items is passed on as null to ZCardUtils through the safe calls.
            val cardIdList = ZCardUtils.getCardIdList(cardTokenisationResponse.cardsData?.items?.map{ it.card})
            track("SDKVerificationScreenLoaded",cardIdList, ZCardUtils.getCardStatusList(cardTokenisationResponse.cardsData?.items?.map{ it.card }), value4 = "deeplink")
        } else {
            displayErrorState(
                message = cardTokenisationResponse.message,
                popupObject = cardTokenisationResponse.popup
            )
        }
    }

    private fun loadingState() {
        _loadingOrErrorStateLD.value = true
        _overlayVisibilityStateLD.value = true
    }

    private fun observerLDForTokenisationData() {
        // A SUCCESS resource must carry data, because the !! below throws when it is null.
        _curatedListLD.addSource(responsePaymentTokenisationLD, Observer {
            when (it.status){
                Resource.Status.LOADING -> {
                    loadingState()
                }
                Resource.Status.SUCCESS -> {
                    handleResponse(it.data!!)
                }
                Resource.Status.ERROR -> {
                    displayErrorState(
                        message = it.message ?: it.data?.message
                    )
                }
            }
        })
    }

    /**
     * The result comes back through responsePaymentTokenisationLD and is handled by the mediator
     * observer.
     */
    fun fetchData() {
        repo.fetchPaymentTokenisationData(initData)
    }

    fun fetchFullPageOptInData() {
        repo.fetchFullPageOptInTokenisationData(getBuilderForFullPageOptInRequest())
    }

    fun fetchSecureMyCard(trackId : String? , cardId: String?) {
        repo.fetchSecureMyCard(getBuilderForSecureMyCard(trackId, cardId))
    }
}
