/*
 * Shows a header, an optional subheader and a flex-wrapped list of reason items built from child
 * configs. The binding and layout manager are created lazily, and the binding's content layout is
 * added at construction. Each bindConfig call refreshes the texts, wires the list to the one
 * adapter held by the view and submits the new child configs.
 */
package app.widget.orderreasons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.TextListBinding
import app.widgets.ConfigAdapter
import app.widgets.ConfigWidget
import com.google.android.flexbox.FlexboxLayoutManager

class OrderReasonsWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<OrderReasonsWidgetConfig> {

    private val binding by lazy {
        TextListBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val deliveryReasonLayoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    private val reasonsAdapter = ConfigAdapter()

    private val cartChangeAnim by lazy {
        AnimationUtils.loadAnimation(context, R.anim.cartChangeAnim)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.contentLayout)
    }

    override fun bindConfig(config: OrderReasonsWidgetConfig) {
        binding.deliveryReasonHeaderHtv.text = config.headerText
        if (config.subHeaderText.isNullOrBlank()) {
            // A null or blank subheader hides the view. The other branch sets VISIBLE again, so a
            // widget that is bound again shows it once more.
            binding.deliveryRatingSubHeaderHtv.visibility = View.GONE
        } else {
            binding.deliveryRatingSubHeaderHtv.text = config.subHeaderText
            binding.deliveryRatingSubHeaderHtv.visibility = View.VISIBLE
        }
        binding.itemList.apply {
            layoutManager = deliveryReasonLayoutManager
            adapter = reasonsAdapter
            // A change duration of 0 makes item change animations finish at once when the
            // submitted items are replaced.
            itemAnimator?.changeDuration = 0
        }
        reasonsAdapter.submitList(config.orderReasonConfigs)
        // A null flag counts as false here. Clearing the flag on the config object below also
        // changes that object's equals and hashCode.
        if (config.animate == true) {
            binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.cartChangeAnim))
        }
        // Animate only on the first bind
        config.animate = false
    }
}
