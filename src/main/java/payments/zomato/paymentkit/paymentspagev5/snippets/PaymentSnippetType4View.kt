/*
 * Shows a payment option as a top PaymentSnippetType1View with an optional expandable list of
 * sub-option rows beneath it. setData stores the data, binds the header and rebuilds one child row
 * per item. The view registers itself as the header's listener, so every header tap except the
 * checkbox funnels into handleSnippetClick. When expanded-container data exists, a tap flips
 * isExpanded on the shared data object and reapplies expand/collapse and background on a later UI
 * message; otherwise the tap is reported upward. Child row taps go straight to the outer listener
 * as item clicks.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.R

class PaymentSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType4Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataConsumer<PaymentSnippetType4Data>,
    PaymentSnippetType1View.PaymentSnippetType1Interaction {

    /**
     * Callbacks to the host; the data passed is currentData, which is null if null or nothing was
     * bound.
     */
    interface PaymentSnippetType4Interaction {
        fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?)
        fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data)
    }

    /**
     * Holds the caller's data object itself: toggling writes isExpanded into that object, not into
     * separate view state.
     */
    private var currentData: PaymentSnippetType4Data? = null
    private val paymentSnippetType1View: PaymentSnippetType1View
    private val expandedContainer: LinearLayout
    private val container: View

    init {
        View.inflate(ctx, R.layout.payments_snippet_type_4, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        paymentSnippetType1View = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        container = findViewById(R.id.holder_container)

        paymentSnippetType1View.setClickListeners(this)
        paymentSnippetType1View.clearRightIconBottomConstraint()
    }

    /**
     * Builds one sub-option row; the container and radio callbacks forward their own data when
     * present, otherwise itemData, while button and icon callbacks always forward itemData and
     * checkbox taps are ignored.
     */
    private fun getContainerItemView(removeTopPadding: Boolean,
                                     removeBottomPadding: Boolean,
                                     itemData: PaymentSnippetType1Data): View {
        val view = PaymentSnippetType1View(context, interaction = object : PaymentSnippetType1View.PaymentSnippetType1Interaction {
            override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) =
                interaction?.onPaymentSnippetType4ItemClicked(itemData) ?: Unit

            override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
            }

            override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) =
                interaction?.onPaymentSnippetType4ItemClicked(data ?: itemData) ?: Unit

            override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) =
                interaction?.onPaymentSnippetType4ItemClicked(data ?: itemData) ?: Unit

            override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) =
                interaction?.onPaymentSnippetType4ItemClicked(itemData) ?: Unit

            override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) =
                interaction?.onPaymentSnippetType4ItemClicked(itemData) ?: Unit
        })
        // These flags are only ever set to true here, and they are written onto the item data
        // object itself.
        if (removeTopPadding) itemData.shouldNotApplyTopPadding = true
        if (removeBottomPadding) itemData.shouldNotApplyBottomPadding = true
        view.setData(itemData)
        return view
    }

    /**
     * Toggles before notifying, so the listener already sees the flipped isExpanded.
     */
    private fun handleSnippetClick() {
        if (currentData?.expandedContainerData != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType4ContainerToggled(currentData)
        } else {
            interaction?.onPaymentSnippetType4ContainerClicked(currentData)
        }
    }

    private fun setBackground(animate: Boolean = false) {
        // Posting defers both calls to a later UI-thread message, after the rows added by setData.
        expandedContainer.post {
            handleSnippetExpandCollapse(currentData, animate, 1L, paymentSnippetType1View, expandedContainer)
            setPaymentSnippetType1ContainerBackgroundDrawable(currentData, container, paymentSnippetType1View)
        }
    }

    private fun toggleContainer() {
        // A null isExpanded counts as collapsed, so the first toggle expands.
        currentData?.let { it.isExpanded = it.isExpanded != true }
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, true)
        setBackground(true)
    }

    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) = handleSnippetClick()

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) { }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) = handleSnippetClick()

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) = handleSnippetClick()

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) = handleSnippetClick()

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) = handleSnippetClick()

    /**
     * On null, currentData is cleared and nothing else changes; otherwise old rows are removed
     * before rebuilding, so rebinding does not stack rows.
     */
    override fun setData(data: PaymentSnippetType4Data?) {
        currentData = data
        if (data == null) return
        expandedContainer.removeAllViews()
        paymentSnippetType1View.setData(currentData)

        // Padding example: with three items, index 0 drops its top padding and index 2 its bottom;
        // a single item drops both.
        currentData?.expandedContainerData?.itemsList?.forEachIndexed { index, dataItem ->
            expandedContainer.addView(getContainerItemView(
                index == 0,
                index == (currentData?.expandedContainerData?.itemsList?.size ?: 0) - 1,
                dataItem
            ))
        }
        // Unanimated, unlike the toggle path.
        setBackground()
    }
}
