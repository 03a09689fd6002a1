/*
 * Debounces stepper actions through one shared runnable. scheduleAction stores the latest action
 * and posts the runnable 800 ms later, while applyAction cancels anything pending and reports at
 * once. Both paths report through actionListener with the Debounced source.
 */
package com.elsavo.app.v2.widgets.hplistingproduct

import android.os.Handler
import com.elsavo.app.hpuikit.molecule.HPStepperView

internal class StepDelayHandler : Handler() {

    companion object {
        const val MESSAGE_DELAY_REFRESH = 800
    }

    var actionListener: ((HPStepperView.Action, HPStepperView.ActionSource) -> Unit)? = null
    lateinit var action: HPStepperView.Action

    /**
     * Reads the action field when it runs rather than when it is posted, so it reports whatever
     * action was stored most recently.
     */
    private val delayRunnable = Runnable {
        actionListener?.invoke(action, HPStepperView.ActionSource.Debounced)
    }

    // Drops any pending action and reports only the latest one after the delay
    fun scheduleAction(action: HPStepperView.Action) {
        removeCallbacksAndMessages(null)
        this.action = action
        postDelayed(delayRunnable, MESSAGE_DELAY_REFRESH.toLong())
    }

    fun applyAction(action: HPStepperView.Action) {
        removeCallbacksAndMessages(null)
        this.action = action
        actionListener?.invoke(action, HPStepperView.ActionSource.Debounced)
    }
}
