/*
 * After a one-second pause, builds a statement download request for the given range, type and
 * format. It then either hands the download URL to the callback or saves the statement and shows a
 * toast.
 */
package com.elsavo.app.v2.notification.utilities

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.utilities.ResponseParser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedStatementDownload(
    from: String,
    to: String,
    type: String,
    format: String,
    activity: BaseHPActivity,
    onDownloaded: ((String?) -> Unit)?
) {
    delay(1000L)
    val data = ResponseParser.buildDownloadRequest(from, to, type, format)
    activity.launch(activity.coroutineContext) {
        // Without a callback the statement is saved locally and the user is told
        onDownloaded?.invoke(data.downloadUrl) ?: run {
            ResponseParser.saveStatement(activity, data)
            KeyboardUtils.showToast(
                activity,
                HPToastPOJO(text = "File downloaded")
            )
        }
    }
    // This is reached as soon as launch returns, so the progress view closes without waiting for
    // the launched block to finish.
    activity.progressView.dismiss()
}
