/*
 * Shows one delivery of an order as a full-width row. bindConfig reads the DeliveryItemInfo that
 * the config derives and copies each field into the views of a binding, which is inflated lazily
 * and attached in init. The header icon, payment status and footer are shown only when their URL
 * or text is non-blank. Taps on the container go back to config.owner, along with the action key
 * and the config.
 */
package app.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PaymentItemBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView

class DeliveryItemWidget(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<DeliveryItemWidgetConfig> {

    private val binding: PaymentItemBinding by lazy {
        PaymentItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Fills the parent's width and wraps its height, so rows stack vertically in a list.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The binding was inflated with attachToRoot false, so it is added here by hand as the
        // only child.
        addView(binding.root)
    }

    override fun bindConfig(config: DeliveryItemWidgetConfig) {
        val deliveryItemInfo = config.deliveryItemInfo

        // With no icon URL the view becomes INVISIBLE rather than GONE, so the header keeps its
        // space and alignment.
        if (deliveryItemInfo.headerIconUrl.isNullOrBlank().not()) {
            binding.deliveryHiv.setVisibility(View.VISIBLE)
            Glide.with(context).load(deliveryItemInfo.headerIconUrl).into(binding.deliveryHiv)
        } else {
            binding.deliveryHiv.setVisibility(View.INVISIBLE)
        }

        binding.headerHtv.text = deliveryItemInfo.headerStr
        binding.headerDeliverySlotHtv.text = deliveryItemInfo.deliverySlotStr
        // The config's getter falls back to emptyList when the delivery has no images, so the list
        // is present here and the spread passes zero or more URLs as varargs.
        binding.itemsView.setImageUrls(*deliveryItemInfo.productImageList?.toTypedArray()!!)
        binding.deliveryItemsHtv.text = deliveryItemInfo.itemCountStr
        binding.orderOtpHitv.text = deliveryItemInfo.otpStr
        binding.orderIdHtv.text = deliveryItemInfo.orderIdStr

        // With no status text the badge is GONE, so the row collapses where it was.
        if (deliveryItemInfo.paymentStatusText.isNullOrBlank().not()) {
            binding.paymentStatusHppsv.setVisibility(View.VISIBLE)
            binding.paymentStatusHppsv.setStatusWithColor(
                ZaltaVanStatusView.PaymentStatus.PaymentGenericStatus(
                    deliveryItemInfo.paymentStatusText!!,
                    deliveryItemInfo.paymentStatusTextColor!!,
                    deliveryItemInfo.paymentStatusBgColor!!,
                    deliveryItemInfo.paymentStatusStrokeColor!!
                )
            )
        } else {
            binding.paymentStatusHppsv.setVisibility(View.GONE)
        }

        // Visibility follows whether the to-pay text is non-blank, and the text is assigned either
        // way.
        binding.footerText.setVisibility(DialogHelper.getVisibility(deliveryItemInfo.toPayStr.isNullOrBlank().not()))
        binding.footerText.text = deliveryItemInfo.toPayStr

        binding.container.setOnClickListener {
            // If owner is null the safe call makes the tap do nothing.
            config.owner?.handleHorizontalAction("action_view_details_click", config)
        }
    }
}
