package com.elsavo.app.v2.popup.credittransactiondetails

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.elsavo.utilities.AppUtils
import app.model2.DownloadFileNotificationModel
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLConnection

/**
 * HPCreditTransactionDetailsBottomSheet's view model: a row's download saves the file at its URL
 * in the app's files under its file name (else the URL's last part) and hands the saved file on
 * for the sheet's notification; a failed download is told as a toast.
 */
class HPCreditTransactionDetailsVM(application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    val downloadRequestEvent = SingleLiveEvent<DownloadFileNotificationModel>()

    fun startDownload(url: String?, fileName: String?) {
        if (url.isNullOrBlank()) return
        val name = fileName?.takeIf { it.isNotBlank() } ?: Uri.parse(url).lastPathSegment ?: "download"
        val app = getApplication<Application>()
        val folder = (app.getExternalFilesDir(null) ?: app.filesDir).path
        val mimeType = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        loadingEvent.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val saved = try {
                AppUtils.downloadFile(url, name, folder, mimeType)
            } catch (e: Exception) {
                null
            }
            loadingEvent.postValue(false)
            if (saved != null) {
                downloadRequestEvent.postValue(saved)
            } else {
                toastEvent.postValue(HPToastPOJO(app.getString(com.evdara.app.R.string.something_went_wrong)))
            }
        }
    }
}
