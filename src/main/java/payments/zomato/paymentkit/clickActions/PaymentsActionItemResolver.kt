/*
 * Routes a tapped ActionItemData to the code that carries it out. resolveActionItem hands off to
 * resolveActionByData, which first matches on the payload's runtime type (payment instruments,
 * popups, webview data, sheets, alerts) and, only if none matches, on the actionType string.
 * Payment-instrument handlers either open a screen with startActivityForResult and a fixed request
 * code, or put the chosen method into a result Intent and finish the activity. Many branches call
 * resolveActionItem again for nested actions, such as dismiss payloads, alert buttons and action
 * lists. The dismiss helpers walk the fragment tree to close the top-most bottom sheet and finish
 * the activity only when no sheet was closed.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.Availability
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.AlertDialogUtil
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.actions.DismissWithResultActionData
import payments.zomato.paymentkit.actions.PaymentsClientActionData
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.basePaymentHelper.PaymentUtils
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.cards.editcard.ZomatoRenameCardActivity
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.common.PaymentsClientCommunicationInterface
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.genericsheet.PaymentGenericBottomSheet
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetData
import payments.zomato.paymentkit.genericsheet.data.PaymentGenericBottomSheetInitModel
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentGenericBottomSheet
import payments.zomato.paymentkit.paymentszomato.model.RefreshPaymentsPage
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Utils
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.webview.OpenPaymentsWebviewData
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Closes the current screen for a dismiss action. Any nested ActionItemData in the payload runs
 * before the dismissal, so it still has this context to work with.
 */
private fun Context.dismissPage(data: ActionItemData? = null) {
    // With dismissInBackstack set, the dismissal targets the last live activity known to the SDK
    // communicator rather than this context, and the nested action then runs on that activity.
    if ((data as? DismissActionItemData)?.dismissInBackstack == true) {
        handleDismissInBackstackFlow(data)
        return
    }

    (data?.payload as? ActionItemData)?.let { resolveActionItem(this, it) }
    // The activity is finished only when dismissSheet reports nothing handled. For a context that
    // is not an AppCompatActivity, both calls do nothing.
    if (!dismissSheet()) (this as? AppCompatActivity)?.finish()
}

// Dismisses the top-most bottom sheet (searching nested fragments); returns true if handled.
fun Context.dismissSheet(fm: FragmentManager? = null): Boolean {
    // Any context that is not an AppCompatActivity returns false, so a plain Context can never
    // dismiss a sheet here.
    val act = (this as? AppCompatActivity) ?: return false
    val fragmentManager = fm ?: act.supportFragmentManager
    val fragments = fragmentManager.fragments
    // Walks the fragments from last to first, so the most recently added fragment is examined
    // first.
    for (f in fragments.size - 1 downTo 0) {
        val fragment = fragments[f]
        // While another activity is in the foreground, the call reports the dismissal as handled
        // without closing anything. This also keeps dismissPage from finishing the activity.
        if (ActivityUtils2.isOtherActivityInForeground(act)) {
            return true
        } else if (fragment is BottomSheetDialogFragment) {
            // Recurses into the sheet's own children first, so a sheet nested inside this sheet is
            // closed before this sheet is considered.
            val childDismissed = this.dismissSheet(fragment.childFragmentManager)
            val isVisible = (fragment as? Availability)?.isAvailable() == true
            if (!childDismissed) {
                // If no child was dismissed, this sheet stays open and false is returned when it
                // reports isAvailable() true or still holds child fragments. Otherwise it is
                // dismissed below.
                if (isVisible || fragment.childFragmentManager.fragments.size != 0) {
                    return false
                }
                fragment.dismiss()
            }
            // Once a bottom sheet is found, the search stops here whatever happened, and fragments
            // further down the list are not visited.
            return true
        } else if (this.dismissSheet(fragment.childFragmentManager)) {
            return true
        }
    }
    // No bottom sheet anywhere in the tree, or an empty fragment list, gives false.
    return false
}

