/*
 * Drives an in-app update widget from the update results that an observer feeds back through a
 * callback. checkForAppUpdate posts a function on updateCheckCallback. Each call of that function
 * cancels the previous job and launches one that stores the result in appUpdateState and maps it
 * to a widget status posted on uiInfoLiveData. The one uiInfo object and appUpdateState are shared
 * by every step. The click handlers read the stored result to post download or install requests,
 * and onActivityResult matches their request codes when the observer reports back.
 */
package app.elsavo.utilities

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.widget.appupdate.HPAppUpdateWidgetConfig as AppUpdateWidgetConfig
import app.widget.appupdate.HPAppUpdateWidgetConfig.UpdateStatus
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppUpdateViewModel internal constructor(app: Application) :
    BaseViewModel<BaseHPRepository, ItemListBuilder>(app) {

    /**
     * Holds the coroutine for the latest result; the callback cancels it before launching the
     * next, so an earlier result still being handled is dropped.
     */
    var updateJob: Job? = null

    companion object Holder {
        /**
         * Sent to observers inside HPStartAppUpdateInfo and matched again in onActivityResult, so
         * the two codes must stay distinct from any code the base class handles.
         */
        private const val START_DOWNLOAD_REQUEST = 99
        private const val START_INSTALL_REQUEST = 98
    }

    /**
     * updateResult is overwritten by every result. installAllowed starts null, becomes true only
     * on an Available result with UNKNOWN install status, and is never set back in this class.
     */
    class AppUpdateState {
        internal var installAllowed: Boolean? = null
        internal var updateResult: AppUpdateResult? = null
    }

    data class HPStartAppUpdateInfo(
        val startDownloadRequestCode: Int,
        val appUpdateResult: AppUpdateResult.Available
    )

    data class AppUpdateUIInfo(
        internal var showUpdates: Boolean? = null,
        val config: AppUpdateWidgetConfig? = null
    )

    /**
     * The same instance is mutated in place and passed to every postValue on uiInfoLiveData.
     */
    private val uiInfo: AppUpdateUIInfo

    private val appUpdateState = AppUpdateState()

    /**
     * Carries a function rather than data: the widget changes only when an observer calls this
     * function with each AppUpdateResult it obtains.
     */
    val updateCheckCallback = SingleLiveEvent<Function1<AppUpdateResult, Unit>>()
    val uiInfoLiveData = SingleLiveEvent<AppUpdateUIInfo>()
    val downloadRequestInfo = SingleLiveEvent<HPStartAppUpdateInfo>()
    val installRequestInfo = SingleLiveEvent<HPStartAppUpdateInfo>()
    val installFailureLiveData = SingleLiveEvent<AppUpdateResult.Downloaded>()

    /**
     * The widget starts visible, enabled and with no status, and its config gets this view model
     * as owner.
     */
    init {
        uiInfo = AppUpdateUIInfo(
            true,
            AppUpdateWidgetConfig().apply {
                updateStatus = null
                enabled = true
                owner = this@AppUpdateViewModel
            }
        )
        repository = BaseHPRepository()
        interactor = ItemListBuilder()
    }

    /**
     * Each of the four tracking helpers sends one parameter map from the cached metadata; if the
     * metadata, inAppUpdate or that map is null, nothing is sent. This one sends the display
     * parameters when an update becomes available.
     */
    private fun startDefaultIntent() = RatingMetaCache.ratingMeta?.let {
        it.inAppUpdate?.displayTrackingParams?.run {
            AnalyticsTracker.tracking(modifiedMap = this)
        }
    }

    private fun startUpdateIntent() = RatingMetaCache.ratingMeta?.let {
        it.inAppUpdate?.updateNowTrackingParams?.run {
            AnalyticsTracker.tracking(modifiedMap = this)
        }
    }

    private fun startInstallIntent() = RatingMetaCache.ratingMeta?.let {
        it.inAppUpdate?.updateInstallTrackingParams?.run {
            AnalyticsTracker.tracking(modifiedMap = this)
        }
    }

    /**
     * Sends the update-later parameters and is called only from onLaterClick.
     */
    private fun startDownloadIntent() = RatingMetaCache.ratingMeta?.let {
        it.inAppUpdate?.updateLaterTrackingParams?.run {
            AnalyticsTracker.tracking(modifiedMap = this)
        }
    }

    /**
     * Resets the widget to visible, enabled and status-free before a new check, which undoes an
     * earlier later-click or hidden state.
     */
    private fun showUpdatesUi() {
        uiInfo.showUpdates = true
        uiInfo.config?.run {
            updateStatus = null
            enabled = true
        }
        uiInfoLiveData.postValue(uiInfo)
    }

    private fun checkForAppUpdate() {
        updateCheckCallback.postValue { appUpdateResult ->
            updateJob?.cancel()
            updateJob = viewModelScope.launch(scopeContext) {
                appUpdateState.updateResult = appUpdateResult
                // Every result disables the widget; only showUpdatesUi, reached through
                // onResumeCheck, sets enabled back to true.
                uiInfo.config?.enabled = false
                // Branch order matters: an Available result whose install status is not UNKNOWN
                // skips the first branch and ends in the final branch, which hides the widget.
                when {
                    appUpdateResult is AppUpdateResult.Available
                            && appUpdateResult.updateInfo.installStatus() == InstallStatus.UNKNOWN -> {
                        // installAllowed is set only on this branch. A later Downloaded result shows
                        // ReadyStatus only if this branch ran first; otherwise it goes to
                        // installFailureLiveData.
                        appUpdateState.installAllowed = true
                        uiInfo.config?.updateStatus = UpdateStatus.IdleStatus
                        uiInfoLiveData.postValue(uiInfo)
                        postResumeInstall()
                        startDefaultIntent()
                    }

                    appUpdateResult is AppUpdateResult.InProgress -> {
                        appUpdateResult.installState.run {
                            // progress in percent of the bytes to download
                            uiInfo.config?.updateStatus = UpdateStatus.ValueStatus(
                                value = when (totalBytesToDownload()) {
                                    // A zero total would divide by zero, so it shows 0. The 1.0
                                    // factor avoids integer division: 25 of 200 bytes gives 12
                                    // (12.5 truncated).
                                    0L -> 0
                                    else -> (bytesDownloaded() * 1.0 / totalBytesToDownload() * 100).toInt()
                                }
                            )
                            uiInfoLiveData.postValue(uiInfo)
                        }
                    }

                    appUpdateResult is AppUpdateResult.Downloaded -> {
                        when (appUpdateState.installAllowed) {
                            true -> {
                                uiInfo.config?.updateStatus = UpdateStatus.ReadyStatus
                                uiInfoLiveData.postValue(uiInfo)
                            }

                            else -> {
                                installFailureLiveData.postValue(appUpdateResult)
                            }
                        }
                    }

                    else -> {
                        // Any other result, such as NotAvailable, hides the widget and clears its
                        // status.
                        uiInfo.showUpdates = false
                        uiInfo.config?.updateStatus = null
                        uiInfoLiveData.postValue(uiInfo)
                    }
                }
            }
        }

    }

    /**
     * A check runs only for DefaultSource and only when isEnabled is exactly true, so missing
     * metadata means no check. Each run posts a fresh callback on updateCheckCallback.
     */
    fun onResumeCheck() {
        val showUpdatesAllowed = RatingMetaCache.ratingMeta?.inAppUpdate?.isEnabled
        if (ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource
            && showUpdatesAllowed == true
        ) {
            showUpdatesUi()
            checkForAppUpdate()
        }
    }


    private fun onStartDownloadClick() {
        startUpdateIntent()
        // Without a stored Available result, the click only sends tracking.
        if (appUpdateState.updateResult is AppUpdateResult.Available) {
            downloadRequestInfo.postValue(
                HPStartAppUpdateInfo(
                    startDownloadRequestCode = START_DOWNLOAD_REQUEST,
                    appUpdateResult = (appUpdateState.updateResult as AppUpdateResult.Available)
                )
            )
        }
    }

    private fun onInstallClick() {
        startInstallIntent()
        // This posts the stored Downloaded result on the same stream used when installAllowed is not true.
        if (appUpdateState.updateResult is AppUpdateResult.Downloaded) {
            installFailureLiveData.postValue(appUpdateState.updateResult as AppUpdateResult.Downloaded)
        }
    }

    /**
     * Unmatched actions do nothing here, and every action, matched or not, is also passed to the
     * base class.
     */
    override fun <T> handleHorizontalAction(action: String, item: T?) {
        when (action) {
            "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK" -> onStartDownloadClick()
            "ACTION_APP_UPDATE_INSTALL_CLICK" -> onInstallClick()
            "ACTION_APP_UPDATE_LATER_CLICK" -> onLaterClick()
        }
        super.handleHorizontalAction(action, item)
    }

    /**
     * Hides and disables the widget; it stays that way until the next onResumeCheck calls
     * showUpdatesUi.
     */
    private fun onLaterClick() {
        startDownloadIntent()
        uiInfo.showUpdates = false
        uiInfo.config?.run {
            updateStatus = null
            enabled = false
        }
        uiInfoLiveData.postValue(uiInfo)
    }

    /**
     * Called only from the first result branch, after updateResult has been stored.
     */
    private fun postResumeInstall() {
        val forceUpdate = RatingMetaCache.ratingMeta?.inAppUpdate?.isForceUpdate
        // The install request is posted only when the force flag is true and the stored result is
        // Available.
        if (forceUpdate == true) {
            val result = appUpdateState.updateResult as? AppUpdateResult.Available
            result?.run {
                installRequestInfo.postValue(
                    HPStartAppUpdateInfo(
                        START_INSTALL_REQUEST,
                        this
                    )
                )
            }

        }
    }

    /**
     * Returns true for both update request codes, whatever the result code, and leaves every other
     * code to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            START_INSTALL_REQUEST -> {
                if (resultCode != Activity.RESULT_OK) {
                    actionResult.postValue(null)
                }
                true
            }
            START_DOWNLOAD_REQUEST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                    }
                    else -> {
                        // A download flow that did not return RESULT_OK posts a new callback so
                        // the observer can deliver a fresh result. showUpdatesUi is not called
                        // here, so the widget keeps its current visibility.
                        checkForAppUpdate()
                    }
                }
                true
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
