/*
 * Hosts the UPI manage screen. It reads a ManageBaseInitModel from its arguments, builds a
 * ManageAccountViewModel through its own factory, and swaps child fragments into one container as
 * the view model's LiveData emit home, account, mandate-list or empty-state results. On view
 * creation it runs a root check off the main thread; a device that passes moves on to SIM and
 * permission checks, which end in phone verification through SimInfoHelper and the view model's
 * proceed step. Taps from child screens, bottom sheets and global EventManager events are routed
 * back to the view model, UpiUtils or DeeplinkRouter. Every handler that touches sharedViewModel
 * depends on onViewCreated having set it first.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonElement
import com.zomato.android.zcommons.permissions.PermissionCallback
import com.zomato.android.zcommons.permissions.PermissionRationale
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.parseColorOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.setViewMargin
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import payments.npci.NpciClientFactory
import payments.zomato.upibind.Colors
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StringRes
import payments.zomato.upibind.flows.BaseUpiActivity
import payments.zomato.upibind.flows.OnboardingCallback
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.flows.manage.network.ManageRepository
import payments.zomato.upibind.flows.manage.viewmodel.ManageAccountViewModel
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.BottomSheetCallbacks
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.flows.reclaim.ReclaimFlowHelper
import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse
import payments.zomato.upibind.flows.reclaim.ReclaimListener
import payments.zomato.upibind.flows.reclaim.UpiChangeBankAccountItem
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheetListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.commondata.CommonPaymentData
import payments.zomato.upibind.generic.curator.SectionCurator
import payments.zomato.upibind.generic.emptystates.views.EmptyStateFragment
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.network.ApiCallResponse
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.sushi.data.ManageRefreshEvent
import payments.zomato.upibind.sushi.data.PaymentsEvent
import payments.zomato.upibind.sushi.data.ResetEvent
import payments.zomato.upibind.sushi.data.SyncEvent
import payments.zomato.upibind.sushi.data.UpiAnalyticsEvent
import payments.zomato.upibind.sushi.helpers.DeeplinkRouter
import payments.zomato.upibind.sushi.helpers.SushiHelper
import payments.zomato.upibind.sushi.helpers.UpiEventPublisher
import payments.zomato.upibind.upiui.customAlertPopup.AlertPopupHelper
import payments.zomato.upibind.utils.RootDetectorHolder
import payments.zomato.upibind.utils.SimInfoHelper
import payments.zomato.upibind.utils.UpiBindListener
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils
import payments.zomato.upibind.utils.UrlParamParser
import retrofit2.Response

/**
 * Acts as its own CoroutineScope, as the listener for generic bottom sheets, and as the onboarding
 * callback handed to the host activity.
 */
class ManageParentFragment() : Fragment(), UpiGenericBottomSheetListener, OnboardingCallback, CoroutineScope {
    /**
     * Pages through the shared view model: c ignores its argument and asks the view model to load
     * with its next-page params, and d reports whether the view model has more pages.
     */
    private class LoadMoreProvider(
        private val fragment: ManageParentFragment,
    ) {
        fun c(viewData: Any?) {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.loadMore(
                fragment.sharedViewModel
                    .getNextPageParams(),
            )
        }

        fun d(): Boolean =
            fragment.sharedViewModel
                .hasMore()
    }

    /**
     * Set in onViewCreated; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedViewModel: ManageAccountViewModel

    /**
     * View references are filled in onCreateView and stay null until then, so every use goes
     * through safe calls.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var noContentView: UpiNoContentView? = null
    /**
     * Ends up pointing at the same view as noContentTitle; the root check writes its error text
     * here.
     */
    private var titleTextView: TextView? = null

    /**
     * Handles failures from the root-check coroutine. Cancellation is ignored. Any other error is
     * logged, tracked as a root-check result of 0 with source coroutine_exception, and the flow
     * continues to the SIM and permission step on the UI thread, provided the activity is still
     * alive.
     */
    private class CoroutineErrorHandler(
        private val activity: FragmentActivity?,
        private val fragment: ManageParentFragment,
    ) : CoroutineExceptionHandler {
        /**
         * Returns the CoroutineExceptionHandler key so the coroutine machinery finds this element
         * in the context.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Cancellation comes from the scope being shut down and is not treated as an error.
            if (exception is CancellationException) {
                return
            }
            UpiLogger.logException(Exception(exception))
            // Every non-cancellation failure is tracked with the same value, 0, that a device
            // passing the root check gets.
            UpiLogger.trackEventWithSource("jailbreak_root_tracking", "0", "coroutine_exception")
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The failing coroutine ran on Dispatchers.IO, so the permission step is posted to
                // the UI thread.
                activity.runOnUiThread { fragment.requestSmsPermission() }
            }
        }
    }

    /**
     * Function object that resets the shared view model; it reads the field when invoked, so it
     * must run after onViewCreated.
     */
    private class SharedViewModelReset(
        private val fragment: ManageParentFragment,
    ) : () -> Unit {
        override fun invoke() {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.reset()
        }
    }

    /**
     * Function object that asks the shared view model to refresh; like the reset object, it reads
     * the field at call time.
     */
    private class SharedViewModelInvoker(
        private val fragment: ManageParentFragment,
    ) : () -> Unit {
        override fun invoke() {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.refresh()
        }
    }

    /**
     * Positive-click handler for the result alert. Only the bundle half of the pair is forwarded;
     * handleActionResult ends the given activity with it.
     */
    private class ActivityResultHandler(
        private val fragment: ManageParentFragment,
        private val result: Pair<ActionItemData, Bundle>,
    ) : (Activity) -> Unit {
        override fun invoke(activity: Activity) {
            fragment.handleActionResult(activity, result.second)
        }
    }

    /**
     * Answers the permanent-denial dialog. Positive opens this app's system settings page through
     * activityResultLauncher, whose callback in onAttach re-checks the SIM on return. Negative
     * closes the activity.
     */
    private class DialogActionListener(
        private val fragment: ManageParentFragment,
    ) : ZCustomDialog.ActionListener {
        override fun onPositiveClick(zCustomDialog: ZCustomDialog) {
            // Nothing happens once the activity is gone, because the settings intent needs its
            // package name.
            if (fragment.activity == null || (fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true)) {
                return
            }
            zCustomDialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package: URI built from the activity's package name selects this app's details
            // page in system settings.
            intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
            this.fragment.activityResultLauncher?.launch(intent)
        }

        override fun onNegativeClick(zCustomDialog: ZCustomDialog) {
            val currentActivity = fragment.activity
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                zCustomDialog.dismiss()
                currentActivity.finish()
            }
        }
    }

    /**
     * Success callback of an API call started from a bottom-sheet tap. It first runs the tapped
     * item's own action with the sheet's context, then parses the body into ApiCallResponse and
     * logs it. The action carried in the response runs on the activity only while the fragment is
     * attached and the activity is alive.
     */
    private class ResponseHandler(
        private val context: Context,
        private val fragment: ManageParentFragment,
    ) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
        override fun invoke(
            resp: Response<JsonElement>,
            string: String,
            data: ActionItemData?,
        ) {
            this.handleResponse(resp, string, data)
        }

