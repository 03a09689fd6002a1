/*
 * Connects app-wide java.util.Observable channels in AppContext to overridable hook methods, and
 * copies view-model LiveData back onto those same channels. Observers are registered in
 * onActivityCreated and removed in onDestroy. onDestroy also cancels the fragment's coroutine job,
 * any pending payment on dialogHelper and the transparent dialog. handleError turns a RequestError
 * into a logout, a force-update screen or a RetryDialogFragment, and cancelling that dialog
 * finishes the activity. Activity results go first to dialogHelper, then to every view model, and
 * reach the default handler only when none of them claims the result.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.R
import app.core.AppContext
import app.core.AppUtils
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.melneren.RetryDialogFragment
import app.elsavo.utilities.AppUpdateViewModel
import app.elsavo.utilities.HPLogoutTask
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.scaleIntToInt
import kotlin.reflect.KClass as TabValue
import app.navigation.tabs.TabManager
import app.payments.ZaltaVanController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.elsavo.app.hpuikit.organism.TransparentDialog
import com.elsavo.app.user.ForceUpdateDialog
import com.elsavo.app.v2.base.BaseHPRepository
import app.model2.ProductV2
import java.util.Observable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import network.NetworkErrorMapper.ErrorType
import payments.zomato.paymentkit.models.PaymentInstrument
import androidx.appcompat.view.ContextThemeWrapper as ThemeContextWrapper

abstract class BaseHPFragment : Fragment(), CoroutineScope, RetryDialogFragment.RetryCallback, ZaltaVanController.PaymentResultListener, ZaltaVanController.ZaltaVanListener {

    /**
     * Created on first access. It stays null if the fragment had no activity then. The dismiss
     * call in onDestroy is itself an access, so the dialog is created there if it was never used
     * before.
     */
    protected val transparentDialog by lazy { activity?.let { TransparentDialog(it) } }
    /**
     * These hooks are called by the observer fields below and do nothing by default.
     * java.util.Observable notifies synchronously, so each hook runs on whichever thread called
     * notify on its AppContext channel.
     */
    protected open fun onIntegerChanged(i: Int?) {}
    protected open fun onMessageChanged(message: String?) {}
    protected open fun onTabChanged(tab: TabValue<TabManager.Tab>?) {}
    protected open fun onUpdateChanged() {}
    protected open fun onVoidChanged() {}
    protected open fun onProductChanged(product: ProductV2) {}
    protected open fun onClearChanged() {}

    /**
     * Returns null until initDialogHelper has run while an activity was attached.
     */
    fun getDialogHelper() = dialogHelper

    /**
     * Only initDialogHelper sets this. State save and restore, onActivityResult and onDestroy all
     * skip it while it is null.
     */
    private var dialogHelper: ZaltaVanController? = null

    /**
     * The first view model drives observeItems, and the first AppUpdateViewModel found drives
     * in-app updates. Every view model in the list is offered activity results.
     */
    open fun getViewModels(): List<BaseViewModel<*, *>>? = null

    /**
     * Views inflated through the clone use HPAppTheme instead of the host activity's theme.
     */
    protected fun cloneInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(
            ThemeContextWrapper(
                activity,
                R.style.HPAppTheme
            )
        )
    }

    /**
     * Launched coroutines run on the main thread and are all cancelled by job.cancel() in
     * onDestroy; the handler only receives exceptions from launch, not from async. Because job is
     * a SupervisorJob, one failed child does not cancel it or any other coroutine started here.
     */
    private val job = SupervisorJob()
    private val exceptionHandler = CoroutineErrorHandler()
    /**
     * A new context is built on every access, but it always combines the same job and handler, so
     * all launched coroutines share one cancellation scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    private val viewModel by lazy {
        BaseHPRepository(this@BaseHPFragment)
    }

    /**
     * Uncaught coroutine exceptions are logged, so a failing update check does not crash the app.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Each observer turns the untyped java.util.Observer callback into a typed hook. They are kept
     * as fields because deleteObserver needs the same instance that was added.
     */
    private val updateObserver = java.util.Observer { _: Observable?, _: Any? ->
        onUpdateChanged()
    }

    /**
     * The safe cast turns an argument that is not an Int into null instead of throwing.
     */
    private val intObserver = java.util.Observer { _: Observable?, arg: Any? ->
        onIntegerChanged(arg as? Int)
    }

    /**
     * This is a hard cast, so the notifier must always pass a ProductV2. Any other argument,
     * including null, throws on the notifying thread.
     */
    private val productObserver = java.util.Observer { _: Observable?, arg: Any? ->
        onProductChanged(arg as ProductV2)
    }

    private val clearObserver = java.util.Observer { _: Observable?, _: Any? ->
        onClearChanged()
    }

    private val messageObserver = java.util.Observer { _: Observable?, arg: Any? ->
        onMessageChanged(arg as? String)
    }

    private val voidObserver = java.util.Observer { _: Observable?, _: Any? ->
        onVoidChanged()
    }

    /**
     * At run time only the KClass part of this cast is checked. The type argument is erased, so
     * any class object reaches onTabChanged.
     */
    private val flowObserver = java.util.Observer { _: Observable?, arg: Any? ->
        onTabChanged(arg as? TabValue<TabManager.Tab>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first stops update checks that are still collecting. Removing the observers
        // here matches their registration in onActivityCreated, so the shared AppContext channels
        // drop this fragment.
        job.cancel()
        dialogHelper?.cancelPayment()
        transparentDialog?.dismiss()
        removeAllObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A channel that is null at this moment is skipped, and a channel created later is never
     * picked up. java.util.Observable ignores an observer it already holds, so a repeated call
     * adds no duplicates.
     */
    private fun addAllObservers() {
        addUpdateObserver()
        addIntObserver()
        addProductObserver()
        addClearObserver()
        addMessageObserver()
        addVoidObserver()
        addFlowObserver()
    }

    /**
     * deleteObserver does nothing for an observer that was never added, so a channel created after
     * registration causes no problem here.
     */
    private fun removeAllObservers() {
        removeUpdateObserver()
        removeIntObserver()
        removeProductObserver()
        removeClearObserver()
        removeMessageObserver()
        removeVoidObserver()
        removeFlowObserver()
    }

    private fun addFlowObserver() = AppContext.cartCache?.addObserver(flowObserver)

    private fun removeFlowObserver() = AppContext.cartCache?.deleteObserver(flowObserver)

    private fun addUpdateObserver() =
        AppContext.productNotifier?.addObserver(updateObserver)

    private fun removeUpdateObserver() =
        AppContext.productNotifier?.deleteObserver(updateObserver)

    private fun addIntObserver() =
        AppContext.store?.addObserver(intObserver)

    private fun removeIntObserver() =
        AppContext.store?.deleteObserver(intObserver)

    private fun addClearObserver() =
        AppContext.refreshNotifier?.addObserver(clearObserver)

    private fun removeClearObserver() =
        AppContext.refreshNotifier?.deleteObserver(clearObserver)

    private fun addMessageObserver() =
        AppContext.sessionCache?.addObserver(messageObserver)

    private fun removeMessageObserver() =
        AppContext.sessionCache?.deleteObserver(messageObserver)

    private fun addVoidObserver() =
        AppContext.searchCache?.addObserver(voidObserver)

    private fun removeVoidObserver() =
        AppContext.searchCache?.deleteObserver(voidObserver)

    private fun addProductObserver() =
        AppContext.productObservable?.addObserver(productObserver)

    private fun removeProductObserver() =
        AppContext.productObservable?.deleteObserver(productObserver)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            // The saved state is restored only if a helper already exists. A subclass must
            // therefore call initDialogHelper before this point for the restore to happen.
            dialogHelper?.restoreState(it)
        }
        // The view exists by now, so the viewLifecycleOwner used by observeItems is available.
        addAllObservers()
        observeItems()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Writing the helper's state before super puts it into the same outState bundle.
        dialogHelper?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * By default the retry button does nothing unless a subclass overrides this.
     */
    override fun <DATA : Parcelable> onRetry(type: String, data: DATA?) {}

    protected open fun <DATA : Parcelable> handleError(
        retryData: DATA,
        error: RequestError?
    ) {
        // A null error gives a null errorCode and falls to the else branch. That branch shows a
        // generic dialog with an empty request type and a null message.
        when (error?.errorCode) {
            ErrorType.UnauthorizedError -> {
                // With the default source the session is cleared and the user is sent to login
                // after logout. With a custom source, ElsaVoManager.openScreen is called only
                // while the activity is not finishing.
                when(ElsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.DefaultSource -> {
                        HPLogoutTask(activity).logout { task, _ ->
                            task.clearSession()
                            task.redirectToLogin()
                        }
                    }
                    is ElsaVoManager.AppSource.CustomSource -> {
                        if (isActivityActive()) {
                            ElsaVoManager.openScreen(requireActivity())
                        }
                    }
                }
            }
            ErrorType.ServerError -> {
                // A server error launches ForceUpdateDialog as a separate activity.
                startActivity(Intent(activity, ForceUpdateDialog::class.java))
            }
            ErrorType.BadRequestError -> {
                // The bad-request and fallback branches differ only in their icon. The no-network
                // branch uses fixed strings in place of the server's message.
                val retryPojo = RetryDialogFragment.RetryPOJO(
                    error?.requestType ?: "",
                    getString(R.string.msg_something_wrong),
                    error?.error?.message,
                    R.drawable.error_warning,
                    getString(R.string.rpcb_ok),
                    false
                )
                showRetryDialog(retryPojo, retryData)
            }
            ErrorType.NoNetworkError -> {
                val retryPojo = RetryDialogFragment.RetryPOJO(
                    error?.requestType ?: "",
                    getString(R.string.no_internet),
                    getString(R.string.no_internet_msg),
                    R.drawable.ic_no_internet,
                    getString(R.string.rpcb_ok),
                    false
                )
                showRetryDialog(retryPojo, retryData)
            }
            else -> {
                val retryPojo = RetryDialogFragment.RetryPOJO(
                    error?.requestType ?: "",
                    getString(R.string.msg_something_wrong),
                    error?.error?.message,
                    R.drawable.ic_no_internet,
                    getString(R.string.rpcb_ok),
                    false
                )
                showRetryDialog(retryPojo, retryData)
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Hosts such as FragmentPagerAdapter call this when a page becomes current, so the status
        // bar takes the colour of whichever fragment is shown.
        if (menuVisible) applyStatusColor()
    }

    protected open fun applyStatusColor() {
        setStatusColor(ContextCompat.getColor(requireContext(), R.color.colorBlue))
    }

    protected fun setStatusColor(color: Int, lightIcons: Boolean = true) {
        val window = activity?.window
        // Without clearing the translucent flag and setting the background-drawing flag,
        // statusBarColor has no visible effect.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = color
        // light status bar appearance is only available from API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                // The assignment replaces the whole systemUiVisibility value, so in both cases
                // every other flag set on the decor view is cleared.
                systemUiVisibility = if (lightIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
            }
        }
    }

    protected fun showToast(text: String) {
        // The message is skipped when the activity is missing or finishing.
        if (isActivityActive()) {
            AppUtils.showLongMessage(requireActivity(), text)
        }
    }

    protected fun showSnackbarMessage(text: String) {
        if (isActivityActive()) {
            AppUtils.showShortMessage(requireActivity(), text)
        }
    }

    protected fun <DATA : Parcelable> showRetryDialog(
        retryPOJO: RetryDialogFragment.RetryPOJO,
        data: DATA?
    ) {
        // data may be null. Whatever is passed is handed back through onRetry.
        RetryDialogFragment.showInFragment(this, retryPOJO, data)
    }

    /** The download that the user asked for runs in the background (a flexible update). */
    private fun attachEvent(installInfo: AppUpdateViewModel.HPStartAppUpdateInfo) {
        installInfo.appUpdateResult.startFlexibleUpdate(this, installInfo.startDownloadRequestCode)
    }

    /** A forced update takes the whole screen until it is installed (an immediate update). */
    private fun detachEvent(installInfo: AppUpdateViewModel.HPStartAppUpdateInfo) {
        installInfo.appUpdateResult.startImmediateUpdate(this, installInfo.startDownloadRequestCode)
    }

    /**
     * This uses viewLifecycleOwner, so it must be called while the view exists, after
     * onCreateView. Only the first AppUpdateViewModel is observed.
     */
    protected fun registerFlexibleAppUpdateObservers() {
        val appUpdateViewModel = getViewModels()?.filterIsInstance<AppUpdateViewModel>()?.getOrNull(0)
        appUpdateViewModel?.apply {
            updateCheckCallback.observe(
                    viewLifecycleOwner,
                    Observer {
                        // Each emitted callback starts a coroutine on this fragment's scope, not
                        // the view's. The flow collection therefore outlives the view and ends
                        // only when onDestroy cancels the job.
                        launch {
                            checkAppUpdate(it)
                        }
                    }
            )

            // Install requests take the immediate path and download requests take the flexible
            // path. Both use the request code carried in the info object.
            installRequestInfo.observe(
                    viewLifecycleOwner,
                    Observer {
                        detachEvent(it)
                    }
            )

            downloadRequestInfo.observe(
                    viewLifecycleOwner,
                    Observer {
                        attachEvent(it)
                    }
            )

            installFailureLiveData.observe(
                    viewLifecycleOwner,
                    Observer {
                        // A Downloaded result finishes the flexible update by installing it, which
                        // restarts the app.
                        launch {
                            awaitUpdate(it)
                        }
                    }
            )
        }
    }

    /**
     * Each LiveData is sent onto the AppContext channel that one of this class's own observers
     * listens to. For example, badgeCount goes to store, which calls onIntegerChanged in every
     * registered fragment, including this one. eventParams uses viewLifecycleOwner, so this must
     * be called after the view exists. The other observers live until the fragment is destroyed.
     */
    protected open fun observeViewModel(viewModel: BaseViewModel<*, *>) {
        viewModel.count.observe(
            this,
            Observer { count ->
                count?.toInt()?.let {
                    // A null count is dropped. The value itself is not forwarded, only the change
                    // signal.
                    AppContext.productNotifier?.notifyChanged()
                }
            }
        )

        viewModel.badgeCount.observe(
            this,
            Observer {
                AppContext.store?.notifyChanged(it)
            }
        )

        viewModel.selectedProduct.observe(
                this,
                Observer {
                    it?.let { AppContext.productObservable?.notifyProductUpdated(it) }
                }
        )

        viewModel.cartState.observe(
                this,
                Observer {
                    AppContext.refreshNotifier?.notifyChanged()
                }
        )

        viewModel.sourceText.observe(
                this,
                Observer {
                    AppContext.sessionCache?.notifyText(it)
                }
        )

        viewModel.events.observe(
                this,
                Observer {
                    AppContext.searchCache?.notifyUpdate()
                }
        )

        viewModel.eventParams.observe(
                viewLifecycleOwner,
                Observer {
                    (it?.get("tab") as? TabValue<TabManager.Tab>)?.let {
                        AppContext.cartCache?.notifyValue(it)
                    }
                }
        )
    }

    private suspend fun checkAppUpdate(callback: (AppUpdateResult) -> Unit) {
        // requireActivity throws if the fragment is detached by the time this coroutine runs.
        val appUpdateManager = AppUpdateManagerFactory.create(requireActivity().applicationContext)
        // collect suspends for as long as the flow keeps emitting, so one check can call the
        // callback many times.
        appUpdateManager.requestUpdateFlow().collect {
            callback(it)
        }
    }

    private fun observeItems() {
        // Only the first view model's horizontalItems is observed.
        getViewModels()?.getOrNull(0)?.horizontalItems?.observe(
            viewLifecycleOwner,
            Observer { uws ->
                if (isActivityActive()) {
                    // Only TelviDorConfig entries with a non-empty categoryList are resized.
                    uws.products.orEmpty().filterIsInstance<TelviDorConfig>().forEach {
                        it.categoryList?.takeIf { categories -> categories.isNotEmpty() }?.let {
                            // every product widget of the row gets the shared width and the measured height
                            val height = uws.measureMaxHeight(requireContext(), it) + scaleIntToInt(12)
                            it.filterIsInstance<HorizontalProductWidgetConfig>().forEach { item ->
                                item.width = uws.itemWidth
                                item.height = height
                            }
                        }
                    }
                }
                // refresh runs even when the activity is inactive; in that case the sizes are
                // simply left unchanged.
                uws.refresh()
            }
        )
    }

    override fun onRetryCancelled() {
        // Cancelling a retry dialog closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    protected fun isActivityActive() = activity != null && activity?.isFinishing == false

    /**
     * This adds context and isAdded checks to the activity check.
     */
    protected fun isFragmentReady() = isActivityActive() && context != null && isAdded

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When dialogHelper claims the result, no view model sees it.
        if (dialogHelper?.onActivityResult(requestCode, resultCode, data) == true) return

        var executed = false
        // The loop does not stop at the first view model that claims the result, so several view
        // models can act on the same request code.
        getViewModels()?.forEach {
            if (it.onActivityResult(requestCode, resultCode, data)) {
                executed = true
            }
        }
        if (executed) return

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The payment callbacks do nothing by default, and subclasses override the ones they need.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {}

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {}

    override fun onPaymentCompleted() {}

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {}

    override fun onPreferredPaymentSelected(payload: PaymentInstrument?) {}

    override fun onPreferredPaymentError(s: String?) {}

    override fun onDefaultPaymentError(s: String?) {}

    override fun onDefaultPaymentSelected(payload: PaymentInstrument?) {}

    override fun onPaymentMethodCancelled() {}

    override fun onPaymentInstrumentFetched(payload: PaymentInstrument?) {}
    protected fun initDialogHelper(subTitle: String?) {
        // Nothing happens without an attached activity, and any earlier helper stays in place.
        // Calling this again replaces the current helper.
        activity?.let {
            dialogHelper = ZaltaVanController(
                it,
                this@BaseHPFragment,
                subTitle,
                this@BaseHPFragment,
                this
            )
        }
    }

    private suspend fun awaitUpdate(it: AppUpdateResult.Downloaded) {
        // completeUpdate installs the downloaded update, which restarts the app.
        it.completeUpdate()
    }
}
