/*
 * Shows one delivery package in checkout. It fills an inflated layout with the delivery title,
 * slot time, slot type, a label and value row, product images, the item count and an optional
 * nudge tag. Taps on the items row and the slot row are passed to the config's owner as action
 * strings. The layout is inflated lazily and attached once in init. Each call to bindConfig
 * rewrites every view and click listener from the new config, so a recycled widget keeps nothing
 * from its earlier binding.
 */
package app.checkout.deliveryitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.ImageItemsBinding
import app.resources.DrawableIds
import app.utilities.dpToPx2
import app.widgets.ConfigWidget

class DeliveryItemWidget(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<DeliveryItemWidgetConfig> {

    /**
     * Inflated with attachToParent false, so the root only becomes a child when init calls
     * addView.
     */
    private val binding by lazy {
        ImageItemsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    override fun bindConfig(config: DeliveryItemWidgetConfig) {
        with(binding) {
            val delivery = config.deliveryPackage?.delivery
            iconFive.applyStyle(delivery?.title)
            // A null delivery or null isSlotEditable counts as not editable. In that case no
            // chevron is shown and the next line disables the slot row, so its click listener
            // never fires.
            deliverySlotHitv.applyStyle(
                text = delivery?.slotData?.timeSlot,
                endDrawableRes = if (delivery?.isSlotEditable ?: false) DrawableIds.ic_chevron_down_orange else null
            )
            deliverySlotHitv.isEnabled = delivery?.isSlotEditable == true

            // Rows tied to optional slot fields are hidden when the value is null or empty. For
            // example, a slotType of "" hides this row.
            iconSeven.applyStyle(
                delivery?.slotData?.slotType,
                visible = !delivery?.slotData?.slotType.isNullOrEmpty()
            )

            iconOne.applyStyle(
                delivery?.slotData?.dc?.label,
                visible = !delivery?.slotData?.dc?.label.isNullOrEmpty()
            )

            iconTwo.applyStyle(
                text = delivery?.slotData?.dc?.value,
                startDrawableUrl = delivery?.slotData?.dc?.iconUrl,
                visible = !delivery?.slotData?.dc?.value.isNullOrEmpty()
            )

            // A null delivery or null productImages list becomes an empty array, so the image view
            // is always given a value.
            imagesView.setImageUrls(*delivery?.productImages?.toTypedArray() ?: emptyArray())

            iconThree.applyStyle(
                text = delivery?.items,
                endDrawableRes = DrawableIds.ic_chevron_right_black
            )

            nudgeTagHitv.applyStyle(
                text = delivery?.slotData?.nudgeTag?.text,
                textColor = delivery?.slotData?.nudgeTag?.textColor,
                startDrawableUrl = delivery?.slotData?.nudgeTag?.imagePath,
                backgroundColor = delivery?.slotData?.nudgeTag?.bgColor,
                strokeColor = delivery?.slotData?.nudgeTag?.borderColor,
                visible = delivery?.slotData?.nudgeTag != null
            )
            nudgeTagHitv.background = ContextCompat.getDrawable(context, DrawableIds.rounded_bottom_8dp)

            // The triangle pointer and the bottom padding depend on whether a nudge tag is shown
            if (delivery?.slotData?.nudgeTag != null) {
                nudgeTagTriangleHpiv.visibility = View.VISIBLE
                rootLayout.setPadding(0, 0, 0, 0f.dpToPx2)
            } else {
                nudgeTagTriangleHpiv.visibility = View.GONE
                rootLayout.setPadding(0, 0, 0, 8f.dpToPx2)
            }
            // Only an explicit true hides the separator. Both false and null leave it visible.
            separator.isVisible = config.isLastItemOfList != true

            // The listener is replaced on each bind and captures the current config, so the owner
            // receives the config that is on screen. A null owner makes the tap do nothing.
            iconThree.setOnClickListener {
                config.owner?.handleHorizontalAction("action_view_items_click", config)
            }
            deliverySlotHitv.setOnClickListener {
                config.owner?.handleHorizontalAction("action_delivery_slot_click", config)
            }
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }
}
