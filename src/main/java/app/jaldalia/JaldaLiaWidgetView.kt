/*
 * Renders a product card at 60% of screen width with a price, name, image and stepper, and turns
 * stepper presses into a buy action. bindConfig fills the views, resets the stepper to Idle and
 * builds a fresh StepDelayHandler. That handler's listener switches the stepper to Loading and
 * calls the owner's handleHorizontalAction with "action_buy_click". Stepper counter updates other
 * than TextChanged go to the handler, which forwards only the last one posted before it runs.
 */
package app.jaldalia

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.HPStepperView.CounterChange
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState.Idle
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState.Loading
import app.databinding.StepperItemBinding
import resources.DrawableIds
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class JaldaLiaWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<JaldaLiaWidgetConfig> {

    private val binding: StepperItemBinding by lazy {
        StepperItemBinding.inflate(LayoutInflater.from(context), this, false)
    }



    /**
     * Replaced on every bindConfig, so the stepper callback set below uses the handler made for
     * the current config.
     */
    private lateinit var stepDelayHandler : StepDelayHandler;
    init {
        addView(binding.container)
    }

    override fun bindConfig(config: JaldaLiaWidgetConfig) {
        // For example, a screen width of 1080 gives 648 after toInt truncates the result.
        val screenWidth = DialogHelper.getScreenWidth(context) * 0.6f
        val widgetWidth = screenWidth.toInt()

        layoutParams = LayoutParams(widgetWidth, LayoutParams.WRAP_CONTENT)
        val product = config.product
        with(binding) {
            tvPrice.text = product?.price?.price
            tvProductName.text = product?.productName

            tvQuantity.text = "1 Pc"
            stepper.applyStyle()
            stepper.setState(Idle)
            stepDelayHandler = StepDelayHandler()

            stepDelayHandler.listener = { _, _ ->
                binding.stepper.setState(Loading)
                config.owner?.handleHorizontalAction("action_buy_click", config)


            }
            stepper.setCounterUpdate { action ->
                if (action !is CounterChange.TextChanged) {
                    stepDelayHandler.submitAction(action)
                }
            }
            Glide.with(context)
                .load(product?.imagePath)
                .placeholder(DrawableIds.placeholder)
                .into(binding.image)

        }

    }

    // Keeps only the latest stepper action and hands it to the listener after a short delay.
    private class StepDelayHandler : Handler() {
        lateinit var action: CounterChange;
        var listener: ((CounterChange, StepperState) -> Unit)? = null;
        fun submitAction(action: CounterChange) {
            // Clearing every pending message first means a burst of actions yields a single
            // listener call carrying the latest action.
            this.removeCallbacksAndMessages(null);
            this.action = action;
            this.postDelayed(this.delayedRunnable, 1);
        }

        private val delayedRunnable = Runnable {
            this.listener?.invoke(this.action, Loading)
        }
    }
}
