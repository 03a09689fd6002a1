/*
 * Shows the splash screen, picks the next screen and forwards notification and Branch deep-link
 * data to it as intent extras. New users wait for walkthrough data and go to WalkThroughActivityV2
 * when it has sections, or to LoginActivity otherwise; everyone else goes to LoginActivity. The
 * move happens either when Branch data is already stored on viewModel.interactor.branchInfo, or
 * when the Branch callback in onStart arrives after launchIntent is set, or after a 5000 ms
 * fallback. Whichever path fires first wins, because proceedToNextScreen does nothing once the
 * activity is finishing.
 */
package com.elsavo.app.login

import app.action.NotificationController
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.AuthenticationViewModel
import app.login.BranchIoSession
import app.base.BaseActivity2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.branch.referral.Branch
import res.LayoutIds
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.CityListCache
import app.elsavo.utilities.DesignationCache
import app.elsavo.utilities.nullIfBlank

class SplashActivity : BaseActivity2() {

    private lateinit var viewModel: AuthenticationViewModel
    /**
     * Stays null until a destination is chosen; the Branch callback uses null here to mean the
     * screen is not ready to leave yet.
     */
    private var launchIntent: Intent? = null

    override fun applyDefaultStatusBar() {
        setStatusColor(clr = Color.parseColor("#E23744"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_splash)

        viewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)

        if (AppPreferences.isUserNew) {
            viewModel.getWalkThroughLiveData().observe(this, Observer { response ->
                val dest: Intent
                // A missing response or a response without sections sends a new user straight to
                // login instead of the walkthrough.
                if (response == null || response.sections == null) {
                    dest = Intent(this, LoginActivity::class.java)
                } else {
                    dest = Intent(this, WalkThroughActivityV2::class.java)
                    dest.putExtra("intent_sections", response.sections)
                }
                launchIntent = dest
                // NEW_TASK with CLEAR_TASK clears the task, so Back from the next screen does not
                // return to this splash.
                launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                attachIntentData()
                // Runs after attachIntentData, so a Branch fireBaseData value replaces any
                // notification already written under the same "data" key.
                putBranchExtras()
                val branchInfo = viewModel.interactor.branchInfo
                if (branchInfo != null) {
                    // Branch data arrived before the walkthrough response, and that callback
                    // skipped navigation because launchIntent was still null, so leave now.
                    proceedToNextScreen()
                } else {
                    // No Branch data yet: move on after a fixed delay
                    launch(Dispatchers.Default) {
                        delay(5000)
                        withContext(Dispatchers.Main) { proceedToNextScreen() }
                    }
                }
            })
            // Starts the fetch whose result reaches the observer registered above.
            viewModel.getWalkThroughData()
        } else {
            launchIntent = Intent(this, LoginActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            attachIntentData()
            putBranchExtras()
            val branchInfo = viewModel.interactor.branchInfo
            if (branchInfo != null) {
                proceedToNextScreen()
            } else {
                // No Branch data yet: move on after a fixed delay
                launch(Dispatchers.Default) {
                    delay(5000)
                    withContext(Dispatchers.Main) { proceedToNextScreen() }
                }
            }
        }

        DesignationCache.refreshDesignations()
        CityListCache.refreshFromNetwork()
        AnalyticsTracker.logEvent("hp_splash_shown", logInternal = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later reads of intent, such as intent.data in onStart and attachIntentData, then see the
        // newest intent rather than the one that first launched the activity.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { result, err ->
                if (err == null) {
                    try {
                        val branchParamObj = Gson()
                            .fromJson(result.toString(), com.google.gson.JsonObject::class.java)
                        // A fresh BranchIOInfo must be set first, because the calls below read it
                        // with branchInfo?. and would otherwise skip their writes.
                        viewModel.interactor.branchInfo = BranchIoSession.BranchIOInfo()
                        applyBranchReferral(branchParamObj)
                        processBranchLink(branchParamObj)
                        putBranchExtras()
                        // For new users this is still null while the walkthrough is loading; the
                        // observer then finds branchInfo set and navigates itself.
                        if (launchIntent != null) proceedToNextScreen()
                    } catch (e: Exception) { }
                }
            })
            .withData(intent.data)
            .init()
    }

    private fun applyBranchReferral(branchParams: com.google.gson.JsonObject) {
        try {
            // A referral code is taken only for users who are not logged in.
            if (!AppPreferences.isUserLogin) {
                val clicked = branchParams.get("+clicked_branch_link")
                if (clicked?.asBoolean == true) {
                    // The deep-link path value is parsed as a JSON object; if parsing fails or the
                    // code is absent, the exception is caught and referralCode stays unset.
                    val deepLink = Gson().fromJson(branchParams.get("\$deeplink_path").toString(), com.google.gson.JsonObject::class.java)
                    if (deepLink.has("referral_code")) {
                        val ref = deepLink.get("referral_code")?.asString
                        if (!ref.isNullOrBlank()) {
                            viewModel.interactor.branchInfo?.referralCode = ref
                        }
                    }
                }
            }
        } catch (e: Exception) { }
    }

    private fun attachIntentData() {
        NotificationController.getNotificationFromIntent(intent)?.let {
            launchIntent?.putExtra("data", it)
        }
    }

    private fun processBranchLink(branchParams: com.google.gson.JsonObject) {
        try {
            val clicked = branchParams.get("+clicked_branch_link")
            if (clicked?.asBoolean == true) {
                // The "Action" object becomes a notification through NotificationController, and
                // the result is stored as fireBaseData for putBranchExtras.
                val action = Gson().fromJson(branchParams.get("Action").toString(), com.google.gson.JsonObject::class.java)
                NotificationController.getNotificationFromJson(action)?.let {
                    val info = viewModel.interactor.branchInfo
                    info?.fireBaseData = it
                }
            }
        } catch (e: Exception) { }
    }

    private fun proceedToNextScreen() {
        // Guards against a second start, since the timer, the observer and the Branch callback can
        // each call this; after the first call, finish() makes isFinishing true.
        if (!isFinishing) {
            startActivity(launchIntent)
            finish()
        }
    }

    private fun putBranchExtras() {
        val current = launchIntent ?: return
        val branchInfo = viewModel.interactor.branchInfo
        // A blank referral code is dropped by nullIfBlank, so no empty extra is written.
        branchInfo?.referralCode.nullIfBlank()?.let { current.putExtra("branch_referral_code", it) }
        branchInfo?.fireBaseData?.let { current.putExtra("data", it) }
    }
}
