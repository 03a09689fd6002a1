/*
 * Holds the generic payment bottom sheet's state as LiveData, one stream for each part of the
 * page. refreshSheet fills every stream from one PaymentGenericBottomSheetData. The constructor
 * calls it once when the init model carries a page, so observers that attach later get those
 * values replayed.
 */
package payments.zomato.paymentkit.genericsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.paymentkit.common.PaymentsCurator
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetData
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetInitModel

/**
 * The generic sheet's state: it shows the init model's page, and each refresh replaces the whole
 * page. Snippet callbacks from its rows go to the given provider.
 */
class PaymentGenericBottomSheetViewModel(
    initModel: PaymentGenericBottomSheetInitModel,
    paymentsSnippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : ViewModel(), PaymentsSnippetInteractionProvider by paymentsSnippetInteractionProvider {

    /** The page shown now; its dismiss action runs when the sheet closes. */
    var currentData: PaymentGenericBottomSheetData? = null
        /**
         * Only refreshSheet changes it, so outside readers always see the page that was passed in
         * last.
         */
        private set

    private val _pageBgColor = MutableLiveData<ColorData?>()
    val pageBgColor: LiveData<ColorData?> = _pageBgColor

    private val _headerData = MutableLiveData<PaymentGenericBottomSheetData.HeaderData?>()
    val headerData: LiveData<PaymentGenericBottomSheetData.HeaderData?> = _headerData

    private val _rvItems = MutableLiveData<List<RecyclerItemData>>()
    val rvItems: LiveData<List<RecyclerItemData>> = _rvItems

    private val _bottomContainerData = MutableLiveData<PaymentGenericBottomSheetData.BottomContainerData?>()
    val bottomContainerData: LiveData<PaymentGenericBottomSheetData.BottomContainerData?> = _bottomContainerData

    private val _crossIconVisibility = MutableLiveData<Boolean?>()
    val crossIconVisibility: LiveData<Boolean?> = _crossIconVisibility

    private val _actionItemResolver = MutableLiveData<ActionItemData?>()
    val actionItemResolver: LiveData<ActionItemData?> = _actionItemResolver

    private val _autoDismissData = MutableLiveData<PaymentGenericBottomSheetData.AutoDismissData?>()
    val autoDismissData: LiveData<PaymentGenericBottomSheetData.AutoDismissData?> = _autoDismissData

    /**
     * Kotlin runs initialisers in textual order. This block must stay below the LiveData
     * properties, or refreshSheet would write into fields that are still null.
     */
    init {
        initModel.pageData?.let { refreshSheet(it) }
    }

    /**
     * Shows [data] in place of the current page; its page load action, if any, is resolved.
     */
    fun refreshSheet(data: PaymentGenericBottomSheetData) {
        // LiveData's value setter must be called on the main thread, so refreshSheet has that
        // precondition too.
        currentData = data
        _pageBgColor.value = data.pageBgColor
        _headerData.value = data.headerData
        // Null rows are dropped before conversion. A null results list reaches the converter as
        // null.
        _rvItems.value = PaymentsCurator.convertSnippetListTo(data.results?.filterNotNull())
        _bottomContainerData.value = data.bottomContainer
        _crossIconVisibility.value = data.shouldShowDismissIcon
        // Unlike the other streams, this one is set only when the page has a load action. A page
        // without one leaves the earlier action as the value, which LiveData replays to any
        // observer that attaches later.
        data.pageLoadAction?.let { _actionItemResolver.value = it }
        _autoDismissData.value = data.autoDismissData
    }
}
