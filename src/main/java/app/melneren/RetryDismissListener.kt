/*
 * Handles the back button by dismissing the retry fragment first, then calling onRetryCancelled on
 * the activity and on the parent fragment, each only if it implements RetryCallback.
 */
package app.melneren

import android.os.Parcelable
import android.view.View

class RetryDismissListener<DATA: Parcelable> constructor(
    private val retryPOJO: RetryDialogFragment.RetryPOJO,
    private val data: DATA?,
    private val fragment: RetryDialogFragment<DATA>
): View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
        val activity = fragment.activity
        if (activity is RetryDialogFragment.RetryCallback) {
            activity.onRetryCancelled()
        }

        val parent = fragment.parentFragment
        if (parent != null && parent is RetryDialogFragment.RetryCallback) {
            parent.onRetryCancelled()
        }
    }

}
