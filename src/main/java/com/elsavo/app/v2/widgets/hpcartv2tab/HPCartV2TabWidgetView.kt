/*
 * Draws a two-segment cart tab toggle from an HPCartV2TabWidgetConfig and reports taps on it. bind
 * reads the first two entries of cartSegments and styles the rounded container. The segment whose
 * isSelected is true gets its selectedView content and gradient; when the left flag is not true,
 * the right segment is the selected one. The other tab gets its notSelectedView content, and an
 * optional Lottie animation can replace its text. A tap changes only the segments' isSelected
 * flags and notifies the listener and view model, so the tabs repaint only when bind runs again.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.HpCartV2TabBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setTabBackground
import app.text.visibilityOf
import com.elsavo.app.v2.beans.Segment
import com.elsavo.app.v2.beans.SelectedView
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.floatOrZero
import com.elsavo.app.v2.utilities.resolveValue
import com.zomato.ui.atomiclib.utils.dpToPx as toPx
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Widget root that holds the inflated tab layout; the host supplies data through bind and can
 * register a CartTabChangeListener.
 */
class HPCartV2TabWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2TabWidgetConfig> {

    /**
     * The binding is first read in init, so the layout is inflated as the view is constructed, not
     * lazily on a later bind.
     */
    private val binding by lazy { createBinding(context, this) }
    /**
     * When this is null, a tap still updates the segment flags and reaches the view model, but no
     * listener is called.
     */
    private var tabChangeListener: CartTabChangeListener? = null

