/*
 * Renders one payment option row from a PaymentSnippetType1Data. The constructor inflates the
 * layout and looks up every child view once, and it attaches click listeners that read currentData
 * only when they fire, so they always act on the most recently bound data. setData stores the data
 * and binds text, tags, images, buttons, separators and the optional checkbox, radio button and
 * bottom container. It then sets padding, background, child alpha and the voice-over text. User
 * actions go to the interaction; taps on an element without a clickAction are reported as a
 * container tap. Listeners are detached during programmatic state changes so that binding never
 * reports a click.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRendererPayloads
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.utils.PillViewUtils
import kotlin.math.sqrt
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.R as UiLibR

/**
 * The interaction can be passed here or set later with setClickListeners. While it is null, every
 * click and check callback is silently dropped.
 */
class PaymentSnippetType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: PaymentSnippetType1Interaction? = null) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<PaymentSnippetType1Data>{
    val resourcesRef = getContext().resources
    val rotateAnimDuration = 300L
    // left image
    private lateinit var leftImage: ZRoundedImageView

    // right button
    lateinit var rightButton: ZButton
        private set

    // right icon

    lateinit var rightIcon: ZIconFontTextView
        private set

    // title
    private lateinit var title: StaticTextView
    private lateinit var bottomContainerTitle: StaticTextView
    private lateinit var titleTag: ZTag

    // subtitle
    private lateinit var subtitle: StaticTextView
    private lateinit var subtitleTag: ZTag
    private lateinit var subtitleButton: ZButton

    // subtitle1
    private lateinit var subtitle1: StaticTextView
    private lateinit var subtitle1Tag: ZTag

    // bottom container
    private lateinit var bottomContainer: View
    private lateinit var triangleViewAbove: View
    private lateinit var triangleViewBelow: View
    private lateinit var bottomContainerButton: ZButton

    // separator
    private lateinit var separator: ZSeparator
    private lateinit var topSeparator: ZSeparator

    private lateinit var checkBoxContainer: LinearLayout
    private lateinit var checkBoxTitle: ZTextView
    private lateinit var checkBoxImage: ZRoundedImageView
    private lateinit var zCheckBox: ZCheckBox

    var toggleIconAnimation: ViewPropertyAnimator? = null

