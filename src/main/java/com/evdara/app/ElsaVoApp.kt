/*
 * Sets up the app's shared libraries when the process starts. onCreate initialises the UI library
 * and the commons kit, then ElsaVoManager with the navigation callbacks, then AppKit. After that
 * it registers the push token, starts the chat and payment SDKs, sets crash-report keys and fixes
 * the night mode. NavigationCallbacks gives the manager its way back to the home screen, and its
 * other hooks do nothing.
 */
package com.evdara.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser
import config.ElsaVoConfig
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.HomeNavigator
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.nullIfBlank
import com.evdara.app.chat.ChatSdkHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.android.zcommons.init.ZCommonsInit
import app.networking.BaseUrlHolder
import com.zomato.ui.init.AppInit
import payments.hpkit.PaymentSdkCommunicatorImpl
import payments.zomato.paymentkit.common.PaymentSdkCommunicatorObject

class ElsaVoApp : Application() {

    /**
     * Reopens ElsavoActivity with the given extras; ElsavoActivity passes extras that reach an
     * existing instance on to its TabsFragment.
     */
    private class NavigationCallbacks : HomeNavigator {
        override fun openHPHome(activity: Activity, bundle: Bundle?) {
            Intent(activity, ElsavoActivity::class.java).apply {
                // If ElsavoActivity is already in the task, activities above it are finished,
                // and the intent goes to its onNewIntent instead of creating a new instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                bundle?.let { putExtras(it) }
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Analytics events and screen resume or pause are received but not acted on here.
         */
        override fun handleAction(analyticsEvent: AnalyticsTracker.AnalyticsEvent) {}
        override fun onScreenResumed(activity: Activity) {}
        override fun onScreenPaused(activity: Activity) {}
    }

    private val callbacks = NavigationCallbacks()

    /**
     * Forces the light theme for every AppCompat screen, whatever the system setting.
     */
    private fun setNightMode() = AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_NO
    )

    /**
     * The token is registered only when the task succeeds with a non-blank token, so the !! below
     * cannot throw; a failed or empty result registers nothing.
     */
    private fun fetchFcmToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful && !task.result?.token
                        .isNullOrBlank()
                ) {
                    task.result?.token!!.let { token ->
                        ElsaVoManager.setUserIdentity(
                            ElsaVoConfig.instance.getUserId(),
                            token
                        )
                    }
                }
            }
    }

    private fun setupCrashlytics() {
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            setUserId(AppUtils.getOutletIdOrDefault())
            // Each key is added only when its value is non-blank, and any exception while building
            // or setting the keys is swallowed so app start continues.
            try {
                setCustomKeys(CustomKeysAndValues.Builder().apply {
                    SignedInUserStore.signedInUser?.user?.name.nullIfBlank()?.let {
                        putString("user", it)
                    }
                    SignedInUserStore.signedInUser?.account?.organizationName.nullIfBlank()?.let {
                        putString("account", it)
                    }
                    SignedInUserStore.signedInUser?.outlet?.outletName.nullIfBlank()?.let {
                        putString("outlet", it)
                    }
                    AppUtils.buildAddressLabel(
                        SignedInUserStore.signedInUser?.outlet
                    ).nullIfBlank()?.let {
                        putString("outletAddress", it)
                    }
                }.build())
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The UI library reaches the app (its context) through this; its screens need it first.
        AtomicLibInit.init(object : AppInit {
            override val context: Context get() = this@ElsaVoApp
            // Gson is looked up again on each read, through the parser registered under
            // AppKit.TAG.
            override val gson: Gson get() = BaseGsonParser.getGson(AppKit.TAG)
        })
        // The commons kit's screens (the in-app web view among them) log through this.
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {
                Log.d("ZCommons", message)
            }

            override fun getNetworkKey(): String = AppKit.TAG

            override fun onFilterPillBound() {}
        }, object : ZCommonsInit.Provider {
            // Read on each access, so the kit sees a later change to BaseUrlHolder.
            override val baseUrl: String? get() = BaseUrlHolder.baseUrl
            override val parserConfig: String? = AppKit.TAG
        }, AppKit.TAG)
        // Registers the launcher icon under the "hpIcon" key, together with the navigation
        // callbacks and the config's init callback.
        ElsaVoManager.initialize(
            this, callbacks, ElsaVoManager.AppSource.DefaultSource,
            mapOf(
                "hpIcon" to R.mipmap.ic_launcher_hp
            ),
            ElsaVoConfig.instance.getInitCallback()
        )
        // After the manager, which reads the "network_info" setting that the app's tag points at.
        AppKit.start()
        // Registers the current push token with the ElsaVoConfig user id once the asynchronous
        // lookup completes.
        fetchFcmToken()
        ChatSdkHelper.initialize()
        PaymentSdkCommunicatorObject.initCommunicator(PaymentSdkCommunicatorImpl(this))
        // The crash keys come from SignedInUserStore at this moment, so a later sign-in does not
        // update them here.
        setupCrashlytics()
        setNightMode()
    }
}