    init {
        // Makes the widget fill its parent's width and wrap its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Handles a tap on tab1, which shows the left segment; rightTab and the view are passed in
     * because this runs from a click lambda created in bind.
     */
    private fun onFirstTabClick(
        leftTab: Segment?,
        rightTab: Segment?,
        view: HPCartV2TabWidgetView,
        config: HPCartV2TabWidgetConfig,
        clickedView: View
    ) {
        // Tapping the tab that is already selected does nothing, so the listener and view model
        // are not called twice for the same choice.
        if (leftTab?.isSelected == true) return

        // A false flag becomes true; a null flag stays null because of the safe calls.
        leftTab?.isSelected = leftTab?.isSelected?.not()
        rightTab?.isSelected = false

        // The listener gets the left segment's selectedView, which is its content in the selected
        // state.
        view.tabChangeListener?.onCartTabChanged(config, leftTab?.selectedView)

        // Sends the same action key as the right tab's handler; only the selectedView argument
        // tells the two taps apart.
        config.vm?.handleWidgetAction(
            "action_cart_tab_click",
            leftTab?.selectedView
        )
    }

    /**
     * Mirror of onFirstTabClick for tab2, with the roles of the two segments swapped.
     */
    private fun onSecondTabClick(
        rightTab: Segment?,
        leftTab: Segment?,
        view: HPCartV2TabWidgetView,
        config: HPCartV2TabWidgetConfig,
        clickedView: View
    ) {
        if (rightTab?.isSelected == true) return

        rightTab?.isSelected = rightTab?.isSelected?.not()
        leftTab?.isSelected = false

        view.tabChangeListener?.onCartTabChanged(config, rightTab?.selectedView)

        config.vm?.handleWidgetAction(
            "action_cart_tab_click",
            rightTab?.selectedView
        )
    }

    /**
     * Runs on each bind and resets shared visibility and media first, because the Lottie path
     * hides text that a recycled view would otherwise keep hidden.
     */
    override fun bind(config: HPCartV2TabWidgetConfig) = with(config) {
        val cartData = cartHeadingTag
        val data = cartSegments

        // Apply card radius
        val defaultRadius = data?.cornerRadius?.toFloat() ?: 100f
        // Missing colors fall back to fixed light greys. Color.parseColor throws
        // IllegalArgumentException on a malformed string, so a bad value from the config fails the
        // whole bind.
        val backGroundColor = resolveValue(data?.backgroundColor,) ?: "#F2F4F7"
        val stroke = resolveValue(data?.borderColor) ?: "#E6E9EF"
        binding.tabsContainer.setTabBackground(
            Color.parseColor(backGroundColor),
            FloatArray(8) { defaultRadius },
            Color.parseColor(stroke),
            dpToPx(2f)
        )

        // First and second segments
        val leftTab = data?.segments?.getOrNull(0)
        // getOrNull gives null for a missing entry, so a list with a single segment leaves
        // rightTab null and the right tab's texts empty.
        val rightTab = data?.segments?.getOrNull(1)
        // Restores visibility hidden by an earlier Lottie bind.
        binding.tab1Title.visibility = VISIBLE
        binding.tab1Subtitle.visibility = VISIBLE
        binding.tab2Title.visibility = VISIBLE
        binding.tab2Subtitle.visibility = VISIBLE
        // Clears any animation from an earlier bind so it does not stay on the tab that is now
        // selected.
        binding.tab1Media.setMedia(null)
        binding.tab2Media.setMedia(null)

        // Left tab selected: tab1 shows its selected view, tab2 the right tab's unselected view; otherwise the reverse
        if (leftTab?.isSelected == true) {
            val selected = leftTab.selectedView
            val border = selected?.borderV2
            // A missing corner radius becomes 0f, which gives square gradient corners.
            val cornerRadius = floatOrZero(border?.cornerRadius)
            val strokeColor = border?.strokeColor
            val strokeWidth = border?.strokeWidth

            // Writes the border values into the config's own gradient object, so each bind sets
            // the same fields again. If there is no gradient, tab1 keeps the background it already
            // had.
            selected?.gradientV2?.let { gradientV2 ->
                gradientV2.cornerRadius = cornerRadius
                gradientV2.strokeColor = StrokeColorData.create(strokeColor)
                // The stroke width from the config is in dp; for example, 1f becomes 3 px on a
                // density of 3.
                gradientV2.strokeWidth = strokeWidth?.let { dpToPx(it) }

                // The radius is truncated to an Int here; for example, 12.7f is passed as 12.
                binding.tab1.setGradientBackground(
                    gradientV2,
                    ColorRes.defaultGradientColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    cornerRadius.toInt()
                )
            }


            binding.tab1Title.setTextData(
                TextData2.create(
                    13,
                    selected?.title
                )
            )
            binding.tab1Subtitle.setTextData(
                TextData2.create(
                    13,
                    selected?.subTitle
                )
            )
            // The icon comes from the title's prefixImage and is hidden when the title has none.
            val prefixImageData=selected?.title?.prefixImage
            binding.tab1Image.setImageData(prefixImageData)
            if(prefixImageData!=null){
                binding.tab1Image.visibility=visibilityOf(true)
                // The size is set only when both width and height are given. Otherwise the image
                // keeps whatever size the layout or an earlier bind gave it.
                if(prefixImageData.width!=null&&prefixImageData.height!=null){
                    binding.tab1Image.apply {
                        layoutParams.apply {
                            height = prefixImageData.height?.toPx() ?: 0
                            width = prefixImageData.width?.toPx() ?:0
                        }
                    }
                }

            }else{
                binding.tab1Image.visibility=visibilityOf(false)
            }

            binding.tab2Title.setTextData(
                TextData2.create(
                    13,
                    rightTab?.notSelectedView?.title
                )
            )
            binding.tab2Subtitle.setTextData(
                TextData2.create(
                    13,
                    rightTab?.notSelectedView?.subTitle
                )
            )
            val prefixImage2Data=rightTab?.notSelectedView?.title?.prefixImage
            binding.tab2Image.setImageData(prefixImage2Data)
            if(prefixImage2Data!=null){
                binding.tab2Image.visibility=visibilityOf(true)
                if(prefixImage2Data.width!=null&&prefixImage2Data.height!=null){
                    binding.tab2Image.apply {
                        layoutParams.apply {
                            height = prefixImage2Data.height?.toPx() ?: 0
                            width = prefixImage2Data.width?.toPx() ?:0
                        }
                    }
                }

            }else{
                binding.tab2Image.visibility=visibilityOf(false)
            }
            // When the URL resolves, the animation plays once and the tab's text and image become
            // INVISIBLE, which keeps their space so the tab does not shrink.
            val lottie = rightTab?.notSelectedView?.lottie
             lottie?.let {resolveValue(it)?.let {
                 lottieUrl-> binding.tab2Media.setMedia(lottieUrl, loopAnimation = false)
                 binding.tab2Title.visibility = INVISIBLE
                 binding.tab2Subtitle.visibility = INVISIBLE
                 binding.tab2Image.visibility=INVISIBLE
             }}
            // Clears the unselected tab so that only the selected tab shows a gradient.
            binding.tab2.background = null
        } else {
            // Reached when the left flag is false, null or missing, so the right tab is drawn as
            // selected even when its own flag is not true.
            val selected = rightTab?.selectedView
            val border = selected?.borderV2
            val cornerRadius = floatOrZero(border?.cornerRadius)
            val strokeColor = border?.strokeColor
            val strokeWidth = border?.strokeWidth

            selected?.gradientV2?.let { gradientV2 ->
                gradientV2.cornerRadius = cornerRadius
                gradientV2.strokeColor = StrokeColorData.create(strokeColor)
                gradientV2.strokeWidth = strokeWidth?.let { dpToPx(it) }

                binding.tab2.setGradientBackground(
                    gradientV2,
                    ColorRes.defaultGradientColor,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    cornerRadius.toInt()
                )
            }

            binding.tab2Title.setTextData(
                TextData2.create(
                    13,
                    selected?.title
                )
            )
            binding.tab2Subtitle.setTextData(
                TextData2.create(
                    13,
                    selected?.subTitle
                )
            )
            val prefixImageData=selected?.title?.prefixImage
            binding.tab2Image.setImageData(prefixImageData)
            if(prefixImageData!=null){
                binding.tab2Image.visibility=visibilityOf(true)
                if(prefixImageData.width!=null&&prefixImageData.height!=null){
                    binding.tab2Image.apply {
                        layoutParams.apply {
                            height = prefixImageData.height?.toPx() ?: 0
                            width = prefixImageData.width?.toPx() ?:0
                        }
                    }
                }

            }else{
                binding.tab2Image.visibility=visibilityOf(false)
            }
            binding.tab1Title.setTextData(
                TextData2.create(
                    13,
                    leftTab?.notSelectedView?.title
                )
            )
            binding.tab1Subtitle.setTextData(
                TextData2.create(
                    13,
                    leftTab?.notSelectedView?.subTitle
                )
            )
            val prefixImage2Data=leftTab?.notSelectedView?.title?.prefixImage
            binding.tab1Image.setImageData(prefixImage2Data)
            if(prefixImage2Data!=null){
                binding.tab1Image.visibility=visibilityOf(true)
                if(prefixImage2Data.width!=null&&prefixImage2Data.height!=null){
                    binding.tab1Image.apply {
                        layoutParams.apply {
                            height = prefixImage2Data.height?.toPx() ?: 0
                            width = prefixImage2Data.width?.toPx() ?:0
                        }
                    }
                }

            }else{
                binding.tab1Image.visibility=visibilityOf(false)
            }
            // Same single-play Lottie swap as the right tab uses, applied here to tab1 when the
            // left segment is unselected.
            val lottie = leftTab?.notSelectedView?.lottie
            lottie?.let { resolveValue(it)?.let { lottieUrl->binding.tab1Media.setMedia(lottieUrl, loopAnimation = false)
                binding.tab1Title.visibility=INVISIBLE
                binding.tab1Subtitle.visibility=INVISIBLE
                binding.tab1Image.visibility=INVISIBLE}}





            // Clears a gradient that tab1 may keep from an earlier bind in which it was selected.
            binding.tab1.background = null
        }

        // Without bgColor, the root becomes fully transparent rather than keeping an earlier
        // color.
        bgColor?.let {
            binding.rootContainer.setBackgroundColor(Color.parseColor(it))
        } ?: let {
            binding.rootContainer.setBackgroundColor(Color.parseColor("#00000000"))
        }

        // Tapping an unselected tab selects it and notifies the listener
        binding.tab1.setOnClickListener {
            // The lambda captures this bind's segment objects; each bind replaces the listeners so
            // taps act on the latest config.
            onFirstTabClick(leftTab, rightTab, this@HPCartV2TabWidgetView, config, it)
        }

        binding.tab2.setOnClickListener {
            onSecondTabClick(rightTab, leftTab, this@HPCartV2TabWidgetView, config, it)
        }
    }

    /**
     * Inflates without attaching to the parent, because init adds the root with addView itself.
     */
    private fun createBinding(context: Context, view: HPCartV2TabWidgetView) =
        HpCartV2TabBinding.inflate(LayoutInflater.from(context), view, false)

    /**
     * A listener registered after a tap does not get that tap; only later taps reach it.
     */
    fun setupCartTabChangeListener(listener: CartTabChangeListener) {
        this.tabChangeListener = listener
    }

    /**
     * Called before the view model with the tapped segment's selectedView, and only when the tap
     * changes which tab is selected.
     */
    interface CartTabChangeListener {
        fun onCartTabChanged(config: HPCartV2TabWidgetConfig, selectedView: SelectedView?)
    }
}
