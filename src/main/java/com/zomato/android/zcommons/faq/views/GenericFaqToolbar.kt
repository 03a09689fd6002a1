/*
 * A toolbar view built entirely in code. It stacks three parts vertically: a horizontal row, a
 * progress stepper that starts hidden, and a separator line. The row holds a left icon, a weighted
 * title and a container of action buttons. The constructor builds this hierarchy once, and
 * bindData then fills it from a ToolbarData, storing the data and a weak reference to the
 * activity. Taps on the left icon and on each button go to the optional interaction listener, and
 * the other public setters change single parts after binding.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.faq.models.ToolbarData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.timelineprogressstepper.StepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.TimelineProgressStepper
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference

class GenericFaqToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * onButtonClicked receives the weak activity reference saved by bindData, which is null if no
     * bind has happened yet.
     */
    interface FaqToolbarInteraction {
        fun onButtonClicked(activityWeakReference: WeakReference<FragmentActivity?>?, btnData: ButtonData?)
        fun onLeftIconClicked(ctaData: IconData?)
    }

    private val row = LinearLayout(context)
    private val leftIconView = ZIconFontTextView(context)
    private val titleView = ZTextView(context)
    private val actionsContainer = LinearLayout(context)
    private val separatorView = View(context)
    private val stepperView = TimelineProgressStepper(context)

    /**
     * These pixel sizes are read once at construction: buttonMargin and drawablePadding go to
     * every button made by addButtons, and stepperMargin to the stepper's left, right and bottom
     * margins.
     */
    private val buttonMargin = context.resources.getDimensionPixelSize(DimenRes.toolbar_button_margin)
    private val drawablePadding = context.resources.getDimensionPixelSize(DimenRes.toolbar_button_drawable_padding)
    private val stepperMargin = context.resources.getDimensionPixelSize(DimenRes.toolbar_stepper_margin)

    private val separatorColor = context.resources.getColor(ColorRes.toolbar_separator_color)

    /**
     * The left icon listener reads mData when the tap happens, so it passes null icon data if the
     * icon is tapped before bindData.
     */
    var mData: ToolbarData? = null
    var interaction : FaqToolbarInteraction?=null
    /**
     * This weak reference is set by bindData and handed unchanged to onButtonClicked.
     */
    private var activityRef: WeakReference<FragmentActivity?>? = null

    init {
        orientation = VERTICAL
        row.orientation = HORIZONTAL

        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        row.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setBackgroundColor(ViewUtils.getColorFromToken(
            context,
            ColorToken.COLOR_BACKGROUND_PRIMARY
        ))

        minimumHeight = context.resources.getDimensionPixelSize(DimenRes.toolbar_height)
        actionsContainer.orientation = HORIZONTAL
        // buildLayout runs here so all child views exist before any bind or setter call. The icon
        // listener is attached once and looks up mData lazily.
        buildLayout()
        leftIconView.setOnClickListener {
            interaction?.onLeftIconClicked(mData?.text)
        }
    }

    private fun addButtons(buttons: List<ButtonData?>?) {
        // Clearing first makes repeated bindData calls replace the buttons instead of adding more.
        // A null list leaves the container empty.
        actionsContainer.removeAllViews()
        buttons?.forEach { btnData ->
            val button = ZButton(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { rightMargin = buttonMargin }
            }
            // Each listener captures its own btnData, so every button reports its own data. Null
            // entries in the list still create a button.
            actionsContainer.addView(button)
            button.setButtonData(btnData)
            button.compoundDrawablePadding = drawablePadding
            button.setOnClickListener {
                interaction?.onButtonClicked(activityRef,btnData)
            }
        }
    }

    private fun buildLayout() {
        val outValue = TypedValue()
        // This resolves the theme's borderless selectable background into outValue.resourceId,
        // which is then used as the left icon's background.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)

        addView(row)

        row.addView(leftIconView)
        // These params exist only because addView gave the icon default params from the row. The
        // icon becomes a square, toolbar_height on each side.
        leftIconView.layoutParams?.apply {
            width = context.resources.getDimensionPixelSize(DimenRes.toolbar_height)
            height = context.resources.getDimensionPixelSize(DimenRes.toolbar_height)
        }
        leftIconView.setBackgroundResource(outValue.resourceId)
        leftIconView.gravity = Gravity.CENTER

        // Title View
        row.addView(titleView)
        // The title gets no left padding and toolbar_title_padding on the top, right and bottom.
        titleView.setPadding(0,(context.resources.getDimensionPixelSize(DimenRes.toolbar_title_padding)),(context.resources.getDimensionPixelSize(DimenRes.toolbar_title_padding)),
        (context.resources.getDimensionPixelSize(DimenRes.toolbar_title_padding)))
        (titleView.layoutParams as? LayoutParams)?.apply {
            // Weight 1 with zero width lets the title take all row width left after the icon and
            // the actions container.
            weight = 1f
            width = 0
            height = LayoutParams.WRAP_CONTENT
        }

        // Actions Container
        actionsContainer.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.resources.getDimensionPixelSize(DimenRes.toolbar_height)
        )
        actionsContainer.gravity = Gravity.CENTER
        row.addView(actionsContainer)

        stepperView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            stepperMargin.let {
                rightMargin = it
                leftMargin = it
                bottomMargin = it
            }
        }
        addView(stepperView)
        // The stepper stays hidden until setProgressStepperData receives non-null data.
        stepperView.visibility = View.GONE

        separatorView.apply {
            visibility = View.VISIBLE
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(DimenRes.toolbar_separator_height)
            )
            setBackgroundColor(separatorColor)
        }
        addView(separatorView)
    }

    fun bindData(data: ToolbarData, activity: FragmentActivity?) {
        this.mData = data
        this.activityRef = WeakReference(activity)
        // setIconData runs first, and the block below may then override its text.
        ViewUtils.setIconData(
            leftIconView,
            data.text
        )
        // Without an icon code, fall back to the default left arrow
        if(data.text?.code.isNullOrEmpty()) {
            leftIconView.setVisibility(VISIBLE)
            leftIconView.setText(context.getString(AerobarStringKeys.aerobar_arrow_left))
        }
        setToolbarTitle(data.textData)
        addButtons(data.buttons)
        // The background falls back to the primary background token when backgroundColorData is
        // null or resolves to null.
        val colorData: StrokeColorData? =
            data.backgroundColorData
        setBackgroundColor(
            colorData?.resolveColor(context)
                ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
    }

    fun setLeftIcon(iconText: String) {
        leftIconView.setText(iconText)
    }

    /**
     * This restores the same default arrow that bindData uses when the icon code is missing.
     */
    fun resetLeftIcon(){
        leftIconView.setText(context.getString(AerobarStringKeys.aerobar_arrow_left))
    }
    fun setProgressStepperData(data: StepperData?) {
        if (data == null) {
            stepperView.visibility = View.GONE
        } else {
            stepperView.visibility = View.VISIBLE
            // setData is posted to the view's message queue, so it runs after this call returns,
            // once the stepper is already visible.
            stepperView.post { stepperView.setData(data) }
        }
    }

    fun setSeparatorColor(color: Int) {
        separatorView.setBackgroundColor(color)
    }
    fun setSeparatorVisibility(visible: Boolean) {
        if (visible) {
            separatorView.visibility = View.VISIBLE
        } else {
            separatorView.visibility = View.GONE
        }
    }
    /**
     * Unlike bindData, the fallback here is the toolbar_background_color resource, not the primary
     * background token.
     */
    fun setToolbarBackgroundColor(colorData: StrokeColorData) {
        setBackgroundColor(
            colorData.resolveColor(context)
                ?: ContextCompat.getColor(context,ColorRes.toolbar_background_color)
        )
    }

    /**
     * bindData calls this on every bind, and it can also be called alone to change only the title.
     */
    fun setToolbarTitle(title: TextData2) {
        ViewUtils.setTextData(
            titleView, title
        )
    }
}
