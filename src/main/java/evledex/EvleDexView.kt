/*
 * Shows refund details as three text rows taken from the config's refund data, plus one inflated
 * row per payment method. The layout is inflated lazily and its root attached once in init, and
 * bindConfig fills it on every call.
 */
package evledex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconRowBinding4
import app.databinding.TwoIconTextBinding
import app.widgets.ConfigWidget

class EvleDexView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<EvleDexConfig> {

    private val binding by lazy {
        IconRowBinding4.inflate(LayoutInflater.from(context), this, false)
    }

    init {

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: EvleDexConfig) {

        // With no refund data, binding stops here and the views keep whatever an earlier bind set.
        val refundData = config.refundData ?: return

        binding.thirdIcon.applyStyle(text = refundData.title)
        binding.secondIcon.applyStyle(text = refundData.totalRefund)
        binding.firstIcon.applyStyle(text = refundData.subTitle)

        // Clearing first stops a rebind from stacking payment rows on top of those from an earlier
        // config.
        binding.container.removeAllViews()
        LayoutInflater.from(context).run {

            (refundData.paymentMethods ?: arrayListOf()).forEach {

                // attachToParent true adds each row to the container in list order; a null list
                // adds no rows.
                val item = TwoIconTextBinding.inflate(this, binding.container, true)
                item.firstIconView.applyStyle(text = it.text, startDrawableUrl = it.imagePath)
                item.secondIconView.applyStyle(text = it.value)
            }
        }
    }
}
