/*
 * Renders a payment option as an embedded type-1 snippet, with an optional top banner and an
 * expandable section holding left and right buttons. setData stores the item in currentData and
 * binds every child from it, and later clicks read currentData again rather than captured values.
 * Clicks from the nested snippet arrive through its interaction callbacks and go to
 * handleSnippetClick. That either flips isExpanded and redraws with animation or reports a plain
 * click to the outer interaction. The layout must be inflated in init before any findViewById
 * lookup.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import payments.zomato.paymentkit.R

class PaymentSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType3Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataConsumer<PaymentSnippetType3Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    private val container: View
    private val paymentSnippetType1View: PaymentSnippetType1View
    private val leftButton: ZButton
    private val rightButton: ZButton
    private val expandedContainer: View
    private val topContainer: View
    private val topContainerTitle: StaticTextView
    private val topContainerLeftImage: ZRoundedImageView
    private val parentContainer: LinearLayout
    /**
     * Last item passed to setData, possibly null. The expand flag lives in this object, so setData
     * restores the arrow and section state from it when the view is bound to the item again.
     */
    private var currentData: PaymentSnippetType3Data? = null

    init {
        View.inflate(ctx, R.layout.payments_snippet_type_3, this)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container = findViewById(R.id.container)
        paymentSnippetType1View = findViewById(R.id.payment_snippet_type_1)
        leftButton = findViewById(R.id.container_left_button)
        rightButton = findViewById(R.id.container_right_button)
        expandedContainer = findViewById(R.id.expanded_container)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerLeftImage = findViewById(R.id.top_container_left_image)
        parentContainer = findViewById(R.id.parent_container)

        // Registers this view as the nested snippet's listener, so its button, container and icon
        // clicks reach the overrides at the end of this class.
        paymentSnippetType1View.setClickListeners(interaction = this)

        // The first lambda supplies the button data read from currentData at click time. The
        // second forwards the same data to the outer interaction; if that interaction is null,
        // nothing is reported.
        leftButton.setTrackedClickListener({
            this.currentData?.expandedContainerData?.leftButtonData
        }, { _ ->
            interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(this.currentData?.expandedContainerData?.leftButtonData)
        })

        rightButton.setTrackedClickListener({
            this.currentData?.expandedContainerData?.rightButtonData
        }, { _ ->
            interaction?.onPaymentSnippetType3ExpandedRightButtonClicked(this.currentData?.expandedContainerData?.rightButtonData)
        })

        paymentSnippetType1View.clearRightIconBottomConstraint()

        resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).run {
            setPadding(this, this, this, this)
        }

        // Lets children draw outside this view's bounds, outline and padding.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
    }

    /**
     * Only an item with expandedContainerData can expand: then the state flips and
     * onPaymentSnippetType3ContainerToggled fires. Otherwise, including when currentData is null,
     * the click goes to onPaymentSnippetType3ContainerClicked.
     */
    private fun handleSnippetClick() {
        if (currentData != null && currentData?.expandedContainerData != null) {
            toggleContainer()
            interaction?.onPaymentSnippetType3ContainerToggled(currentData)
            return
        }
        interaction?.onPaymentSnippetType3ContainerClicked(currentData)
    }

    /**
     * Applies the expand or collapse state to the expanded container, then sets the container
     * background, both from currentData. setData passes animate false and toggles pass true.
     */
    private fun setBackground(animate: Boolean = false) {
        handleSnippetExpandCollapse(currentData, animate, 3L, paymentSnippetType1View = paymentSnippetType1View, expandedContainer = expandedContainer)
        this@PaymentSnippetType3View.setPaymentSnippetType1ContainerBackgroundDrawable(
            data = currentData,
            container = container,
            paymentSnippetType1View = paymentSnippetType1View,
            iconSnippet = parentContainer)
    }

    /**
     * Shows and binds the top banner when topContainerData exists, with a teal title. Otherwise it
     * hides the banner so a reused view does not keep an earlier item's banner.
     */
    private fun setTopContainerData() {
        currentData?.topContainerData?.let { topContainerData ->
            topContainer.visibility = View.VISIBLE
            topContainerTitle.setTextData(ZTextData.create(22, topContainerData.titleData,
                textColorRes = R.color.sushi_teal_600))

            ViewUtils2.setImageData(topContainerLeftImage, topContainerData.leftImageData)
        } ?: run { topContainer.visibility = View.GONE }
    }

    private fun toggleContainer() {
        // Null counts as collapsed: null or false becomes true, and true becomes false. The icon
        // and background then redraw from the new value.
        currentData?.let { it.isExpanded = it.isExpanded != true }
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded, anim = true)
        setBackground(animate = true)
    }

    override fun setData(data: PaymentSnippetType3Data?) {
        currentData = data
        // currentData is assigned first, so a null item clears it and later clicks report null,
        // while the child views keep their previous content.
        if (data == null) return
        paymentSnippetType1View.setData(data)

        leftButton.setButtonData(currentData?.expandedContainerData?.leftButtonData)
        rightButton.setButtonData(currentData?.expandedContainerData?.rightButtonData)
        // Sets the right icon without animation, unlike toggleContainer.
        paymentSnippetType1View.toggleRightIcon(currentData?.isExpanded)
        setTopContainerData()
        setBackground(animate = false)
    }

    /**
     * Callbacks to the owner: the button callbacks receive the expanded container's button data,
     * and the container callbacks receive the whole item.
     */
    interface PaymentSnippetType3Interaction {
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?)

        fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)

        fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?)

        fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?)
    }

    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleSnippetClick()
    }

    /**
     * Checkbox and radio clicks from the nested snippet are ignored; the other four callbacks all
     * route to handleSnippetClick.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) = Unit

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) = Unit

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?) {
        handleSnippetClick()
    }
}
