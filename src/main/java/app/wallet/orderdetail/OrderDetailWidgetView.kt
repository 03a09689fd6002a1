/*
 * Renders an order's number, delivery date, OTP, price and item count into an inflated labels
 * layout, which is attached as a full-width child of this ConstraintLayout. The binding is created
 * lazily but is first read in init, so bindConfig always writes to views that are already added.
 */
package app.wallet.orderdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.core.AppContext
import app.databinding.LabelsBinding
import app.elsavo.utilities.DialogHelper as DateFormatter
import app.widgets.ConfigWidget

class OrderDetailWidgetView constructor(context: Context,
                                        attrs: AttributeSet? = null,
                                        defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<OrderDetailWidgetConfig> {

    private val bindingLazy = lazy {
        // attachToParent is false here, so init must add the root view itself.
        LabelsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Reading binding here forces the lazy inflation during construction.
        addView(binding.root)
    }

    override fun bindConfig(config: OrderDetailWidgetConfig) {
        binding.apply {
            val rupee = AppContext.application.resources.getString(R.string.rupee_symbol)
            val order = config.order
            tvOrderNo.text = StringBuilder().append("${order?.orderNo} arriving on").toString()
            // Converts the order's timestamp from a yyyy-MM-dd'T'HH:mm:ss pattern to a short
            // weekday, month and day form.
            val date = DateFormatter.formatDate(
                order?.targetDeliveryDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EEE, MMM dd"
            )
            // When formatting yields null, tvDate is left unchanged and keeps whatever text it
            // already had.
            date?.let {
                tvDate.text = it
            }

            tvOtp.text = order?.otp
            tvPrice.text = StringBuilder().append(rupee).append(order?.orderPrice).toString()
            tvItems.text = StringBuilder().append(order?.productCount).toString()
        }
    }

    private val binding: LabelsBinding
        get() = bindingLazy.value
}
