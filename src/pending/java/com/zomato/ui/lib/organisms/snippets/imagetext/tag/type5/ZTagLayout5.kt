/*
 * Shows one tappable tag that can have a colored wrapper view behind it, and reports taps through
 * TagInteraction. The constructor inflates the layout, finds the tag and the wrapper, adds a click
 * handler to the whole layout and sets a press animator. setData stores the data, fills and styles
 * the tag and applies its layout config. When tagData has colorData, the wrapper is sized and
 * colored after the tag is laid out, and a custom touch listener on the tag takes over pressing.
 * Without colorData, the wrapper is hidden and that listener is cleared.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.AnimatorRes
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TagInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataConsumer<TagLayoutType5Data> {

    private val tag: ZTag
    private val wrapperView: View

    /**
     * Holds the last non-null value passed to setData. It is null before the first call, so both
     * click paths do nothing useful until then.
     */
    private var data: TagLayoutType5Data? = null

    init {
        View.inflate(context, LayoutIds.layoutZTagLayout5, this)
        tag = findViewById(ViewIds.tag)
        wrapperView = findViewById(ViewIds.tagWrapper)
        // Before the listener is notified, an UpdateSnippetActionData payload whose data is still
        // null gets this layout's colorData as its rvItemData. A payload of another type, or one
        // that already holds data, is left unchanged.
        ViewUtils2.setClickAndTracking(
            this,
            getTrackable = { data?.tagData },
            onClick = {
                data?.tagData?.clickAction?.payload?.let { payload ->
                    ((payload as? UpdateSnippetActionData)?.takeIf { it.data == null })?.let {
                        it.rvItemData = data?.colorData
                    }
                }
                interaction?.onZTagLayout5Clicked(data)
            }
        )

        setStateListAnimator(
            AnimatorInflater.loadStateListAnimator(context, AnimatorRes.tagStateAnimator)
        )

        tag.apply {
            compoundDrawablePadding = ViewUtils2.getDimenPx(context, DimenRes.itemSpacing)
        }
    }

    override fun setData(data: TagLayoutType5Data?) {
        // A null argument is ignored, and the previous data and views stay as they were.
        data ?: return
        this.data = data
        tag.setZTagDataWithVisibility(ZTagData.create(data.tagData))
        tag.apply {
            // Each style value falls back to a resource default when the tag data gives none.
            // Colors fall back when resolving them gives null, and the corner radius falls back
            // when cornerRadius is absent. The border width always comes from the dimen resource.
            ViewUtils2.setBackgroundStyle(
                this,
                bgColor = ViewUtils2.resolveColor(context, this@ZTagLayout5.data?.tagData?.bgColor)
                    ?: ContextCompat.getColor(context, ColorResources.tagDefaultBgColor),
                cornerRadius = this@ZTagLayout5.data?.tagData?.cornerRadius?.let { ViewUtils2.intToFloat(it) }
                    ?: resources.getDimension(DimenRes.tagCornerRadius),
                borderColor = ViewUtils2.resolveColor(context, this@ZTagLayout5.data?.tagData?.borderColor)
                    ?: ContextCompat.getColor(context, ColorResources.tagDefaultBorderColor),
                borderWidth = ViewUtils2.getDimenPx(context, DimenRes.tagBorderWidth)
            )
            ViewUtils2.applyTo(this, this@ZTagLayout5.data?.layoutConfig ?: LayoutConfigData())
        }
        // The wrapper and the custom touch handling are set up only when tagData has colorData.
        // The run branch undoes both, which resets a view that earlier received data with
        // colorData.
        data.tagData?.colorData?.let {

            // The work is posted so that it runs after the tag has been measured. Read any
            // earlier, getHeight could still be zero or the old height.
            tag.post {
                wrapperView.layoutParams?.height = tag.getHeight()
                // The layout is made taller than the tag by tagWrapperExtraHeight. For example, a
                // 40 px tag with a 4 px extra gives a 44 px layout, while the wrapper stays at 40
                // px.
                layoutParams?.height = tag.getHeight() + resources.getDimensionPixelOffset(
                    DimenRes.tagWrapperExtraHeight)
                requestLayout()
                wrapperView.visibility = View.VISIBLE
                wrapperView.apply {
                    ViewUtils2.setBackgroundStyle(
                        this,
                        bgColor = ViewUtils2.resolveColor(
                            context,
                            this@ZTagLayout5.data?.tagData?.colorData
                        )
                            ?: ContextCompat.getColor(context, ColorResources.tagDefaultBgColor),
                        cornerRadius = this@ZTagLayout5.data?.tagData?.cornerRadius?.let { ViewUtils2.intToFloat(it) }
                            ?: context.resources.getDimension(DimenRes.tagCornerRadius),
                        borderColor = ViewUtils2.resolveColor(
                            context,
                            this@ZTagLayout5.data?.tagData?.colorData
                        )
                            ?: ContextCompat.getColor(context, ColorResources.tagDefaultBorderColor),
                        borderWidth = ViewUtils2.getDimenPx(
                            context,
                            DimenRes.tagBorderWidth
                        )
                    )
                }
            }
            // Every event is consumed by returning true. The tag's own click therefore runs only
            // through performClick on release.
            tag.setOnTouchListener { view, event ->
                if (view.isSelected) {
                    return@setOnTouchListener true
                }
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        view.isPressed = true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        view.isPressed = false
                    }

                    MotionEvent.ACTION_UP -> {
                        // A release outside the tag's bounds clears the press state and stops
                        // there, with no click, callback or tracking.
                        if (event.x < 0 || event.x > view.width || event.y < 0 || event.y > view.height) {
                            view.isPressed = false
                            return@setOnTouchListener true
                        } else {
                            view.performClick()
                            // VIRTUAL_KEY_RELEASE is available only from API 27 (O_MR1), so older
                            // devices repeat the press feedback instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                            } else {
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            }
                        }
                        view.isPressed = false
                        // Does the same payload filling as the layout's click handler, because
                        // touches consumed on the tag do not reach that handler.
                        this@ZTagLayout5.data?.tagData?.clickAction?.payload?.let { payload ->
                            ((payload as? UpdateSnippetActionData)?.takeIf { it.data == null })?.let {
                                it.rvItemData = this@ZTagLayout5.data?.colorData
                            }
                        }
                        interaction?.onZTagLayout5Clicked(
                            this@ZTagLayout5.data
                        )
                        // Tracked on release only, not on press.
                        AtomicLibInit.analyticsProvider?.trackClick(this@ZTagLayout5.data?.tagData)
                    }
                }

                true
            }

        } ?: run {
            // Without colorData, the wrapper is removed from layout and the tag returns to its
            // default touch handling.
            wrapperView.visibility = View.GONE
            tag.setOnTouchListener(null)
        }

    }

    /**
     * The empty default body lets implementers skip the callback. It receives the stored data,
     * which can be null.
     */
    interface TagInteraction {
        fun onZTagLayout5Clicked(data: TagLayoutType5Data?) {}
    }
}
