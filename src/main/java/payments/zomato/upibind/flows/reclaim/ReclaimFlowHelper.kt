/*
 * Runs the reclaim bottom sheet and the SMS-then-OTP exchange with an NpciSession behind it. show
 * must come first: it stores the response, listener, activity and action item and attaches the
 * sheet's callbacks. A send_sms deeplink action fetches SIM info, opens a fresh session and asks
 * it for complete info; SmsVerifier then collects a token, which ReclaimSmsCallback feeds into
 * startOtpFlow, and ReclaimCompletionCallback with handleResult finishes the verify request. The
 * current session and the ones it replaced are kept in fields and closed when the sheet is
 * dismissed.
 */
package payments.zomato.upibind.flows.reclaim

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.data.action.DeeplinkActionData

import java.lang.ref.WeakReference

import org.json.JSONObject

import payments.npci.NpciClientFactory
import payments.npci.NpciInfoCallback
import payments.npci.NpciResultCallback
import payments.npci.NpciSession
import payments.npci.data.request.SmsRequest
import payments.npci.data.response.BaseOnboardingResponseData
import payments.npci.data.response.NpciCompleteInfo
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.BottomSheetCallbacks
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.flows.sms.SmsVerifier
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.network.ZDeserializer
import payments.zomato.upibind.utils.SimInfoHelper
import payments.zomato.upibind.utils.UpiBindListener
import payments.zomato.upibind.utils.UpiUtils

internal class ReclaimFlowHelper {

    /**
     * Set by show; the error, mismatch, network error and loading screens are all read from it,
     * and while it is null startOtpFlow does nothing.
     */
    internal var reclaimResponse: ReclaimFlowResponse? = null
        private set

    internal var listener: ReclaimListener? = null
        private set

    /**
     * Strong reference to the activity set in show, used for deeplinks, session creation and
     * SmsVerifier; dismissing the sheet does not clear it.
     */
    private var context: AppCompatActivity? = null
    /**
     * Weak, so bottomSheet turns null once the sheet is collected, which is why every sheet call
     * here is null-safe.
     */
    private var bottomSheetRef: WeakReference<UpiGenericBottomSheetWithoutRV>? = null

    internal val activity: AppCompatActivity?
        get() = context

    internal val bottomSheet: UpiGenericBottomSheetWithoutRV?
        get() = bottomSheetRef?.get()

    private var session: NpciSession? = null
    /** Sessions a startOtp bind replaced; they may still answer that startOtp, so they are closed on dismiss. */
    private val replacedSessions = mutableListOf<NpciSession>()
    private var actionItem: ActionItemData? = null
    /**
     * Filled only by onBindError with the second carrier name, so it stays null if that callback
     * never ran.
     */
    private var carrierName: String? = null

