/*
 * A ConstraintLayout add-to-cart button that inflates its layout into itself and draws one of
 * three states. setState records the state and restyles the shimmer, plus icon, label and rounded
 * background to match. A click on the label passes the recorded state to counterUpdate, so the
 * callback receives null until setState has been called once. The binding is lazy, but init
 * reaches it through setUpListeners, so the layout is inflated during construction.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.databinding.AddToCartViewBinding
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.dpToPx
import kotlinx.parcelize.Parcelize

class HPAddToCartViewV3 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * First touched in init, so inflation happens when the view is constructed, not on first
     * setState.
     */
    private val binding: AddToCartViewBinding by lazy {
        createBinding(context, this)
    }

    /**
     * The state last passed to setState; null until then. Clicks hand this value to counterUpdate.
     */
    private var state: State? = null

    /**
     * Called on every label click with the recorded state; while null, a click only runs
     * ViewUtils2.onViewClicked.
     */
    var counterUpdate: ((state: State?) -> Unit)? = null

    init {
        setUpListeners()
    }

    /**
     * attachToRoot is true, so the inflated views become children of this view.
     */
    private fun createBinding(context: Context, view: HPAddToCartViewV3) =
        AddToCartViewBinding.inflate(LayoutInflater.from(context), view, true)

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        with(binding) {
            // Only the label is clickable; clicks elsewhere on the root are not handled.
            tvAddMore.setOnClickListener(::onCtaClick)
            // The root may have no layout transition; failures are ignored
            try {
                // CHANGING animates child bounds changes that are not caused by adding or removing
                // views, such as the button resizing when text and padding change between states.
                cvRoot.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun onCtaClick(view: View) {
        ViewUtils2.onViewClicked(view)
        notifyCounterUpdate()
    }

    private fun notifyCounterUpdate() {
        counterUpdate?.invoke(state)
    }

    /**
     * The state is stored before rendering, so counterUpdate also sees PROGRESS if a click happens
     * during it.
     */
    fun setState(state: State) {
        this.state = state
        when (state) {

            is State.INITIAL -> {
                val cta = state.cta
                val textSize = state.textSize
                with(binding) {
                    shimmerViewContainer.visibility = GONE
                    // A label of exactly "+" hides the icon and narrows the sides. For example,
                    // "+" gives padding 12, 6, 12, 6 dp with no icon, while "Add" gives 18, 6, 18,
                    // 6 dp with the icon shown.
                    ivAdd.visibility = if (cta?.text == "+") GONE else VISIBLE
                    tvAddMore.setPadding(
                        if (cta?.text == "+") 12.dp else 18.dp,
                        6.dp,
                        if (cta?.text == "+") 12.dp else 18.dp,
                        6.dp
                    )
                    // A null textSize falls back to 16f. A null or blank label is marked not
                    // previewable.
                    tvAddMore.setTextData(
                        text = cta?.text,
                        textSize = textSize?.toFloat() ?: 16f,
                        colorOverride = cta?.textColor,
                        fontHash = cta?.imageText,
                        leftCompoundPadding = true,
                        isPreviewable = !cta?.text.isNullOrBlank()
                    )
                    // A null enabled value counts as disabled, even though the constructor default
                    // is true.
                    tvAddMore.isEnabled = state.enabled ?: false
                    (cta?.bgColor?.let { ViewUtils2.parseColor(it) }
                        ?: ViewUtils2.parseColor("#FFF5F6"))?.let {
                        // bgColor falls back to the fixed fill colour when missing or unparseable,
                        // and borderColor does the same for the stroke. If even the fallback fill fails
                        // to parse, the background is left unchanged.
                        ViewUtils2.setRoundedBackground(
                            cvRoot,
                            color = it,
                            radius = 6f.dp,
                            strokeColor = cta?.borderColor?.let { ViewUtils2.parseColor(it) }
                                ?: ViewUtils2.parseColor("#EF4F5F"),
                            strokeWidth = 1f.dpToPx()
                        )
                    }
                }
            }

            is State.ADDED -> {
                val cta = state.cta
                val textSize = state.textSize
                with(binding) {
                    // Unlike INITIAL, ADDED always hides the icon and uses the narrow padding,
                    // whatever the label.
                    shimmerViewContainer.visibility = GONE
                    ivAdd.visibility = GONE
                    tvAddMore.setPadding(
                        12.dp,
                        6.dp,
                        12.dp,
                        6.dp
                    )
                    // The fallback text size here is 12f rather than 16f.
                    tvAddMore.setTextData(
                        text = cta?.text,
                        textSize = textSize?.toFloat() ?: 12f,
                        colorOverride = cta?.textColor,
                        fontHash = cta?.imageText,
                        leftCompoundPadding = true,
                        isPreviewable = !cta?.text.isNullOrBlank()
                    )
                    tvAddMore.isEnabled = state.enabled ?: false
                    (cta?.bgColor?.let { ViewUtils2.parseColor(it) }
                        ?: ViewUtils2.parseColor("#FFF5F6"))?.let {
                        // The background rules are the same as in INITIAL: the fixed colours are
                        // used when cta colours are missing or fail to parse.
                        ViewUtils2.setRoundedBackground(
                            cvRoot,
                            color = it,
                            radius = 6f.dp,
                            strokeColor = cta?.borderColor?.let { ViewUtils2.parseColor(it) }
                                ?: ViewUtils2.parseColor("#EF4F5F"),
                            strokeWidth = 1f.dpToPx()
                        )
                    }
                }
            }

            is State.PROGRESS -> {
                with(binding) {
                    // The label is INVISIBLE rather than GONE, so it keeps its space while the
                    // shimmer shows. The state's cta, enabled and textSize are ignored.
                    shimmerViewContainer.visibility = VISIBLE
                    tvAddMore.isEnabled = false
                    tvAddMore.visibility = INVISIBLE
                    ivAdd.visibility = GONE
                    cvRoot.background = null
                }
            }
        }
    }

    /**
     * The base constructor values are private, so setState reads cta, enabled and textSize through
     * the subclasses' own properties after the smart cast. Parcelize serializes each subclass's
     * primary-constructor properties.
     */
    sealed class State(
        private val cta: CTA?,
        private val enabled: Boolean?,
        private val textSize: Int?
    ) : Parcelable {

        /**
         * The defaults of enabled true and size 16 match what setState falls back to for INITIAL's
         * text size.
         */
        @Parcelize
        class INITIAL(
            val cta: CTA?,
            val enabled: Boolean? = true,
            val textSize: Int? = 16
        ) : State(cta, enabled, textSize)

        @Parcelize
        class ADDED(
            val cta: CTA?,
            val enabled: Boolean? = true,
            val textSize: Int? = 12
        ) : State(cta, enabled, textSize)

        /**
         * Its properties are private and setState reads none of them.
         */
        @Parcelize
        class PROGRESS(
            private val cta: CTA?,
            private val enabled: Boolean? = true,
            private val textSize: Int? = 12
        ) : State(cta, enabled, textSize)
    }
}
