/*
 * Submit button whose enabled state and progress indicator follow a SubmitStatus. A tap reports
 * LoadingStatus through onSubmitClick but does not change the status itself. The caller sets the
 * status with setStatus, and the view starts in DisabledStatus.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardProgressBinding

class HPSubmitReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed class SubmitStatus {
        object LoadingStatus : SubmitStatus()
        object IdleStatus : SubmitStatus()
        object DisabledStatus : SubmitStatus()
    }

    var onSubmitClick: ((status: SubmitStatus) -> Unit)? = null
    /**
     * Null only until the init block runs setStatus.
     */
    var currentStatus: SubmitStatus? = null

    private val binding by lazy {
        CardProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // The view stays as it is after a tap; calling setStatus with LoadingStatus is what
        // disables the button and shows the progress.
        binding.submitReviewCl.setOnClickListener {
            onSubmitClick?.invoke(SubmitStatus.LoadingStatus)
        }
        // Starts disabled, so the button takes no taps until IdleStatus is set.
        setStatus(SubmitStatus.DisabledStatus)
    }

    /** Runs the action on a tap of the submit button (the same as setting onSubmitClick). */
    @JvmName("setOnSubmitClickListener")
    fun setOnSubmitClick(action: (status: SubmitStatus) -> Unit) {
        // Replaces any callback set before, either here or through the property.
        onSubmitClick = action
    }

    /**
     * Loading disables the button and shows the progress, Idle enables it and hides the progress,
     * and Disabled disables it and hides the progress.
     */
    fun setStatus(status: SubmitStatus) {
        currentStatus = status
        if (status is SubmitStatus.LoadingStatus) {
            binding.submitReviewCl.isEnabled = false
            binding.submitReviewProgress.visibility = View.VISIBLE
        } else {
            if (status is SubmitStatus.IdleStatus) {
                binding.submitReviewCl.isEnabled = true
                binding.submitReviewProgress.visibility = View.GONE
            } else if (status is SubmitStatus.DisabledStatus) {
                binding.submitReviewCl.isEnabled = false
                binding.submitReviewProgress.visibility = View.GONE
            }
        }
    }

}
