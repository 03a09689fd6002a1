/*
 * Provides a base bottom sheet that runs coroutines on the main thread under its own supervisor
 * job, sets up a payment controller, and links view models to app-wide observables held by
 * WApplication. A subclass passes its view model to observeViewModel, which forwards each event to
 * one of those observables. The sheet's own java.util observers are registered in
 * onActivityCreated and removed in onDestroy, and they turn each notification back into an
 * overridable hook such as onProductUpdated. Activity results go first to the payment controller,
 * then to every page, and only then to the superclass. Errors become toasts, and a force-logout
 * error code ends the session in a way that depends on the session state.
 */
package com.elsavo.app.v2.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.HPRetryView
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import app.dialog2.LoadingDialog
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.model.WApplication
import app.payments.ZaltaVanController
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.listing.DialogFullImageFragment
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import app.elsavo.utilities.HPLogoutTask
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.AnalyticsTracker
import java.util.Observer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Subclasses override pages to receive endpoints and activity results, call initPaymentController
 * before any payment work, and override only the empty hooks they need.
 */
abstract class BaseHPBottomSheetFragment :
    BottomSheetDialogFragment(),
    CoroutineScope,
    HPRetryView.RetryListener,
    ZaltaVanController.PaymentResultListener,
    ZaltaVanController.ZaltaVanListener {

    /**
     * Parent of every coroutine launched in this scope. As a SupervisorJob, one failing child does
     * not cancel its siblings. Cancelling it in onDestroy stops all of them together.
     */
    private val supervisorJob: Job = SupervisorJob()
    /**
     * The getter builds a new context on each read, but always from the same job and handler, so
     * every launch shares one lifetime. Work resumes on the main thread unless a launch overrides
     * the dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob + exceptionHandler

    private val exceptionHandler = CoroutineErrorHandler()

    // Logs uncaught coroutine exceptions of this screen
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private val repository: BaseHPRepository by lazy {
        BaseHPRepository(this)
    }

    /**
     * Kotlin's lazy keeps its first result. If the first access comes while no activity is
     * attached, the value stays null for the rest of the sheet's life.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        activity?.let { LoadingDialog(it) }
    }

    /**
     * True only between onResume and onPause.
     */
    private var isResumed = false

    /**
     * Assigned only in initPaymentController and null until then, so every use in this class goes
     * through a safe call.
     */
    var paymentController: ZaltaVanController? = null
        private set

    /**
     * With the default null, handleEndpoint does nothing, and activity results not taken by the
     * payment controller go straight to the superclass.
     */
    open val pages: List<BaseHPVM<*, *>>?
        get() = null

    private var prefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment has no context at this point.
        prefs = context?.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restoration runs only on recreation. It reads the header that onSaveInstanceState stored
        // under the same key and pushes it back into CartDiscountStore.
        if (savedInstanceState != null) {
            // Has an effect only if a controller already exists by this callback; a null
            // controller skips it.
            paymentController?.restoreState(savedInstanceState)
            savedInstanceState.getString("save_app_mode_header_key")?.let {
                CartDiscountStore.setAppModeHeader(it)
            }
        }

        // Paired with unregisterObservers in onDestroy, so the observers are attached from here
        // until the sheet is destroyed.
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops coroutines that are still running, so their main-thread
        // continuations do not run against a destroyed sheet.
        supervisorJob.cancel()
        paymentController?.cancelPayment()
        // The lazy dialog is read here, so if it was never used before, it is created at this
        // point when an activity is still attached.
        fetchLoadingDialog()?.dismiss()
        // Without this, the app-wide observables would keep references to this sheet and keep
        // calling its hooks after destruction.
        unregisterObservers()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    fun handleEndpoint(endpoint: String?) {
        // A null endpoint and JSON that Gson cannot parse both yield null endPointData. A parse
        // error is only printed.
        val endPointData: EndPointData? = endpoint?.let {
            try {
                GsonProvider.getGson().fromJson<EndPointData>(it, object : TypeToken<EndPointData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Forwards only when exactly one page exists. With zero pages or with two pages, nothing
        // is forwarded. Each use of pages calls its getter again.
        if (!pages.isNullOrEmpty() && pages?.size == 1) {
            // A missing source is passed on as the empty string.
            pages?.getOrNull(0)?.handleEndPoint(endPointData, endPointData?.source ?: "")
        }
    }

    protected fun initPaymentController(flowType: String?) {
        // When the fragment is detached no controller is created. paymentController then stays
        // null and every payment call through it is skipped.
        activity?.let { wrAct ->
            paymentController = ZaltaVanController(
                wrAct,
                this,
                flowType,
                resultListener = this,
                paymentCallbacks = this
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result the controller reports as handled stops here, and neither the pages nor the
        // superclass see it.
        if (paymentController?.onActivityResult(requestCode, resultCode, data) == true) return

        pages?.let { pages ->
            var consumed = false
            // forEach does not stop at the first consumer. For example, with pages A and B where
            // only A returns true, B still receives the result and the superclass is then skipped.
            pages.forEach {
                if (it.onActivityResult(requestCode, resultCode, data)) consumed = true
            }

            if (consumed) return
        }

        // Reached only when pages is null, or when no controller and no page consumed the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so that the controller state and the app mode header end up in the
        // bundle that onActivityCreated reads later.
        paymentController?.saveState(outState)
        outState.putString("save_app_mode_header_key", CartDiscountStore.getAppModeHeader())
        super.onSaveInstanceState(outState)
    }

    protected fun themedInflater(inflater: LayoutInflater): LayoutInflater {
        // The clone inflates views with ThemeIds.appTheme layered over the host activity's
        // context.
        return inflater.cloneInContext(ContextThemeWrapper(activity, ThemeIds.appTheme))
    }

    /** Tracks the sheet's opening under its screen name, as BaseHPActivity's trackScreen does. */
    protected fun setScreenName(screenName: String) = AnalyticsTracker.trackEvent("screen_opened", screenName)

    /**
     * False when the sheet is detached or when its host activity is finishing.
     */
    protected fun isActivityAlive() = activity != null && activity?.isFinishing == false

    /** Whether the sheet is still added to a live activity, so that its views can be filled. */
    protected fun isRequiredDataAvailable() = isAdded && isActivityAlive()

    /**
     * Forwards the base events of [viewModel] to the app-wide observables.
     */
    protected open fun observeViewModel(viewModel: BaseHPVM<*, *>) {
        // Only a non-null count triggers the notification, and the count itself is not passed
        // along.
        viewModel.cartCountEvent.observe(this) {
            if (it != null) {
                WApplication.cartCountObserver?.notifyUpdate()
            }
        }
        // The value is forwarded even when null. This sheet's notificationObserver then receives
        // it through a safe cast to Int.
        viewModel.quantityEvent.observe(this) {
            WApplication.refreshNotificationObserver?.notifyUpdate(it)
        }
        // Because this sheet also listens on productUpdateObserver, a product emitted here comes
        // back to this sheet's own onProductUpdated.
        viewModel.productDetailEvent.observe(this) {
            if (it != null) WApplication.productUpdateObserver?.notifyUpdate(it)
        }
        viewModel.toggleEvent.observe(this) {
            WApplication.refreshAllProductsObserver?.notifyUpdate()
        }
        // The page title travels on refreshScreenObserver and arrives at onScreenRefresh as its
        // String mode.
        viewModel.pageTitleEvent.observe(this) {
            WApplication.refreshScreenObserver?.notifyUpdate(it)
        }
        viewModel.refreshEvent.observe(this) {
            WApplication.refreshSideDrawerObserver?.notifyUpdate()
        }
        // The coupon and referral events below go to the catalog and cart offer channels, and the
        // next three go to the home, catalog and cart sampling channels, in that order.
        viewModel.cartDiscountPageEvent.observe(this) {
            if (it != null) WApplication.homePageCartOffersObservable?.notifyUpdate(it)
        }
        viewModel.couponPageEvent.observe(this) {
            if (it != null) WApplication.catalogPageCartOffersObservable?.notifyUpdate(it)
        }
        viewModel.referralPageEvent.observe(this) {
            if (it != null) WApplication.cartPageCartOffersObservable?.notifyUpdate(it)
        }
        viewModel.offerPageEvent.observe(this) {
            if (it != null) WApplication.homePageSamplingObservable?.notifyUpdate(it)
        }
        viewModel.bannerDiscountEvent.observe(this) {
            if (it != null) WApplication.catalogPageSamplingObservable?.notifyUpdate(it)
        }
        viewModel.promoPageEvent.observe(this) {
            if (it != null) WApplication.cartPageSamplingObservable?.notifyUpdate(it)
        }

        // A login-required event only notifies the my-list channel, which ends in onMyListUpdated.
        viewModel.loginRequiredEvent.observe(this) {
            WApplication.myListUpdatedObservable?.notifyUpdate()
        }
    }

    /**
     * Returns the lazy dialog. The first call creates it if an activity is attached; otherwise the
     * result is null from then on.
     */
    protected fun fetchLoadingDialog() = loadingDialog

    /**
     * Empty defaults, so subclasses override only the retry callbacks they use.
     */
    override fun <DATA : Parcelable?> onRetryAction(type: String, parcelable: DATA) {}

    override fun onRetryDismiss() {}

    private val cartCountObserver = Observer { _, _ ->
        onCartCountChanged()
    }

    /**
     * A payload that is not an Int arrives as null.
     */
    private val notificationObserver = Observer { _, data ->
        onNotificationChanged(data as? Int)
    }

    /**
     * The payload is cast without a safe call, so anything that notifies this channel must pass a
     * ProductV2.
     */
    private val productUpdateObserver = Observer { _, data ->
        onProductUpdated(data as ProductV2)
    }

    private val refreshAllProductsObserver = Observer { _, _ ->
        onRefreshAllProducts()
    }

    private val screenRefreshObserver = Observer { _, data ->
        onScreenRefresh(data as? String)
    }

    private val sideDrawerObserver = Observer { _, _ ->
        onSideDrawerRefresh()
    }

    /**
     * This observer and the five below it cast their payload directly, so each notifier must pass
     * a CartDiscountPage.
     */
    private val homeCartOffersObserver = Observer { _, vm ->
        onHomeCartOffersUpdated(vm as CartDiscountPage)
    }

    private val catalogCartOffersObserver = Observer { _, vm ->
        onCatalogCartOffersUpdated(vm as CartDiscountPage)
    }

    private val cartPageCartOffersObserver = Observer { _, vm ->
        onCartPageCartOffersUpdated(vm as CartDiscountPage)
    }

    private val homeSamplingObserver = Observer { _, vm ->
        onHomeSamplingUpdated(vm as CartDiscountPage)
    }

    private val catalogSamplingObserver = Observer { _, vm ->
        onCatalogSamplingUpdated(vm as CartDiscountPage)
    }

    private val cartPageSamplingObserver = Observer { _, vm ->
        onCartPageSamplingUpdated(vm as CartDiscountPage)
    }

    private val myListUpdatedObserver = Observer { _, _ ->
        onMyListUpdated()
    }

    // region onCartCountChanged() [Cart Count Observable]
    protected open fun onCartCountChanged() {
    }

    protected open fun onNotificationChanged(count: Int?) {
    }
    // endregion

    // region onProductUpdated() [Product Update Observable]
    protected open fun onProductUpdated(product: ProductV2) {
    }

    protected open fun onRefreshAllProducts() {
    }

    protected open fun onScreenRefresh(mode: String?) {
    }

    protected open fun onSideDrawerRefresh() {
    }
    // endregion

    // region onHomeCartOffersUpdated(), onCartPageCartOffersUpdated(), onCatalogCartOffersUpdated() [Cart Discount Page observables]
    protected open fun onHomeCartOffersUpdated(updatedDiscountPage: CartDiscountPage) {
    }

    protected open fun onCartPageCartOffersUpdated(updatedDiscountPage: CartDiscountPage) {
    }

    protected open fun onCatalogCartOffersUpdated(updatedDiscountPage: CartDiscountPage) {
    }
    // endregion

    // region onHomeSamplingUpdated(), onCartPageSamplingUpdated(), onCatalogSamplingUpdated() [Cart Discount Page observables]
    protected open fun onHomeSamplingUpdated(updatedSamplingData: CartDiscountPage) {
    }

    protected open fun onCartPageSamplingUpdated(updatedSamplingData: CartDiscountPage) {
    }

    protected open fun onCatalogSamplingUpdated(updatedSamplingData: CartDiscountPage) {
    }
    // endregion

    // region onMyListUpdated() [My List Updated Observable]
    protected open fun onMyListUpdated() {
    }
    // endregion

    // region Cart Count Observable
    private fun unregisterCartCountObserver() {
        WApplication.cartCountObserver?.deleteObserver(cartCountObserver)
    }

    private fun registerCartCountObserver() {
        WApplication.cartCountObserver?.addObserver(cartCountObserver)
    }
    // endregion

    // region Product Update Observable
    private fun unregisterProductUpdateObserver() {
        WApplication.productUpdateObserver?.deleteObserver(productUpdateObserver)
    }

    private fun registerProductUpdateObserver() {
        WApplication.productUpdateObserver?.addObserver(productUpdateObserver)
    }
    // endregion

    // region [Refresh All products]
    private fun unregisterRefreshAllProductsObserver() {
        WApplication.refreshAllProductsObserver?.deleteObserver(refreshAllProductsObserver)
    }

    private fun registerRefreshAllProductsObserver() {
        WApplication.refreshAllProductsObserver?.addObserver(refreshAllProductsObserver)
    }
    // endregion

    // region Screen Refresh Observable
    private fun unregisterScreenRefreshObserver() {
        WApplication.refreshScreenObserver?.deleteObserver(screenRefreshObserver)
    }

    private fun registerScreenRefreshObserver() {
        WApplication.refreshScreenObserver?.addObserver(screenRefreshObserver)
    }
    // endregion

    // region Side Drawer Refresh Observable
    private fun unregisterSideDrawerObserver() {
        WApplication.refreshSideDrawerObserver?.deleteObserver(sideDrawerObserver)
    }

    private fun registerSideDrawerObserver() {
        WApplication.refreshSideDrawerObserver?.addObserver(sideDrawerObserver)
    }
    // endregion

    // region Home Cart Offers Observable
    private fun unregisterHomeCartOffersObserver() {
        WApplication.homePageCartOffersObservable?.deleteObserver(homeCartOffersObserver)
    }

    private fun registerHomeCartOffersObserver() {
        WApplication.homePageCartOffersObservable?.addObserver(homeCartOffersObserver)
    }
    // endregion

    // region Catalog Cart Offers Observable
    private fun unregisterCatalogCartOffersObserver() {
        WApplication.catalogPageCartOffersObservable?.deleteObserver(catalogCartOffersObserver)
    }

    private fun registerCatalogCartOffersObserver() {
        WApplication.catalogPageCartOffersObservable?.addObserver(catalogCartOffersObserver)
    }
    // endregion

    // region CartPage Cart Offers Observable
    private fun unregisterCartPageCartOffersObserver() {
        WApplication.cartPageCartOffersObservable?.deleteObserver(cartPageCartOffersObserver)
    }

    private fun registerCartPageCartOffersObserver() {
        WApplication.cartPageCartOffersObservable?.addObserver(cartPageCartOffersObserver)
    }
    // endregion

    // region Home Page Sampling Observable
    private fun unregisterHomeSamplingObserver() {
        WApplication.homePageSamplingObservable?.deleteObserver(homeSamplingObserver)
    }

    private fun registerHomeSamplingObserver() {
        WApplication.homePageSamplingObservable?.addObserver(homeSamplingObserver)
    }
    // endregion

    // region Catalog Page Sampling Observable
    private fun unregisterCatalogSamplingObserver() {
        WApplication.catalogPageSamplingObservable?.deleteObserver(catalogSamplingObserver)
    }

    private fun registerCatalogSamplingObserver() {
        WApplication.catalogPageSamplingObservable?.addObserver(catalogSamplingObserver)
    }
    // endregion

    // region CartPage Sampling Observable
    private fun unregisterCartPageSamplingObserver() {
        WApplication.cartPageSamplingObservable?.deleteObserver(cartPageSamplingObserver)
    }

    private fun registerCartPageSamplingObserver() {
        WApplication.cartPageSamplingObservable?.addObserver(cartPageSamplingObserver)
    }
    // endregion

    // region My List Updated Observable
    private fun unregisterMyListUpdatedObserver() {
        WApplication.myListUpdatedObservable?.deleteObserver(myListUpdatedObserver)
    }

    private fun registerMyListUpdatedObserver() {
        WApplication.myListUpdatedObservable?.addObserver(myListUpdatedObserver)
    }
    // endregion

    private fun unregisterObservers() {
        // Removes the same thirteen observers that registerObservers adds.
        unregisterCartCountObserver()
        unregisterNotificationObserver()
        unregisterProductUpdateObserver()
        unregisterRefreshAllProductsObserver()
        unregisterScreenRefreshObserver()
        unregisterSideDrawerObserver()
        unregisterHomeCartOffersObserver()
        unregisterCatalogCartOffersObserver()
        unregisterCartPageCartOffersObserver()
        unregisterHomeSamplingObserver()
        unregisterCatalogSamplingObserver()
        unregisterCartPageSamplingObserver()
        unregisterMyListUpdatedObserver()
    }

    private fun unregisterNotificationObserver() {
        WApplication.refreshNotificationObserver?.deleteObserver(notificationObserver)
    }

    private fun registerNotificationObserver() {
        WApplication.refreshNotificationObserver?.addObserver(notificationObserver)
    }

    private fun registerObservers() {
        registerCartCountObserver()
        registerNotificationObserver()
        registerProductUpdateObserver()
        registerRefreshAllProductsObserver()
        registerScreenRefreshObserver()
        registerSideDrawerObserver()
        registerHomeCartOffersObserver()
        registerCatalogCartOffersObserver()
        registerCartPageCartOffersObserver()
        registerHomeSamplingObserver()
        registerCatalogSamplingObserver()
        registerCartPageSamplingObserver()
        registerMyListUpdatedObserver()
    }

    protected fun showError(errorInfo: HPError?) {
        // Delegates to handleError, which shows its toast without checking whether the activity is
        // alive.
        handleError(errorInfo)
    }

    protected fun showToast(pojo: HPToastPOJO?) {
        // Skipped when the sheet is detached or its activity is finishing. The toast itself is
        // shown with the application context.
        if (isActivityAlive())
            KeyboardUtils.showToast(WApplication.appContext, pojo)
    }

    private fun handleError(errorInfo: HPError?) {
        // Uses the server's toast when one is present, and a generic message otherwise, including
        // when errorInfo is null.
        val toastPOJO = errorInfo?.error?.toast ?: HPToastPOJO("Something went wrong")
        KeyboardUtils.showToast(WApplication.appContext, toastPOJO)

        // Only ForceLogout ends the session; any other error code only shows the toast.
        if (errorInfo?.errorCode == NetworkErrorMapper.ErrorCode.ForceLogout) {
            // Session states other than the two handled below do nothing. requireActivity throws
            // if the sheet is no longer attached.
            when (ElsaVoManager.getSessionState()) {
                is ElsaVoManager.SessionState.AuthenticatedState -> {
                    ElsaVoManager.handleForceLogout(requireActivity())
                }

                is ElsaVoManager.SessionState.Active -> {
                    // Once the logout task calls back, the session is cleared and then the user is
                    // redirected to login, in that order.
                    HPLogoutTask(requireActivity()).logout { task, _ ->
                        task.clearSession()
                        task.redirectToLogin()
                    }
                }
            }
        }
    }

    protected fun showFullImage(product: ProductV2?) {
        if (!isActivityAlive()) return

        // The host must be an AppCompatActivity, or this cast throws.
        val hostActivity = activity as AppCompatActivity
        val dialog = DialogFullImageFragment()
        val argBundle = Bundle()
        // A null product passes a null title and a null image path.
        argBundle.putString("image_title", product?.name)
        argBundle.putString("image_path", product?.imagePath)
        dialog.arguments = argBundle
        // Shown through the activity's fragment manager, not this sheet's child manager, and with
        // an empty tag.
        dialog.show(hostActivity.supportFragmentManager, "")
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {
    }

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {
    }

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {
    }

    open fun onCloseRequested() {
        // Finishes the whole host activity, not just this sheet.
        activity?.finish()
    }

    override fun onPaymentCompleted() {
    }

    /** A payment method picked in the kit, or its default one (the sheets' form, as BaseHPFragment's). */
    open fun onPaymentMethodSelected(instrument: PaymentInstrument?) {}

    /** No payment method came: the kit's message, or null when its picker was closed. */
    open fun onPaymentMethodFailure(message: String?) {}

    /**
     * A closed picker maps to a failure with a null message. That null is how
     * onPaymentMethodFailure tells a cancel apart from an error.
     */
    override fun onPaymentMethodCancelled() = onPaymentMethodFailure(null)

    /**
     * A preferred-method error carries the kit's message into the shared failure hook.
     */
    override fun onPreferredPaymentError(message: String?) = onPaymentMethodFailure(message)

    /**
     * The default, preferred and fetched instruments all end in the single onPaymentMethodSelected
     * hook.
     */
    override fun onDefaultPaymentSelected(instrument: PaymentInstrument?) = onPaymentMethodSelected(instrument)

    /**
     * Empty default hook for subclasses to override.
     */
    open fun onPaymentAborted() {

    }

    /**
     * A default-method error takes the same failure path as a preferred-method error.
     */
    override fun onDefaultPaymentError(message: String?) = onPaymentMethodFailure(message)

    override fun onPreferredPaymentSelected(instrument: PaymentInstrument?) = onPaymentMethodSelected(instrument)

    /**
     * A fetched instrument is treated the same as a picked one.
     */
    override fun onPaymentInstrumentFetched(instrument: PaymentInstrument?) = onPaymentMethodSelected(instrument)
}
