/*
 * Renders one checkbox row in a ConstraintLayout, with an optional image or icon, a title and
 * subtitle, separators, a bottom button and a background, all built from an
 * ImageTextCheckBox3Data. setData is the single entry point: it stores the item in currentData,
 * chooses a config (checkedData or uncheckedData) from the checked state, and runs the helpers in
 * a fixed order. Each helper prefers a field from that config and falls back to the same field on
 * currentData. Taps and check changes go to an Interaction and to analytics, and a check change
 * calls setData again so the other config is applied. An optional Lottie animation can stand in
 * for the checkbox until it ends or is cancelled, then the real checkbox is shown.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.StringIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.init.ExceptionLoggerProvider

class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataConsumer<ImageTextCheckBox3Data> {

    /**
     * Cached so the dimension lookups in setBackground and setBottomButton avoid going through
     * context each time.
     */
    private val resources: Resources = context.resources

    /**
     * The item last passed to setData; every helper and listener reads it, so it must be set
     * before any helper runs.
     */
    private var currentData: ImageTextCheckBox3Data? = null
    private var interaction: Interaction? = null
    /**
     * The item whose checkbox animation was started. It is kept apart from currentData so the end
     * callbacks mark and report that item even if the view is bound to another item while the
     * animation plays.
     */
    private var animatingData: ImageTextCheckBox3Data? = null

    private val bottomSeparator: ZSeparator
    private val bottomButton: ZButton
    private val checkBox: ZCheckBox
    private val animationView: ZLottieAnimationView
    private val iconView: ZIconFontTextView
    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val topSeparator: ZSeparator
    private val startGuideline: Guideline
    private val endGuideline: Guideline

    init {
        // Attaches the inflated children to this view, so the findViewById lookups below resolve
        // inside this row.
        LayoutInflater.from(context).inflate(LayoutIds.z_checkbox_type3_layout, this, true)

        bottomSeparator = findViewById(ViewIds.bottom_separator)
        bottomButton = findViewById(ViewIds.bottom_button)
        checkBox = findViewById(ViewIds.checkbox)
        animationView = findViewById(ViewIds.animation_view)
        iconView = findViewById(ViewIds.icon_view)
        imageView = findViewById(ViewIds.image)
        subtitleView = findViewById(ViewIds.subtitle)
        titleView = findViewById(ViewIds.title)
        topSeparator = findViewById(ViewIds.top_separator)
        startGuideline = findViewById(ViewIds.start_guideline)
        endGuideline = findViewById(ViewIds.end_guideline)

        // This listener is attached once for the view's lifetime. The start callback reads
        // currentData, while the end and cancel callbacks act on the item whose animation was started.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                // Cancelling has the same outcome as finishing: the real checkbox comes back and
                // the animated item is marked checked.
                showCheckBoxAfterAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                showCheckBoxAfterAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // An item whose checkBoxData.checked is already true has no need of the animation, so
            // it is cancelled at once, which leads to showCheckBoxAfterAnimation through the
            // cancel callback.
            override fun onAnimationStart(animation: Animator) {
                try {
                    if (currentData?.checkBoxData?.checked == true) {
                        animation.cancel()
                    }
                } catch (ig: Exception) {
                    interaction?.logAndPrintException(ig)
                }
            }
        })
    }

    /**
     * Sends at most one impression per data object: only an explicit false triggers it, a null
     * isTracked sends nothing, and setting the flag to true keeps rebinds from onCheckChanged from
     * sending it again.
     */
    private fun sendImpressionTracking() {
        if (currentData?.isTracked == false) {
            ExceptionLoggerProvider.getAnalyticsProvider()?.getAnalyticsProvider2()
                ?.trackImpression(BaseTrackingData.create(currentData?.trackingDataList))
            currentData?.isTracked = true
        }
    }

    /**
     * Reads only currentData, not the checked or unchecked config, so padding and guideline
     * offsets do not change when the check state flips.
     */
    private fun updateGuidelines() {

        // With a leading image or icon, the text gets sushi_spacing_et on every side; without one,
        // only the first padding argument switches to spacing_side.
        if (currentData?.leftImage != null || currentData?.leftIcon != null) {
            val padding = DimenRes.sushi_spacing_et

            ViewUtils2.setPaddingDimens(
                titleView,
                padding,
                padding,
                padding,
                padding
            )

            ViewUtils2.setPaddingDimens(
                subtitleView,
                padding,
                padding,
                padding,
                padding
            )
        } else {
            val paddingStart = DimenRes.spacing_side
            val paddingOther = DimenRes.sushi_spacing_et

            ViewUtils2.setPaddingDimens(
                titleView,
                paddingStart,
                paddingOther,
                paddingOther,
                paddingOther
            )

            ViewUtils2.setPaddingDimens(
                subtitleView,
                paddingStart,
                paddingOther,
                paddingOther,
                paddingOther
            )
        }


        // Both guidelines get the same offset. With reduced spacing, a guidelineSpacing of 4
        // becomes dpToPx(4) pixels, and a null value falls back to sushi_spacing_extra; otherwise
        // the offset is sushi_spacing_micro.
        if (currentData?.shouldReduceVerticalSpacing == true) {
            val spacing = currentData?.guidelineSpacing
            val spacingPix =
                if (currentData?.guidelineSpacing != null && spacing != null)
                    ViewUtils2.dpToPx(spacing)
                else
                    ViewUtils2.getDimenPx(context, DimenRes.sushi_spacing_extra)

            startGuideline.setGuidelineBegin(spacingPix)
            endGuideline.setGuidelineEnd(spacingPix)
        } else {
            val spacingPix =
                ViewUtils2.getDimenPx(context, DimenRes.sushi_spacing_micro)
            startGuideline.setGuidelineBegin(spacingPix)
            endGuideline.setGuidelineEnd(spacingPix)
        }
    }

    /**
     * An image takes precedence over an icon: when both are present, only the image is loaded and
     * the icon is hidden.
     */
    private fun updateImage(data: ImageTextCheckBox3Data?) {
        val image = data?.leftImage ?: currentData?.leftImage
        val icon = data?.leftIcon ?: currentData?.leftIcon

        if (image != null) {
            iconView.visibility = View.GONE

            ViewUtils2.loadImage(
                imageView,
                image
            )
            // Only a width and height that are both non-null and non-zero are used, converted from
            // dp; a 40 by 0 image falls through to the square sushi_mouse_2 default.
            if (image.width != null && image.width != 0 && image.height != null && image.height != 0) {
                val width = ViewUtils2.dpToPx(image.width ?: 0)
                val height = ViewUtils2.dpToPx(image.height ?: 0)

                imageView.layoutParams.width = width
                imageView.layoutParams.height = height
            } else {
                imageView.layoutParams.width =
                    ViewUtils2.getDimenPx(context, DimenRes.sushi_mouse_2)
                imageView.layoutParams.height =
                    ViewUtils2.getDimenPx(context, DimenRes.sushi_mouse_2)
            }
            // Required because the LayoutParams fields were changed in place rather than assigned
            // again.
            imageView.requestLayout()

        } else {
            imageView.visibility = View.GONE

            // Runs when there is no image; a null icon is passed on as is to setIconData.
            ViewUtils2.setIconData(iconView, icon)
        }

        val shouldCenterAlignImages = data?.shouldCenterAlignImages
            ?: currentData?.shouldCenterAlignImages
            ?: false

        // The flag may come from the config or from currentData, and it is false when both are
        // null.
        if (shouldCenterAlignImages) {
            val imageLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            imageLayoutParams.topMargin = ViewUtils2.getDimenPx(context, DimenRes.sushi_spacing_et)
            // With the top tied to the title's top and the bottom to the subtitle's bottom, a bias
            // of 0.5 centres the image across both text lines.
            imageLayoutParams.verticalBias = 0.5f
            imageLayoutParams.bottomToBottom = subtitleView.id
            imageLayoutParams.topToTop = titleView.id
            imageLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            // The top-to-bottom and bottom-to-top links are cleared because ConstraintLayout would
            // otherwise keep them alongside the new same-side links.
            imageLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET

            // iconView receives a copy of imageView's LayoutParams, so they share these
            // constraints.
            imageView.layoutParams = imageLayoutParams
            iconView.layoutParams = ConstraintLayout.LayoutParams(imageLayoutParams)

            val checkboxLayoutParams = checkBox.layoutParams as ConstraintLayout.LayoutParams

            checkboxLayoutParams.topMargin = ViewUtils2.getDimenPx(context, DimenRes.sushi_spacing_et)

            // Aligns the checkbox to the bottom of the subtitle so it lines up with the centred
            // image.
            checkboxLayoutParams.bottomToBottom = subtitleView.id

            checkBox.layoutParams = checkboxLayoutParams

            val animationLayoutParams = animationView.layoutParams as ConstraintLayout.LayoutParams

            // Drops the animation view's start link; its top margin and subtitle-bottom link match
            // the checkbox so the animation appears where the checkbox was.
            animationLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET

            animationLayoutParams.topMargin = ViewUtils2.getDimenPx(context, DimenRes.sushi_spacing_et)

            animationLayoutParams.bottomToBottom = subtitleView.id

            animationView.layoutParams = animationLayoutParams


        }
    }

    /**
     * Shared by the end and cancel callbacks; it shows the checkbox, hides the animation, sets
     * checked on animatingData's checkBoxData and passes its id to the interaction.
     */
    private fun showCheckBoxAfterAnimation() {
        try {
            checkBox.visibility = View.VISIBLE
            animationView.visibility = View.GONE
            animatingData?.checkBoxData?.checked = true
            interaction?.setCheckboxAnimationComplete(animatingData?.id)
        } catch (ig: Exception) {
            interaction?.logAndPrintException(ig)
        }
    }

    /**
     * A null colour falls back to checkbox_default_tint.
     */
    private fun updateCheckBoxTint() {
        val colorData = currentData?.checkBoxData?.color
        val color = colorData?.let {
            ViewUtils2.getColor(context, it)
        } ?: ContextCompat.getColor(
            context,
            ColorResources.checkbox_default_tint
        )
        // A ColorStateList whose only state set is empty matches every state, so checked,
        // unchecked and disabled all draw in this one colour.
        checkBox.buttonTintList = ColorStateList(
            arrayOf(IntArray(0)),
            intArrayOf(color)
        )
    }

    private fun updateCheckBox() {
        // Cleared first so the programmatic isChecked below does not fire onCheckChanged, which
        // would call setData again.
        checkBox.setOnCheckedChangeListener(null)
        // Clears any root click listener set earlier in setData, so the one set below is the only
        // one left.
        setOnClickListener(null)
        if (currentData != null && currentData?.checkBoxData != null) {
            if (shouldPlayAnimation()) {
                checkBox.visibility = View.GONE
                animationView.visibility = View.VISIBLE
                // A missing repeatCount plays the animation once.
                animationView.repeatCount =
                    currentData?.checkBoxData?.animationData?.repeatCount ?: 0
                animationView.setAnimationFromUrl(currentData?.checkBoxData?.animationData?.url)
                // Stored before playAnimation so the listener's end or cancel callback can find
                // the item even if a quick cancel fires right away.
                animatingData = currentData
                animationView.playAnimation()
            } else {
                animationView.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            }

            updateCheckBoxTint()
            checkBox.setOnCheckedChangeListener(null)
            setRootItemClickListener(currentData?.checkBoxData?.clickAction ?: currentData?.clickAction)
            // isDisabled null or false leaves the checkbox enabled; only true disables it.
            // Focusable and clickable follow the same rule.
            checkBox.isEnabled = currentData?.checkBoxData?.isDisabled?.not() ?: true
            checkBox.isFocusable = currentData?.checkBoxData?.isDisabled?.not() ?: true
            checkBox.isClickable = currentData?.checkBoxData?.isDisabled?.not() ?: true

            // The box reflects checkedState, not the checked field that showCheckBoxAfterAnimation
            // sets.
            checkBox.isChecked = currentData?.checkBoxData?.checkedState ?: false
            // A disabled checkbox gets no listener, so even a programmatic toggle of it never
            // reaches onCheckChanged.
            if (checkBox.isEnabled) {
                checkBox.setOnCheckedChangeListener { button, checked ->
                    onCheckChanged(
                        button,
                        checked
                    )
                }
            }
        } else {
            // With no checkBoxData, the row shows neither the checkbox nor the animation, and no
            // root click listener is set again.
            checkBox.visibility = View.GONE
            animationView.visibility = View.GONE
        }
    }

    /**
     * Returns true only when the item asks for animation, a set interaction agrees for this id,
     * and the animation URL is non-empty; a null interaction always gives false.
     */
    private fun shouldPlayAnimation(): Boolean {
        if (currentData != null && currentData?.checkBoxData != null
            && currentData?.checkBoxData?.shouldAnimateCheckbox == true
            && interaction?.shouldAnimateCheckboxAnimation(currentData?.id) == true
        ) {
            val animationUrl = currentData?.checkBoxData?.animationData?.url

            return animationUrl != null && animationUrl.isNotEmpty()
        }

        return false
    }

    /**
     * Stores the new state on the shared data, notifies the interaction, then rebinds through
     * setData so the checked or unchecked config and the content description are applied again.
     */
    private fun onCheckChanged(button: CompoundButton?, checked: Boolean) {
        currentData?.checkBoxData?.checkedState = checked
        if (button != null) {
            interaction?.onCheckBox3Tapped(checkBox.isChecked, currentData)
        }
        setData(currentData)
        // The click is tracked with the checkBoxData object itself, while the root click uses the
        // tracking list.
        ExceptionLoggerProvider.getAnalyticsProvider()?.getAnalyticsProvider2()
            ?.trackClick(currentData?.checkBoxData)
    }

    /**
     * Three mutually exclusive cases: a background colour gives a rounded, bordered surface;
     * otherwise a checkbox row gets the theme ripple; otherwise there is no background.
     */
    private fun setBackground(data: ImageTextCheckBox3Data?) {

        // Clear old BG

        background = null

        // Apply background color

        val bgColorData = data?.bgColor ?: currentData?.bgColor
        val borderColorData = data?.borderColor ?: currentData?.borderColor

        when {
            bgColorData != null -> {
                // The default LayoutConfigData sets only its last two dimensions to spacing_small
                // and leaves the first four at zero.
                val layoutConfigData = data?.layoutConfigData ?: currentData?.layoutConfigData ?:
                LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    DimenRes.spacing_small,
                    DimenRes.spacing_small
                )
                setLayoutConfig(layoutConfigData)

                // A colour that cannot be resolved falls back to the theme's surface primary
                // colour.
                val bgColor = ViewUtils2.getColor(context, bgColorData)
                    ?: ViewUtils2.getThemeColor(
                        context,
                        ColorToken.COLOR_SURFACE_PRIMARY
                    )
                // Corner radius and border width come from currentData, not the config, and are
                // taken in dp, so a cornerRadius of 8 becomes dpToPx(8) pixels.
                val cornerRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                    ?: resources.getDimensionPixelSize(DimenRes.sushi_spacing_et)
                val borderColor = ViewUtils2.getColor(context, borderColorData)
                    ?: ViewUtils2.getThemeColor(
                        context,
                        ColorToken.COLOR_BACKGROUND_PRIMARY
                    )
                val borderSize = currentData?.borderWidth?.let { ViewUtils2.dpToPx(it) }
                    ?: resources.getDimension(DimenRes.border_width_default).toInt()

                ViewUtils2.setRoundedBackground(
                    this,
                    bgColor,
                    cornerRadius.toFloat(),
                    borderColor,
                    borderSize
                )
            }

            currentData?.checkBoxData != null -> {
                if (currentData?.shouldForceHideRipple != true) {
                    // Resolves selectableItemBackground from the current theme to get its drawable
                    // resource id; shouldForceHideRipple set to true leaves the background cleared
                    // above.
                    setBackgroundResource(TypedValue().also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }.resourceId)
                }
                setPadding(0, 0, 0, 0)
            }

            else -> {
                background = null
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * The button's click first sends the row's tracking list, then passes the button's own
     * clickAction to the interaction.
     */
    private fun setBottomButton(data: ImageTextCheckBox3Data?) {

        val buttonData = data?.bottomButtonData
            ?: currentData?.bottomButtonData

        if (buttonData != null) {
            bottomButton.setButtonData(buttonData)

            // An "underlined" button keeps font padding and has a smaller bottom padding
            // (sushi_spacing_macro); every other type gets sushi_spacing_et on all four sides.
            if (buttonData.type == "underlined") {
                bottomButton.includeFontPadding = true
                bottomButton.setPadding(
                    resources.getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                    resources.getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                    resources.getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                    resources.getDimensionPixelOffset(DimenRes.sushi_spacing_macro)
                )
            } else {
                bottomButton.includeFontPadding = false
                resources.apply {
                    bottomButton.setPadding(
                        getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                        getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                        getDimensionPixelOffset(DimenRes.sushi_spacing_et),
                        getDimensionPixelOffset(DimenRes.sushi_spacing_et)
                    )
                }
            }

            bottomButton.setOnClickListener {
                sendClickTracking()
                interaction?.onZCheckBoxType3BottomButtonClicked(buttonData.clickAction)
            }
        } else {
            bottomButton.visibility = View.GONE
        }
    }

    /**
     * Shown only when the separator has a separatorType; the layout config applies to the whole
     * item, and the default is used when separatorConfigData is null.
     */
    private fun setBottomSeparator(data: ImageTextCheckBox3Data?) {
        val separator = data?.bottomSeparator ?: currentData?.bottomSeparator
        // The default config puts spacing_side first, whereas the top separator's default puts it
        // second.
        bottomSeparator.setLayoutConfig(
            currentData?.separatorConfigData ?: LayoutConfigData(
                DimenRes.spacing_side,
                DimenRes.sushi_spacing_et,
                DimenRes.sushi_spacing_et,
                DimenRes.sushi_spacing_et
            )
        )
        // The colour falls back to separator_default_color when the separator or its colour is
        // missing or cannot be resolved.
        bottomSeparator.setSeparatorColor(
            ViewUtils2.getColor(context, separator?.colorData)
                ?: ContextCompat.getColor(context, ColorResources.separator_default_color)
        )
        // Dashed and thick separators map to types 4 and 5, anything else to the plain type 0
        bottomSeparator.visibility =
            separator.takeIf { it?.separatorType != null }?.run {
                bottomSeparator.setZSeparatorType(
                    if (separatorType?.type == "dashed") 4
                    else if (separatorType?.type == "thick") 5
                    else 0
                )

                View.VISIBLE
            } ?: View.GONE
    }

    /**
     * Each tap sends the row's tracking list before acting.
     */
    private fun setRootItemClickListener(clickAction: ActionItemData?) {
        setOnClickListener {
            ExceptionLoggerProvider.getAnalyticsProvider()?.getAnalyticsProvider2()
                ?.trackClick(
                    BaseTrackingData.create(
                        currentData?.trackingDataList
                    )
                )

            // A row with no clickAction of its own but with a checkbox clickAction acts as a
            // larger checkbox: the tap toggles the box, which reaches onCheckChanged only when the
            // box is enabled. Any other row forwards the action given here.
            if (currentData?.clickAction == null && currentData?.checkBoxData?.clickAction != null) {
                checkBox.toggle()
            } else {
                interaction?.onZCheckBoxType3SnippetClicked(clickAction)
            }
        }
    }

    /**
     * Must run after the subtitle text is set, since it searches that text for the suffix.
     */
    private fun setSuffixClick(data: ImageTextCheckBox3Data?) {
        val subtitleData = data?.subtitleData ?: currentData?.subtitleData
        val suffixTitle: String? = subtitleData?.suffixButton?.text
        // The action is kept only when the suffix text is non-empty and appears in the rendered
        // subtitle; otherwise there is nothing to tie a tap to.
        val suffixClickData: ActionItemData? = subtitleData?.suffixButton?.clickAction?.takeIf {
            suffixTitle != null && suffixTitle.isNotEmpty() && subtitleView.text.contains(suffixTitle)
        }

        if (suffixClickData != null) {
            // Uses the first match: for a subtitle "Pay later Edit" and suffix "Edit", index is 10
            // and both spans cover 10 to 14.
            val index = subtitleView.text.indexOf(suffixTitle!!)
            val spannableString = SpannableStringBuilder(subtitleView.text)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.suffix_highlight_color)),
                index,
                index + suffixTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Clears the root click listener here; updateCheckBox sets its own listener later in
            // setData.
            setOnClickListener(null)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    interaction?.onZCheckBoxType3SnippetClicked(subtitleData?.suffixButton?.clickAction)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the span's colour from the foreground span but removes the default
                    // link underline.
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan,
                index,
                index + suffixTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subtitleView.apply {
                setText(spannableString, TextView.BufferType.SPANNABLE)
                // ClickableSpan only receives taps when the TextView has a LinkMovementMethod; the
                // transparent highlight hides the pressed-link box.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            subtitleView.apply {
                // Undoes the link handling from an earlier bind so a reused view does not keep an
                // old clickable subtitle.
                movementMethod = null
                isClickable = false
            }
            setRootItemClickListener(subtitleData?.suffixButton?.clickAction ?: currentData?.checkBoxData?.clickAction)
        }
    }

    /**
     * Title falls back from the config's titleData to currentData's, then to the checkbox titles;
     * the subtitle has no checkbox fallback.
     */
    private fun setTextData(data: ImageTextCheckBox3Data?) {
        val shouldWrapContent =
            data?.shouldTitleSubtitleLayoutWrapContent == true ||
                currentData?.shouldTitleSubtitleLayoutWrapContent == true

        if (!shouldWrapContent) {
            // A width of 0 in a ConstraintLayout means match constraints, so the text fills the
            // space between its constraints; wrap content lets it shrink to the text.
            titleView.layoutParams?.width = 0
            subtitleView.layoutParams?.width = 0
            titleView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(DimenRes.sushi_spacing_et)
            subtitleView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(DimenRes.sushi_spacing_et)
        } else {
            titleView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            subtitleView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            titleView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(DimenRes.spacing_small)
            subtitleView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(DimenRes.spacing_small)
        }

        ViewUtils2.setTextData(
            titleView,
            TextData2.TextDataBuilder.create(
                23,
                data?.titleData
                    ?: currentData?.titleData
                    ?: data?.checkBoxData?.title
                    ?: currentData?.checkBoxData?.title,
                colorResId = ColorResources.text_default_color,
            ),
            8, false, null
        )

        ViewUtils2.setTextData(
            subtitleView,
            TextData2.TextDataBuilder.create(
                22,
                data?.subtitleData
                    ?: currentData?.subtitleData,
                colorResId = ColorResources.text_default_color,
            ),
            8, false, null
        )

        setSuffixClick(data)

        // The subtitle icon action comes from currentData only, and is cleared when absent so a
        // reused view loses an earlier listener.
        currentData?.subtitleData?.suffixIcon?.clickAction?.let { clickAction ->
            subtitleView.setOnClickListener {
                interaction?.onSubtitleIconClicked(clickAction)
            }
        } ?: subtitleView.setOnClickListener(null)
    }

    private fun setTopSeparator(data: ImageTextCheckBox3Data?) {
        val separator = data?.topSeparator ?: currentData?.topSeparator
        topSeparator.setLayoutConfig(
            currentData?.separatorConfigData ?: LayoutConfigData(
                DimenRes.sushi_spacing_et,
                DimenRes.spacing_side,
                DimenRes.sushi_spacing_et,
                DimenRes.sushi_spacing_et
            )
        )
        topSeparator.setSeparatorColor(
            ViewUtils2.getColor(context, separator?.colorData)
                ?: ContextCompat.getColor(context, ColorResources.separator_default_color)
        )
        topSeparator.visibility =
            separator.takeIf { it?.separatorType != null }?.run {
                topSeparator.setZSeparatorType(
                    if (separatorType?.type == "dashed") 4
                    else if (separatorType?.type == "thick") 5
                    else 0
                )

                View.VISIBLE
            } ?: View.GONE
    }

    /**
     * Returns the item last bound, including the checkedState changes onCheckChanged writes into
     * it.
     */
    fun getCurrentData() = currentData

    /**
     * Goes through the checked-change listener, so an enabled box runs onCheckChanged and a full
     * rebind.
     */
    fun toggleCheckBox() {
        checkBox.toggle()
    }

    fun getInteraction() = interaction

    /**
     * Has the same effect as setSnippetInteraction; both replace the single interaction field.
     */
    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Used only by the bottom button; the root click listener sends the same tracking itself.
     */
    private fun sendClickTracking() {
        ExceptionLoggerProvider
            .getAnalyticsProvider()
            ?.getAnalyticsProvider2()
            ?.trackClick(BaseTrackingData.create(currentData?.trackingDataList))
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * A null item is ignored and the previous binding stays on screen.
     */
    override fun setData(data: ImageTextCheckBox3Data?) {
        if (data == null) {
            return
        }

        currentData = data

        // For a checked item, config is checkedData, which may be null; each helper then falls
        // back to currentData. For an unchecked item, config is uncheckedData, or currentData
        // itself when that is null.
        val config = if (currentData?.checkBoxData?.checkedState == true) {
            currentData?.checkedData
        } else {
            currentData?.uncheckedData ?: currentData
        }
        sendImpressionTracking()
        updateImage(config)
        setTextData(config)
        // Reads titleView's text, so it must come after setTextData. Without hintToRead, the
        // description is the title followed by the checked or unchecked string.
        AccessibilityUtils.setContentDescription(this,
            currentData?.contentDescription?.hintToRead ?: (
                    titleView.text.toString() + if (currentData?.checkBoxData?.checkedState == true)
                        getResources().getString(StringIds.checkbox_checked_description)
                    else getResources().getString(StringIds.checkbox_unchecked_description)
                    ))
        // Runs after setTextData, so the root click listener it sets replaces any set by
        // setSuffixClick.
        updateCheckBox()
        setBottomSeparator(config)
        setTopSeparator(config)
        setBottomButton(config)
        setBackground(config)
        data.contentDescription?.allowViewAccessibility?.let { AccessibilityUtils.setFocusableForAccessibility(this, it) }

        // Runs last and uses only currentData, so it does not depend on the config.
        updateGuidelines()
    }

    /**
     * Holds a single state object, EmptyState.
     */
    sealed class SnippetStateBase {
        object EmptyState : SnippetStateBase()
    }

    /** What changed in a row that is bound again in part. */
    sealed class Payload {
        object CheckedStateChanged : Payload()
    }

    /**
     * Every callback has an empty default except shouldAnimateCheckboxAnimation, which each
     * implementer must provide and which gates the checkbox animation per item id.
     */
    interface Interaction {
        fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
        fun onSubtitleIconClicked(actionItemData: ActionItemData?) {}
        fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?) {}
        fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {}
        fun shouldAnimateCheckboxAnimation(id: String?): Boolean
        /**
         * Receives the id of the item whose animation ended or was cancelled, after its checked
         * flag has been set.
         */
        fun setCheckboxAnimationComplete(id: String?) {

        }

        /**
         * Receives exceptions caught in the animation callbacks; the default drops them.
         */
        fun logAndPrintException(e: Exception) {}
    }
}