/**
 * Shows a BaseGenericBottomSheet for a GenericBottomSheetData payload. It returns quietly when the
 * activity is null, finishing or destroyed, or when the payload has another type.
 */
fun handleOpenBottomSheetAction(
    data: ActionItemData?,
    activity: FragmentActivity?,
) {
    val act = (activity?.takeIf { !it.isFinishing && !it.isDestroyed }) ?: return
    // The payload is read again from data, which is why the GenericBottomSheetData branch below
    // passes the whole ActionItemData and not the payload.
    val showData = data?.payload as? GenericBottomSheetData
    showData?.run {
        BaseGenericBottomSheet.newInstance(showData, "payments").show(
            act.supportFragmentManager,
            "GenericBottomSheetV2",
        )
    }
}

/**
 * Returns false only when returnDataOnly is set and the actionType reaches the final unmatched
 * branch. Every typed-payload branch falls through to the trailing return true.
 */
private fun resolveActionByData(
    data: ActionItemData?,
    context: Context,
    actionSource: ActionSourceData?,
    resultIntentFn: ((Intent) -> Unit)? = null,
    returnDataOnly: Boolean = false,
): Boolean {
    // Payload type takes priority over actionType. For example, a ZCard payload with actionType
    // "dismiss_page" goes to handleZCardActionData, which matches neither "select_card" nor
    // "rename_card" and does nothing, yet true is still returned.
    when (val payload = data?.payload) {
        is Subtype -> context.handleSubtypeActionData(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZCard -> context.handleZCardActionData(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZWallet -> context.handleZWalletActionData(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZBank -> context.handleBankActionData(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZUpi -> context.handleZUpi(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZUPICollect -> context.handleZUPICollect(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is ZPayOnDelivery -> context.handleZPayOnDelivery(
            data?.actionType,
            payload,
            resultIntentFn,
        )

        is LinkAmazonPayWalletData -> AmazonPayHelper.linkAmazonPay(
            context,
            payload.walletType,
        )

        is PaymentsPopupType1Data -> PaymentsPopupType1Utils.showPaymentsPopupType1PopupSafely(
            payload,
            context,
            { button -> button?.clickAction?.let { resolveActionItem(context, it, actionSource) } },
        )

        is OpenPaymentsWebviewData -> ViewUtils2.getTopActivity(context)
            ?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                // Launched from the top activity found through ViewUtils2 with request code 1234,
                // so that activity, not necessarily the given context, receives the result.
                startActivityForResult(
                    Intent(this, PaymentWebviewActivity::class.java)
                        .putExtras(
                            Bundle().apply {
                                // Both URLs are passed as string extras and may be null if the
                                // payload leaves them unset.
                                putString("checkout_url", payload.checkoutUrl)
                                putString("response_url", payload.responseUrl)
                            },
                        ),
                    1234,
                )
            }

        is GenericBottomSheetData -> {
            // The topmost activity is used because the given context may not be a
            // FragmentActivity. If the cast fails, handleOpenBottomSheetAction returns without
            // showing anything.
            handleOpenBottomSheetAction(data, ViewUtils2.getTopActivity(context) as? FragmentActivity)
        }

        is AlertData -> {
            // Each button's clickAction is resolved through resolveActionItem when tapped, with no
            // actionSource passed along.
            AlertDialogUtil.showAlertDialog(
                data = payload,
                ctx = context,
                clickListener = { it?.clickAction?.let { ait -> resolveActionItem(context, ait) } },
                alertDialogAutoDismissFunction = {
                    val autoDismissAction = payload.autoDismissData?.clickAction
                    if (autoDismissAction != null) {
                        // An explicit auto-dismiss clickAction wins. Only without one does
                        // dismissActionType choose a button: "positive" reuses the positive
                        // button's action, any other non-null value reuses the negative one, and
                        // null does nothing.
                        resolveActionItem(context, autoDismissAction)
                    } else {
                        payload.autoDismissData?.dismissActionType?.let { dismissActionType ->
                            val clickAction = if (dismissActionType == "positive") {
                                payload.positiveAction?.clickAction
                            } else {
                                payload.negativeAction?.clickAction
                            }
                            clickAction?.let { resolveActionItem(context, it) }
                        }
                    }
                },
            )
        }

        else -> return when (data?.actionType) {
            "payments_api_call_on_tap" -> {
                // The cast yields null for a payload that is not ApiCallActionData, and that null
                // is still handed to triggerNetworkCall.
                ClickActionPaymentsApiCallOnTap.triggerNetworkCall(
                    apiCallActionData = payload as? ApiCallActionData,
                    context = context,
                    actionSource = actionSource,
                )
                // Each matched action type below reports true even when its activity check or
                // payload cast fails and nothing happens.
                true
            }

            "open_payment_generic_bottom_sheet" -> {
                (ViewUtils2.getTopActivity(context) as? FragmentActivity)
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                        (payload as? PaymentGenericBottomSheetData)?.let {
                            // Only a PaymentGenericBottomSheetData payload shown on a live top
                            // FragmentActivity opens the sheet.
                            PaymentGenericBottomSheet.getInstance(
                                PaymentGenericBottomSheetInitModel(it),
                            )
                                .show(
                                    supportFragmentManager,
                                    "PaymentGenericBottomSheet",
                                )
                        }
                    }
                true
            }

            "send_back_result" -> {
                (payload as? ActionItemData)?.let { resolveActionItem(context, it) }
                // Resolves the wrapped action against the same context, without the outer
                // actionSource.
                true
            }

            "open_credit_line_page" -> context.openCreditLinePage().run { true }
            "dismiss_with_result" -> context.handleDismissWithResult(
                payload as? DismissWithResultActionData,
            ).run { true }

            "reload_payment_screen" -> handleReloadPaymentScreen(
                payload as? ReloadPaymentScreenData,
            ).run { true }

            "delegate_action_to_client" -> {
                (context as? Activity)?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.run {
                    // The interaction id is subscribed before the client is called, so an event
                    // the client posts for that id finds an observer.
                    context.handleInteractionId(data)
                    (payload as? PaymentsClientActionData)?.let {
                        // Nothing happens when no communicator is stored or the payload is not
                        // PaymentsClientActionData, but the branch still returns true.
                        PaymentsGlobalStore.paymentSdkCommunicator?.handlePaymentsInteraction(this, it)
                    }
                }
                true
            }

            "auth" -> {
                (context as? Activity)?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.run {
                    // Login is opened only from a live Activity context.
                    PaymentsGlobalStore.paymentSdkCommunicator?.openLoginPage(this)
                }
                true
            }

            "refresh_payment_generic_bottom_sheet" -> {
                // Posts the raw payload to whoever listens for RefreshPaymentGenericBottomSheet,
                // with no type check here.
                EventBus.getInstanceWithParams()
                    .post(Event(RefreshPaymentGenericBottomSheet, payload))
                true
            }

            "dismiss_page" -> context.dismissPage(data).run { true }
            "action_list" -> context.handleMultiActionList(data, actionSource).run { true }

            else -> if (returnDataOnly) {
                // With returnDataOnly, an unknown action is reported back as false rather than
                // forwarded, so the caller can handle it itself.
                false
            } else {
                // Unknown actions are forwarded to the host client through the communicator. If
                // none is set, nothing runs, yet true is returned.
                PaymentsGlobalStore.paymentSdkCommunicator?.resolveActionItemData(context, data, actionSource)
                true
            }
        }
    }
    // Reached only by the typed-payload branches, because the else branch returns its own result.
    return true
}

/**
 * Public entry point. It only reorders the arguments for resolveActionByData, and every nested
 * action in this code goes back through it.
 */
fun resolveActionItem(
    context: Context,
    actionItem: ActionItemData?,
    actionSource: ActionSourceData? = null,
    resultIntentFn: ((Intent) -> Unit)? = null,
    returnDataOnly: Boolean = false,
): Boolean {
    return resolveActionByData(actionItem, context, actionSource, resultIntentFn, returnDataOnly)
}

/**
 * Requires a live Activity, a non-null interactionId and an activity that implements
 * PaymentsClientCommunicationInterface with a non-null observer. If any is missing, nothing is
 * subscribed.
 */
private fun Context.handleInteractionId(data: ActionItemData?) {
    val activity = (this as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
    val interactionId = data?.interactionId ?: return
    val eventLiveData =
        (activity as? PaymentsClientCommunicationInterface)?.getObserver() ?: return
    PaymentUtils.subscribeEvent(interactionId, eventLiveData)
}

private fun Context.openCreditLinePage() {
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        // Each screen opened here uses its own request code: 3 netbanking, 4 top-up, 5 add money,
        // 6 rename card, 7 add card, 8 credit line and 1234 webview. This lets the caller's
        // onActivityResult tell the results apart.
        val requestCode = 8
        val creditLineIntent = Intent(this, CreditLineWalletSignUpActivity::class.java)
        startActivityForResult(
            creditLineIntent,
            requestCode,
        )
    }
}

private fun Context.openNetbankingPage(subtypeObject: Subtype) {
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        // The subtype's type decides the bank_type extra.
        val banksIntent = Intent(this, BankOptionsActivity::class.java).also { intent ->
            val bankType = when (subtypeObject.type) {
                "netbanking" -> BankTypes.NETBANKING
                "bank_transfer" -> BankTypes.BANK_TRANSFER
                else -> {
                    // Should not be here!
                    track(
                        "SDKInvalidBankType",
                        subtypeObject.type,
                    )
                    // Any type other than "netbanking" or "bank_transfer" is tracked as
                    // SDKInvalidBankType and then treated as NETBANKING, so the page still opens.
                    BankTypes.NETBANKING
                }
            }

            intent.putExtra("bank_type", bankType)
        }

        startActivityForResult(banksIntent, 3)
    }
}

private fun Context.handleAddCard(subtypeObject: Subtype) {
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        val addCardIntent = Intent(this, ZomatoAddCardActivity::class.java).also { intent ->
            val bundle = Bundle().also {
                it.putSerializable("subtype", subtypeObject)
                // Only the MANAGE page type adds the source and payment_settings_page extras.
                if (subtypeObject.pageType == PaymentOptionsPageType.MANAGE) {
                    it.putString("source", "accounts_page")
                    it.putString(
                        "payment_settings_page",
                        "1",
                    )
                }
            }
            intent.putExtras(bundle)
        }
        startActivityForResult(addCardIntent, 7)
    }
}

/**
 * Unmatched or null action types are ignored, with no result set and no screen opened.
 */
private fun Context.handleSubtypeActionData(
    actionType: String?,
    subtypeObject: Subtype,
    resultIntentFn: ((Intent) -> Unit)? = null,
) {
    when (actionType) {
        "add_card" -> handleAddCard(subtypeObject)

        "select_generic_payment_option" -> setResultAndFinish(
            PaymentOptionsUtils.ResultData(
                paymentMethodData = subtypeObject,
                paymentMethod = "generic_payment_method",
            ),
            resultIntentFn,
        )

        "open_netbanking_page" -> openNetbankingPage(subtypeObject)
    }
}

/**
 * A null actionType becomes an empty string, which matches no branch, so nothing happens.
 */
private fun Context.handleBankActionData(
    actionType: String?,
    bankObject: ZBank,
    resultIntentFn: ((Intent) -> Unit)? = null,
) = (actionType
    ?: "").let {
    when (it) {
        "select_netbanking" -> {
            // The payment method key comes from PaymentUtils based on the bank, unlike the other
            // select handlers, which use fixed keys.
            val result = PaymentUtils.getResultFromBankType(bankObject)
            val resultData = PaymentOptionsUtils.ResultData(
                paymentMethodData = bankObject,
                paymentMethod = result,
            )
            setResultAndFinish(resultData, resultIntentFn)
        }
        else -> {}
    }
}

/**
 * Sends the card's id, last four digits and name as a JSON string extra to the rename screen.
 */
private fun Context.openRenameCardPage(cardObject: ZCard) {
    val card = CardEditModel(
        cardObject.cardId,
        cardObject.lastFourDigits,
        cardObject.cardName,
    )
    // The JSON is built before the activity check, so it is also built when no screen opens.
    val serializedCard = ZCardUtils.jsonify(card, CardEditModel::class.java)

    val activityInstance = (this as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }
    if (activityInstance != null) {
        activityInstance.run {
            val intent = Intent(this, ZomatoRenameCardActivity::class.java)
            intent.putExtra("edit_card_request", serializedCard)

            this.startActivityForResult(intent, 6)
        }
    }
}

/**
 * Sends the same extras as openRechargePaytmWalletPage but launches TopUpWalletActivity with
 * request code 4.
 */
private fun Context.openRechargeTopupWalletPage(walletObject: ZWallet) {
    (this as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
        startActivityForResult(
            Intent(this, TopUpWalletActivity::class.java).also {
                it.putExtras(
                    Bundle().apply {
                        putBoolean("ExternalWalletRechargeFragment", true)
                        putSerializable("wallet", walletObject)
                    },
                )
            },
            4,
        )
    }
}

/**
 * Sends the same wallet extras but launches PaymentsFragmentContainerActivity with request code 5.
 */
private fun Context.openRechargePaytmWalletPage(walletObject: ZWallet) {
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        startActivityForResult(
            Intent(
                this,
                PaymentsFragmentContainerActivity::class.java,
            ).also {
                it.putExtras(
                    Bundle().apply {
                        putBoolean("ExternalWalletRechargeFragment", true)
                        putSerializable("wallet", walletObject)
                    },
                )
            },
            5,
        )
    }
}

/**
 * "recharge_topup_wallet" and "add_money" open different screens, and "select_wallet" returns the
 * wallet under the "linked_wallet" key.
 */
private fun Context.handleZWalletActionData(
    actionType: String?,
    walletObject: ZWallet,
    resultIntentFn: ((Intent) -> Unit)? = null,
) {
    when (actionType) {
        "recharge_topup_wallet" -> openRechargeTopupWalletPage(walletObject)

        "add_money" -> openRechargePaytmWalletPage(walletObject)

        "select_wallet" -> setResultAndFinish(
            PaymentOptionsUtils.ResultData(
                paymentMethodData = walletObject,
                paymentMethod = "linked_wallet",
            ),
            resultIntentFn,
        )
        else -> {}
    }
}

/**
 * Selecting a card returns it under "saved_card", and renaming opens the edit screen. Any other
 * type does nothing.
 */
private fun Context.handleZCardActionData(
    actionType: String?,
    cardObject: ZCard,
    resultIntentFn: ((Intent) -> Unit)? = null,
) {
    when (actionType) {
        "select_card" -> setResultAndFinish(
            PaymentOptionsUtils.ResultData(
                paymentMethodData = cardObject,
                paymentMethod = "saved_card",
            ),
            resultIntentFn,
        )

        "rename_card" -> {
            this.openRenameCardPage(cardObject)
        }

        else -> {}
    }
}

/**
 * Only "select_upi_option" acts, returning the UPI object under "upi_data". A null actionType
 * becomes an empty string and is ignored.
 */
private fun Context.handleZUpi(
    actionType: String?,
    upiObject: ZUpi,
    resultIntentFn: ((Intent) -> Unit)? = null,
) = (
    actionType
        ?: ""
    ).run {
    when (this) {
        "select_upi_option" -> {
            val resultData = PaymentOptionsUtils.ResultData(
                paymentMethodData = upiObject,
                paymentMethod = "upi_data",
            )
            setResultAndFinish(resultData = resultData, resultIntentFn)
        }
        else -> {}
    }
}

/**
 * Only "select_upi_collect" acts, returning the object under the "upi_collect" key.
 */
private fun Context.handleZUPICollect(
    actionType: String?,
    upiCollectObject: ZUPICollect,
    resultIntentFn: ((Intent) -> Unit)? = null,
) = (actionType ?: "").let {
    when (it) {
        "select_upi_collect" -> {
            val resultData = PaymentOptionsUtils.ResultData(
                paymentMethodData = upiCollectObject,
                paymentMethod = "upi_collect",
            )
            setResultAndFinish(resultData, resultIntentFn)
        }
        else -> {}
    }
}

/**
 * Only "select_pay_later" acts, returning the object under "saved_pay_on_delivery".
 */
private fun Context.handleZPayOnDelivery(
    actionType: String?,
    zPayOnDelivery: ZPayOnDelivery,
    resultIntentFn: ((Intent) -> Unit)? = null,
) = (actionType ?: "").let {
    when (it) {
        "select_pay_later" -> {
            val resultData = PaymentOptionsUtils.ResultData(
                paymentMethodData = zPayOnDelivery,
                paymentMethod = "saved_pay_on_delivery",
            )
            setResultAndFinish(resultData, resultIntentFn)
        }
        else -> {}
    }
}

/**
 * Picks the most recent activity reference whose activity is present, not finishing and not
 * destroyed. If none qualifies or no communicator is set, nothing happens.
 */
private fun handleDismissInBackstackFlow(data: ActionItemData? = null) {
    val lastActivityRef = PaymentsGlobalStore.paymentSdkCommunicator?.activityList?.findLast {
        it.get() != null && it.get()?.isFinishing != true && it.get()?.isDestroyed != true
    } ?: return
    val lastActivity = lastActivityRef.get()!!
    // Unlike dismissPage, the dismissal comes first here, and the nested action then runs against
    // the same lastActivity.
    if (!lastActivity.dismissSheet()) (lastActivity as? AppCompatActivity)?.finish()

    (data?.payload as? ActionItemData)?.let {
        resolveActionItem(lastActivity, it)
    }
}

/**
 * Resolves each entry in list order with the shared actionSource. Entries that are not
 * ActionItemData are skipped, and a non-list payload does nothing.
 */
private fun Context.handleMultiActionList(
    data: ActionItemData?,
    actionSource: ActionSourceData?,
) {
    (data?.payload as? List<*>)?.forEach {
        if (it is ActionItemData) {
            resolveActionItem(this, it, actionSource)
        }
    }
}

/**
 * The result comes from the payment instrument and is stored under its paymentMethod key. An
 * optional post_body extra sits beside it.
 */
private fun Context.handleDismissWithResult(actionData: DismissWithResultActionData?) {
    val resultData =
        PaymentUtils.getPaymentsResultDataFromPaymentInstrument(actionData?.paymentInstrument)
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        val intent = Intent().also { intent ->
            actionData?.postBody?.let {
                intent.putExtra("post_body", it)
            }
            resultData?.let {
                intent.putExtra(it.paymentMethod, it.paymentMethodData)
            }
        }
        // RESULT_OK is set even when both extras are absent.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

private fun handleReloadPaymentScreen(
    data: ReloadPaymentScreenData?,
    returnFalse: Boolean? = null,
) {
    // Posts the reload data, which may be null, to RefreshPaymentsPage listeners.
    val event = Event(RefreshPaymentsPage, data)
    EventBus.getInstanceWithParams().post(event)
}

/**
 * Finishes a live Activity with RESULT_OK and the chosen payment data stored under the
 * paymentMethod key.
 */
private fun Context.setResultAndFinish(
    resultData: PaymentOptionsUtils.ResultData,
    resultIntentFn: ((Intent) -> Unit)? = null,
) {
    (this as? Activity)?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }?.run {
        val intent = Intent().also { intent ->
            intent.putExtra(resultData.paymentMethod, resultData.paymentMethodData)
            // resultIntentFn runs after the method extra is added, so it can add further extras or
            // overwrite that one.
            resultIntentFn?.invoke(intent)
        }
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }
}