    private lateinit var radioButton: ZRadioButton
    private var currentData: PaymentSnippetType1Data? = null
    /**
     * Runs on every checked-state change the user makes. It first writes the new state back into
     * currentData's radio model and then reports the whole snippet, so the receiver sees the
     * updated isSelected.
     */
    private var radioButtonListener: CompoundButton.OnCheckedChangeListener? =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            currentData?.radioButtonData?.isSelected = isChecked
            interaction?.onPaymentSnippetType1RadioButtonClicked(currentData)
        }

    init {
        inflate(context, R.layout.payments_snippet_type_1, this)
        // Fills the parent's width and wraps its height. A parent that assigns its own layout
        // params will replace these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        leftImage = findViewById(R.id.left_image)
        rightButton = findViewById(R.id.right_button)
        separator = findViewById(R.id.separator)
        subtitle = findViewById(R.id.subtitle)
        rightIcon = findViewById(R.id.right_icon)
        titleTag = findViewById(R.id.title_tag)
        subtitleTag = findViewById(R.id.subtitle_tag)
        bottomContainer = findViewById(R.id.bottom_container)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        title = findViewById(R.id.title)
        radioButton = findViewById(R.id.radio_button)
        topSeparator = findViewById(R.id.top_separator)
        checkBoxContainer = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.sticky_title)
        checkBoxImage = findViewById(R.id.sticky_image)
        zCheckBox = findViewById(R.id.sticky_checkbox)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle1Tag = findViewById(R.id.subtitle1_tag)
        subtitleButton = findViewById(R.id.subtitle_button)
        bottomContainerButton = findViewById(R.id.bottom_container_button)

        // A tap on the row body either selects the radio button or reports a container tap; see
        // handleSnippetClick.
        setOnClickListener {
            handleSnippetClick()
        }
        // The same rule applies to each button and icon below: if the element's data has a
        // clickAction, its own callback fires; otherwise the tap counts as a container tap.
        rightButton.setTrackedClickListener({ currentData?.rightButtonData }) {
            if (currentData?.rightButtonData?.clickAction != null) {
                interaction?.onPaymentSnippetType1ButtonClicked(currentData?.rightButtonData)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        bottomContainerButton.setTrackedClickListener({ currentData?.bottomContainer?.bottomContainerButtonData }) {
            if (currentData?.bottomContainer?.bottomContainerButtonData?.clickAction != null) {
                interaction?.onPaymentsSnippetBottomContainerButtonClicked(currentData?.bottomContainer?.bottomContainerButtonData)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        subtitleButton.setTrackedClickListener({ currentData?.subtitleButtonData }) {
            if (currentData?.subtitleButtonData?.clickAction != null) {
                interaction?.onPaymentSnippetType1SubtitleButtonClicked(currentData?.subtitleButtonData)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        rightIcon.setTrackedClickListener({ currentData?.rightIconData }) {
            if (currentData?.rightIconData?.clickAction != null) {
                interaction?.onPaymentSnippetType1RightIconClicked(currentData?.rightIconData?.clickAction!!)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        // The data argument is read at construction, before any setData call, but the lambda reads
        // currentData again when it runs.
        ViewUtils2.setSuffixIconClickListener(subtitle, currentData?.subtitleData?.suffixIcon) {
            if (currentData?.subtitleData?.suffixIcon?.clickAction != null) {
                interaction?.onPaymentSnippetType1SubtitleRightIconClicked(currentData?.subtitleData?.suffixIcon?.clickAction!!)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        ViewUtils2.setSuffixIconClickListener(subtitle1, currentData?.subtitle1Data?.suffixIcon) {
            if (currentData?.subtitle1Data?.suffixIcon?.clickAction != null) {
                interaction?.onPaymentSnippetType1RightIconClicked(currentData?.subtitle1Data?.suffixIcon?.clickAction!!)
            } else {
                interaction?.onPaymentSnippetType1ContainerClicked(currentData)
            }
        }

        radioButton.setOnCheckedChangeListener(radioButtonListener)

        // Pushes the lower triangle down by the micro spacing. The upper triangle's offset in
        // setBottomContainerData is measured from this value, so the two must stay in this order.
        triangleViewBelow.translationY = resources.getDimension(R.dimen.sushi_spacing_micro)
        // Turned off so that the translated triangle views can draw beyond their own bounds.
        clipChildren = false
    }

    /**
     * Setting isChecked to true fires radioButtonListener only if the button was unchecked.
     * Tapping a snippet that is already selected therefore reports nothing. Snippets without radio
     * data report a container tap instead.
     */
    private fun handleSnippetClick() {
        if (currentData?.radioButtonData != null) {
            radioButton.isChecked = true
        } else {
            interaction?.onPaymentSnippetType1ContainerClicked(currentData)
        }
    }

    /**
     * Data that is not a BaseSnippetData gets square corners (radius 0). The first four radius
     * entries take topRadius and the last four take bottomRadius. Fill and border colours both
     * fall back to the primary surface token, and a strokeWidth given in dp is converted to px,
     * else the half-point dimension is used.
     */
    private fun setBackground() {
        val basedata = currentData as? BaseSnippetData
        val topRadius = basedata?.topRadius ?: 0f
        val bottomRadius = basedata?.bottomRadius ?: 0f

        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.getColorFromData(context, currentData?.unSelectedBgColorData)?.toInt()
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius),
            ViewUtils2.getColorFromData(context, currentData?.unSelectedBorderColorData)?.toInt()
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            currentData?.strokeWidth?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
    }

    /**
     * Shows the bottom container and both triangles when bottomContainer data is present, and
     * hides all three otherwise. This resets a view that is bound again with different data.
     */
    private fun setBottomContainerData() {
        currentData?.bottomContainer?.let {
            bottomContainer.visibility = VISIBLE
            triangleViewBelow.visibility = VISIBLE
            triangleViewAbove.visibility = VISIBLE
            StaticIconUtils.setStaticTextData(
                staticTextView = bottomContainerTitle,
                textData = TextData2.create(
                    23,
                    currentData?.bottomContainer?.titleData,
                    textColorRes = R.color.sushi_grey_600
                )
            )
            bottomContainerButton.setButtonData(currentData?.bottomContainer?.bottomContainerButtonData)
        // The upper triangle sits below the lower one by the border width times √2. For example, a
        // 1 dp border at density 3 is 3 px, giving an extra 3 × 1.414 ≈ 4.24 px. With no border
        // width the default border dimension is used.
        triangleViewAbove.translationY = triangleViewBelow.translationY + (it.border?.width?.run { ViewUtils2.dpToPx(this).toFloat() }
                ?: resources.getDimension(UiLibR.dimen.default_border_width)) * sqrt(2f)
            // The lower triangle takes the first border colour, then the container background,
            // then the primary surface token. The upper triangle takes only the background colour
            // or that token. With no border colours, both triangles get the same colour.
            triangleViewBelow.setBackgroundColor(ViewUtils2.getColorFromData(context, it.border?.colors?.firstOrNull())?.toInt() ?: ViewUtils2.getColorFromData(context, it.bgColor)?.toInt() ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
            triangleViewAbove.setBackgroundColor(ViewUtils2.getColorFromData(context, it.bgColor)?.toInt()
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))

            // The corner radius comes from dp data, else the femto spacing. The border width comes
            // from dp data, else zero, so the border disappears without data.
            ViewUtils2.setRoundedBackground(
                bottomContainer, ViewUtils2.getColorFromData(context, it.bgColor)?.toInt()
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), it.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) }
                    ?: resourcesRef.getDimension(R.dimen.sushi_spacing_femto),
                ViewUtils2.getColorFromData(context, it.border?.colors?.firstOrNull())?.toInt()
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                it.border?.width?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimensionPixelSize(R.dimen.dimen_0))
        }
            ?: run {
                bottomContainer.visibility = GONE
                triangleViewBelow.visibility = GONE
                triangleViewAbove.visibility = GONE
            }
    }

    /**
     * The state list has one empty state set, which matches every state. The checkbox therefore
     * gets the same tint whether checked, unchecked or disabled.
     */
    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        // If colorData is provided, use its color, otherwise fallback to default color
        val color = colorData?.let {
            // Try to get the color from colorData, fallback to default if unavailable
            ViewUtils2.getColorFromData(context, colorData)?.toInt() ?: ResourceUtils.getColor(
                context,
                R.color.sushi_green_500
            )
        } ?: ResourceUtils.getColor(context, R.color.sushi_green_500) // In case colorData is null, fallback to default color

        // Now use the color to set the button tint list
        zCheckBox.buttonTintList = ColorStateList(
            arrayOf(
                IntArray(0) // default state (no states)
            ), intArrayOf(color) // color to apply
        )
    }

    /**
     * Alpha goes on each direct child rather than on this view, so the rounded background set in
     * setBackground stays fully opaque. A null alpha resets the children to 1, which undoes a
     * dimmed state from an earlier bind.
     */
    private fun setContainerAlpha() {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = currentData?.alpha ?: 1f
        }
    }

    private fun setDefaultAccessibilityConfigs() {
        // configure voice over of container: the snippet data carries no content description, so
        // the container reads its title
        AccessibilityUtils.setVoiceOverText(this, currentData?.titleData?.text)


    }

    /**
     * The listener is removed while isChecked is set, so binding never reaches radioButtonListener
     * and the interaction. When isDisabled is true, the radio button and the whole row stop taking
     * clicks. Without radio data the row is re-enabled, because an earlier bind may have disabled
     * it.
     */
    private fun setRadioButtonData() {
        currentData?.radioButtonData?.let {
            radioButton.visibility = VISIBLE
            radioButton.isSelected = currentData?.radioButtonData?.isSelected ?: false
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = currentData?.radioButtonData?.isSelected ?: false
            radioButton.setOnCheckedChangeListener(radioButtonListener)
            radioButton.isEnabled = it.isDisabled != true
            isEnabled = it.isDisabled != true
            isClickable = it.isDisabled != true
        } ?: run {
            isEnabled = true
            isClickable = true
            radioButton.visibility = GONE
        }
    }

    /**
     * Applies a selection-only partial update without rebinding. The listener is removed so the
     * change is not reported, and currentData's isSelected is not written here.
     */
    fun handleSelectedStateUpdated(payload: ViewRendererPayloads.SelectedStatePayload) {
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = payload.isSelected()
        radioButton.setOnCheckedChangeListener(radioButtonListener)
    }

    /**
     * Null data is stored, but the method then returns, so the views keep showing what was bound
     * before. The listeners then see a null currentData.
     */
    override fun setData(data: PaymentSnippetType1Data?) {
        currentData = data
        data?: run {
            return
        }
        StaticIconUtils.setStaticTextData(
            staticTextView = title,
            textData = TextData2.create(
                34,
                data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        StaticIconUtils.setStaticTextData(
            staticTextView = subtitle,
            textData = TextData2.create(
                12,
                data.subtitleData,
                textColorRes = R.color.sushi_grey_500
            )
        )
        StaticIconUtils.setStaticTextData(
            staticTextView = subtitle1,
            textData = TextData2.create(
                20,
                data.subtitle1Data,
                textColorRes = R.color.sushi_orange_600
            )
        )
        ViewUtils2.setIconData(
            rightIcon,
            data.rightIconData
        )
        titleTag.setTagData(data.tagData)
        subtitleTag.setTagData(data.subtitleTagData)
        subtitle1Tag.setTagData(data.subtitle1TagData)
        PillViewUtils.loadImage(leftImage, data.imageData)

        rightButton.setButtonData(data.rightButtonData)
        subtitleButton.setButtonData(data.subtitleButtonData)
        ViewUtils2.setSeparatorData(
            separator,
            data.separatorData,
            colorRes = R.color.sushi_grey_100,
            colorToken = ColorToken.COLOR_BORDER_MODERATE
        )
        // The sticky checkbox row is shown only when its data exists; otherwise it is hidden.
        if (data.imageTextCheckBox3Data != null) {
            setUpStickyCheckboxData(data.imageTextCheckBox3Data)
            checkBoxContainer.visibility = VISIBLE
        } else {
            checkBoxContainer.visibility = GONE
        }
        if (data.topSeparatorData!= null) {
            ViewUtils2.setSeparatorData(
                separator = topSeparator,
                data = data.topSeparatorData,
                colorToken = ColorToken.COLOR_BORDER_MODERATE,
            )
            topSeparator.visibility = VISIBLE
        } else {
            topSeparator.visibility = GONE
        }
        // The helpers from here on read currentData rather than the parameter. They rely on the
        // assignment at the top of this method.
        setRadioButtonData()
        setBottomContainerData()

        val topPadding = if (currentData?.shouldNotApplyTopPadding == true) {
            R.dimen.dimen_0
        } else {
            R.dimen.sushi_spacing_extra
        }

        // A separator counts like the no-bottom-padding flag: either one sets bottom padding to
        // zero. For example, separatorData present with the flag false still gives 0 bottom
        // padding instead of the extra spacing.
        val bottomPadding = if (currentData?.shouldNotApplyBottomPadding == true || currentData?.separatorData != null) {
            R.dimen.dimen_0
        } else {
            R.dimen.sushi_spacing_extra
        }

        // Only top and bottom padding are data-driven. The left and right padding keep whatever
        // the view already has.
        setPadding(paddingLeft, resources.getDimensionPixelSize(topPadding), paddingRight, resources.getDimensionPixelSize(bottomPadding))
        setBackground()
        setContainerAlpha()
        setDefaultAccessibilityConfigs()
    }

    fun setClickListeners(interaction: PaymentSnippetType1Interaction) {
        this.interaction = interaction
    }


    /**
     * Tracks an impression at most once per data object, because isTracked is set on the data
     * itself. Binding the same object again does not track it again.
     */
    private fun setUpStickyCheckboxData(imageTextCheckBox3Data: ImageTextCheckBox3Data?) {
        imageTextCheckBox3Data?.let {
            if (!imageTextCheckBox3Data.isTracked) {
                AtomicLibInit.getTrackingProvider()?.trackImpression(imageTextCheckBox3Data)
                imageTextCheckBox3Data.isTracked = true
            }
            checkBoxContainer.setBackgroundColor(
                ViewUtils2.getColorFromData(context, it.bgColor)?.toInt()
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
            ViewUtils2.setTextData(
                checkBoxTitle, TextData2.create(
                    34,
                    imageTextCheckBox3Data.titleData,
                    textColorRes = R.color.sushi_grey_900
                )
            )
            ViewUtils2.setImageData(checkBoxImage, it.leftImage)
            val checkBoxData = it.checkBoxData
            // The old listener is removed before the new data and checked state are applied. This
            // keeps the bind from reporting a click or overwriting checkedState with a stale
            // listener.
            zCheckBox.setOnCheckedChangeListener(null)
            if (checkBoxData != null) {
                zCheckBox.setCheckBoxData(CheckBoxData2.create(checkBoxData))
                zCheckBox.visibility = VISIBLE
            } else {
                zCheckBox.visibility = GONE
            }
            // The tint comes from the checkbox data's colour, falling back to green 500 when it is
            // absent.
            setCheckBoxButtonTint(imageTextCheckBox3Data.checkBoxData?.color)
            zCheckBox.isChecked = it.checkBoxData?.checkedState == true
            // A tap anywhere on the container flips the checkbox. The flip goes through the
            // listener below, so a container tap and a direct tap produce the same callback and
            // tracking.
            this.checkBoxContainer.setOnClickListener {
                zCheckBox.isChecked = !zCheckBox.isChecked
            }
            // On each change, the new state is written into the data, the interaction is notified
            // and a click is tracked, in that order.
            zCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                it.checkBoxData?.checkedState = isChecked
                interaction?.onPaymentSnippetType1CheckBoxClicked(isChecked, imageTextCheckBox3Data)
                AtomicLibInit.getTrackingProvider()?.trackClick(imageTextCheckBox3Data)
            }
        }
    }

    /**
     * Two callbacks, the subtitle button and the bottom container button, have empty default
     * bodies; an implementer must provide the other six. The subtitle1 suffix icon is reported
     * through onPaymentSnippetType1RightIconClicked, not the subtitle icon callback.
     */
    interface PaymentSnippetType1Interaction {
        fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?)
        fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?)
        fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)
        fun onPaymentSnippetType1SubtitleButtonClicked(buttonData: ButtonData?) {}
        fun onPaymentSnippetType1CheckBoxClicked(isChecked : Boolean?, data: ImageTextCheckBox3Data?)
        fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?)
        fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?)
        fun onPaymentsSnippetBottomContainerButtonClicked(buttonData: ButtonData?) {}
    }
}
