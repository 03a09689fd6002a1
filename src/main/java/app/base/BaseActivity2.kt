/*
 * Base activity that ties view-model LiveData to the app-wide notifiers held in AppContext and
 * turns their notifications back into overridable hook methods. In onCreate it styles the status
 * bar, caches the content view and a private SharedPreferences file, and registers seven
 * java.util.Observer objects on AppContext notifiers. onDestroy cancels the coroutine job and any
 * payment, then removes those observers. observeViewModel publishes a view model's LiveData onto
 * the same notifiers, so a change pushed by one screen reaches the hooks (onRefresh,
 * onCountChanged and the rest) of any instance whose observers are registered. onPostCreate
 * equalizes the heights of product widgets in the first view model's lists. handleError maps
 * request failures to logout, a force-update screen or a retry dialog whose answer comes back
 * through onRetry or onRetryCancelled.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.core.AppContext
import app.core.AppUtils
import app.teltevio.FbtProductWidgetConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.telvidor.TelviDorConfig.ConfigMeasurer
import app.listing.viewmodel.ImagePreviewDialog
import app.melneren.RetryDialogFragment
import app.navigation.tabs.TabManager.Tab
import app.networking.AppLogger
import app.payments.ZaltaVanController
import app.text.hideKeyboard
import app.elsavo.utilities.HPLogoutTask
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.scaleIntToInt
import coachmark.CartCoachMarks
import coachmark.CheckoutCoachMarkManager
import coachmark.CoachMarkManager
import coachmark.ListingCoachMarks
import com.elsavo.app.hpuikit.organism.TransparentDialog
import com.elsavo.app.user.ForceUpdateDialog
import com.elsavo.app.v2.base.BaseRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.reflect.KClass
import app.model2.ProductV2
import network.NetworkErrorMapper.ErrorType
import res.DrawableIds
import res.StringRes
import res.Strings
import payments.zomato.paymentkit.models.PaymentInstrument
import widgets.TelteVioWidgetConfig
import widgets.TelteVioWidgetConfig.HeightMeasurer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own coroutine scope, retry-dialog callback and payment listener, so subclasses
 * inherit no-op defaults for each callback and override only the ones they need.
 */
