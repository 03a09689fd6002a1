/*
 * Base for bottom sheets that turns app-wide change notifications into overridable hooks and
 * supplies a main-thread coroutine scope, a lazy loading dialog and no-op payment callbacks.
 * observeViewModel forwards a view model's LiveData through singleton observers into observables
 * held by AppContext. The java.util.Observer fields, registered on those observables in
 * onActivityCreated, call hooks such as onCountChanged and onProductSelected. onDestroy cancels
 * coroutines and any payment, dismisses the dialog and removes each registration. Activity results
 * go to the payment controller, then the view models, then the superclass.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.R
import app.core.AppContext
import app.core.AppUtils
import app.melneren.RetryDialogFragment
import app.payments.ZaltaVanController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elsavo.app.hpuikit.organism.TransparentDialog
import com.elsavo.app.v2.base.BaseHPRepository
import app.model2.ProductV2
import java.util.Observer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.models.PaymentInstrument

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), CoroutineScope, RetryDialogFragment.RetryCallback,
    ZaltaVanController.PaymentResultListener, ZaltaVanController.ZaltaVanListener {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob + exceptionHandler
    private val handler: Lazy<BaseHPRepository> = lazy { BaseHPRepository(this) }
    private var presenter: ZaltaVanController? = null

    /**
     * Built on first read for the attached activity; if the sheet is detached at that moment, the
     * null result is cached and later reads stay null.
     */
    private val loadingDialog: Lazy<TransparentDialog?> = lazy {
        activity?.let {
            return@lazy TransparentDialog(it)
        }
        return@lazy null
    }

    /**
     * Subclasses return the view models that should see activity results; null or an empty list
     * means none are asked.
     */
    open fun getViewModels(): List<BaseViewModel<*, *>>? {
        return null
    }

    protected open fun onProductSelected(product: ProductV2) {}
    private val coroutineJob: Job = SupervisorJob()
    private val exceptionHandler = BaseFragmentErrorHandler(CoroutineExceptionHandler)

    private val refreshObserver: Observer =
        Observer { observable, arg -> onRefresh() }

    protected open fun onRefresh() {}

    /**
     * Registered on AppContext.store; an argument that is null or not an Int reaches
     * onCountChanged as null.
     */
    private val countObserver: Observer =
        Observer { observable, arg -> onCountChanged(arg as? Int) }

    protected open fun onCountChanged(counter: Int?) {}

    private val resetObserver: Observer = Observer { observable, arg -> onReset() }
    private val messageObserver: Observer = Observer { observable, arg ->
        onMessageReceived(
            arg as? String
        )
    }
    protected open fun onMessageReceived(message: String?) {}
    /**
     * Registered on AppContext.searchCache; it calls the no-argument onRetry hook, not the
     * RetryCallback onRetry that takes a type and a parcelable.
     */
    private val retryObserver: Observer = Observer { observable, arg -> onRetry() }
    protected open fun onRetry() {}

    protected open fun onReset() {}

    private fun observeMessages() {
        AppContext.sessionCache?.addObserver(messageObserver)
    }

    private fun observeRetry() {
        AppContext.searchCache?.addObserver(retryObserver)
    }

    /**
     * Registered on AppContext.productObservable; the hard cast requires the observable to pass a
     * non-null ProductV2, and anything else throws.
     */
    private val presetObserver: Observer = Observer { observable, arg ->
        onProductSelected(
            arg as ProductV2
        )
    }


    private fun observeProduct() {
        AppContext.productObservable?.addObserver(presetObserver)
    }

    /**
     * Each holder republishes into the AppContext observable that one of this class's Observer
     * fields listens on. For example, badgeCount goes to store.notifyChanged, and store is where
     * countObserver waits to call onCountChanged. The holders are shared objects, and LiveData
     * rejects one observer added under two lifecycles, so one LiveData can be bound here by only
     * one live owner at a time.
     */
    protected open fun observeViewModel(viewModel: BaseViewModel<*, *>) {
        viewModel.count.observe(this, LoadingObserverHolder)
        viewModel.badgeCount.observe(this, CountObserverHolder)
        viewModel.selectedProduct.observe(this, ProductObserverHolder)
        viewModel.cartState.observe(this, SignalObserverHolder)
        viewModel.sourceText.observe(this, MessageObserverHolder)
        viewModel.events.observe(this, RetrySignalObserverHolder)
    }

    /**
     * Shows a short message, skipped once the activity is gone or finishing, which also keeps
     * requireActivity from throwing.
     */
    protected fun showErrorMessage(text: String) {
        if (isActivityAlive) {
            AppUtils.showShortMessage(requireActivity(), text)
        }
    }

    private fun removeAllObservers() {
        removeRefreshObserver()
        removeCountObserver()
        removeProductObserver()
        removeResetObserver()
        removeMessageObserver()
        removeRetryObserver()
    }

    private fun removeRefreshObserver() {
        AppContext.productNotifier?.deleteObserver(refreshObserver)
    }

    private fun removeCountObserver() {
        AppContext.store?.deleteObserver(countObserver)
    }

    private fun removeResetObserver() {
        AppContext.refreshNotifier?.deleteObserver(resetObserver)
    }

    private fun removeMessageObserver() {
        AppContext.sessionCache?.deleteObserver(messageObserver)
    }

    private fun removeRetryObserver() {
        AppContext.searchCache?.deleteObserver(retryObserver)
    }

    private fun removeProductObserver() {
        AppContext.productObservable?.deleteObserver(presetObserver)
    }

    protected fun getLoadingDialog(): TransparentDialog? {
        return loadingDialog.value
    }

    /**
     * Payment and retry callbacks are no-ops by default, so subclasses override only those they
     * use.
     */
    override fun onPaymentSuccess(paymentGuidStr: String) {}

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {}

    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {}

    override fun onPaymentCompleted() {}

    override fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?) {}

    override fun onPreferredPaymentError(msg: String?) {}

    override fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?) {}

    override fun onDefaultPaymentError(msg: String?) {}

    override fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?) {}

    protected val isActivityAlive: Boolean
        protected get() {
            return activity != null && activity?.isFinishing == false
        }

    /**
     * Clones the inflater with HPAppTheme laid over the host activity, so views inflated through
     * it take that theme whatever theme the dialog uses.
     */
    protected fun inflateWithTheme(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HPAppTheme))
    }

    /**
     * Whether the sheet is still added to its activity, so that its dialog may be touched.
     */
    protected fun isSafe(): Boolean = isAdded

    /**
     * Runs only from onActivityCreated; observables still null in AppContext at that point are
     * skipped and not tried again.
     */
    private fun addAllObservers() {
        addRefreshObserver()
        addCountObserver()
        observeProduct()
        addResetObserver()
        observeMessages()
        observeRetry()
    }

    private fun addRefreshObserver() {
        AppContext.productNotifier?.addObserver(refreshObserver)
    }

    private fun addCountObserver() {
        AppContext.store?.addObserver(countObserver)
    }

    private fun addResetObserver() {
        AppContext.refreshNotifier?.addObserver(resetObserver)
    }

    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {}

    override fun onPaymentMethodCancelled() {}

    /**
     * Cancelling a retry finishes the whole host activity, not just this sheet.
     */
    override fun onRetryCancelled() {
        activity?.finish()
    }

    /**
     * Payment state is restored from the saved bundle before the observers are attached; on a
     * fresh start the bundle is null and only the observers are added.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            presenter?.restoreState(it)
        }
        addAllObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A true result from the payment controller ends handling; false, or no controller, falls
        // through to the view models.
        if (presenter?.onActivityResult(requestCode, resultCode, data) == true) {
            return
        }
        var handled = false
        val viewModels: List<BaseViewModel<*, *>>? = getViewModels()
        if (viewModels != null) {
            // Every view model is asked even after one reports true. With view models a (true) and
            // b (false), both run and super is skipped.
            for (viewModel in viewModels) {
                if (viewModel.onActivityResult(requestCode, resultCode, data)) {
                    handled = true
                }
            }
        }
        if (handled) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched from this scope; the job is not replaced, so any launch
        // after this is cancelled at once.
        coroutineJob.cancel()
        presenter?.cancelPayment()
        // Reading the lazy here builds the dialog if it was never read and the activity is still
        // attached.
        getLoadingDialog()?.dismiss()
        removeAllObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    protected fun showToast(text: String) {
        if (isActivityAlive) {
            AppUtils.showLongMessage(requireActivity(), text)
        }
    }

    /**
     * Any non-null count, zero included, resets productNotifier; null is ignored.
     */
    object LoadingObserverHolder : androidx.lifecycle.Observer<Int?> {
        override fun onChanged(integer: Int?) {
            if (integer != null) {
                AppContext.productNotifier?.reset()
            }
        }
    }

    object CountObserverHolder : androidx.lifecycle.Observer<Int?> {
        override fun onChanged(integer: Int?) {
            AppContext.store?.notifyChanged(integer)
        }
    }

    object ProductObserverHolder : androidx.lifecycle.Observer<ProductV2?> {
        override fun onChanged(product: ProductV2?) {
            if (product != null) {
                AppContext.productObservable?.notifyProductUpdated(product)
            }
        }
    }

    object SignalObserverHolder : androidx.lifecycle.Observer<Void?> {
        override fun onChanged(aVoid: Void?) {
            AppContext.refreshNotifier?.notifyChanged()
        }
    }

    object MessageObserverHolder : androidx.lifecycle.Observer<String?> {
        override fun onChanged(string: String?) {
            AppContext.sessionCache?.notifyText(string)
        }
    }

    object RetrySignalObserverHolder : androidx.lifecycle.Observer<Void?> {
        override fun onChanged(aVoid: Void?) {
            AppContext.searchCache?.notifyUpdate()
        }
    }

    /**
     * Installed under CoroutineExceptionHandler's key, so uncaught failures of launched coroutines
     * come here instead of the thread's uncaught exception handler, and the empty body drops them.
     */
    class BaseFragmentErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(
            key
        ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}

    }
}
