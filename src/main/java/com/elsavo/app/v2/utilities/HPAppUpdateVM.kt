/*
 * Drives the in-app update flow on top of the Play Core update API and reports every change
 * through SingleLiveEvent fields that the screen observes. observeUpdateResult places a callback
 * in updateResultEvent. The screen feeds each AppUpdateResult into that callback, and the VM
 * stores the result in retrievingInfo. It then updates the one shared uiInfo widget state and
 * re-emits it. Widget clicks arrive through handleWidgetAction and act on the last stored result.
 * requestAppUpdate is a separate path: it asks Play directly, starts the system flexible flow once
 * the update is old enough, and emits the manager when the download finishes.
 */
package com.elsavo.app.v2.utilities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPAppUpdateVM(
    private val application: Application
) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    /**
     * Carries a callback rather than a value; whoever observes it is expected to call it with each
     * update result.
     */
    val updateResultEvent = SingleLiveEvent<(AppUpdateResult) -> Unit>()
    val updateDialogEvent = SingleLiveEvent<HPStartAppUpdateInfo>()
    val uiInfoEvent = SingleLiveEvent<AppUpdateUIInfo>()
    val startDownloadEvent = SingleLiveEvent<HPStartAppUpdateInfo>()
    val downloadedEvent = SingleLiveEvent<AppUpdateResult.Downloaded>()
    val showUpdatesEvent = SingleLiveEvent<Boolean>()
    val installStatusEvent = SingleLiveEvent<AppUpdateManager>()
    /**
     * Cancelled before every new result, so only the newest result goes on to change the widget
     * state.
     */
    private var updateJob: Job? = null
    /**
     * Keeps the last result and whether an Available result was shown, for the click handlers and
     * the Downloaded branch.
     */
    private val retrievingInfo = RetrievingAppUpdateInfo()
    /**
     * The same instance is changed in place and emitted again through uiInfoEvent, so observers
     * receive one object whose fields change.
     */
    private val uiInfo =
        AppUpdateUIInfo(
            true,
            HPAppUpdateWidgetConfig().apply {
                updateStatus = null
                isClickable = true
                vm = this@HPAppUpdateVM
            }
        )

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /**
     * Emits true only when the config enables in-app updates and the session is Active; otherwise
     * it emits nothing, not false.
     */
    fun checkShowUpdates() {
        val inAppUpdate = GetConfigTask.getConfigResponse()?.inAppUpdate
        val enabled = inAppUpdate != null && inAppUpdate.isEnabled == true
        val sessionActive = ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active
        if (sessionActive && enabled) {
            showUpdatesEvent.value = true
        }
    }

    /**
     * Returns true for the two in-app request codes to mark them handled; any other code goes to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            REQUEST_CODE_APP_UPDATE_FLOW -> {
                // A non-OK result from the forced-update dialog clears objectEvent; RESULT_OK
                // needs nothing more here.
                if (resultCode != Activity.RESULT_OK)
                    objectEvent.value = null
                true
            }

            REQUEST_CODE_APP_UPDATE_FLOW_START_DOWNLOAD -> {
                //start downloading update
                observeUpdateResult()
                true
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "ACTION_APP_UPDATE_INSTALL_CLICK" -> {
                installClicked()
            }
            "ACTION_APP_UPDATE_LATER_CLICK" -> {
                laterClicked()
            }
            "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK" -> {
                startDownloadClicked()
            }
        }
        // The base handler runs for every action, including the three handled above.
        super.handleWidgetAction<T>(action, data)
    }

    private fun installClicked() {
        trackInstallEvent()
        (retrievingInfo.appUpdateResult as? AppUpdateResult.Downloaded)?.let {
            downloadedEvent.value = it
        }
    }

    private fun laterClicked() {
        trackLaterEvent()
        // Only uiInfo is hidden; retrievingInfo.showUpdates keeps its value, so a later Downloaded
        // result still takes the widget branch.
        uiInfo.showUpdates = false
        uiInfo.config?.apply {
            updateStatus = null
            isClickable = false
        }
        uiInfoEvent.value = uiInfo
    }

    private fun startDownloadClicked() {
        trackStartDownloadEvent()
        (retrievingInfo.appUpdateResult as? AppUpdateResult.Available)?.let {
            startDownloadEvent.value =
                HPStartAppUpdateInfo(
                    REQUEST_CODE_APP_UPDATE_FLOW_START_DOWNLOAD,
                    it
                )
        }
    }

    private fun notifyUpdateAvailable() {
        // A dialog opens only for a forced update; when isForceUpdate is false or null, the
        // Available widget status is all the user gets.
        GetConfigTask.getConfigResponse()?.inAppUpdate?.let { inAppUpdate ->
            if (inAppUpdate.isForceUpdate == true) {
                (retrievingInfo.appUpdateResult as? AppUpdateResult.Available)?.let {
                    updateDialogEvent.value =
                        HPStartAppUpdateInfo(
                            REQUEST_CODE_APP_UPDATE_FLOW,
                            it
                        )
                }
            } //else WIDGET Visible
        }
    }

    private fun trackInstallEvent() {
        // Each tracking helper sends its own set of tracking params and does nothing when the
        // config or that set is absent.
        GetConfigTask.getConfigResponse()?.inAppUpdate?.updateInstallTrackingParams?.let { tracking ->
            AnalyticsTracker.handleClickTracking(tracking)
        }
    }

    private fun trackLaterEvent() {
        GetConfigTask.getConfigResponse()?.inAppUpdate?.updateLaterTrackingParams?.let { tracking ->
            AnalyticsTracker.handleClickTracking(tracking)
        }
    }

    private fun trackStartDownloadEvent() {
        GetConfigTask.getConfigResponse()?.inAppUpdate?.updateNowTrackingParams?.let { tracking ->
            AnalyticsTracker.handleClickTracking(tracking)
        }
    }

    private fun trackDownloadedEvent() {
        // Sends the display tracking params; it is called when an Available result is first shown.
        GetConfigTask.getConfigResponse()?.inAppUpdate?.displayTrackingParams?.let { tracking ->
            AnalyticsTracker.handleClickTracking(tracking)
        }
    }

    private fun observeUpdateResult() {
        updateResultEvent.value =
            { appUpdateResult ->
                updateJob?.cancel()
                updateJob = viewModelScope.launch(coroutineContext) {

                    retrievingInfo.appUpdateResult = appUpdateResult
                    // Clickability is cleared for every result before a branch sets the new
                    // status.
                    uiInfo.config?.isClickable = false
                    when {
                        // An Available result counts here only while its install status is
                        // UNKNOWN; any other status falls to the else branch and hides the widget.
                        appUpdateResult is AppUpdateResult.Available &&
                            appUpdateResult.updateInfo.installStatus() == InstallStatus.UNKNOWN -> {
                            retrievingInfo.showUpdates = true
                            uiInfo.config?.updateStatus = HPAppUpdateWidgetConfig.UpdateStatus.Available
                            uiInfoEvent.value = uiInfo
                            //start showing update available widget
                            notifyUpdateAvailable()
                            trackDownloadedEvent()
                        }
                        appUpdateResult is AppUpdateResult.InProgress -> {
                            val total = appUpdateResult.installState.totalBytesToDownload()
                            val downloaded = appUpdateResult.installState.bytesDownloaded()
                            var progress = 0
                            if (total != 0L) {
                                // Example: 3,000,000 of 12,000,000 bytes gives 0.25 × 100 = 25.
                                // When total is 0, progress stays 0 instead of dividing by zero.
                                progress = ((downloaded * 1.0 / total) * 100).toInt()
                            }
                            uiInfo.config?.updateStatus = HPAppUpdateWidgetConfig.UpdateStatus.InProgress(progress)
                            uiInfoEvent.value = uiInfo
                        }
                        appUpdateResult is AppUpdateResult.Downloaded -> {
                            //show update downloaded widget if showing update available widget
                            //else trigger install flow
                            if (retrievingInfo.showUpdates == true) {
                                uiInfo.config?.updateStatus = HPAppUpdateWidgetConfig.UpdateStatus.Downloaded
                                uiInfoEvent.value = uiInfo
                            } else {
                                downloadedEvent.value = appUpdateResult
                            }
                        }
                        else -> {
                            // Covers NotAvailable and Available results whose install status is
                            // not UNKNOWN.
                            uiInfo.showUpdates = false
                            uiInfo.config?.updateStatus = null
                            uiInfoEvent.value = uiInfo
                        }
                    }
                }
            }
    }

    fun requestAppUpdate(activity: FragmentActivity) {
        // Asks Play itself instead of waiting for a result through the callback path.
        val appUpdateManager = AppUpdateManagerFactory.create(activity)

        val task = appUpdateManager.appUpdateInfo

        val installStateUpdatedListener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                // The listener unregisters itself on any final status; only DOWNLOADED also emits
                // the manager.
                when (state.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        appUpdateManager.unregisterListener(this)
                        installStatusEvent.value = appUpdateManager
                    }
                    InstallStatus.CANCELED, InstallStatus.FAILED, InstallStatus.INSTALLED ->
                        appUpdateManager.unregisterListener(this)
                }
            }
        }

        task.addOnSuccessListener { result ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                // A null staleness becomes -1, which never meets a non-negative threshold.
                // Example: staleness 10 against the default 7 starts the flow, while 5 does not.
                val clientVersionStalenessDays = result.clientVersionStalenessDays()
                    ?: -1
                val daysMin = GetConfigTask.getConfigResponse()?.inAppUpdate?.days ?: 7
                if (clientVersionStalenessDays >= daysMin) {
                    try {
                        // Registered before the flow starts so download states are caught, and
                        // removed again if the flow cannot start.
                        appUpdateManager.registerListener(installStateUpdatedListener)
                        appUpdateManager.startUpdateFlowForResult(
                            result,
                            AppUpdateType.FLEXIBLE,
                            activity,
                            REQUEST_CODE_APP_UPDATE_SYSTEM_FLOW
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        appUpdateManager.unregisterListener(installStateUpdatedListener)
                        e.printStackTrace()
                    }
                }
            }

            // Checked on its own, apart from the flexible-update branch: an update already running
            // also emits the manager.
            if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                installStatusEvent.value = appUpdateManager
            }
        }
    }

    data class HPStartAppUpdateInfo(
        val startDownloadRequestCode: Int,
        val appUpdateResult: AppUpdateResult.Available
    )

    /**
     * showUpdates stays null until the first Available result is handled.
     */
    class RetrievingAppUpdateInfo {
        var showUpdates: Boolean? = null
        var appUpdateResult: AppUpdateResult? = null
    }

    data class AppUpdateUIInfo(
        var showUpdates: Boolean? = null,
        val config: HPAppUpdateWidgetConfig? = null
    )

    companion object {
        const val REQUEST_CODE_APP_UPDATE_FLOW = 98
        /**
         * Private, unlike the other two codes, because only this VM starts and receives that flow.
         */
        private const val REQUEST_CODE_APP_UPDATE_FLOW_START_DOWNLOAD = 99
        const val REQUEST_CODE_APP_UPDATE_SYSTEM_FLOW = 100
    }

}
