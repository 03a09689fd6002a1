/*
 * Handles user input on the UPI onboarding screens. It routes action items either to a
 * confirmation alert or to UpiSharedViewModel, builds the set-UPI-PIN call from the PIN fragment's
 * inputs and a JSON deeplink payload, requests the SMS and phone permissions, and shows three
 * confirm/cancel alerts. Each alert takes a positive listener and a dismiss listener, both built
 * by the private factories at the top. The helper keeps no state, so callers pass in the activity,
 * fragment manager and view model each time.
 */
package payments.zomato.upibind.flows.onboarding

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertShowUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.manage.data.request.ManageUpiRequestData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views.UpiPinFragment
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModel
import payments.zomato.upibind.generic.alertbox.AlertBoxManager
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData
import payments.zomato.upibind.network.ZDeserializer
import payments.zomato.upibind.sushi.data.UpiAnalyticsEvent
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

/**
 * Helper for the UPI onboarding flow: alert dialogs, permission requests and action handling.
 */
class UpiOnboardingHelper {

    private fun createDismissListener() = DialogInterface.OnClickListener { dialog, _ ->
        dialog?.dismiss()
    }

    /**
     * Finishes only while the activity is neither finishing nor destroyed, so a click that lands
     * after teardown does nothing.
     */
    private fun createFinishActivityListener(activity: AppCompatActivity) = DialogInterface.OnClickListener { _, _ ->
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    private fun createDismissListenerForAlert() = DialogInterface.OnClickListener { dialog, _ ->
        dialog?.dismiss()
    }

    /**
     * The analytics event is posted on every click, even when the finish guard then skips
     * finishing.
     */
    private fun createTrackAndFinishListener(activity: AppCompatActivity) = DialogInterface.OnClickListener { _, _ ->
        EventManager.getInstance().post(Event(UpiAnalyticsEvent))
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    private fun createCancelDialogListener() = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface?.dismiss()
    }

    /**
     * Tells the view model the alert was confirmed before closing the dialog, so the view model
     * acts while the dialog is still up.
     */
    private fun createSharedViewModelListener(upiSharedViewModel: UpiSharedViewModel) = DialogInterface.OnClickListener { dialog, _ ->
        upiSharedViewModel.onAlertConfirmed()
        dialog?.dismiss()
    }

    /**
     * ManageUpiRequestData actions take the alert or proceed path. Other actions are dispatched on
     * their actionType string. The loader is shown only before view model calls that do work. The
     * landing page and dismiss paths never show it.
     */
    fun handleActionItem(
        it: ActionItemData,
        sharedViewModel: UpiSharedViewModel,
        button: ZButtonWithLoader,
        context: Context
    ) {
        if (it.actionData is ManageUpiRequestData) {
            val currentPage = sharedViewModel.currentPage
            // containsMatchIn allows a partial match. For example, a pageRegex of "pin" matches
            // the page "set_upi_pin". A null currentPage never shows the alert.
            val shouldShowAlert = currentPage != null &&
                Regex((it.actionData as? ManageUpiRequestData)?.pageRegex.orEmpty()).containsMatchIn(currentPage)

            if (shouldShowAlert) {
                AlertShowUtils.showAlert(
                    (it.actionData as? ManageUpiRequestData)?.alertData,
                    context,
                    { clickAction ->
                        if (clickAction != null) {
                            // The loader starts only when the chosen alert button carries a
                            // clickAction. A null result or a missing clickAction leaves the
                            // button idle and does nothing.
                            clickAction.clickAction?.let { newActionItemData ->
                                button.showLoader(true)
                                sharedViewModel.handleClickAction(
                                    newActionItemData
                                )
                            }
                        }
                    }
                )
            } else {
                button.showLoader(true)
                sharedViewModel.proceedWithManageUpi()
            }
        } else {
            // The match is on exact action type strings. Any unrecognised type falls through to
            // the generic view model handler.
            if (it.actionType == "open_upi_onboarding_landing_page") {
                sharedViewModel.openLandingPage()
            } else if (it.actionType == "dismiss_page") {
                UpiUtils.handleDismissPage(context, it)
            } else {
                button.showLoader(true)
                sharedViewModel.handleClickAction(
                    it
                )
            }
        }
    }

    /**
     * Reads the card digits and typed expiry from the fragment, parses the payload into
     * SetUpiPinRequest, and then always calls setUpiPin, passing defaults for any field it could
     * not read.
     */
    fun submitUpiPinRequest(
        deeplinkActionData: DeeplinkActionData,
        supportFragmentManager: FragmentManager,
        sharedViewModel: UpiSharedViewModel
    ) {
        // The fragment must have been added under the tag "UpiPinFragment" for its inputs to be
        // read.
        val upiPinFragment =
            supportFragmentManager.findFragmentByTag("UpiPinFragment") as? UpiPinFragment

        // Skip the first 12 characters of the prefix text and strip spaces
        val lastSixDigitsCard =
            upiPinFragment?.lastSixCardNoInput?.prefixText.toString()
                .substring(12, upiPinFragment?.lastSixCardNoInput?.prefixText.toString().length)
                .replace(" ", "")

        // The expiry is forwarded as typed, without parsing. The payload's own expiry month and
        // year are sent separately.
        val expiry = upiPinFragment?.expiryInput?.editText?.text.toString()

        val requestJson = deeplinkActionData.payload
        // These defaults remain when the payload is null, because the request is then null too,
        // and also when parsing throws.
        var flowId = ""
        var rangeIdTemp = ""
        var flowType = ""
        var expiryMonth: Int? = null
        var verificationRequestId = ""
        var expiryYear = ""

        try {
            val setUpiPinRequest =
                if (requestJson != null) ZDeserializer.fromJson(
                    requestJson,
                    SetUpiPinRequest::class.java
                ) else null
            // Every string field passes through toString().orEmpty(), so a missing value becomes
            // an empty string. Only expiryMonth stays nullable.
            verificationRequestId =
                setUpiPinRequest?.account?.verificationRequestId?.toString().orEmpty()
            rangeIdTemp =
                setUpiPinRequest?.account?.rangeId?.toString().orEmpty()
            expiryMonth =
                setUpiPinRequest?.account?.expiryMonth
            flowId =
                setUpiPinRequest?.flowId?.toString().orEmpty()
            flowType =
                setUpiPinRequest?.flowType?.toString().orEmpty()
            expiryYear =
                setUpiPinRequest?.account?.expiryYear?.toString().orEmpty()
        } catch (e: Exception) {
            // The exception is logged and swallowed. Because deserialization fails before any
            // assignment, every field keeps its default.
            UpiLogger.logException(e)
        }

        // Arguments are matched by position. Most are Strings, so swapping two of them would still
        // compile.
        sharedViewModel.setUpiPin(
            verificationRequestId,
            expiryMonth,
            rangeIdTemp,
            flowId,
            flowType,
            lastSixDigitsCard,
            expiry,
            expiryYear
        )
    }

    /**
     * Runtime permission requests exist only from API 23 (M). Below that, nothing is requested.
     * The activity receives the result in its permission callback, tagged with
     * smsPermissionRequestCode.
     */
    fun requestSmsPermissions(smsPermissionRequestCode: Int, activity: AppCompatActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                arrayOf(
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.READ_SMS
                ),
                smsPermissionRequestCode
            )
        }
    }

    /**
     * The positive button finishes the activity and the negative one only dismisses the alert.
     */
    fun showFinishAlertDialog(activity: AppCompatActivity) {
        AlertBoxManager.showAlertBox(activity, GenericAlertBoxData(ResourceUtils.getString(R.string.upi_exit_flow_message)), createFinishActivityListener(activity),
            createDismissListener()
        )
    }

    /**
     * Uses the same exit message as showFinishAlertDialog, but the positive button also posts an
     * analytics event before finishing.
     */
    fun showCancelAlertDialog(activity: AppCompatActivity) {
        AlertBoxManager.showAlertBox(activity, GenericAlertBoxData(ResourceUtils.getString(R.string.upi_exit_flow_message)),
            createTrackAndFinishListener(activity), createDismissListenerForAlert())
    }

    /**
     * The positive button confirms through the view model and the negative one only dismisses.
     */
    fun showSharedAlertDialog(activity: AppCompatActivity, upiSharedViewModel: UpiSharedViewModel) {
        AlertBoxManager.showAlertBox(activity, GenericAlertBoxData(ResourceUtils.getString(R.string.upi_confirm_alert_message)),
            createSharedViewModelListener(upiSharedViewModel), createCancelDialogListener())
    }
}
