package payments.zomato.upibind.flows.onboarding.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.BankSelectionData

/**
 * What the onboarding screens (UpiActivity and its fragments) ask of the one view model they
 * share: each step's page is fetched here, and every tapped action comes back here.
 */
interface UpiSharedViewModel {
    /** The page the flow shows now (the last fetched page's status), matched by the manage actions' page regex. */
    val currentPage: String?

    fun handleClickAction(actionItemData: ActionItemData)

    fun handleAction(actionItemData: ActionItemData) = handleClickAction(actionItemData)

    fun dataLoadedState()

    /** A bank tile or row was tapped: its accounts are looked for next. */
    fun onItemClicked(
        clickAction: ActionItemData?,
        otherBankTitle: TextData?,
        image: ImageData?,
        title: TextData?,
        otherBankImage: ImageData?,
        trackingDataList: List<TrackingData>?
    )

    /** The search bar was tapped: the whole bank list goes to the search screen. */
    fun onOtherBanksSelected(item: ArrayList<Bank?>, selectionData: BankSelectionData)

    fun openLandingPage()

    fun proceedWithManageUpi()

    fun onAlertConfirmed()

    fun setUpiPin(
        verificationRequestId: String,
        expiryMonth: Int?,
        rangeId: String,
        flowId: String,
        flowType: String,
        lastSixDigits: String,
        expiry: String,
        expiryYear: String
    )
}
