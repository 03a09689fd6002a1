/*
 * Renders a payment option card: a reused type-1 snippet on top and an optional bottom strip, with
 * their clicks forwarded to one type-6 callback interface. The layout is inflated and child views
 * are looked up once in init. This view registers itself as the top snippet's listener, so most
 * top-snippet events fold into a single container-click callback. setData stores the item in
 * currentData before binding, and every click handler reads that field when it fires, so clicks
 * report the item bound last.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import payments.zomato.paymentkit.R

/**
 * When interaction is null, every event handled here is dropped without effect.
 */
class PaymentSnippetType6View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PaymentSnippetType6Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataConsumer<PaymentSnippetType6Data>, PaymentSnippetType1View.PaymentSnippetType1Interaction {

    interface PaymentSnippetType6Interaction {
        fun onPaymentSnippetType6BottomContainerClicked(bottomContainerData: PaymentSnippetType6Data.PaymentSnippetType6BottomContainerData?)
        fun onPaymentSnippetType6CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?)
        fun onPaymentSnippetType6ContainerClicked(data: PaymentSnippetType6Data?)
        fun onPaymentSnippetType6IconClicked(iconData: IconData?)
    }

    /**
     * Null until setData runs; the click lambdas and setBottomContainerData read it.
     */
    private var currentData: PaymentSnippetType6Data? = null

    private val paymentSnippetType1View: PaymentSnippetType1View
    private val bottomContainer: LinearLayout
    private val bottomImage: ZRoundedImageView
    private val bottomTitle: StaticTextView
    private val bottomIcon: StaticIconView

    init {
        inflate(ctx, R.layout.payments_snippet_type_6, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        paymentSnippetType1View = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.type_6_bottom_container)
        bottomImage = findViewById(R.id.bottom_image)
        bottomTitle = findViewById(R.id.bottom_title)
        bottomIcon = findViewById(R.id.bottom_icon)

        // Makes the overrides below receive the top snippet's events.
        paymentSnippetType1View.setClickListeners(this)
        paymentSnippetType1View.clearRightIconBottomConstraint()

        // Both lambdas read currentData when they run instead of capturing a value, so a view
        // reused for a new item reports that item.
        bottomIcon.setTrackedClickListener({ currentData?.bottomContainer2Data?.iconData }, {
            interaction?.onPaymentSnippetType6IconClicked(currentData?.bottomContainer2Data?.iconData)
        })
        bottomContainer.setTrackedClickListener({ currentData?.bottomContainer2Data }, {
            interaction?.onPaymentSnippetType6BottomContainerClicked(currentData?.bottomContainer2Data)
        })
    }

    private fun handleSnippetClick() {
        interaction?.onPaymentSnippetType6ContainerClicked(currentData)
    }

    private fun setBottomContainerData() {
        // Hiding the strip here keeps a reused view from showing the previous item's strip when
        // the new item has none.
        val data = currentData?.bottomContainer2Data ?: run {
            bottomContainer.visibility = GONE
            return
        }
        ViewUtils2.setImageData(bottomImage, data.imageData)
        StaticIconUtils.bindTextData(bottomTitle, TextData2.create(23, data.titleData))

        StaticIconUtils.setIconData(bottomIcon, data.iconData)

        val bgColor = data.bgColor
        // A border or background is drawn only when bgColor is set. A missing border width gives a
        // 0 px border, and a missing radius gives square corners. The border colour falls back to
        // the surface-primary token and the background to the transparent token.
        if (bgColor != null) {
            val borderSize = data.border?.width?.let { dpToPx(it) } ?: 0
            val cornerRadius = data.border?.radius?.let { dpToPxFloat(it) } ?: 0f
            val borderColor = getColorFromData(context, data.border?.colors?.firstOrNull())
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            val backgroundColor = getColorFromData(context, data.bgColor)
                ?: getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT)
            // Only the bottom corners are rounded.
            ViewUtils2.setRoundedBackground(
                bottomContainer,
                backgroundColor,
                floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                borderColor,
                borderSize
            )
        } else {
            // Clears any rounded drawable left by an earlier bind that had a background colour.
            bottomContainer.background = null
        }
        // Needed because an earlier bind without strip data may have set the strip to GONE.
        bottomContainer.visibility = VISIBLE
    }

    /**
     * The button, container, radio button, right icon and subtitle icon handlers all report a
     * container click. They pass the whole type-6 item and ignore the argument from the top
     * snippet.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleSnippetClick()
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        // The checkbox background is updated before the callback runs, so the listener sees the
        // view already restyled.
        handlePaymentSnippetType1ViewCheckBoxBackgroundColour(currentData, paymentSnippetType1View)
        interaction?.onPaymentSnippetType6CheckBoxClicked(isChecked, data)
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
     * currentData is assigned before the null check. A null item therefore makes later clicks
     * report null, while the child views keep their old content.
     */
    override fun setData(data: PaymentSnippetType6Data?) {
        currentData = data
        if (data == null) return
        // The type-6 item is passed straight to the top snippet, which binds the fields it shares
        // with type 1.
        paymentSnippetType1View.setData(data)
        ViewUtils2.setRoundedBackground(
            paymentSnippetType1View,
            getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            ResourceUtils.getDimen(R.dimen.sushi_spacing_pico)
        )
        setBottomContainerData()
    }

}
