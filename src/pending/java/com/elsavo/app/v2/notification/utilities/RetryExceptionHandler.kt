/*
 * A coroutine exception handler for statement downloads. Once installed in a coroutine context, it
 * catches uncaught failures and restarts the download through RedirectionController with the retry
 * count raised by one; past the limit, it dismisses the progress view and shows a failure toast
 * instead.
 */
package com.elsavo.app.v2.notification.utilities

import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RetryExceptionHandler(
    private val retry: Int,
    private val activity: BaseHPActivity,
    private val from: String,
    private val to: String,
    private val type: String,
    private val format: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Retry the download until the retry count passes 10, then report the failure
        if (retry <= 10) {
            // For example, a handler holding retry 10 still retries and passes 11, while a handler
            // holding 11 takes the else branch.
            RedirectionController.downloadStatementWithRetry(
                activity,
                from,
                to,
                type,
                format,
                retry + 1
            )
        } else {
            activity.apply {
                progressView.dismiss()
                // The toast is shown from a new coroutine in the activity's own context, with its
                // text read from the download_failed string resource.
                launch(activity.coroutineContext) {
                    KeyboardUtils.showToast(
                        this@apply,
                        HPToastPOJO(text = applicationContext?.getString(StringRes.download_failed))
                    )
                }
            }
        }
    }
}