    /**
     * The callback reads the session field when invoked rather than capturing it, so
     * onVerifyRequest verifies on whichever session startOtpFlow's bind result installed last.
     */
    private fun createCallback(): NpciResultCallback = object : NpciResultCallback {
        override fun onVerifyRequest(requestId: String) {
            session?.verifyOtp(ReclaimCompletionCallback(this@ReclaimFlowHelper), requestId)
        }

        override fun onFailure(errorCode: Int, responseData: BaseOnboardingResponseData?) {
            bottomSheet?.setDismissState(2)
            // Codes other than 1, 2, 3, 5 and 6 only change the dismiss state and show no screen.
            when (errorCode) {
                1, 2, 3, 5 -> {
                    // The response's own error screen wins over the configured one
                    val screen = responseData?.errorScreen ?: reclaimResponse?.errorScreen
                    screen?.let {
                        bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData))
                    }
                }
                6 -> {
                    val screen = reclaimResponse?.mismatchScreen
                    screen?.let {
                        bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData))
                    }
                }
            }
        }
    }

    /**
     * Any non-deeplink action opens only while the activity is neither finishing nor destroyed, so
     * a click after teardown is dropped.
     */
    private fun handleAction(data: ActionItemData) {
        val actionData = data.actionData
        if (actionData is DeeplinkActionData) {
            handleDeeplink(actionData)
        } else {
            val activity = context
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                UpiUtils.openAction(activity, data)
            }
        }
    }

    private fun handleDeeplink(deeplinkAction: DeeplinkActionData) {
        val deeplinkUrl = deeplinkAction.url
        deeplinkUrl?.let {
            // Any other URL goes to the UI library's deeplink provider, and nothing opens if that
            // provider is null.
            if (it.contains("send_sms")) {
                val appContext = context!!.applicationContext
                SimInfoHelper.fetchSimInfo(appContext, object: UpiBindListener {
                    override fun onBindResult(
                        phonenNumber: String,
                        simCarrier: String,
                        isPreferred: Boolean,
                        dontShowReminder: Boolean
                    ) {
                        context?.let { appCompatActivity ->
                            session?.close()
                            // Any session already open is closed just before this one, bound to
                            // the number SIM info reported, replaces it.
                            session = NpciClientFactory.createSession(
                                    UpiUtils.clientId(),
                                    phonenNumber,
                                    "com.example.app",
                                    appCompatActivity.applicationContext
                                )
                            // A non-zero "sim" in the payload selects the carrier reported for the second SIM
                            val simInt: Int = deeplinkAction.payload?.let {
                                // A null payload or one without a sim key yields 0 and so the
                                // carrier from onBindResult; {"sim":1} picks carrierName instead.
                                JSONObject(it).optInt("sim", 0)
                            } ?: 0
                            // The same payload string is deserialized into the request and also
                            // attached whole through setPayload.
                            val request =
                                ZDeserializer.fromJson(deeplinkAction.payload, SmsRequest::class.java)
                            if (simInt == 0) {
                                request?.setSimCarrier(simCarrier)
                            } else {
                                request?.setSimCarrier(carrierName)
                            }
                            request?.setPayload(deeplinkAction.payload)
                            startSmsFlow(request)
                        }
                    }

                    override fun onBindError(carrierName1: String, carrierName2: String) {
                        carrierName = carrierName2
                    }
                })
            } else {
                UiLibInitializer.getDeeplinkProvider()?.openDeeplink(context!!, it)
            }
        }
    }

    internal fun handleResult(result: ReclaimResult) {
        // Status must equal the exact string success; any other value, null included, shows the
        // configured error screen.
        if (result.status == "success") {
            result.takeIf { it.title != null }
                ?.let { bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, null, null)) }
            listener?.onSuccess(actionItem)
            // A timeInSeconds of 3 posts dismissSheet on the main looper after 3000 ms; without
            // autoDismissData the sheet stays open.
            result.autoDismissData?.timeInSeconds?.let { seconds ->
                Handler(Looper.getMainLooper()).postDelayed({ dismissSheet() }, seconds * 1000L)
            }
        } else {
            reclaimResponse?.errorScreen
                ?.let { bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData)) }
        }
    }

    /**
     * The posted dismiss can fire after the sheet or its activity is gone, so it checks the weak
     * reference, isAdded and the activity state; dismissAllowingStateLoss also permits dismissing
     * after state has been saved.
     */
    private fun dismissSheet() {
        val sheet = bottomSheet ?: return
        if (sheet.isAdded) {
            val act = sheet.activity
            if (act != null && !act.isFinishing && !act.isDestroyed) {
                sheet.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Asks the session for complete info, then hands it, paired with 0, to SmsVerifier along with
     * a ReclaimSmsCallback that keeps that info for the OTP step.
     */
    private fun startSmsFlow(smsRequest: SmsRequest?) {
        session?.requestCompleteInfo(smsRequest, object : NpciInfoCallback {
            override fun onInfo(completeInfo: NpciCompleteInfo) {
                SmsVerifier.verify(Pair(completeInfo, 0), activity!!, ReclaimSmsCallback(this@ReclaimFlowHelper, completeInfo))
            }
            override fun onError() {
                reclaimResponse?.networkErrorScreen?.let {
                    bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData))
                }
            }
        })
    }

    /**
     * Shows the loading screen and sets dismiss state 0 before starting OTP; flowId here carries
     * the SMS token.
     */
    internal fun startOtpFlow(flowType: String, flowId: String, header: String) {
        reclaimResponse?.let { response ->
            bottomSheet?.showImageText(
                ImageTextConfig(response.loadingTitle, response.loadingSubtitle, response.loadingImage, false, null)
            )
            bottomSheet?.setDismissState(0)
            session?.startOtp(createCallback(),
                    object : UpiBindListener {
                        override fun onBindResult(
                            phonenNumber: String,
                            simCarrier: String,
                            isPreferred: Boolean,
                            dontShowReminder: Boolean
                        ) {
                            // The new session becomes the one onVerifyRequest verifies on, while
                            // the old one is parked rather than closed.
                            context?.let { appCompatActivity ->
                                session?.let { replacedSessions.add(it) }
                                session = NpciClientFactory.createSession(
                                    UpiUtils.clientId(),
                                    phonenNumber,
                                    "com.example.app",
                                    appCompatActivity
                                )
                            }
                        }

                        override fun onBindError(carrierName1: String, carrierName2: String) {}
                    },
                    flowType,
                    flowId,
                    header
            )
        }
    }

    fun show(reclaimFlowResponse: ReclaimFlowResponse, context: AppCompatActivity, listener: ReclaimListener, hostFragment: Fragment?) {
        reclaimResponse = reclaimFlowResponse
        this.listener = listener
        val bs = UpiGenericBottomSheetWithoutRV.newInstance(
            ImageTextConfig(
                reclaimFlowResponse.title,
                reclaimFlowResponse.subtitle,
                reclaimFlowResponse.image,
                true,
                reclaimFlowResponse.buttonData,
                reclaimFlowResponse.dualSimButtonsData
            )
        )
        // Once the sheet is only weakly held, it is shown in the host fragment's child manager
        // when a fragment is given, otherwise in the activity's.
        bottomSheetRef = WeakReference(bs)
        this.context = context
        this.actionItem = reclaimFlowResponse.actionItem

        val fm = hostFragment?.childFragmentManager ?: context.supportFragmentManager
        bottomSheet?.show(fm, "GenericBottomSheetWithoutRV")

        bottomSheet?.setListener(object : BottomSheetCallbacks {
            override fun onActionItemClicked(actionItemData: ActionItemData) {
                handleAction(actionItemData)
            }

            // A cancel ends in a dismiss too, so the session is closed once here.
            override fun onSheetDismissed(dialog: DialogInterface) {
                session?.close()
                replacedSessions.forEach { it.close() }
            }
        })
    }

}
