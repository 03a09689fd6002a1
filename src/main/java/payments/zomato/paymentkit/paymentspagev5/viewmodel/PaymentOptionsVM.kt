package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ListItemPayload
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/**
 * The payment options page's view model, as its fragment and bottom sheet see it: the page's
 * state as LiveData, the page's loads, and the clicks and activity results it hands on. Its
 * snippets talk to it as a [PaymentsSnippetInteractionProvider]; the screens' resolved actions
 * report their API calls to it as their [ActionSourceData].
 */
interface PaymentOptionsVM : PaymentsSnippetInteractionProvider, ActionSourceData {

    val rvItemsLD: MutableLiveData<List<RecyclerItemData>>
    val stickyHeaderLD: MutableLiveData<StickyHeader>
    val headerLD: MutableLiveData<PaymentsNavigationHeaderData>
    val loadingOrErrorStateLD: MutableLiveData<Boolean>
    val overlayVisibilityStateLD: MutableLiveData<Boolean>
    val refreshContainerVisibilityStateLD: MutableLiveData<Boolean>
    val showToastLD: MutableLiveData<String>
    val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data>
    val openAlertPopupLD: MutableLiveData<AlertData>
    val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>>
    val bottomContainerLD: MutableLiveData<PaymentOptionsPageResponse.BottomContainerData>
    val bottomButtonEnabledStateLD: MutableLiveData<Boolean>
    val payloadsLD: MutableLiveData<List<ListItemPayload>>
    val overlayLD: MutableLiveData<NitroOverlayData>
    val openZCreditsPage: MutableLiveData<Bundle>
    val openLinkWalletPage: MutableLiveData<Bundle>
    val startVerifyCardFlow: MutableLiveData<Pair<String, Serializable>>
    val openTokenizationFlow: MutableLiveData<Pair<String, Serializable>>
    val resolveClickAction: MutableLiveData<ActionItemData?>
    val startActivityForResult: MutableLiveData<Pair<Intent, Int>>
    val openAlertBoxType2Fragment: MutableLiveData<TokenisationPopup>
    val setResultAndFinish: MutableLiveData<PaymentOptionsUtils.ResultData>

    fun fetchPageData(isRefresh: Boolean = false)

    fun fetchPaymentsBottomSheetResponse()

    fun handleClickAction(data: ActionItemData?, isComingFromModelEvent: Boolean?)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onBottomButtonClicked()

    /** The action that the page resolves on back press, or null when back press does nothing. */
    fun getClickActionOnBackpress(): ActionItemData?
}
