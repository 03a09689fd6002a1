/*
 * A cart quantity stepper with two panels: an idle "add" panel, and an active panel with minus, a
 * numeric input and plus. The host pushes CartState values in through setState, which sets the
 * bounds, the panel shown, the count text and the enabled look of each control. User input comes
 * back as CounterAction callbacks through counterUpdate. The input's text is the working count:
 * the click handlers, switchToActive and the two repeaters all parse it, step it, check it against
 * minValue and maxValue, then refresh the buttons. A long press starts a Handler loop that repeats
 * steps every 100 ms until the touch ends. States and actions are Parcelable.
 */
package com.elsavo.app.hpuikit.molecule

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.melneren.ColorRes
import app.melneren.FontResIds
import app.melneren.ScreenUtils
import app.melneren.StatusStyleables
import app.melneren.ViewIds
import app.text.hapticFeedback
import app.text.isTextChangeProgrammatically
import app.text.onDone
import app.text.setSVGColor
import app.text.textChangeProgrammatically
import app.ui.binding.LayoutHpAddToCartV2Binding

class HPAddToCartViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this layout as its child; the first access is
     * applyDimensions during init, so all later code sees an inflated tree.
     */
    private val binding by lazy {
        LayoutHpAddToCartV2Binding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Receives every CounterAction the view emits; while it is null the view still updates its own
     * text and buttons, but each ?.invoke call does nothing.
     */
    var counterUpdate: ((CounterAction) -> Unit)? = null

    /**
     * The bounds each step is checked against; setState overwrites both from every incoming state,
     * so the defaults 0 and 999 only hold before the first state.
     */
    var minValue: Int = 0
    var maxValue: Int = 999

    /**
     * The last state given to setState; its count is what a SyncAction reports. Before any state
     * it is null, and SyncAction then carries 0.
     */
    var currentState: CartState? = null

    /**
     * Set by a long press on the button and cleared when its touch listener sees ACTION_UP or
     * ACTION_CANCEL; each repeater checks its flag before every step.
     */
    private var minusHeld = false
    private var plusHeld = false

    /**
     * Handler() binds to the looper of the thread that builds the view, so repeater steps are
     * queued on that thread's message queue.
     */
    private val repeatHandler = Handler()

    // ===== SIZE PROPERTY =====
    private val useLargeSize: Boolean

    /**
     * Order matters: useLargeSize must be read before applyDimensions uses it, and the styled
     * attributes are recycled right after that single read. If the attribute is absent, the large
     * size is used.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, StatusStyleables.addToCartView)
        useLargeSize = ta.getBoolean(StatusStyleables.addToCartViewLargeSize, true)
        ta.recycle()
        applyDimensions()
        bindListeners()
    }

    // ===== DIMENSIONS =====

    private fun applyDimensions() {
        // Picks one of two fixed size sets from useLargeSize. Large gives 16 dp buttons, 8 dp top
        // and bottom input padding and 17 sp text; small gives 9 dp, 6 dp and 13 sp. The label
        // then gets the matching size and font resource.
        val su = ScreenUtils
        val btnSize: Int
        val topPad: Int
        val bottomPad: Int
        val countFontSize: Float

        if (useLargeSize) {
            btnSize = su.dpToPx(context, 16f)
            topPad = su.dpToPx(context, 8f)
            bottomPad = su.dpToPx(context, 8f)
            countFontSize = 17f
        } else {
            btnSize = su.dpToPx(context, 9f)
            topPad = su.dpToPx(context, 6f)
            bottomPad = su.dpToPx(context, 6f)
            countFontSize = 13f
        }

        // Changes the existing layout params in place; this runs during init, before the first
        // layout pass reads them.
        binding.minusHpiv.layoutParams.apply { width = btnSize; height = btnSize }
        binding.plusHpiv.layoutParams.apply { width = btnSize; height = btnSize }
        binding.inputEt.setPadding(0, topPad, 0, bottomPad)
        binding.inputEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, countFontSize)

        val labelFontSize: Float
        val labelTypeface: Int
        if (useLargeSize) {
            labelFontSize = 17f
            labelTypeface = FontResIds.largeLabelFont
        } else {
            labelFontSize = 13f
            labelTypeface = FontResIds.smallLabelFont
        }
        binding.idealStateHitv.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelFontSize)
        binding.idealStateHitv.typeface = ResourcesCompat.getFont(context, labelTypeface)
    }

    // ===== ENABLED =====

    private fun setInputBoxViewEnability(isEnabled: Boolean) {
        binding.inputEt.isEnabled = isEnabled
    }

    /**
     * Colours the minus button for its state: first the icon tint, then the fill of the circle
     * layer in its background. The background must be a LayerDrawable holding a GradientDrawable
     * under ViewIds.buttonCircle, or the casts throw ClassCastException.
     */
    private fun setMinusViewEnability(isEnabled: Boolean) {
        binding.minusFl.isEnabled = isEnabled
        binding.minusHpiv.setSVGColor(if (isEnabled) ColorRes.foregroundEnabled else ColorRes.buttonIconDisabled)
        val bgColor = resources.getColor(if (isEnabled) ColorRes.backgroundEnabled else ColorRes.buttonBackgroundDisabled)
        // mutate() gives this view its own drawable state, so recolouring the circle does not
        // change other views that loaded the same background resource.
        val bg = binding.minusFl.background.mutate() as LayerDrawable
        val circle = bg.findDrawableByLayerId(ViewIds.buttonCircle) as GradientDrawable
        circle.setColor(bgColor)
    }

    /**
     * Same steps as setMinusViewEnability, applied to the plus button, with the same requirement
     * on the background's structure.
     */
    private fun setPlusViewEnability(isEnabled: Boolean) {
        binding.plusFl.isEnabled = isEnabled
        binding.plusHpiv.setSVGColor(if (isEnabled) ColorRes.foregroundEnabled else ColorRes.buttonIconDisabled)
        val bgColor = resources.getColor(if (isEnabled) ColorRes.backgroundEnabled else ColorRes.buttonBackgroundDisabled)
        val bg = binding.plusFl.background.mutate() as LayerDrawable
        val circle = bg.findDrawableByLayerId(ViewIds.buttonCircle) as GradientDrawable
        circle.setColor(bgColor)
    }

    // ===== LISTENERS =====

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // A short tap steps once; the haptic pulse fires before decrement, so the user feels it
        // even when the step is refused at minValue.
        binding.minusFl.setOnClickListener { it.hapticFeedback(); decrement() }
        binding.minusFl.setOnLongClickListener { view ->
            view.hapticFeedback()
            // Returning true consumes the long press, so the click listener does not run when
            // the finger lifts. The repeater keeps stepping until minusHeld is cleared.
            minusHeld = true; repeatHandler.post(DecrementRepeater()); true
        }
        // Only clears the hold flag. Returning false leaves click and long-click handling to the
        // view, so this listener never blocks them.
        binding.minusFl.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) minusHeld = false; false
        }
        // When the input gains focus, the cursor moves after the last character; posting delays
        // this until the current focus event has been handled.
        binding.inputEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.inputEt.post { binding.inputEt.setSelection(binding.inputEt.text?.length ?: 0) }
        }
        // Every text edit reaches this watcher, including the ones the view makes itself when
        // stepping.
        binding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Edits are reported only when isTextChangeProgrammatically() is false, so text
                // written by a step does not add a TextChangedAction on top of that step's own
                // action.
                if (!binding.inputEt.isTextChangeProgrammatically()) {
                    val text = binding.inputEt.text?.toString()
                    // Blank text counts as 0, so clearing the box reports TextChangedAction(0).
                    // Text that is not a whole number, or is too large for Int, makes toInt throw
                    // NumberFormatException.
                    val currentValue = (if (text.isNullOrBlank()) "0" else text).toInt()
                    counterUpdate?.invoke(CounterAction.TextChangedAction(currentValue))
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Touching the input makes it focusable again through FocusOnTouchListener, which does not
        // consume the touch, so normal EditText handling continues.
        binding.inputEt.setOnTouchListener(FocusOnTouchListener)
        // On the keyboard's done action, the typed value is parsed the same way and sent as
        // InputSubmitAction; unlike the per-keystroke path, this one has no programmatic-change
        // check.
        binding.inputEt.onDone {
            val text = binding.inputEt.text?.toString()
            val currentValue = (if (text.isNullOrBlank()) "0" else text).toInt()
            counterUpdate?.invoke(CounterAction.InputSubmitAction(currentValue))
        }

        // Mirrors the minus wiring: a tap steps up once, a long press starts IncrementRepeater,
        // and the touch listener ends the hold.
        binding.plusFl.setOnClickListener { it.hapticFeedback(); increment() }
        binding.plusFl.setOnLongClickListener { view ->
            view.hapticFeedback()
            plusHeld = true; repeatHandler.post(IncrementRepeater()); true
        }
        binding.plusFl.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) plusHeld = false; false
        }

        // Tapping the idle panel moves to the active panel. applyIdleStyle sets this panel's
        // enabled flag, and a disabled view does not run its click listener.
        binding.idealStateCl.setOnClickListener { it.hapticFeedback(); switchToActive() }

        // Lets parentCl animate size changes. Any exception, such as when parentCl has no
        // LayoutTransition, is swallowed so listener setup still finishes.
        try { binding.parentCl.layoutTransition.enableTransitionType(LayoutTransition.CHANGING) } catch (e: Exception) {}
    }

    // Keeps stepping every 100 ms while the plus button stays pressed.
    private inner class IncrementRepeater : Runnable {
        /**
         * Each run makes one step and, while the button is held and the count is under maxValue,
         * posts a fresh instance 100 ms later. Example with maxValue 10: text 9 steps to 10, then
         * 10 < 10 is false and the loop stops.
         */
        override fun run() {
            if (plusHeld) {
                increment()
                // Reads the count back from the text after increment, so a refused step (text
                // already at maxValue or above) also ends the loop.
                val currentValue = binding.inputEt.text!!.toString().toInt()
                if (currentValue < maxValue) repeatHandler.postDelayed(IncrementRepeater(), 100)
            }
        }
    }

    // Keeps stepping every 100 ms while the minus button stays pressed.
    private inner class DecrementRepeater : Runnable {
        /**
         * Same loop downward. With minValue 1 and text 2, one step shows 1, then 1 > 1 is false,
         * so nothing more is posted. Once the button is released, minusHeld is false and the next
         * queued run does nothing.
         */
        override fun run() {
            if (minusHeld) {
                decrement()
                val currentValue = binding.inputEt.text!!.toString().toInt()
                if (currentValue > minValue) repeatHandler.postDelayed(DecrementRepeater(), 100)
            }
        }
    }

    // ===== PUBLIC API =====

    /** Reports every counter action to update (the same as setting counterUpdate). */
    @JvmName("setCounterUpdateListener")
    fun setCounterUpdate(update: (CounterAction) -> Unit) {
        counterUpdate = update
    }

    /** The least count the stepper steps down to; the next state's bounds replace it. */
    fun setMinOrderQuantity(quantity: Int) {
        minValue = quantity
    }

    /**
     * Rebuilds the view from the host's state. It stores the state for later SyncActions, replaces
     * minValue and maxValue, chooses which panel and whether the progress bar show, writes the
     * count through textChangeProgrammatically, and sets each control's enabled look.
     */
    fun setState(state: CartState) {
        currentState = state
        when (state) {
            is CartState.IdealState -> {
                minValue = state.min; maxValue = state.max
                // INVISIBLE rather than GONE keeps the active panel's space in the layout while
                // the idle panel shows.
                binding.progressBar.visibility = View.GONE; binding.activeStateCl.visibility = View.INVISIBLE; binding.idealStateCl.visibility = View.VISIBLE
                // A null, zero or negative count shows as "0"; from that text, a later tap on the
                // idle panel sends AddAction(1).
                val count = state.count ?: 0
                val display = if (count > 0) count.toString() else "0"
                binding.inputEt.textChangeProgrammatically(display)
                binding.idealStateHitv.applyStyle(state.text)
                // The idle panel looks and acts enabled only when enabled is exactly true; null
                // counts as disabled.
                applyIdleStyle(state.enabled == true)
                // The stepper controls stay disabled while the idle panel is up, even though the
                // active panel is only invisible.
                setMinusViewEnability(false); setInputBoxViewEnability(false); setPlusViewEnability(false)
            }
            is CartState.ActiveState -> {
                minValue = state.min; maxValue = state.max
                binding.progressBar.visibility = View.GONE; binding.activeStateCl.visibility = View.VISIBLE; binding.idealStateCl.visibility = View.GONE
                // A null count leaves whatever text is already shown.
                state.count?.let { binding.inputEt.textChangeProgrammatically(it.toString()) }
                applyIdleStyle(false)
                // Minus is enabled only above the lower bound and plus only below the upper one; a
                // null count is treated as 0 here. Example: count 1, min 1, max 5 enables plus
                // only.
                setMinusViewEnability((state.count ?: 0) > minValue)
                setInputBoxViewEnability(true)
                setPlusViewEnability((state.count ?: 0) < maxValue)
            }
            is CartState.LoadingState -> {
                minValue = state.min; maxValue = state.max
                // Loading keeps the active panel visible under the progress bar but disables all
                // three controls, so no step can be made until another setState call.
                binding.progressBar.visibility = View.VISIBLE; binding.activeStateCl.visibility = View.VISIBLE; binding.idealStateCl.visibility = View.GONE
                state.count?.let { binding.inputEt.textChangeProgrammatically(it.toString()) }
                applyIdleStyle(false)
                setMinusViewEnability(false); setInputBoxViewEnability(false); setPlusViewEnability(false)
            }
        }
    }

    // ===== PRIVATE HELPERS =====

    private fun applyIdleStyle(isActive: Boolean) {
        // Styles the idle panel as enabled or disabled: fill, a 0.6 dp stroke and 6 dp corners on
        // its GradientDrawable background, then the icon tint and label colour. A background of
        // any other type is left alone, but the icon and text are still recoloured.
        binding.idealStateCl.isEnabled = isActive
        val backgroundColor = resources.getColor(if (isActive) ColorRes.backgroundEnabled else ColorRes.backgroundDisabled)
        val strokeColor = resources.getColor(if (isActive) ColorRes.foregroundEnabled else ColorRes.foregroundDisabled)
        val drawable = binding.idealStateCl.background as? GradientDrawable
        if (drawable != null) {
            drawable.setColor(backgroundColor)
            val su = ScreenUtils
            drawable.setStroke(su.dpToPx(context, 0.6f), strokeColor)
            val tl = su.dpToPx(context, 6f).toFloat(); val tr = su.dpToPx(context, 6f).toFloat()
            val br = su.dpToPx(context, 6f).toFloat(); val bl = su.dpToPx(context, 6f).toFloat()
            // GradientDrawable takes eight values, an x and a y radius for each corner, in the
            // order top-left, top-right, bottom-right, bottom-left.
            drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        val iconColor = if (isActive) ColorRes.foregroundEnabled else ColorRes.foregroundDisabled
        binding.addHiv.setSVGColor(iconColor)
        val textColor = resources.getColor(if (isActive) ColorRes.textEnabled else ColorRes.textDisabled)
        binding.idealStateHitv.setTextColor(textColor)
    }

    /**
     * Swaps to the active panel and fades it in over 600 ms; the callback fires only once the fade
     * ends.
     */
    private fun switchToActive() {
        binding.idealStateCl.visibility = View.GONE; binding.activeStateCl.visibility = View.VISIBLE
        val text = binding.inputEt.text?.toString()
        // The shown value is read and stepped once, and that value decides everything below.
        // Example: "0" gives 1, so the text becomes "1" and AddAction(1) is sent after the fade.
        // "3" gives 4, the text stays "3", and a SyncAction with the stored state's count is sent
        // instead.
        var currentValue = (if (text.isNullOrBlank()) "0" else text).toInt()
        currentValue += 1
        // The text is written only for a first add from 0, and only when maxValue allows at least
        // 1.
        if (currentValue == 1 && currentValue <= maxValue) binding.inputEt.textChangeProgrammatically(currentValue.toString())
        // Button enablement is judged from the stepped value, even when the text was not changed.
        setPlusViewEnability(currentValue < maxValue)
        setMinusViewEnability(currentValue > minValue)
        setInputBoxViewEnability(true)
        // Alpha is reset to 0 before animating, so the fade always starts from fully transparent.
        binding.activeStateCl.alpha = 0f
        binding.activeStateCl.animate().alpha(1f).setDuration(600).withEndAction {
            if (currentValue == 1 && currentValue <= maxValue) counterUpdate?.invoke(CounterAction.AddAction(currentValue))
            else counterUpdate?.invoke(CounterAction.SyncAction(currentState?.count ?: 0))
        }
    }

    /**
     * Steps the shown count up by one. Within maxValue, the new text is written through
     * textChangeProgrammatically and IncrementAction carries the new count. Past it, the text is
     * left alone and SyncAction reports the stored state's count. Example: with max 5, text 4
     * gives text 5, IncrementAction(5) and plus disabled; text 5 gives SyncAction.
     */
    private fun increment() {
        val text = binding.inputEt.text?.toString()
        var currentValue = (if (text.isNullOrBlank()) "0" else text).toInt()
        currentValue += 1
        if (currentValue <= maxValue) {
            binding.inputEt.textChangeProgrammatically(currentValue.toString())
            counterUpdate?.invoke(CounterAction.IncrementAction(currentValue))
        } else {
            counterUpdate?.invoke(CounterAction.SyncAction(currentState?.count ?: 0))
        }
        // Enablement uses the attempted value, so reaching or passing maxValue disables plus.
        setPlusViewEnability(currentValue < maxValue)
        setMinusViewEnability(currentValue > minValue)
    }

    /**
     * Downward counterpart of increment. Within minValue, the text and DecrementAction carry the
     * new count; below it, SyncAction carries the stored state's count. Example: with min 1, text
     * 2 gives 1, DecrementAction(1) and minus disabled; text 1 gives 0, which is below 1, so
     * SyncAction is sent.
     */
    private fun decrement() {
        val text = binding.inputEt.text?.toString()
        var currentValue = (if (text.isNullOrBlank()) "0" else text).toInt()
        currentValue -= 1
        if (currentValue >= minValue) {
            binding.inputEt.textChangeProgrammatically(currentValue.toString())
            counterUpdate?.invoke(CounterAction.DecrementAction(currentValue))
        } else {
            counterUpdate?.invoke(CounterAction.SyncAction(currentState?.count ?: 0))
        }
        setPlusViewEnability(currentValue < maxValue)
        setMinusViewEnability(currentValue > minValue)
    }

    // ===== TYPES =====

    sealed class CartState(
        open val count: Int?, open val enabled: Boolean?, open val max: Int, open val min: Int,
    ) : Parcelable {
        /**
         * Idle panel state, which also carries the label text. Parcel layout in order: text; count
         * as 0 for null, or 1 followed by the value; enabled as 0 for null, or 1 followed by 1 or
         * 0; then max and min. The Parcel constructor must read in exactly this order.
         */
        class IdealState(
            val text: String, override val count: Int?, override val enabled: Boolean?, override val max: Int, override val min: Int,
        ) : CartState(count, enabled, max, min) {
            constructor(parcel: Parcel) : this(text = parcel.readString()!!,
                count = if (parcel.readInt() != 0) parcel.readInt() else null,
                enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                max = parcel.readInt(), min = parcel.readInt())
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                // The inner writeInt(1) runs while the argument is evaluated, before the outer
                // write. So a count of 3 is written as 1 then 3, and a null count as a single 0.
                parcel.writeInt(if (count != null) { parcel.writeInt(1); count!! } else 0)
                // Enabled uses the same scheme: true gives 1,1, false gives 1,0, and null gives 0.
                parcel.writeInt(if (enabled != null) { parcel.writeInt(1); if (enabled!!) 1 else 0 } else 0)
                parcel.writeInt(max); parcel.writeInt(min)
            }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR: Parcelable.Creator<IdealState> = object : Parcelable.Creator<IdealState> {
                override fun createFromParcel(p: Parcel) = IdealState(p)
                override fun newArray(s: Int): Array<IdealState?> = arrayOfNulls(s)
            } }
        }
        /**
         * Active panel state; its parcel layout matches IdealState without the leading text.
         */
        class ActiveState(
            override val count: Int?, override val enabled: Boolean?, override val max: Int, override val min: Int,
        ) : CartState(count, enabled, max, min) {
            constructor(parcel: Parcel) : this(
                count = if (parcel.readInt() != 0) parcel.readInt() else null,
                enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                max = parcel.readInt(), min = parcel.readInt())
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (count != null) { parcel.writeInt(1); count!! } else 0)
                parcel.writeInt(if (enabled != null) { parcel.writeInt(1); if (enabled!!) 1 else 0 } else 0)
                parcel.writeInt(max); parcel.writeInt(min)
            }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR: Parcelable.Creator<ActiveState> = object : Parcelable.Creator<ActiveState> {
                override fun createFromParcel(p: Parcel) = ActiveState(p)
                override fun newArray(s: Int): Array<ActiveState?> = arrayOfNulls(s)
            } }
        }
        /**
         * Same parcel layout as ActiveState; only the type its CREATOR rebuilds differs.
         */
        class LoadingState(
            override val count: Int?, override val enabled: Boolean?, override val max: Int, override val min: Int,
        ) : CartState(count, enabled, max, min) {
            constructor(parcel: Parcel) : this(
                count = if (parcel.readInt() != 0) parcel.readInt() else null,
                enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                max = parcel.readInt(), min = parcel.readInt())
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (count != null) { parcel.writeInt(1); count!! } else 0)
                parcel.writeInt(if (enabled != null) { parcel.writeInt(1); if (enabled!!) 1 else 0 } else 0)
                parcel.writeInt(max); parcel.writeInt(min)
            }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR: Parcelable.Creator<LoadingState> = object : Parcelable.Creator<LoadingState> {
                override fun createFromParcel(p: Parcel) = LoadingState(p)
                override fun newArray(s: Int): Array<LoadingState?> = arrayOfNulls(s)
            } }
        }
    }

    /** What the user did to the stepper, with the count that the stepper then shows. */
    sealed class Action(val count: Int) {
        class IDEAL_STATE_CLICK(count: Int) : Action(count)
        class INCREMENT_CLICK(count: Int) : Action(count)
        class DECREMENT_CLICK(count: Int) : Action(count)
        class INPUT_BOX_EDIT(count: Int) : Action(count)
        class INPUT_BOX_DONE(count: Int) : Action(count)
    }

    /**
     * Events sent through counterUpdate, each holding one count. Increment and Decrement carry the
     * count after a step. Add carries the 1 from a first tap on the idle panel. Sync carries the
     * stored state's count when a step is refused or the idle tap starts above 0. TextChanged
     * reports each user edit, and InputSubmit the value on the done action. Each parcels as a
     * single int.
     */
    sealed class CounterAction(open val value: Int) : Parcelable {
        class IncrementAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<IncrementAction> {
                override fun createFromParcel(p: Parcel) = IncrementAction(p)
                override fun newArray(s: Int): Array<IncrementAction?> = arrayOfNulls(s)
            } }
        }
        class DecrementAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<DecrementAction> {
                override fun createFromParcel(p: Parcel) = DecrementAction(p)
                override fun newArray(s: Int): Array<DecrementAction?> = arrayOfNulls(s)
            } }
        }
        class AddAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<AddAction> {
                override fun createFromParcel(p: Parcel) = AddAction(p)
                override fun newArray(s: Int): Array<AddAction?> = arrayOfNulls(s)
            } }
        }
        class SyncAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<SyncAction> {
                override fun createFromParcel(p: Parcel) = SyncAction(p)
                override fun newArray(s: Int): Array<SyncAction?> = arrayOfNulls(s)
            } }
        }
        class TextChangedAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<TextChangedAction> {
                override fun createFromParcel(p: Parcel) = TextChangedAction(p)
                override fun newArray(s: Int): Array<TextChangedAction?> = arrayOfNulls(s)
            } }
        }
        class InputSubmitAction(override val value: Int) : CounterAction(value) {
            constructor(p: Parcel) : this(p.readInt())
            override fun writeToParcel(p: Parcel, f: Int) { p.writeInt(value) }
            override fun describeContents() = 0
            companion object { @JvmField val CREATOR = object : Parcelable.Creator<InputSubmitAction> {
                override fun createFromParcel(p: Parcel) = InputSubmitAction(p)
                override fun newArray(s: Int): Array<InputSubmitAction?> = arrayOfNulls(s)
            } }
        }
    }

    companion object
}
