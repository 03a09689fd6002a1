/*
 * Handles the retry button by passing the stored request type and data to onRetry on the activity
 * and on the parent fragment, each only if it implements RetryCallback, then dismissing the
 * dialog.
 */
package app.melneren

import android.os.Parcelable
import android.view.View

class RetryActionListener<DATA: Parcelable> constructor(
    private val retryPOJO: RetryDialogFragment.RetryPOJO,
    private val data: DATA?,
    private val fragment: RetryDialogFragment<DATA>
): View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = fragment.activity
        if (activity is RetryDialogFragment.RetryCallback) {
            activity.onRetry(retryPOJO.requestType, data)
        }

        val parent = fragment.parentFragment
        if (parent != null && parent is RetryDialogFragment.RetryCallback) {
            parent.onRetry(retryPOJO.requestType, data)
        }

        fragment.dismiss()
    }

}
