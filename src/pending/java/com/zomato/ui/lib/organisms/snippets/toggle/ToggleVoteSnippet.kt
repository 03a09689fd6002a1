/*
 * Shows a two-button vote toggle. The left button switches between initial and final button data
 * according to ToggleVoteData.state, and the right button is visible only in the "final" state.
 * The init block inflates the layout, finds both buttons and wires their listeners once, and
 * setData then stores the data and redraws both buttons. A left tap flips the state and redraws at
 * once, then its debounced part reports a click action to the AeroBarClickListener given to
 * setInteraction; a right tap reports the whole data. The state is changed in place on the object
 * the caller passed in.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.sushilib.utils.view.ViewBoundsUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

class ToggleVoteSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
) {
    private val buttonStyle = DimenRes.toggle_vote_button
    private val leftButton: ZButton
    private val rightButton: ZButton

    /**
     * Holds the same instance passed to setData, and left taps write its state field directly.
     */
    private var data: ToggleVoteData? = null

    private var interaction: AeroBarClickListener? = null

    fun setData(data: ToggleVoteData?) {
        // On null the view is hidden, but the earlier data stays stored and the buttons are not
        // redrawn.
        val dataValue = data ?: return kotlin.run { visibility = GONE }
        visibility = VISIBLE
        this.data = dataValue
        updateLeftButton()
        updateRightButton()
    }

    fun setInteraction(interaction: AeroBarClickListener?) {
        this.interaction = interaction
    }

    /**
     * Both button vals are assigned here, before setupClickListeners, whose listeners read them.
     */
    init {
        inflate(context, LayoutIds.layout_toggle_vote_snippet, this)
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        leftButton = findViewById(ViewIds.left_button)
        rightButton = findViewById(ViewIds.right_button)
        setupClickListeners()
    }

    // Passes the left button's centre to any trigger-animation actions and applies their haptic setting
    private fun applyHapticFeedback() {
        // Reads the initial button's action whatever the state is. Its payload must be a list, and
        // entries that are not an ActionItemData wrapping a TriggerAnimationActionData are
        // skipped.
        val bounds = ViewBoundsUtils.getBounds(leftButton)
        val clickAction = data?.initialButton?.clickAction
        (clickAction?.payload as? List<*>)?.forEach { data ->
            val payload = (data as? ActionItemData)?.payload as? TriggerAnimationActionData
            payload?.let {
                it.positionX = bounds.centerX()
                it.positionY = bounds.centerY()
                // A null flag turns haptics off. If several entries match, the last entry's
                // setting is the one that stays.
                leftButton.isHapticFeedbackEnabled = it.shouldPerformHapticFeedback ?: false
                if (it.shouldPerformHapticFeedback == true) {
                    leftButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }
        }
    }

    private fun updateLeftButton() {
        val buttonData =
            if (data?.state == "final") {
                data?.finalButton
            } else {
                data?.initialButton
            }
        leftButton.setButtonData(buttonData, buttonStyle)

        // The background is set only when the data resolves to a colour.
        ViewUtils2.getColorFromData(context, buttonData?.bgColor)?.let {
            leftButton.setBackgroundColor(it)
        }
    }

    private fun updateRightButton() {
        rightButton.setButtonData(data?.rightButton, buttonStyle)

        ViewUtils2.getColorFromData(
            context,
            data?.rightButton?.bgColor
        )?.let {
            rightButton.setBackgroundColor(it)
        }

        // Uses the same "final" test as the left button, so the right button appears only beside
        // finalButton.
        rightButton.visibility =
            if (data?.state == "final") {
                VISIBLE
            } else {
                GONE
            }
    }

    private fun setupClickListeners() {
        ViewUtils2.setClickListenerWithTracking(
            leftButton,
            { leftButton.currentData },
            object : DebouncedOnClickListener() {

                override fun onClick(v: View) {
                    // Flip the state before the debounced action runs
                    data?.let { toggleVoteData ->
                        toggleVoteData.state = if (toggleVoteData.state == "final") "initial" else "final"
                    }

                    // Runs on every tap even when data is null, so the buttons always match the
                    // current state. super.onClick is reached only after the redraw.
                    updateLeftButton()
                    updateRightButton()
                    super.onClick(v)
                }

                override fun onDebouncedClick(v: View) {
                    applyHapticFeedback()
                    (
                        if (data?.state == "initial") {
                            data?.finalButton?.clickAction
                        } else {
                            data?.initialButton?.clickAction
                        }
                        )?.let { action ->
                        interaction?.onToggleVoteSnippetLeftButtonClicked(action)
                    }
                }
            }
        )
        ViewUtils2.setClickListenerWithTracking(
            rightButton,
            { data?.rightButton },
            object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    // Sends the whole ToggleVoteData with its current state, not only the right
                    // button's action.
                    data?.let {
                        interaction?.onToggleVoteSnippetRightButtonClicked(it)
                    }
                }
            }
        )
    }
}
