/*
 * A collapsible payment row: a header PaymentSnippetType1View sits above a LinearLayout, and that
 * LinearLayout gets one child PaymentSnippetType1View per entry in
 * expandedContainerData.itemsList. setData stores the data, rebuilds the children and then runs
 * setBackground, which applies the expand state and background after a post. Every header event
 * except the checkbox goes through handleSnippetClick. If there is expanded content, that method
 * flips isExpanded and reports a toggle; if not, it reports a plain container click. Child rows
 * send their events to the same PaymentSnippetType5Interaction, but these never toggle the
 * container.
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

/**
 * The interaction is optional; when it is null, every callback is silently dropped.
 */
class PaymentSnippetType5View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType5Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataConsumer<PaymentSnippetType5Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    private val paymentSnippetType1View: PaymentSnippetType1View
    private val expandedContainer: LinearLayout
    private val container: View
    /**
     * The expanded state is written onto this data object itself, not kept in the view. Rebinding
     * the same object therefore keeps whether it was open.
     */
    private var currentData: PaymentSnippetType5Data? = null

    interface PaymentSnippetType5Interaction {
        fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?)

        fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData)

        fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?)

        fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data)

        fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data)
    }

    /**
     * The view registers itself as the header's listener, so header events come back to the
     * overrides below.
     */
    init {
        View.inflate(ctx, R.layout.payments_snippet_type_5, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        paymentSnippetType1View = findViewById(R.id.top_container)
        expandedContainer = findViewById(R.id.expanded_container)
        container = findViewById(R.id.holder_container)

        paymentSnippetType1View.setClickListeners(this)
        paymentSnippetType1View.clearRightIconBottomConstraint()
    }

    /**
     * Builds one child row whose events are forwarded upward. Where a callback passes null, the
     * row's own itemData is sent instead.
     */
    private fun getContainerItemView(
        shouldNotApplyTopPadding: Boolean,
        shouldNotApplyBottomPadding: Boolean,
        itemData: PaymentSnippetType1Data
    ): View {

        val view = PaymentSnippetType1View(
                context,
                interaction = object : PaymentSnippetType1View.PaymentSnippetType1Interaction {
                    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
                        data?.let { interaction?.onPaymentSnippetType5ContainerRightButtonClicked(it) }
                    }

                    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
                        data?.let { interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, it) }
                    }

                    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
                        interaction?.onPaymentSnippetType5ItemClicked(data ?: itemData)
                    }

                    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
                        interaction?.onPaymentSnippetType5ItemClicked(data ?: itemData)
                    }

                    // The ActionItemData is ignored here; the row's item data is reported instead.
                    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
                        interaction?.onPaymentSnippetType5ItemClicked(itemData)
                    }

                    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
                        interaction?.onPaymentSnippetType5ItemClicked(itemData)
                    }
                }
        )

        // The flags are written onto the shared itemData before setData so the row reads them.
        // This code only ever sets them to true and never clears them.
        if (shouldNotApplyTopPadding) {
            itemData.shouldNotApplyTopPadding = true
        }

        if (shouldNotApplyBottomPadding) {
            itemData.shouldNotApplyBottomPadding = true
        }

        view.setData(itemData)

        return view
    }

    /**
     * An example: with expandedContainerData present, a header tap flips isExpanded and calls the
     * toggle callback. Without it, the same tap only reports
     * onPaymentSnippetType5ContainerClicked.
     */
    private fun handleSnippetClick() {
        if (currentData?.expandedContainerData != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType5ContainerToggled(currentData)
        } else {
            interaction?.onPaymentSnippetType5ContainerClicked(currentData)
        }
    }

    /**
     * The posted block runs after the current UI message, so the children just added in setData
     * are attached first. Only toggles pass true, so a bind never animates.
     */
    private fun setBackground(isSnippetStateChanging: Boolean = false) {
        expandedContainer.post {
            handleSnippetExpandCollapse(
                    data = currentData,
                    animate = isSnippetStateChanging,
                    durationPerDp = ANIMATION_SPEED_MULTIPLIER,
                    paymentSnippetType1View = paymentSnippetType1View,
                    expandedContainer = expandedContainer
            )

            setPaymentSnippetType1ContainerBackgroundDrawable(
                    currentData,
                    container,
                    paymentSnippetType1View
            )
        }
    }

    private fun toggleContainer() {
        // A null isExpanded counts as collapsed, so the first toggle expands.
        currentData?.let { it.isExpanded = it.isExpanded != true }
        // The right icon is updated before the posted background work, so it reflects the new
        // state at once.
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, true)
        setBackground(true)
    }

    /**
     * The header button shares the toggle-or-click path with the container, radio and right icons.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    /**
     * Unlike the other header events, the checkbox never toggles. It refreshes the header's
     * checkbox-dependent background, then forwards the event only when data is non-null.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(currentData, paymentSnippetType1View)
        data?.let { interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, it) }
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleSnippetClick()
    }

    /**
     * A null bind stores null and returns, leaving the old header and children on screen. Clicks
     * after that report null data.
     */
    override fun setData(data: PaymentSnippetType5Data?) {
        currentData = data
        if (data == null) return
        expandedContainer.removeAllViews()
        paymentSnippetType1View.setData(currentData)
        // For three items, index 0 gets the top flag and index 2 gets the bottom flag. A single
        // item gets both.
        currentData?.expandedContainerData?.itemsList?.forEachIndexed { index, data ->
            expandedContainer.addView(
                    getContainerItemView(
                            shouldNotApplyTopPadding = index == 0,
                            shouldNotApplyBottomPadding = index == (currentData?.expandedContainerData?.itemsList?.size
                                    ?: 0) - 1,
                            itemData = data
                    )
            )
        }
        setBackground()
    }

    companion object {
        private val ANIMATION_SPEED_MULTIPLIER: Long = 1
    }
}
