/*
 * Shows an order-success title, subtitle and one-shot media animation, then after 4500 ms reports
 * "action_after_animation_completed" to the config's owner. bindConfig stores the config, fills
 * the views and schedules the runnable. callbackPending records that the report is still owed, so
 * attaching restarts the full delay and detaching cancels it without clearing the flag.
 */
package app.widget.ordersuccess

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MediaTextBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class HPOrderSuccessAnimWidget(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPOrderSuccessAnimWidgetConfig> {
    private var config: HPOrderSuccessAnimWidgetConfig? = null
    private val binding by lazy {
        MediaTextBinding.inflate(LayoutInflater.from(context), this, false)
    }


    init {
        // The widget takes 70% of the screen height
        val height = DialogHelper.getScreenHeight(context)*0.7
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height.toInt()
        )

        addView(binding.root)
    }

    private val handler = Handler()
    private var callbackPending = false
    private val runnable = Runnable {
        // The flag is cleared before notifying, so a later attach does not schedule a second
        // report.
        callbackPending = false
        config?.owner?.handleHorizontalAction("action_after_animation_completed", config)
    }

    override fun bindConfig(config: HPOrderSuccessAnimWidgetConfig) {
        this.config = config
        // With a null orderStatus nothing is shown or scheduled, though the config is still
        // stored.
        config.orderStatus?.apply {
            binding.titleHtv.text = title
            binding.subtitleHtv.text = subtitle
            binding.mediaView.setMedia(mediaURL, loopAnimation = false)
            // Clearing the handler first means rebinding leaves only one scheduled report, timed
            // from the latest bind.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(runnable, 4500)
            callbackPending = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (callbackPending) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 4500)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(runnable)
    }
}
