/*
 * Holds process-wide singletons. initialize stores the Application and then runs init, which
 * starts the ad-id and analytics SDKs, restores a saved base URL, creates the shared observables,
 * and registers a connectivity receiver and lifecycle callbacks. initialize must be called before
 * any other member is used, because application is lateinit and prefs reads it lazily. Until then
 * the observable properties are null. ActivityTracker keeps foreground current from activity start
 * and stop events, and the nested Observable subclasses broadcast refresh and product-update
 * events.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import app.analytics.CleverTapTracker
import app.elsavo.utilities.EventNotifier
import app.elsavo.utilities.GAIDTask
import app.elsavo.utilities.ElsaVoManager
import app.model2.ProductV2
import app.networking.AppContextHolder
import app.networking.BaseUrlHolder
import app.observable.SignalObservable
import app.observable.TextObservable
import app.observable.ValueObservable
import com.elsavo.app.model.NetworkChangeReceiver
import com.elsavo.app.v2.utilities.SessionTracker
import java.util.Observable

object AppContext {
    lateinit var application: Application
        private set

    /**
     * application must be assigned before init, because init and the lazy prefs both read it.
     * Calling this twice rebuilds every observable and registers the receiver and callbacks again.
     */
    fun initialize(application: Application) {
        this.application = application
        init()
    }

    var productNotifier: AppNotifier? = null
        private set
    var productObservable: ProductNotifier? = null
        private set
    var refreshNotifier: RefreshNotifier? = null
        private set
    var store: EventNotifier? = null
        private set
    var sessionCache: TextObservable? = null
        private set

    var searchCache: SignalObservable? = null
        private set

    var cartCache: ValueObservable? = null
        private set

    // true while at least one activity is started
    var foreground: Boolean? = null
        private set

    /**
     * Opened on first access, which happens inside initNetworkInfo, so application has to be set
     * by then.
     */
    private val prefs by lazy { application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE) }


    private fun init() {
        GAIDTask.getGAID(application)
        CleverTapTracker.initSdk()
        initNetworkInfo()
        productNotifier = AppNotifier()
        productObservable = ProductNotifier()
        refreshNotifier = RefreshNotifier()
        store = EventNotifier()
        sessionCache = TextObservable()
        searchCache = SignalObservable()
        cartCache = ValueObservable()
        val networkChangeFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        val receiver: BroadcastReceiver = NetworkChangeReceiver()
        application.registerReceiver(receiver, networkChangeFilter)
        // The Branch auto-instance is created only for the default source app; every other
        // AppSource skips it.
        when (ElsaVoManager.sourceApp) {
            is ElsaVoManager.AppSource.DefaultSource -> {
                io.branch.referral.Branch.getAutoInstance(application)
            }

            else -> Unit
        }
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        SessionTracker.register()
    }

    private fun initNetworkInfo() {
        AppContextHolder.application = application
        // A missing key yields null, which is passed to setBaseUrl unchanged.
        val baseUrl = prefs.getString("network_info", null)
        BaseUrlHolder.setBaseUrl(baseUrl)
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        /**
         * Counts activities between onActivityStarted and onActivityStopped. For example, A starts
         * (1), B starts (2), then A stops (1), so foreground stays true; only B stopping (0) sets
         * it false.
         */
        private var startedCount = 0

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            AppContext.foreground = startedCount != 0
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            AppContext.foreground = startedCount != 0
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {}
    }

    class RefreshNotifier : Observable() {
        fun notifyChanged() {
            // java.util.Observable delivers notifyObservers only when the changed flag is set, so
            // setChanged must come first; notifyObservers clears the flag afterwards.
            setChanged()
            notifyObservers()
        }
    }

    class ProductNotifier : Observable() {
        fun notifyProductUpdated(updatedProduct: ProductV2) {
            setChanged()
            // Observers receive the updated product as the arg of update.
            notifyObservers(updatedProduct)
        }
    }
}