abstract class BaseActivity2 : AppCompatActivity(), CoroutineScope, RetryDialogFragment.RetryCallback,
    ZaltaVanController.PaymentResultListener, ZaltaVanController.ZaltaVanListener {

    /**
     * Parent job of every coroutine launched on this activity; onDestroy cancels it, which cancels
     * those coroutines as well.
     */
    private val job = SupervisorJob()
    /**
     * Stays null until onCreate assigns it, so it cannot be read safely from field initializers or
     * before super.onCreate has run.
     */
    protected var preferences: SharedPreferences? = null
    /**
     * Registered under the CoroutineExceptionHandler key, so this element is the scope's exception
     * handler and uncaught exceptions from launch end here. Because job is a SupervisorJob, one failed
     * child does not cancel it or any other coroutine started in this scope.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * Rebuilt on each access from the same job and handler, so launch runs on the main thread
     * unless a coroutine switches dispatcher itself.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    /**
     * Assigned in onCreate to the android.R.id.content view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var rootView: View
    /**
     * Null until initPaymentHandler runs; activity-result, save and restore forwarding use safe
     * calls, so these are skipped while it is null.
     */
    var paymentHandler: ZaltaVanController? = null
        private set

    /**
     * Created lazily on the first doGet, doPost or doDelete call, which all delegate to it.
     */
    private val viewModel: BaseRepository by lazy { BaseRepository(this) }
    val organism: TransparentDialog by lazy { TransparentDialog(this) }

    /**
     * Provide a List of ViewModels which needed for shared Cart Items View
     */
    open fun getViewModels(): List<BaseViewModel<*, *>>? = null

    /*product refresh observer*/
    private val refreshHandler = java.util.Observer { _, _ -> onRefresh() }

    /*product count observer*/
    private val countObserver = java.util.Observer { _, o -> onCountChanged(o as? Int) }

    /*product observer*/
    private val productObserver = java.util.Observer { _, o -> onProductChanged(o as ProductV2) }

    /*refresh demand receiver*/
    private val reloadObserver = java.util.Observer { _, _ -> onReload() }

    /*updated message receiver*/
    private val messageObserver = java.util.Observer { _, o -> onMessage(o as? String) }

    /**
     * Ignores the notification payload and only triggers onEmpty.
     */
    private val emptyObserver = java.util.Observer { _, _ -> onEmpty() }

    /**
     * The safe cast cannot check the erased type argument, so any KClass is passed through, while
     * a payload that is not a KClass reaches onTabChanged as null.
     */
    private val tabObserver = java.util.Observer { _, o -> onTabChanged(o as? KClass<Tab>) }

    /**
     * If cartCache is still null when this runs from onCreate, the observer is never added, even
     * if the cache is set later on.
     */
    private fun addTabObserver() {
        if (AppContext.cartCache != null) {
            AppContext.cartCache?.addObserver(tabObserver)
        }
    }

    /**
     * Runs once per instance from onCreate; each observer field is a separate object per activity,
     * so removeAllObservers detaches exactly the ones this instance added.
     */
    private fun observeAll() {
        addRefreshObserver()
        addCountObserver()
        addProductObserver()
        addReloadObserver()
        addMessageObserver()
        addEmptyObserver()
        addTabObserver()
    }

    private fun addRefreshObserver() {
        if (AppContext.productNotifier != null)
            AppContext.productNotifier?.addObserver(refreshHandler)
    }

    private fun addCountObserver() {
        if (AppContext.store != null)
            AppContext.store?.addObserver(countObserver)
    }

    private fun addReloadObserver() {
        if (AppContext.refreshNotifier != null)
            AppContext.refreshNotifier?.addObserver(reloadObserver)
    }

    private fun addMessageObserver() {
        if (AppContext.sessionCache != null)
            AppContext.sessionCache?.addObserver(messageObserver)
    }

    private fun addEmptyObserver() {
        if (AppContext.searchCache != null)
            AppContext.searchCache?.addObserver(emptyObserver)
    }

    private fun addProductObserver() {
        if (AppContext.productObservable != null)
            AppContext.productObservable?.addObserver(productObserver)
    }

    /**
     * Only the first view model from getViewModels is used; a null or empty list means nothing is
     * observed. For each emission, every TelteVioWidgetConfig with a non-empty productList has its
     * FbtProductWidgetConfig entries resized to one shared width and height, so cards in a row
     * line up.
     */
    private fun observeCartItems() {
        getViewModels()?.getOrNull(0)
            ?.cartUpdate?.observe(this, object : Observer<HeightMeasurer> {
                override fun onChanged(c: HeightMeasurer) {
                    var fbtProductConfig: TelteVioWidgetConfig
                    var maxHeight: Int
                    val items = c.items.orEmpty()
                    for (assetConfig in items) {
                        // Items that are not TelteVioWidgetConfig are skipped and keep their
                        // current size.
                        fbtProductConfig = assetConfig as? TelteVioWidgetConfig ?: continue
                        if (fbtProductConfig.productList != null && !fbtProductConfig.productList!!.isEmpty()) {
                            // The tallest measured card sets the row height; for example, if
                            // measureMaxHeight returns 240, every card gets 240 plus
                            // scaleIntToInt(6).
                            maxHeight =
                                c.measureMaxHeight(
                                    this@BaseActivity2,
                                    fbtProductConfig.productList!!
                                ) + scaleIntToInt(
                                    6
                                )

                            // Entries that are not FbtProductWidgetConfig are left with their own
                            // width and height.
                            fbtProductConfig.productList?.let { productList ->
                                for (productWidget in productList) {
                                    (productWidget as? FbtProductWidgetConfig)?.apply {
                                        this.width = c.itemWidthSpec
                                        this.height = maxHeight
                                    }
                                }
                            }
                        }
                    }
                    // Called after the loop even when no item matched, so the measurer is
                    // refreshed on every emission.
                    c.refresh()
                }
            })
    }

    /**
     * Same height equalizing as observeCartItems, applied to the horizontalItems stream:
     * TelviDorConfig entries with a non-empty categoryList get their HorizontalProductWidgetConfig
     * children resized, with a margin of scaleIntToInt(12) added instead of 6.
     */
    private fun observeOrderItems() {
        getViewModels()?.getOrNull(0)
            ?.horizontalItems?.observe(this, object : Observer<ConfigMeasurer> {
                override fun onChanged(c: ConfigMeasurer) {
                    var maxHeight: Int
                    val products = c.products.orEmpty()
                    for (productListConfig in products) {
                        if (productListConfig is TelviDorConfig && productListConfig.categoryList != null && !productListConfig.categoryList!!
                                .isEmpty()
                        ) {
                            maxHeight =
                                c.measureMaxHeight(
                                    this@BaseActivity2,
                                    productListConfig.categoryList!!
                                ) + scaleIntToInt(
                                    12
                                )
                            // Entries in categoryList that are not HorizontalProductWidgetConfig
                            // keep their size.
                            productListConfig.categoryList?.let { productList ->
                                for (productWidget in productList) {
                                    (productWidget as? HorizontalProductWidgetConfig)?.apply {
                                        this.width = c.itemWidth
                                        this.height = maxHeight
                                    }
                                }
                            }
                        }
                    }
                    c.refresh()
                }
            })
    }

    /**
     * Notification hooks, empty by default; each is called from the matching observer registered
     * in observeAll whenever its AppContext notifier reports a change.
     */
    protected open fun onTabChanged(c: KClass<Tab>?) {

    }

    protected open fun onRefresh() {

    }

    protected open fun onCountChanged(count: Int?) {

    }

    protected open fun onReload() {

    }

    protected open fun onMessage(message: String?) {

    }

    protected open fun onEmpty() {

    }

    protected open fun onProductChanged(product: ProductV2) {

    }

    /**
     * Each removal uses the same null check as the matching add, so a notifier that is null at
     * onDestroy is skipped.
     */
    private fun removeRefreshObserver() {
        if (AppContext.productNotifier != null) {
            AppContext.productNotifier?.deleteObserver(refreshHandler)
        }
    }

    private fun removeCountObserver() {
        if (AppContext.store != null) {
            AppContext.store?.deleteObserver(countObserver)
        }
    }

    private fun removeReloadObserver() {
        if (AppContext.refreshNotifier != null) {
            AppContext.refreshNotifier?.deleteObserver(reloadObserver)
        }
    }

    private fun removeMessageObserver() {
        if (AppContext.sessionCache != null) {
            AppContext.sessionCache?.deleteObserver(messageObserver)
        }
    }

    private fun removeEmptyObserver() {
        if (AppContext.searchCache != null) {
            AppContext.searchCache?.deleteObserver(emptyObserver)
        }
    }

    private fun removeProductObserver() {
        if (AppContext.productObservable != null)
            AppContext.productObservable?.deleteObserver(productObserver)
    }

    private fun removeTabObserver() {
        if (AppContext.cartCache != null)
            AppContext.cartCache?.deleteObserver(tabObserver)
    }

    /**
     * Called from onDestroy, so notifiers do not keep calling hooks on, or holding a reference to,
     * a destroyed activity.
     */
    private fun removeAllObservers() {
        removeRefreshObserver()
        removeCountObserver()
        removeProductObserver()
        removeReloadObserver()
        removeMessageObserver()
        removeEmptyObserver()
        removeTabObserver()
    }

    /**
     * All three request helpers forward to the lazily created BaseRepository. They return a pair
     * of response text and RequestError, default to an empty parameter map, and doDelete and
     * doPost send a bare Any as the body when none is given.
     */
    suspend fun doDelete(
        url: String,
        paramMap: Map<String, Any> = HashMap(),
        body: Any = Any()
    ): Pair<String?, RequestError?> {
        return viewModel.doDelete(url, paramMap, body)
    }

    suspend fun doGet(
        url: String,
        paramMap: Map<String, Any> = HashMap()
    ): Pair<String?, RequestError?> {
        return viewModel.doGet(url, paramMap)
    }

    suspend fun doPost(
        url: String,
        paramMap: Map<String, Any> = HashMap(),
        body: Any = Any()
    ): Pair<String?, RequestError?> {
        return viewModel.doPost(url, paramMap, body)
    }

    /**
     * A null requestError falls through to the else branch, which shows a retry dialog with an
     * empty request type and a null message. retryData is handed to the dialog so onRetry can
     * repeat the failed request with it.
     */
    protected open fun <DATA : Parcelable> handleError(retryData: DATA, requestError: RequestError?) {
        when (requestError?.errorCode) {
            ErrorType.UnauthorizedError -> {
                val sourceManager = ElsaVoManager
                // Unauthorized responses depend on the configured source: a custom source opens
                // its own screen, while the default source logs out, clears the session and then
                // redirects to login.
                when (sourceManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> {
                        sourceManager.openScreen(this)
                    }

                    is ElsaVoManager.AppSource.DefaultSource -> {
                        HPLogoutTask(this).logout { logoutTask, _ ->
                            logoutTask.clearSession()
                            logoutTask.redirectToLogin()
                        }
                    }
                }
            }

            ErrorType.ServerError -> {
                // Server errors open ForceUpdateDialog as its own activity rather than a retry
                // prompt.
                startActivity(Intent(this, ForceUpdateDialog::class.java))
            }

            // Uses the server's error message as the dialog body and passes true as the final
            // flag; the no-network branch below passes false with fixed strings instead.
            ErrorType.BadRequestError -> {
                showRetryDialog(
                    RetryDialogFragment.RetryPOJO(
                        requestError.requestType ?: "",
                        getString(StringRes.EXCEPTION_BAD_REQUEST),
                        requestError.error?.message,
                        DrawableIds.BAD_REQUEST_ICON,
                        getString(StringRes.POSITIVE_BUTTON_TEXT),
                        true
                    ), retryData
                )
            }

            ErrorType.NoNetworkError -> {
                showRetryDialog(
                    RetryDialogFragment.RetryPOJO(
                        requestError.requestType ?: "",
                        getString(StringRes.NO_INTERNET_TITLE),
                        getString(StringRes.NO_INTERNET_MESSAGE),
                        DrawableIds.INTERNET_ERROR_ICON,
                        getString(StringRes.POSITIVE_BUTTON_TEXT),
                        false
                    ), retryData
                )
            }

            else -> {
                showRetryDialog(
                    RetryDialogFragment.RetryPOJO(
                        requestError?.requestType ?: "",
                        requestError?.error?.message
                    ), retryData
                )
            }
        }
    }

    /**
     * Registers this activity as both the result listener and the payment callbacks, so the
     * payment overrides below receive the events. It must run before activity results or state
     * saving can reach the handler.
     */
    protected fun initPaymentHandler(customerId: String?) {
        // The second constructor argument keeps its default value
        paymentHandler = ZaltaVanController(
            this,
            customerId = customerId,
            resultListener = this,
            paymentCallbacks = this
        )
    }

    /**
     * A null product still opens the dialog, with null title and path values in the arguments.
     */
    protected fun showProductImage(product: ProductV2?) {
        val dialogFragment = ImagePreviewDialog()
        val bundle = Bundle()
        bundle.putString("image_title", product?.name)
        bundle.putString("image_path", product?.imagePath)
        dialogFragment.arguments = bundle
        dialogFragment.show(supportFragmentManager, "")
    }

    /**
     * Status bar color setter.
     * @param clr Color int
     * @param ddark Sets the status bar text light or dark
     * (Supports only for API level 23 or more)
     */
    protected fun setStatusColor(clr: Int, ddark: Boolean = true) {
        val window = window
        // The translucent flag is cleared and bar-background drawing enabled so the window paints
        // statusBarColor itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = clr
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val flags =
                if (ddark) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else 0
            // Assigning replaces every earlier systemUiVisibility flag, not just the
            // light-status-bar bit.
            decorView.systemUiVisibility = flags
        }
    }

    /**
     * default Status Bar color
     */
    protected open fun applyDefaultStatusBar() {
        // With the default ddark = true, the white bar gets dark status icons on API 23 and above.
        setStatusColor(clr = ContextCompat.getColor(this, Strings.WHITE))
    }

    /**
     * Each LiveData is bound to this activity's lifecycle and republished on an AppContext
     * notifier. Those notifiers feed the observers added in observeAll, so a view-model change
     * reaches the hooks of every registered instance, this one included.
     */
    protected open fun observeViewModel(viewModel: BaseViewModel<*, *>) {
        viewModel.getCount().observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // A null count is dropped; a non-null one only signals a refresh and its value is
                // not forwarded.
                integer?.let { AppContext.productNotifier?.notifyChanged() }
            }
        })

        /**
         * Publishing Count changes to Observers
         */
        viewModel.getBadgeCount().observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // Unlike getCount, null badge counts are forwarded as they are.
                AppContext.store?.notifyChanged(integer)
            }
        })

        viewModel.getSelectedProduct().observe(this, object : Observer<ProductV2?> {
            override fun onChanged(product: ProductV2?) {
                if (product != null) {
                    AppContext.productObservable?.notifyProductUpdated(product)
                }
            }
        })

        viewModel.getCartState().observe(this, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                AppContext.refreshNotifier?.notifyChanged()
            }
        })

        viewModel.getSourceText().observe(this, object : Observer<String?> {
            override fun onChanged(sourceText: String?) {
                AppContext.sessionCache?.notifyText(sourceText)
            }
        })

        /**
         * Empty notifying Event
         */
        viewModel.getEvents().observe(this, object : Observer<Void?> {
            override fun onChanged(aVoid: Void?) {
                AppContext.searchCache?.notifyUpdate()
            }
        })

        viewModel.getEventParams().observe(this, object : Observer<Map<String, Any?>?> {
            override fun onChanged(params: Map<String, Any?>?) {
                // A missing "tab" entry, or one that is not a KClass, ends the callback without
                // notifying.
                val tab = params?.get("tab") as? KClass<Tab> ?: return
                AppContext.cartCache?.notifyValue(tab)
            }
        })
    }

    /**
     * On ACTION_DOWN outside the focused edit text, focus is cleared and the keyboard hidden. The
     * event is still dispatched afterwards, so the tap also reaches whatever view it landed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = currentFocus
                if (view is AppCompatEditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.x.toInt(), event.y.toInt())) {
                        view.clearFocus()
                        view.hideKeyboard()
                    }
                }
            }
        } catch (ex: Exception) {
            // Errors from the focus check are only printed when logging is enabled, and touch
            // dispatch continues either way.
            if (AppLogger.isEnabled) ex.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    fun showMessage(text: String) {
        AppUtils.showShortMessage(this, text)
    }

    protected fun <DATA : Parcelable> showRetryDialog(
        retryPOJO: RetryDialogFragment.RetryPOJO,
        parcelable: DATA?
    ) {
        RetryDialogFragment.showInActivity(this, retryPOJO, parcelable)
    }

    /**
     * Empty by default; subclasses override it to repeat the request of the given type using the
     * parcelable that was passed to showRetryDialog.
     */
    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {

    }

    /**
     * Dismissing the retry dialog without retrying closes the whole activity.
     */
    override fun onRetryCancelled() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the payment handler returns true the result was consumed, so super is skipped; a
        // null handler or false lets normal handling run.
        if (paymentHandler?.onActivityResult(requestCode, resultCode, data) == true) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super.onCreate must come first so the window and content view exist before the status bar
     * and rootView are set; observers are added last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStatusBar()
        rootView = findViewById(android.R.id.content)
        preferences = getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        observeAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the SupervisorJob stops all coroutines still running in this scope.
        job.cancel()
        paymentHandler?.cancelPayment()
        removeAllObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Payment callbacks are empty by default; subclasses override the ones they need.
     */
    override fun onPaymentCancelled(paymentGuidStr: String, msg: String) {}

    /**
     * Runs after the subclass's onCreate has finished, so getViewModels can return view models
     * that subclasses create there.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeOrderItems()
        observeCartItems()
    }

    override fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?) {}

    override fun onPreferredPaymentError(msg: String?) {}

    override fun onDefaultPaymentError(msg: String?) {}

    override fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?) {}

    override fun onPaymentMethodCancelled() {}

    override fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?) {}

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Payment state is restored before super, from the same bundle it was written to in
        // onSaveInstanceState.
        paymentHandler?.restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The handler writes its state into outState before the framework adds its own.
        paymentHandler?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onPaymentSuccess(paymentGuidStr: String) {}

    override fun onPaymentFailure(paymentGuidStr: String, msg: String) {}

    override fun onPaymentCompleted() {

    }

    /**
     * Runs the four coach-mark update and migration steps in this order; nothing in this class
     * calls it, so subclasses decide when it runs.
     */
    protected fun migrateCoachMarks() {
        CoachMarkManager.updateCoachMarks()
        ListingCoachMarks.applyFirstTimeCoachMarks()
        CartCoachMarks.migrateFirstTimeUsers()
        CheckoutCoachMarkManager.migrateFirstTimeUser()
    }

    /**
     * Shows a long message, while showMessage and showErrorMessage show a short one.
     */
    fun showToast(text: String) {
        AppUtils.showLongMessage(this, text)
    }

    protected fun showErrorMessage(text: String) = showMessage(text)

    /**
     * The key is supplied by the caller; coroutines look up their handler under the
     * CoroutineExceptionHandler key, so an element built with any other key would never be used as
     * the handler.
     */
    class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught coroutine exceptions are logged
            exception.printStackTrace()
        }
    }
}