        private fun handleResponse(
            resp: Response<JsonElement>,
            str: String,
            data: ActionItemData?,
        ) {
            val actionData = data
            if (actionData != null) {
                UpiUtils.handleAction(context, actionData)
            }
            val apiCallOnTapResponse: ApiCallResponse =
                ApiClient
                    .getGson()
                    .fromJson(
                        resp.body(),
                        ApiCallResponse::class.java,
                    )
            UpiLogger.trackApiCallResponse(apiCallOnTapResponse)
            val successAction = apiCallOnTapResponse.getActionData()
            if (successAction != null) {
                val activityOrNull = fragment.activity
                // The response can arrive after the user has left the screen, so the response
                // action runs only on a live, attached host.
                if (fragment.isAdded && activityOrNull != null && !activityOrNull.isFinishing && !activityOrNull.isDestroyed) {
                    UpiUtils.handleAction(activityOrNull, successAction)
                }
            }
        }
    }

    /**
     * All three spacing configurations return the same top spacing, the Dimens.itemTopSpacing
     * resource in pixels, read each time it is asked for.
     */
    private class ContentSpacing : SpacingConfiguration {
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemTopSpacing)
    }

    private class ListSpacing : SpacingConfiguration {
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemTopSpacing)
    }

    private class SectionSpacing : SpacingConfiguration {
        override fun getTopSpacing(): Int = ResourceUtils.getDimensionPixelOffset(Dimens.itemTopSpacing)
    }

    /**
     * Builds the view model on a repository over a Retrofit service created for the upi_gateway
     * key. ViewModelProvider calls it only when no instance exists yet for the owner, so a
     * configuration change reuses the old view model. modelClass is not checked, so the factory
     * only serves ManageAccountViewModel.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val apiService: ManageApiService =
                RetrofitHelper.createService(
                    ManageApiService::class.java,
                    "upi_gateway",
                )
            val repository = ManageRepository(apiService)
            @Suppress("UNCHECKED_CAST")
            return ManageAccountViewModel(repository) as T
        }
    }

    /**
     * Order matters here: the view model is created first because observeViewModel and every
     * listener below use it. The observers are bound to viewLifecycleOwner, so they stop with the
     * view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel = createViewModel()
        observeViewModel()
        // Shows the alert from the init model, if there is one, on each view creation.
        showInitAlert()
        swipeRefreshLayout?.setOnRefreshListener { onSwipeRefresh() }
        // Pull-to-refresh is enabled only when the init model marks the screen dismissible;
        // without an init model it stays off.
        swipeRefreshLayout?.isEnabled = initModel?.isDismissible == true
        // Retry on the no-content view goes straight to the view model's retry.
        noContentView?.setRetryClickListener { onNoContentRetry(it) }
        if (initModel?.isFullScreen == true) {
            contentContainer?.apply {
                setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
        }
        // The root check runs on the IO dispatcher inside lifecycleScope, so it stops when the
        // fragment is destroyed, and its errors go to CoroutineErrorHandler. With no activity
        // attached, the check does not start.
        activity?.let { fragmentActivity ->
            lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler(fragmentActivity, this)) {
                checkRootStatus(fragmentActivity)
            }
        }
    }

    // Blocks the screen on rooted devices, otherwise continues with the normal flow.
    private suspend fun checkRootStatus(activity: FragmentActivity) {
        // This call runs on the caller's IO dispatcher; only its Boolean result is carried over to
        // the main thread below.
        val isRooted =
            RootDetectorHolder
                .getRootDetector()
                .checkDeviceRooted(activity.applicationContext)
        withContext(Dispatchers.Main) {
            // On a rooted device the error state and the rooted-device message replace the
            // content, and pull-to-refresh is removed and disabled so no reload can start. No
            // permission or verification step follows on this branch.
            if (isRooted) {
                UpiLogger.trackEvent("jailbreak_root_tracking", "1")
                noContentView?.context?.let { context ->
                    noContentView?.setErrorState(context)
                }
                noContentView?.visibility = View.VISIBLE
                titleTextView?.text = activity.getString(StringRes.rootedDeviceError)
                swipeRefreshLayout?.setOnRefreshListener(null)
                swipeRefreshLayout?.isEnabled = false
            } else {
                UpiLogger.trackEvent("jailbreak_root_tracking", "0")
                // The activity may have closed while the check ran; in that case no further step
                // starts.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    requestSmsPermission()
                }
            }
        }
    }

    /**
     * Read from the arguments in onCreate. It is null when the fragment was built without
     * newInstance or with null data; then every flag reads as false, equality checks on pageType
     * are false and inequality checks are true.
     */
    private var initModel: ManageBaseInitModel? = null
    /**
     * Holds the last alert shown by alertEvent; that alert is dismissed before a new one replaces
     * it, so only one stays on screen.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Registered in onAttach and unregistered in onDetach; the permanent-denial dialog uses it to
     * open system settings.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private var overlayContainer: FrameLayout? = null
    private var contentContainer: FrameLayout? = null
    private var infoContainer: LinearLayout? = null
    private var infoCard: LinearLayout? = null
    private var infoImage: ZRoundedImageView? = null
    private var infoTitle: ZTextView? = null
    private var infoSubtitle: ZTextView? = null
    private var infoButton: ZButton? = null
    private var primaryButton: ZButton? = null
    private var loaderButton: ZButtonWithLoader? = null
    private var footerText: ZTextView? = null
    private var noContentTitle: ZTextView? = null

    /**
     * The change-account sheet built by handleCardButtonAction; onActionItemClicked dismisses it
     * once an account is picked.
     */
    private var bottomSheet: UpiGenericBottomSheet? = null

    /**
     * Set when requestSmsAndPhonePermissions asks for SMS first; the SMS result then chains the
     * phone-state request and clears the flag.
     */
    private var pendingPhoneStateRequest = false

    private val activityTag: String = "ManageActivity"
    /**
     * These tags name child fragments in childFragmentManager and key the view model's
     * upiResponses map. The findFragmentByTag checks in the event handlers look children up by
     * these same strings.
     */
    val manageFragmentTag: String = "manageFragmentTag"
    val manageUpiFragmentTag: String = "manageUpiFragmentTag"
    val manageAccountFragmentTag: String = "manageAccountFragmentTag"
    val mandateFragmentTag: String = "mandateFragmentTag"
    val mandateHistoryFragmentTag: String = "mandateHistoryFragmentTag"
    val mandateDetailsFragmentTag: String = "mandateDetailsFragmentTag"
    val blockedVpaListFragmentTag: String = "blockedVPAListFragmentTag"
    val complaintListFragmentTag: String = "complaintListFragmentTag"

    /**
     * The scope used when this fragment acts as a CoroutineScope. The SupervisorJob keeps one
     * failing child from cancelling the others, and onDestroyView cancels the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.Main)

    /**
     * The observers are held in fields so the same instances can be removed in onDestroy; a new
     * lambda would not match the one that was registered.
     */
    private val refreshHomeObserver = Observer<Event> { handleRefreshHomeEvent(it) }
    private val resetObserver = Observer<Event> { handleResetEvent(it) }
    private val paymentsObserver = Observer<Event> { handlePaymentsEvent(it) }
    private val syncObserver = Observer<Event> { handleSyncEvent(it) }
    private val manageRefreshObserver = Observer<Event> { handleManageRefreshEvent(it) }

    companion object {
        /**
         * Request codes for permission and activity results. SMS and phone state feed
         * onRequestPermissionsResult, and the two register codes feed handleActivityResultCodes;
         * the getters below expose the register and onboarding codes to other callers.
         */
        private val REQUEST_CODE_SMS: Int = 100

        private val REQUEST_CODE_PHONE_STATE: Int = 101

        private val REQUEST_CODE_REGISTER: Int = 107

        private val REQUEST_CODE_REGISTER_FLOW: Int = 108

        private val REQUEST_CODE_ONBOARDING: Int = 109

        /**
         * Stores the init model in the arguments under init_model, where unpackArguments reads it
         * back; a null model is stored as null.
         */
        fun newInstance(initData: ManageBaseInitModel?): ManageParentFragment {
            val fragment = ManageParentFragment()
            val args = Bundle()
            args.putSerializable("init_model", initData)
            fragment.arguments = args
            return fragment
        }

        fun getRequestCodeRegisterFlow(): Int {
            return REQUEST_CODE_REGISTER_FLOW
        }

        fun getRequestCodeRegister(): Int {
            return REQUEST_CODE_REGISTER
        }

        fun getRequestCodeOnboarding(): Int {
            return REQUEST_CODE_ONBOARDING
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, so events keep arriving for as long as the
     * fragment exists, including while its view is being recreated.
     */
    private fun registerEventObservers() {
        EventManager.getInstance().addObserver(UpiAnalyticsEvent, refreshHomeObserver)
        EventManager.getInstance().addObserver(ResetEvent, resetObserver)
        EventManager.getInstance().addObserver(PaymentsEvent, paymentsObserver)
        EventManager.getInstance().addObserver(SyncEvent, syncObserver)
        EventManager.getInstance().addObserver(ManageRefreshEvent, manageRefreshObserver)
    }

    /**
     * Runs for UpiAnalyticsEvent. If the home child is shown, the event's click action goes to the
     * view model. Unless the page is PAY_INFO, the phone is re-verified, and on a bind result
     * requestSmsAndPhonePermissions runs. With a SIM present, that second pass calls
     * verifyPhoneNumber without a callback, which reaches the view model's proceed step.
     */
    private fun handleRefreshHomeEvent(event: Event) {
        val data = event.data as? RefreshUpiHomeData

        if (childFragmentManager.findFragmentByTag(manageUpiFragmentTag) != null) {
            sharedViewModel.handleAction(data?.clickAction)
            if (data != null && data.shouldPlaySound) {
                UpiUtils.openSettings(context)
            }
        }

        if (initModel?.pageType != PageType.PAY_INFO) {
            verifyPhoneNumber { requestSmsAndPhonePermissions() }
        }
    }

    /**
     * Payment, reset and sync events all just reload the manage data.
     */
    private fun handlePaymentsEvent(event: Event) {
        sharedViewModel.fetchManageData()
    }

    private fun handleResetEvent(event: Event) {
        sharedViewModel.fetchManageData()
    }

    private fun handleSyncEvent(event: Event) {
        sharedViewModel.fetchManageData()
    }

    /**
     * Acts only while the current page is MANAGE; it runs the event's click action and then
     * reloads. handleAction receives null when the event carries no RefreshUpiHomeData.
     */
    private fun handleManageRefreshEvent(event: Event) {
        val data = event.data as? RefreshUpiHomeData
        if (initModel?.pageType == PageType.MANAGE) {
            sharedViewModel.handleAction(data?.clickAction)
            sharedViewModel.fetchManageData()
        }
    }

    private fun unregisterEventObservers() {
        EventManager.getInstance().removeObserver(UpiAnalyticsEvent, refreshHomeObserver)
        EventManager.getInstance().removeObserver(ResetEvent, resetObserver)
        EventManager.getInstance().removeObserver(PaymentsEvent, paymentsObserver)
        EventManager.getInstance().removeObserver(SyncEvent, syncObserver)
        EventManager.getInstance().removeObserver(ManageRefreshEvent, manageRefreshObserver)
    }

    /**
     * Parses the init model's subtitle with UrlParamParser and passes the result to handleRefresh;
     * a null subtitle goes to the parser as null.
     */
    fun refreshUpiHome() {
        sharedViewModel.handleRefresh(data = UrlParamParser.parse(initModel?.subtitle))
    }

    /**
     * Finishes only a live activity, so a second call, or a call after teardown, does nothing.
     */
    private fun finishActivitySafely() {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    }

    /**
     * Fills the info area under the child content from the footer data, and hides the whole area
     * when that data is null. The card, the card button, the primary button, the loader button and
     * the footer each hide when their own data is missing.
     */
    private fun bindInfoSection(data: CommonPaymentData?) {
        if (data != null) {
            infoContainer?.visibility = View.VISIBLE
            // The top margin comes from the data in dp, converted to pixels (16 dp at density 2
            // gives 32 px); without it the infoContainerMargin dimension is used.
            infoContainer.setViewMargin(
                data.topMargin?.dpToPx()
                    ?: resources.getDimensionPixelOffset(Dimens.infoContainerMargin)
            )

            val cardData = data.cardData
            if (cardData != null) {
                infoCard?.visibility = View.VISIBLE
                infoTitle?.setTextOrHide(cardData.title)
                infoSubtitle?.setTextOrHide(cardData.subtitle)
                infoImage?.setImageDataOrHide(cardData.image)
                // Each side of the image falls back to its default on its own, so a missing width
                // with a given height keeps the default width and uses the given height.
                infoImage?.layoutParams?.apply {
                    width = cardData.image?.width?.dpToPx()
                        ?: resources.getDimensionPixelOffset(DimenRes.defaultImageWidth)
                    height = cardData.image?.height?.dpToPx()
                        ?: resources.getDimensionPixelOffset(DimenRes.defaultImageHeight)
                }
                // A missing or unparsable bgColor falls back to the infoCardBackground color.
                infoCard?.setBackgroundColor(
                    requireContext().parseColorOrNull(cardData.bgColor)
                        ?: resources.getColor(Colors.infoCardBackground)
                )
                // The button and the whole card run the same click action, and
                // handleCardButtonAction acts on it only when it opens a bottom sheet.
                cardData.buttonData?.let { cardButton ->
                    infoButton?.setButtonData(cardButton)
                    infoButton?.setOnClickListener {
                        cardButton.clickAction?.let { handleCardButtonAction(it) }
                    }
                    infoCard?.setOnClickListener {
                        cardButton.clickAction?.let { handleCardButtonAction(it) }
                    }
                } ?: run {
                    infoButton?.visibility = View.GONE
                }
            } else {
                infoCard?.visibility = View.GONE
            }

            data.primaryButtonData?.let { button ->
                primaryButton?.visibility = View.VISIBLE
                primaryButton?.setButtonData(button)
                // An isActionDisabled value of 1 leaves the button visible but not clickable; any
                // other value wires its click to the view model.
                if (button.isActionDisabled == 1) {
                    primaryButton?.isClickable = false
                } else {
                    primaryButton?.setOnClickListener {
                        sharedViewModel.handleAction(button.clickAction)
                    }
                }
            } ?: run {
                primaryButton?.visibility = View.GONE
            }

            data.loaderButtonData?.let { loader ->
                loaderButton?.visibility = View.VISIBLE
                // The loader is reset to idle on each bind and switches to loading on tap;
                // loaderEvent and showGenericBottomSheet turn it off again.
                loaderButton?.showLoader(false)
                loaderButton?.setData(loader)
                if (loader.isActionDisabled == 1) {
                    loaderButton?.setButtonEnabled(false)
                } else {
                    loaderButton?.setOnClickListener {
                        loaderButton?.showLoader(true)
                        sharedViewModel.handleAction(loader.clickAction)
                    }
                }
            } ?: run {
                loaderButton?.visibility = View.GONE
            }

            footerText.setTextOrHide(data.footerText)
        } else {
            infoContainer?.visibility = View.GONE
        }
    }

    /**
     * Rebinds the card for a newly chosen bank account and rewrites the loader button's pending
     * API call. Only the account key of the request body is replaced. For example, the old body
     * {"a":1,"account":{old}} with postback {"account":{new}} becomes {"a":1,"account":{new}}. A
     * null old body starts from {}.
     */
    private fun bindBankAccountItem(item: UpiChangeBankAccountItem?) {
        if (item != null) {
            infoSubtitle?.setTextOrHide(item.title)
            infoImage?.loadImage(item.leftImage)
            infoImage?.layoutParams?.apply {
                width = item.leftImage?.width?.dpToPx()
                    ?: resources.getDimensionPixelOffset(DimenRes.defaultImageWidth)
                height = item.leftImage?.height?.dpToPx()
                    ?: resources.getDimensionPixelOffset(DimenRes.defaultImageHeight)
            }

            // Only an ApiCallActionData on the loader button's current click action is changed.
            // The new body is written onto the object reached through the button's current data,
            // so the next tap on that button posts the new account.
            val existingApiCall = loaderButton?.getButton()?.currentData?.clickAction?.actionData as? ApiCallActionData
            if (existingApiCall != null) {
                item.postbackParams?.let {
                    val changedBankRequestData = JSONObject(it)
                    val oldApiRequestData = JSONObject(existingApiCall.postBody ?: "{}")
                    // JSONObject throws JSONException on postback text that is not JSON, and
                    // getJSONObject throws it when the postback has no account object.
                    oldApiRequestData.put("account", changedBankRequestData.getJSONObject("account"))
                    existingApiCall.postBody = oldApiRequestData.toString()
                }
            }
        }
    }

    /**
     * Scoped to this fragment as ViewModelStoreOwner, so the same instance is returned for as long
     * as the fragment lives.
     */
    private fun createViewModel(): ManageAccountViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(ManageAccountViewModel::class.java)
    }

    /**
     * Runs the API call behind a tap inside the generic bottom sheet. Nothing happens unless that
     * sheet is present with a context and the action is an ApiCallActionData; a missing action
     * type is sent as an empty string. On failure the sheet closes and a long error toast appears;
     * on success ResponseHandler runs with the sheet's context.
     */
    private fun handleApiCallOnTap(item: ActionItemData) {
        (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.context?.let {
            val apiCall = item.actionData as? ApiCallActionData
            if (apiCall != null) {
                SushiHelper.makeApiCall(
                    apiCall,
                    item.actionType ?: "",
                    this,
                    null,
                    { _: Throwable ->
                        (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.closeSheet()
                        Toast.makeText(
                            context,
                            StringRes.errorMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    },
                    ResponseHandler(it, this)
                )
            }
        }
    }

    /**
     * Only actions that open a bottom sheet are handled; other actions are ignored. A missing
     * initialHeightPercent is set to 2 on the shared data object itself, so every later use of
     * that data sees 2.
     */
    private fun handleCardButtonAction(data: ActionItemData) {
        if (data.actionData is UpiGenericBottomSheetData) {
            val sheetData = data.actionData as UpiGenericBottomSheetData
            sheetData.initialHeightPercent = sheetData.initialHeightPercent ?: 2
            bottomSheet = UpiGenericBottomSheet.newInstance(sheetData)
            showRadioBottomSheet(sheetData)
        }
    }

    /**
     * The sheet's rows hand a tapped account back through onActionItemClicked, which rebinds the
     * card with it. If no sheet was built, only an error toast appears.
     */
    private fun showRadioBottomSheet(data: UpiGenericBottomSheetData) {
        bottomSheet?.show(childFragmentManager, "GenericBottomSheet")
            ?: Toast.makeText(context, ResourceUtils.getString(StringRes.errorMessage), Toast.LENGTH_SHORT)
                .show()
    }

    /**
     * Fills in defaults on the passed data (initial height 10 percent, full height 1.0) and stops
     * the loader. It then updates the sheet already shown under GenericBottomSheet, or creates a
     * new sheet of type upi.
     */
    private fun showGenericBottomSheet(data: UpiGenericBottomSheetData) {
        data.initialHeightPercent = data.initialHeightPercent ?: 10
        data.height = data.height ?: 1.0

        loaderButton?.showLoader(false)
        val genericBottomSheet =
            childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet

        var prevDataType: Any? = null
        genericBottomSheet?.let {
            val newItems = SectionCurator.curate(data.items)
            // An empty sheet takes the whole new data at once. Item-by-item updates apply only
            // when it already shows content; items are matched by position.
            if (it.isListEmpty()) {
                it.updateSheetData(data)
            } else {
                newItems.forEachIndexed { index: Int, newDataType ->
                    it.updateItemAt(newDataType, index)
                    prevDataType = newDataType
                }
            }
        }

        // A new sheet is created only when none is found, so two calls in a row refresh one sheet
        // instead of stacking two.
        if (genericBottomSheet == null) {
            data.type = "upi"
            UpiGenericBottomSheet.newInstance(data)
                .show(childFragmentManager, "GenericBottomSheet")
        }
    }

    /**
     * Ends the activity with a result. Every bundle entry is copied as a string extra, so an Int 5
     * becomes "5" and a null value becomes "null", under RESULT_OK; an empty bundle still gives
     * RESULT_OK. A null bundle gives RESULT_CANCELED.
     */
    private fun handleActionResult(activity: Activity?, data: Bundle?) {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val result = Intent()
            if (data != null) {
                for (key in data.keySet()) {
                    result.putExtra(key, data[key].toString())
                }
                it.setResult(Activity.RESULT_OK, result)
            } else {
                it.setResult(Activity.RESULT_CANCELED)
            }
            it.finish()
        }
    }

    /**
     * Forwards to handleActivityResultCodes, which is public, so other callers can pass results in
     * as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResultCodes(requestCode, resultCode, data)
    }

    /**
     * Only RESULT_OK with one of the two register codes reloads the data and shows a popup from
     * the extras. RESULT_OK with any other code does nothing, and any other result code calls
     * dataLoadedState.
     */
    fun handleActivityResultCodes(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_REGISTER, REQUEST_CODE_REGISTER_FLOW -> {
                        sharedViewModel.fetchManageData()
                        showAlertFromBundle(data?.extras)
                    }
                }
            }

            else -> {
                sharedViewModel.dataLoadedState()
            }
        }
    }

    /**
     * The popup extra must be an AlertData or null; any other type stored under popup makes the
     * cast throw ClassCastException.
     */
    private fun showAlertFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            (bundle.get("popup") as AlertData?)?.let { showCustomAlert(it) }
        }
    }

    private fun showCustomAlert(alertData: AlertData?) {
        if (alertData != null) {
            AlertPopupHelper.showAlertPopup(activity, alertData)
        }
    }

    /**
     * Hands header content and an optional callback to the hosting BaseUpiActivity; under any
     * other activity the call does nothing.
     */
    fun openUpiFlow(url: String? = null, upiSchemaData: OnboardingData? = null, callback: OnboardingCallback? = null) {
        (activity as? BaseUpiActivity)?.setPageContents(url, upiSchemaData, callback)
    }

    /**
     * The launcher has to be registered before the fragment reaches CREATED, so it is done here.
     * When the user comes back from the settings page, verification continues if a SIM is now
     * detected; otherwise the activity closes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (SimInfoHelper.isSimPresent(context)) {
                verifyPhoneNumber()
            } else {
                finishActivitySafely()
            }
        }
    }

    /**
     * Event observers start here, before any view exists; the init model is unpacked here so that
     * onViewCreated can read its flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventObservers()
        unpackArguments()
    }

    /**
     * Inflates the layout without a parent and caches every view used later; titleTextView and
     * noContentTitle end up as the same view inside the no-content view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mRootView: View = View.inflate(context, Layouts.fragmentManageParent, null)
        swipeRefreshLayout = mRootView.findViewById(Ids.swipeRefreshLayout)
        contentContainer = mRootView.findViewById(Ids.fragmentContainer)
        infoContainer = mRootView.findViewById(Ids.infoContainer)
        infoCard = mRootView.findViewById(Ids.infoCard)
        infoImage = mRootView.findViewById(Ids.infoImage)
        infoTitle = mRootView.findViewById(Ids.infoTitle)
        infoSubtitle = mRootView.findViewById(Ids.infoSubtitle)
        infoButton = mRootView.findViewById(Ids.infoButton)
        primaryButton = mRootView.findViewById(Ids.primaryButton)
        loaderButton = mRootView.findViewById(Ids.loaderButton)
        footerText = mRootView.findViewById(Ids.footerText)
        overlayContainer = mRootView.findViewById(Ids.overlayContainer)
        noContentView = mRootView.findViewById(Ids.noContentView)
        noContentTitle =
            noContentView?.findViewById(Ids.noContentTitle)
        titleTextView = noContentTitle
        return mRootView
    }

    /**
     * Observers are removed here, matching their registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventObservers()
    }

    /**
     * Cancels only this fragment's own scope; the root check runs in lifecycleScope and is not
     * affected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        coroutineContext.cancel()
    }

    /**
     * Drops the launcher registered in onAttach, so a later attach registers a new one.
     */
    override fun onDetach() {
        super.onDetach()
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    /**
     * Handles only the SMS and phone-state codes, and grant results are not read: SIM detection
     * picks the branch. With a SIM, an SMS result leads to verification and a phone-state result
     * to the reclaim retry, after which a pending phone-state request is chained. Without a SIM, a
     * blocked first permission brings up a dialog that offers settings or closing; otherwise
     * PermissionDialogHelper explains the permission and lets the user retry or leave.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_SMS || requestCode == REQUEST_CODE_PHONE_STATE) {
            // Read before clearing, so only an SMS result can chain the phone-state request, and
            // only once. For example, requestSmsAndPhonePermissions sets the flag, the SMS result
            // (100) chains 101, and the 101 result then finds the flag already false.
            val chainPhoneState = requestCode == REQUEST_CODE_SMS && pendingPhoneStateRequest
            pendingPhoneStateRequest = false
            if (SimInfoHelper.isSimPresent(context)) {
                if (requestCode == REQUEST_CODE_SMS) verifyPhoneNumber(null)
                else sharedViewModel.setRetryAction(sharedViewModel.reclaimRetryEvent)
                if (chainPhoneState) requestPermissionsFor(REQUEST_CODE_PHONE_STATE)
            } else {
                val currentActivity = activity
                if (permissions.isNotEmpty() && currentActivity != null) {
                    // After a denial, shouldShowRequestPermissionRationale returning false means
                    // the system will no longer show the prompt, so only the settings page can
                    // grant the permission.
                    val blocked = !shouldShowRequestPermissionRationale(permissions[0])
                    if (blocked) {
                        currentActivity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            ZCustomDialog
                                .Builder(
                                    it
                                )
                                .setMessage(it.getString(StringRes.permissionDialogMessage))
                                .setPositiveButton(
                                    StringRes.permissionDialogPositiveAction,
                                    it.resources.getColor(Colors.dialogNegativeAction)
                                ).setNegativeButton(
                                    StringRes.permissionDialogNegativeAction,
                                    it.resources.getColor(Colors.dialogNegativeAction)
                                ).setActionListener(
                                    DialogActionListener(this@ManageParentFragment)
                                ).show()
                        }
                    } else {
                        PermissionDialogHelper.handlePermissionResult(
                            PermissionRationale(permissions[0], currentActivity.resources.getColor(Colors.dialogNegativeAction), currentActivity),
                            currentActivity,
                            requestCode,
                            false,
                            object : PermissionCallback {
                                override fun onDismissClicked() {
                                    finishActivitySafely()
                                }

                                override fun onPermissionDenied() {
                                    finishActivitySafely()
                                }

                                override fun onRetryClicked() {
                                    requestSmsAndPhonePermissions()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only AUTOPAY pages load their data here, and not when the view model reports that it has
     * already loaded.
     */
    override fun onStart() {
        super.onStart()
        if (!sharedViewModel.isAlreadyLoaded() && initModel?.pageType == PageType.AUTOPAY) {
            sharedViewModel.fetchManageData()
        }
    }

    /**
     * Entry point after a device passes the root check, and from the coroutine error handler.
     */
    private fun requestSmsPermission() {
        checkPermissionsAndVerify()
    }

    /**
     * The spinner is cleared at once; the reload runs only after SIM info comes back through
     * verifyPhoneNumber.
     */
    private fun onSwipeRefresh() {
        verifyPhoneNumber { sharedViewModel.fetchManageData() }
        swipeRefreshLayout?.isRefreshing = false
    }

    private fun onNoContentRetry(view: View) {
        sharedViewModel.retry()
    }

    /**
     * Asks for all four SMS and phone-state permissions together whatever the code; the code only
     * tells onRequestPermissionsResult which step was running. Below Android M there are no
     * runtime prompts, so nothing is asked and no result arrives.
     */
    fun requestPermissionsFor(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.SEND_SMS,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.RECEIVE_SMS,
                    android.Manifest.permission.READ_SMS
                ),
                requestCode
            )
        }
    }

    /**
     * Replaces whatever is in the content container and tags the new child; animations apply only
     * when both enter and exit are given. commit is scheduled, not immediate, so findFragmentByTag
     * right after it may not yet find the new child.
     */
    private fun replaceChildFragment(fragment: Fragment, tag: String, enter: Int? = null, exit: Int? = null) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            Ids.fragmentContainer,
            fragment,
            tag
        )
        if (enter != null && exit != null) {
            transaction.setCustomAnimations(enter, exit)
        }
        transaction.commit()
    }

    /**
     * Reads SIM info and stores the carrier name on a bind result; the success and cancel flags
     * are not read. With runOnSuccess, only that runs. Without it, the view model's proceed step
     * runs with the device id and phone number, then the fallback URL, then the init model's
     * action, and refreshUpiHome runs only if neither handled it. A bind error stores both carrier
     * names and does nothing else.
     */
    private fun verifyPhoneNumber(runOnSuccess: (() -> Unit)? = null) {
        val deviceId = UpiUtils.getDeviceId()
        // Below Android 5.1, or when the fragment is detached or the activity is gone, no SIM read
        // happens and nothing runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { fragmentActivity ->
                SimInfoHelper.fetchSimInfo(
                    fragmentActivity,
                    object : UpiBindListener {
                        override fun onBindResult(phoneNumber: String, carrierName: String, isSuccess: Boolean, isCancelled: Boolean) {
                            sharedViewModel.setCarrierNames(carrierName, "")
                            if (runOnSuccess != null) {
                                runOnSuccess()
                                return
                            }
                            sharedViewModel.proceed(fragmentActivity, deviceId, "com.example.upiapp", phoneNumber)
                            // openFallbackUrl returns true only when the view model takes the
                            // title as a deeplink. It can open the title URL itself and still
                            // return false, so the action and refresh checks still run after it.
                            if (!openFallbackUrl() && !isViewModelActionHandled()) refreshUpiHome()
                        }

                        override fun onBindError(carrierName1: String, carrierName2: String) {
                            sharedViewModel.setCarrierNames(carrierName1, carrierName2)
                        }
                    }
                )
            }
        }
    }

    /**
     * With a SIM present, the permission requests are skipped. Without one, the SMS request is sent
     * first and the phone-state request follows once its result arrives.
     */
    fun requestSmsAndPhonePermissions() {
        if (SimInfoHelper.isSimPresent(context)) {
            verifyPhoneNumber()
            return
        }
        pendingPhoneStateRequest = true
        requestPermissionsFor(REQUEST_CODE_SMS)
    }

    /**
     * Same as requestSmsAndPhonePermissions, except that no phone-state request is chained after
     * the SMS result.
     */
    fun checkPermissionsAndVerify() {
        if (SimInfoHelper.isSimPresent(context)) {
            verifyPhoneNumber()
            return
        }
        requestPermissionsFor(REQUEST_CODE_SMS)
    }

    /**
     * With a SIM, the view model's retry action is set from reclaimRetryEvent at once; otherwise
     * it waits for the phone-state result, which sets it if a SIM is detected by then.
     */
    fun checkPermissionsAndRetry() {
        if (SimInfoHelper.isSimPresent(context)) {
            sharedViewModel.setRetryAction(sharedViewModel.reclaimRetryEvent)
            return
        }
        requestPermissionsFor(REQUEST_CODE_PHONE_STATE)
    }

    /**
     * Shows the reclaim flow on the host activity, which must be an AppCompatActivity or the cast
     * throws. Every success refreshes the home data. A completion action runs 1500 ms later, and
     * only if the fragment is still attached with a view.
     */
    private fun startReclaimFlow(response: ReclaimFlowResponse) {
        val flowHelper = ReclaimFlowHelper()
        flowHelper.show(
            response,
            activity as AppCompatActivity,
            object : ReclaimListener {
                // Deeplinks go to UpiUtils. The QR action opens a sheet at 40 percent initial
                // height and tells the view model to fill it. Any other action goes to the view
                // model.
                private fun handleCompletionAction(item: ActionItemData) {
                    if (item.actionData is DeeplinkActionData) {
                        context?.let { context ->
                            UpiUtils.handleActionItem(context, item)
                        }
                    } else if (item.actionType.equals("open_qr_generic_bottom_sheet")) {
                        showGenericBottomSheet(
                            UpiGenericBottomSheetData(initialHeightPercent = 40)
                        )
                        sharedViewModel.setQrSheetAction(null, "open_qr_generic_bottom_sheet")
                    } else {
                        sharedViewModel.handleAction(item)
                    }
                }

                override fun onDismiss() {
                }

                override fun onSuccess(clickAction: ActionItemData?) {
                    if (clickAction != null) {
                        sharedViewModel.handleRefresh()
                        Handler().postDelayed({
                            if (isAdded && view != null) handleCompletionAction(clickAction)
                        }, 1500L)
                    } else {
                        sharedViewModel.handleRefresh()
                    }
                }
            },
            this
        )
    }

    /**
     * Every stream is bound to the view's lifecycle, so the callbacks stop after onDestroyView and
     * are bound again for the new view.
     */
    private fun observeViewModel() {
        sharedViewModel.bottomSheetEvent.observe(viewLifecycleOwner, { data ->
            showGenericBottomSheet(data)
        })
        sharedViewModel.loaderEvent.observe(viewLifecycleOwner, { status ->
            loaderButton?.showLoader(status)
        })
        // Every toast event also closes the generic sheet, including a blank event that shows no
        // toast.
        sharedViewModel.toastEvent.observe(viewLifecycleOwner, {
            if (it.isNotBlank()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.closeSheet()
        })
        // Home data shows ManageUpiFragment, records its header under the home tag and sets the
        // page to MANAGE, which is the page type manage refresh events check for.
        sharedViewModel.homeData.observe(viewLifecycleOwner, {
            openUpiFlow(upiSchemaData = it.header)
            UpiLogger.logResponse(it)
            sharedViewModel.upiResponses[manageUpiFragmentTag] = Pair(it.header, null)
            replaceChildFragment(
                ManageUpiFragment.newInstance(
                    it
                ), manageUpiFragmentTag
            )
            initModel?.pageType =
                PageType.MANAGE
        })
        // Account data shows ManageAccountFragment, records its header under the account tag and
        // sets the page to MANAGE_ACCOUNT.
        sharedViewModel.accountResponse.observe(viewLifecycleOwner) {
            openUpiFlow(upiSchemaData = it.response?.header)
            it.response?.let { response ->
                UpiLogger.logResponse(response)
            }
            sharedViewModel.upiResponses[manageAccountFragmentTag] = Pair(it.response?.header, null)
            replaceChildFragment(
                ManageAccountFragment.newInstance(
                    it
                ),
                manageAccountFragmentTag
            )
            initModel?.pageType =
                PageType.MANAGE_ACCOUNT
        }
        // A first reclaim and a retry both start the same reclaim flow.
        sharedViewModel.reclaimEvent.observe(viewLifecycleOwner, {
            startReclaimFlow(it)
        })
        sharedViewModel.reclaimRetryEvent.observe(viewLifecycleOwner, { data ->
            startReclaimFlow(data)
        })
        // The QR action is handled inside the fragment by onActionItemTap, and a null actionType
        // does not match it. Other actions go to UpiUtils only while the fragment is attached with
        // a live activity.
        sharedViewModel.actionEvent.observe(viewLifecycleOwner, { action ->
            if (action.actionType.equals("open_qr_generic_bottom_sheet")) {
                onActionItemTap(action)
            } else {
                (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, action)
                }
            }
        })
        // Deeplink actions are routed the same way as actionEvent.
        sharedViewModel.deeplinkActionEvent.observe(viewLifecycleOwner, { action ->
            if (action.actionType.equals("open_qr_generic_bottom_sheet")) {
                onActionItemTap(action)
            } else {
                (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, action)
                }
            }
        })
        // Dismisses any current alert before showing the new one, then dismisses the generic
        // sheet.
        sharedViewModel.alertEvent.observe(viewLifecycleOwner, {
            alertDialog?.dismiss()
            alertDialog = AlertPopupHelper.showAlertPopup(
                activity,
                it
            )
            (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.dismiss()
        })
        // Shows the image-text sheet; its taps come back through sheetCallbacks.
        sharedViewModel.snippetEvent.observe(viewLifecycleOwner) {
            UpiGenericBottomSheetWithoutRV
                .newInstance(it)
                .apply { setListener(sheetCallbacks) }
                .show(
                    childFragmentManager,
                    "GenericBottomSheetWithoutRV"
                )
        }
        // Finishes the activity when the home child is absent. Either way, a RefreshUpiHomeData
        // carrying the emitted value as its action data, with shouldPlaySound false, is published.
        sharedViewModel.refreshHomeEvent.observe(
            viewLifecycleOwner,
            {
                childFragmentManager.findFragmentByTag(manageUpiFragmentTag)
                    ?: activity?.finish()
                UpiEventPublisher.publish(RefreshUpiHomeData(ActionItemData("", it), false))
            }
        )
        // Runs the actions in order; each one is skipped if the host has gone away by the time it
        // comes up.
        sharedViewModel.actionsEvent.observe(viewLifecycleOwner, { actions ->
            actions.forEach { action ->
                (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    UpiUtils.handleActionItem(activity, action)
                }
            }
        })
        // With an AlertData action, the alert shows first and its positive button ends the
        // activity with the bundle; otherwise the activity ends right away. result!! only runs
        // when alert data was found in that same pair.
        sharedViewModel.resultEvent.observe(viewLifecycleOwner, { result ->
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { currentActivity ->
                val alertData = result?.first?.actionData as? AlertData
                if (alertData != null) {
                    AlertPopupHelper.showAlert(
                        activity,
                        alertData,
                        onPositiveClickListener = ActivityResultHandler(this, result!!)
                    )
                } else {
                    handleActionResult(currentActivity, result?.second)
                }
            }
        })
        // Shows list content when curation yields items and there is no empty state, and otherwise
        // an empty-state fragment, using a default one when none is given. The header title
        // chooses the page type and tag: "Autopay history", for example, gives AUTOPAY_HISTORY and
        // mandateHistoryFragmentTag. The footer fills the info section, and header and footer are
        // stored under that tag.
        sharedViewModel.manageDataEvent.observe(viewLifecycleOwner, { response ->
            openUpiFlow(
                upiSchemaData = response.header,
                callback = this
            )
            UpiLogger.logResponse(response)
            val data = SectionCurator.curate(response.results, false)
            val fragment = if (data.isNotEmpty() && response.emptyState == null) {
                ManageUpiFragment.newInstance(
                    ManageUpiResponse(header = response.header, results = response.results, footerData = response.footerData)
                )
            } else {
                EmptyStateFragment.newInstance(
                    response.emptyState ?: EmptyStateInitModel()
                )
            }
            // Titles are matched exactly and case-sensitively; any other or missing title falls
            // back to AUTOPAY with mandateFragmentTag.
            var tag = mandateFragmentTag
            when (response.header?.title?.text) {
                "Autopay" -> {
                    initModel?.pageType = PageType.AUTOPAY
                    tag = mandateFragmentTag
                }
                "Autopay history" -> {
                    initModel?.pageType = PageType.AUTOPAY_HISTORY
                    tag = mandateHistoryFragmentTag
                }
                "Autopay details" -> {
                    initModel?.pageType = PageType.AUTOPAY_DETAIL
                    tag = mandateDetailsFragmentTag
                }
                "Blocked UPI IDs" -> {
                    initModel?.pageType = PageType.BLOCKED_UPI
                    tag = blockedVpaListFragmentTag
                }
                "My Complaints" -> {
                    initModel?.pageType = PageType.COMPLAINT_LIST
                    tag = complaintListFragmentTag
                }
                else -> {
                    initModel?.pageType = PageType.AUTOPAY
                    tag = mandateFragmentTag
                }
            }
            replaceChildFragment(fragment, tag)
            bindInfoSection(response.footerData)
            sharedViewModel.upiResponses[tag] = Pair(response.header, response.footerData)
            sharedViewModel.dataLoadedState()
        })
        // true shows the loader; false shows the error state rather than hiding the view.
        sharedViewModel.loadingOrErrorStateLD.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                noContentView?.showLoader()
            } else {
                noContentView?.context?.let { noContentView?.setErrorState(it) }
            }
        })
        // Empty states go under a fixed tag and replace the current child without changing
        // pageType.
        sharedViewModel.emptyStateLD.observe(viewLifecycleOwner, { data ->
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                Ids.fragmentContainer,
                EmptyStateFragment.newInstance(
                    data
                ),
                "EmptyStateFragment"
            )
            transaction.commit()
        })
        // Posted to the UI thread; when detached, activity is null and nothing happens.
        sharedViewModel.overlayVisibilityStateLD.observe(viewLifecycleOwner, { show ->
            activity?.runOnUiThread {
                overlayContainer?.visibility = if (show) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * A missing init_model, or one of the wrong type, leaves initModel null.
     */
    private fun unpackArguments() {
        arguments?.apply {
            initModel = getSerializable("init_model") as? ManageBaseInitModel
        }
    }

    /**
     * False when the init model has no action; otherwise whatever the view model's
     * handleViewModelAction returns.
     */
    private fun isViewModelActionHandled(): Boolean {
        return initModel?.actionItemData?.let(sharedViewModel::handleViewModelAction) ?: false
    }

    /**
     * Wraps a raw link and routes it like any deeplink tap.
     */
    fun openDeepLink(deepLink: String) {
        handleDeeplink(DeeplinkActionData(deepLink))
    }

    /**
     * Entry point for named action types from sheet rows, and a null action is ignored. Complaints
     * and clipboard go to UpiUtils. Cancel mandate, bank removal and deregistration go to the view
     * model, with the generic sheet dismissed first for complaints and bank removal. Share uses
     * the rendered bitmap, and the QR action tells the view model to open the QR sheet.
     */
    override fun handleAction(action: ActionItemData?, bitmap: Bitmap?) {
        val data = action ?: return
        when (data.actionType) {
            "raise_upi_complaint" -> {
                (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.dismiss()
                (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, data)
                }
            }
            "upi_cancel_active_mandate" -> {
                sharedViewModel.handleAction(data)
            }
            "remove_bank_account" -> {
                (childFragmentManager.findFragmentByTag("GenericBottomSheet") as? UpiGenericBottomSheet)?.dismiss()
                sharedViewModel.handleAction(data)
            }
            "copy_to_clipboard" -> {
                (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, data)
                }
            }
            "share_snapshot" -> {
                if (bitmap != null) {
                    UpiUtils.shareBitmap(context, null, bitmap)
                } else {
                    // Without a bitmap, only an exception is logged and nothing is shared.
                    UpiLogger.logException(Exception(Throwable("Error on creation of bitmap")))
                }
            }
            "deregister_upi_account" -> {
                sharedViewModel.handleAction(data)
            }
            "upi_api_call_on_tap" -> handleApiCallOnTap(data)
            "open_qr_generic_bottom_sheet" -> {
                sharedViewModel.setQrSheetAction(null, "open_qr_generic_bottom_sheet")
            }
            else -> {
                // Unknown types try the view model first, then UpiUtils, then the fallback action;
                // onActionWithSource tries UpiUtils before the view model.
                if (!sharedViewModel.handleAction(data)) {
                    context?.let {
                        if (!UpiUtils.handleActionItem(it, data)) {
                            UpiUtils.fallbackAction(it, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * A tapped account of the change-account sheet rebinds the card and closes the sheet; any
     * other tap is handled like a row's.
     */
    override fun onActionItemClicked(action: ActionItemData?) {
        val data = action ?: return
        val account = data.actionData as? UpiChangeBankAccountItem
        if (account != null) {
            bindBankAccountItem(account)
            bottomSheet?.dismiss()
        } else {
            onActionItemTap(data)
        }
    }

    /** The image-text sheet's host: its taps are handled like a row's. */
    private val sheetCallbacks = object : BottomSheetCallbacks {
        override fun onSheetDismissed(dialog: DialogInterface) = onDialogDismissed(dialog)

        override fun onActionItemClicked(actionItemData: ActionItemData) = onActionItemTap(actionItemData)
    }

    /**
     * Text changes and sheet dismissals need no handling on this screen.
     */
    override fun onTextChanged(text: String?) {}

    override fun onSheetDismissed(dismissAllowed: Boolean, data: UpiGenericBottomSheetData?) {}

    /**
     * Sheet buttons are routed like any row tap; a null action is ignored.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.let(::onActionItemTap)
    }

    /**
     * Shorthand for onActionWithSource without a source; several sheet and child callbacks here go
     * through it.
     */
    fun onActionItemTap(actionItemData: ActionItemData) {
        onActionWithSource(actionItemData, null)
    }

    fun onBottomSheetClosed() {}

    /**
     * Passes scanned QR text, possibly null, to the view model under the QR action type.
     */
    fun onQrDataReceived(qrData: String?) {
        sharedViewModel.setQrSheetAction(qrData, "open_qr_generic_bottom_sheet")
    }

    /**
     * Sheets from this screen may always be dismissed.
     */
    fun canDismiss() = true

    fun onDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Routes a tap by the type of its action data: deeplinks to handleDeeplink, sheet data to
     * showGenericBottomSheet, anything else to UpiUtils, then the view model, then the fallback.
     * source is not read. Nothing runs while detached or once the activity is gone.
     */
    fun onActionWithSource(actionItemData: ActionItemData, source: String?) {
        (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let {
                when (actionItemData.actionData) {
                    is DeeplinkActionData -> {
                        handleDeeplink(actionItemData.actionData as DeeplinkActionData)
                    }
                    is UpiGenericBottomSheetData -> {
                        val data = actionItemData.actionData as? UpiGenericBottomSheetData
                        data?.let { sheetData -> showGenericBottomSheet(sheetData) }
                    }
                    else -> {
                        if (!UpiUtils.handleActionItem(it, actionItemData)) {
                            if (!sharedViewModel.handleAction(actionItemData)) {
                                UpiUtils.fallbackAction(it, actionItemData)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Snippet taps are routed like row taps; a null action is ignored.
     */
    fun onSnippetActionTap(data: ActionItemData?) {
        data?.let(::onActionItemTap)
    }

    fun onEmptyAction() {
    }

    /**
     * In full-screen mode only DeeplinkRouter is tried, whatever it returns. Otherwise an unrouted
     * link goes to the view model, and if the view model declines it too, the URL opens through
     * UpiUtils. A null URL is routed as an empty string and never opened.
     */
    fun handleDeeplink(action: DeeplinkActionData?) {
        (if (isAdded) this else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let { activity ->
                if (action != null) {
                    if (initModel?.isFullScreen == true) {
                        DeeplinkRouter.route(action.url ?: "", activity)
                    } else if (!DeeplinkRouter.route(action.url ?: "", activity)) {
                        if (!sharedViewModel.handleDeeplinkAction(action)) {
                            action.url?.let { url ->
                                UpiUtils.openUrl(activity, url)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Shows the init model's alert on view creation when it has one.
     */
    private fun showInitAlert() {
        (initModel?.alertData as? AlertData)?.let(::showCustomAlert)
    }

    /**
     * Treats the init model's title as a URL. Returns true when the view model handles it as a
     * deeplink; otherwise it opens the URL on a live activity and returns false, which it also
     * returns when there is no title.
     */
    private fun openFallbackUrl(): Boolean {
        initModel?.title?.let { url ->
            if (sharedViewModel.handleDeeplinkAction(DeeplinkActionData(url))) {
                return true
            }
            (if (isAdded) this else null)?.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let { activity ->
                    UpiUtils.openUrl(activity, url)
                }
        }
        return false
    }

}
