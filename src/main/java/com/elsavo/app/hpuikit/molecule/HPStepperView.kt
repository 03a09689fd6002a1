/*
 * A quantity stepper that combines an add button, minus and plus buttons, an editable count field,
 * a progress bar and an error view. applyState(StepperState) decides which parts show and whether
 * they are enabled. applyState(AddingToCartStatus) maps cart statuses onto those states. User
 * actions write the new count through setTextSilently and report it as a CounterChange via
 * counterUpdate. Text that the view sets itself is not reported, because watcherEnabled is off
 * during the write. minValue and maxValue, taken from Ready, bound each step, and minOrderQuantity
 * makes the first step from zero jump straight to it. A long press repeats steps on handler until
 * the touch listeners clear the held flag.
 */
package com.elsavo.app.hpuikit.molecule

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import com.elsavo.app.hpuikit.atom.HPEditText
import app.text.onDone
import app.text.setSVGColor
import app.ui.binding.LayoutHpStepperBinding
import app.ui.binding.LayoutHpStepperDropDownBinding
import com.elsavo.app.hpuikit.DrawableIds
import app.melneren.ColorRes
import app.melneren.FontResIds
import app.melneren.ScreenUtils
import app.melneren.ViewIds

class HPStepperView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * Inflated into this view on first access, which is bindListeners during init, so the child
     * views exist before any listener is attached.
     */
    private val binding: LayoutHpStepperBinding by lazy {
        LayoutHpStepperBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set by a long press and cleared on ACTION_UP or ACTION_CANCEL; the repeat runnables stop
     * posting once their flag is false.
     */
    private var plusHeld = false
    private var minusHeld = false

    /**
     * Called for each change the user makes; when it is null the change is still shown but not
     * reported. Counts written by applyState never reach it.
     */
    var counterUpdate: ((change: CounterChange) -> Unit)? = null

    /**
     * Runs the long-press repeat runnables.
     */
    private val handler = Handler()
    /**
     * Bounds for stepping and button enablement, overwritten by each Ready state. updateSteps
     * turns them into the list minValue+1..maxValue, e.g. 0 and 999 give 1..999.
     */
    var minValue = 0
    var maxValue = 999
    /**
     * Holds the step list that updateSteps rebuilds.
     */
    private val startDropDownAdapter =
        StepCountAdapter(context)
    val inputBox: HPEditText
        get() = binding.inputEt

    /**
     * Runs before the watcherEnabled initializer further down, because Kotlin runs initializers in
     * declaration order, so the listeners are attached while reporting is still off.
     */
    init {
        bindListeners()
    }

    /** The count's input box, as the widgets hand it to the keyboard helpers. */
    @JvmName("inputBoxView")
    fun getInputBox(): HPEditText = inputBox

    /** Reports every user change to update (the same as setting counterUpdate). */
    @JvmName("setCounterUpdateListener")
    fun setCounterUpdate(update: (CounterChange) -> Unit) {
        counterUpdate = update
    }

    /**
     * Shows a product's add-to-cart status: the stepper at its count (up to limit), the add button
     * when nothing is in the cart yet (MaxReached, or a count of 0), out of stock as a disabled
     * stepper, or nothing (Hidden). A non-blank ctaText (the outlet's message) shows instead, as
     * an error does in applyState(StepperState).
     */
    fun applyState(stepperState: AddingToCartStatus?, ctaText: String? = null) {
        // Visibility is decided first; the when then picks the state. Example: Stepper(count=3,
        // limit=10) becomes Ready(3, 10) with minValue 0; Stepper(count=0) becomes Idle (the add
        // button); OutOfStock(null) becomes Disabled(null), which keeps the current text.
        visibility = if (stepperState == null || stepperState is AddingToCartStatus.Hidden) View.GONE else View.VISIBLE
        when (stepperState) {
            is AddingToCartStatus.Stepper -> applyState(
                if (stepperState.count > 0) StepperState.Ready(stepperState.count, stepperState.limit) else StepperState.Idle,
                ctaText
            )
            is AddingToCartStatus.MaxReached -> applyState(StepperState.Idle, ctaText)
            is AddingToCartStatus.OutOfStock -> applyState(StepperState.Disabled(stepperState.pReqQty), ctaText)
            is AddingToCartStatus.Hidden, null -> Unit
        }
    }

    /** Shows the status as applyState does; outletId is the signed-in outlet it belongs to. */
    @Suppress("UNUSED_PARAMETER")
    fun setStatus(status: AddingToCartStatus?, outletId: Any? = null) = applyState(status)

    /** The cart item's name for setStatus. */
    fun bindState(status: AddingToCartStatus?, outletId: Any? = null) = setStatus(status, outletId)

    /**
     * The least count that can be ordered: the first tap on add or plus goes straight to it, and
     * minus from it goes to 0.
     */
    private var minOrderQuantity = 1

    /**
     * Not validated. With 0 or 1 the steps are plain ±1, and with 5 a tap from 0 goes to 5, and
     * minus from 1..5 goes to 0.
     */
    fun setMinOrderQuantity(quantity: Int) {
        minOrderQuantity = quantity
    }

    /** Shows the state, as applyState does with no error. */
    fun setState(state: StepperState) = applyState(state)

    /** Clears an error shown by an earlier update before the next one is asked for. */
    fun prepareForUpdate() {
        // Only hides errorView; the next applyState shows the progress bar or content again.
        binding.errorView.visibility = View.GONE
    }

    fun applyState(state: StepperState, error:String? = null) {
        // showError always hides the progress bar and the content. A non-blank error ends here
        // with addCl and plusMinusGp left as they were. Without an error, each branch below sets
        // stepperContent's visibility again.
        if(showError(error)) return
        when (state) {
            is StepperState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the content's layout space while the progress bar shows. Text
                // and enabled state are left untouched.
                binding.stepperContent.visibility = View.INVISIBLE
                binding.addCl.visibility = View.GONE
                binding.plusMinusGp.visibility = View.VISIBLE
            }
            is StepperState.Idle -> {
                binding.progressBar.visibility = View.GONE
                // Resets the count to 0 without reporting it. minValue and maxValue stay as the
                // last Ready state left them.
                setTextSilently(binding.inputEt,"0")
                binding.addCl.visibility = View.VISIBLE
                binding.plusMinusGp.visibility = View.INVISIBLE
                binding.stepperContent.visibility = View.VISIBLE
                applyEnabledState(true)
                setMinusViewEnability(true)
                setInputboxViewEnability(true)
                updateSteps()
                setPlusViewEnability(true)
            }
            is StepperState.Ready -> {
                // The bounds are stored first because the enablement checks and updateSteps below
                // read them.
                minValue = state.minValue
                maxValue = state.maxValue
                binding.progressBar.visibility = View.GONE
                binding.addCl.visibility =
                    View.GONE
                binding.plusMinusGp.visibility = View.VISIBLE
                binding.stepperContent.visibility = View.VISIBLE
                // A null value keeps the current text, but the checks below treat it as 0, e.g.
                // Ready(null) with minValue 0 disables minus and enables plus.
                if(state.value!=null) setTextSilently(binding.inputEt,state.value.toString())
                applyEnabledState(true)
                setMinusViewEnability((state.value ?: 0) > minValue)
                setInputboxViewEnability(true)
                updateSteps()
                // Example: Ready(5, maxValue = 5) enables minus (5 > 0) and disables plus (5 < 5
                // is false).
                setPlusViewEnability((state.value ?: 0) < maxValue)
            }

            is StepperState.Disabled -> {
                binding.progressBar.visibility = View.GONE
                binding.addCl.visibility =
                    View.VISIBLE
                binding.plusMinusGp.visibility = View.VISIBLE
                binding.stepperContent.visibility = View.VISIBLE
                if(state.value!=null) setTextSilently(binding.inputEt,state.value.toString())
                applyEnabledState(false)
                setMinusViewEnability(false)
                setInputboxViewEnability(false)
                updateSteps()
                setPlusViewEnability(false)
            }
        }
    }

    private fun updateSteps() {
        val steps = ArrayList<Int>()
        // The range is empty when maxValue <= minValue, which leaves the adapter with no steps.
        for (step in minValue + 1..maxValue) {
            steps.add(step)
        }
        startDropDownAdapter.setSteps(steps)
        startDropDownAdapter.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.minusFl.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            decrement()
        }
        // Sets the held flag and starts the repeat loop. Returning true consumes the long press,
        // so the release does not reach the click listener.
        binding.minusFl.setOnLongClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            minusHeld = true
            handler.post(RepeatDecrement())
            true
        }
        // Only clears the held flag. Returning false leaves the events to the click and long-click
        // detection.
        binding.minusFl.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                minusHeld = false
            }
            false
        }
        binding.inputEt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Posted so the caret moves to the end after the current focus event has been
                // handled.
                binding.inputEt.post {
                    binding.inputEt.setSelection(binding.inputEt.text?.length ?: 0)
                }
            }
        }
        binding.inputEt.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Off while setTextSilently writes, so only user edits are reported.
                if(!watcherEnabled) return
                // Blank or empty text is read as 0.
                val updatedValue = (binding.inputEt.text?.toString().takeIf { !it.isNullOrBlank() }
                    ?: "0").toInt()
                // Reported on every edit, e.g. typing "12" reports 1 and then 12.
                counterUpdate?.invoke(CounterChange.TextChanged(updatedValue))
            }
        })
        // Restores focusability that clearInputFocus removed, on the next touch.
        binding.inputEt.setOnTouchListener(FocusTouchListener)
        binding.inputEt.onDone{
            // The done handler reports the typed count as InputSubmitted, reading blank as 0.
            val updatedValue = (binding.inputEt.text?.toString().takeIf { !it.isNullOrBlank() }
                ?: "0").toInt()
            counterUpdate?.invoke(CounterChange.InputSubmitted(updatedValue))
        }
        binding.plusFl.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            increment()
        }
        binding.plusFl.setOnLongClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            plusHeld = true
            handler.post(RepeatIncrement())
            true
        }
        binding.plusFl.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                plusHeld = false
            }
            false
        }
        // A tap on add swaps it for the plus/minus group and increments, e.g. from 0 to
        // minOrderQuantity.
        binding.addCl.setOnClickListener(AddClickListener(binding, this))
    }

    /**
     * Declared after the first init, so it is false while bindListeners runs; the init below turns
     * reporting on once construction is finished.
     */
    private var watcherEnabled = false
    init {
        watcherEnabled = true
    }

    // Sets the text without reporting it through counterUpdate.
    private fun setTextSilently(text: EditText, value: String) {
        // The TextWatcher runs during setText, so turning the flag off around the call makes
        // afterTextChanged return early.
        watcherEnabled = false
        text.setText(value)
        watcherEnabled = true
    }

    fun requestInputFocus() {
        // After clearInputFocus the box is not focusable, so this request takes effect only once a
        // touch has made it focusable again.
        binding.inputEt.postDelayed({
            binding.inputEt.requestFocus()
        }, 100)
    }

    // Keeps incrementing every 100 ms while the plus button is held.
    private inner class RepeatIncrement : Runnable {
        /**
         * Each run posts a fresh instance while the count is below maxValue. Example with maxValue
         * 10: 8 goes to 9, which reposts, then to 10, which stops.
         */
        override fun run() {
            if (plusHeld) {
                increment()
                // Reads the count that increment just wrote.
                val value = binding.inputEt.text!!.toString().toInt()
                if (value < maxValue) {
                    handler.postDelayed(RepeatIncrement(), 100)
                }
            }
        }
    }

    // Keeps decrementing every 100 ms while the minus button is held.
    private inner class RepeatDecrement : Runnable {
        /**
         * Example with minValue 0 and minOrderQuantity 5: 6 goes to 5 and reposts, then 5 goes to
         * 0 (5 is in 1..5) and stops.
         */
        override fun run() {
            if (minusHeld) {
                decrement()
                var value = binding.inputEt.text!!.toString().toInt()
                if (value > minValue) {
                    handler.postDelayed(RepeatDecrement(), 100)
                }
            }
        }
    }

    private fun decrement() {
        val value = (binding.inputEt.text?.toString().takeIf{!it.isNullOrBlank()}?:"0").toInt()
        // A count from 1 up to minOrderQuantity drops straight to 0, since fewer cannot be
        // ordered; otherwise the count drops by one.
        var updatedValue = if (value in 1..minOrderQuantity) 0 else value - 1
        // Below minValue nothing is written or reported. Example with minValue 2: 2 gives 1, the
        // text stays 2, and the buttons are still re-evaluated with 1.
        if (updatedValue >= minValue) {
            if (updatedValue == 0) {
                // Reaching 0 shows the add button beside the plus/minus group until a later
                // applyState changes them.
                binding.addCl.visibility = View.VISIBLE
                binding.plusMinusGp.visibility = View.VISIBLE
            }
            setTextSilently(binding.inputEt ,updatedValue.toString())
            counterUpdate?.invoke(CounterChange.Decremented(updatedValue))
        }
        // Enablement uses updatedValue even when it was not applied.
        setPlusViewEnability(updatedValue < maxValue)
        setMinusViewEnability(updatedValue > minValue)
    }

    private fun increment() {
        val value = (binding.inputEt.text?.toString().takeIf{!it.isNullOrBlank()}?: "0").toInt()
        // Jumps up to minOrderQuantity when below it, e.g. with 6: 0 goes to 6, then 6 goes to 7.
        var updatedValue = maxOf(value + 1, minOrderQuantity)
        // Over maxValue nothing is written or reported. Example with maxValue 999: 999 gives 1000,
        // and plus is disabled.
        if (updatedValue <= maxValue) {
            setTextSilently(binding.inputEt ,updatedValue.toString())

            counterUpdate?.invoke(CounterChange.Incremented(updatedValue))
        }
        setPlusViewEnability(updatedValue < maxValue)
        setMinusViewEnability(updatedValue > minValue)
    }

    private fun setInputboxViewEnability(enabled: Boolean) {
        binding.inputEt.isEnabled = enabled
    }

    /**
     * The background must be a LayerDrawable whose backgroundShape layer is a GradientDrawable, or
     * the casts throw. mutate() keeps the color change from reaching other drawables that share
     * its state.
     */
    private fun setMinusViewEnability(enabled: Boolean) {
        val iconId = if (enabled) DrawableIds.minusEnabled else DrawableIds.minusDisabled
        val bgColorId = if (enabled) ColorRes.buttonBackgroundEnabled else ColorRes.buttonBackgroundDisabled
        with(binding.minusFl) {
            isEnabled = enabled
        }
        binding.minusIv.setImageResource(iconId)
        (binding.minusFl.background.mutate() as LayerDrawable).findDrawableByLayerId(ViewIds.backgroundShape)
            .let {
                val drawable = it as GradientDrawable
                drawable.setColor(ContextCompat.getColor(context, bgColorId))
            }
    }

    /**
     * Same as setMinusViewEnability, for the plus button.
     */
    private fun setPlusViewEnability(enabled: Boolean) {
        val iconId = if (enabled) DrawableIds.plusEnabled else DrawableIds.plusDisabled
        val bgColorId = if (enabled) ColorRes.buttonBackgroundEnabled else ColorRes.buttonBackgroundDisabled
        with(binding.plusFl) {
            isEnabled = enabled
        }
        binding.plusIv.setImageResource(iconId)
        (binding.plusFl.background.mutate() as LayerDrawable).findDrawableByLayerId(ViewIds.backgroundShape)
            .let {
                val drawable = it as GradientDrawable
                drawable.setColor(ContextCompat.getColor(context, bgColorId))
            }
    }

    /**
     * Serves rows from its own steps list through the overridden count, item and view methods,
     * rather than from ArrayAdapter's list and resource.
     */
    class StepCountAdapter(context: Context
    ) : ArrayAdapter<Int>(context, 0) {

        private val steps = ArrayList<Int>()

        override fun getCount(): Int {
            return steps.size
        }

        /**
         * The id is the row position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItem(position: Int): Int {
            return steps[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // New rows inflate the drop-down layout and store a ViewHolder in the tag. Recycled
            // rows read it back, so a convertView must come from this adapter.
            val (nonNullView, holder) = if (convertView == null) {
                val binding = LayoutHpStepperDropDownBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
                val holder = ViewHolder(binding)
                val view =
                    binding.root
                view.tag = holder
                view to holder
            } else {
                val view = convertView
                view to convertView.tag as ViewHolder
            }
            holder.showValue(steps[position])
            return nonNullView
        }

        /**
         * Reuses convertView, which carries the ViewHolder tag set in getView, or creates a row
         * through getView when there is none.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: getView(position, null, parent)
            val holder = view.tag as ViewHolder
            holder.showValue(steps[position])
            return view
        }

        class ViewHolder(private val binding: LayoutHpStepperDropDownBinding) {
            fun showValue(value: Int) {
                binding.dropDownTv.text = "$value"
            }
        }

        /**
         * Copies the values into the adapter's own list. The caller must call notifyDataSetChanged
         * afterwards, as updateSteps does.
         */
        fun setSteps(value: ArrayList<Int>) {
            steps.clear()
            steps.addAll(value)
        }
    }

    /**
     * Colors the add text, add background, content stroke (0.6 dp) and add icon. This overrides
     * the add text color set by applyStyle. addCl needs a LayerDrawable background and
     * stepperContent a GradientDrawable one.
     */
    private fun applyEnabledState(enabled: Boolean) {
        val textColorId = if (enabled) ColorRes.addTextEnabled else ColorRes.contentDisabled
        val backgroundColorId = if (enabled) ColorRes.buttonBackgroundEnabled else ColorRes.buttonBackgroundDisabled
        with(binding.addCl) {
            binding.addHtv.setTextColor(ContextCompat.getColor(context, textColorId))
            isEnabled = enabled
            (background.mutate() as LayerDrawable).findDrawableByLayerId(ViewIds.backgroundShape)
                .let {
                    val drawable = it as GradientDrawable
                    drawable.setColor(ContextCompat.getColor(context, backgroundColorId))
                }
        }
        with(binding.stepperContent) {
            val strokeColorId = if (enabled) ColorRes.outlineEnabled else ColorRes.contentDisabled
            (background.mutate() as GradientDrawable).apply {
                setStroke(ScreenUtils.dpToPx(context, 0.6F), ContextCompat.getColor(context, strokeColorId))
            }
        }
        with(binding.addHiv) {
            val iconColorId = if (enabled) ColorRes.outlineEnabled else ColorRes.contentDisabled
            setSVGColor(iconColorId)
        }
    }

    /**
     * Pads plus and minus 5 dp left and right and 10 dp top and bottom, and sets the add text's
     * size, color and font. The text color holds only until applyEnabledState runs again.
     */
    fun applyStyle() {
        with(binding.plusFl) {
            this.setPadding(
                ScreenUtils.dpToPx(this@HPStepperView.context, 5F), ScreenUtils.dpToPx(this@HPStepperView.context, 10F), ScreenUtils.dpToPx(
                    this@HPStepperView.context,
                    5F
                ), ScreenUtils.dpToPx(this@HPStepperView.context, 10F)
            )
        }
        with(binding.minusFl) {
            this.setPadding(
                ScreenUtils.dpToPx(this@HPStepperView.context, 5F), ScreenUtils.dpToPx(this@HPStepperView.context, 10F), ScreenUtils.dpToPx(
                    this@HPStepperView.context,
                    5F
                ), ScreenUtils.dpToPx(this@HPStepperView.context, 10F)
            )
        }
        with(binding.addHtv) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
            this.setTextColor(Color.parseColor("#50B547"))
            this.typeface = ResourcesCompat.getFont(this@HPStepperView.context, FontResIds.addTextFont)
        }
    }

    /**
     * Always restyles errorView, which is visible only for a non-blank message. Returns true when
     * the error is shown, which makes applyState stop.
     */
    fun showError(error: String?):Boolean {
        with(binding.errorView){
            applyStyle(
                message=error,
                textColor = "#9C9C9C",
                backgroundHex = "#FBFBFB",
                rippleColor = "#9C9C9C",
                textSize = 6.0f,
                iconSpacing = 6.0f,
                iconPadding = 6.0f,
                verticalGravityPadding = 6.0f,
                visible = !error.isNullOrBlank()
            )
        }
        binding.progressBar.isGone = true
        binding.stepperContent.isGone = true
        return !error.isNullOrBlank()
    }

    fun clearInputFocus() {
        // Once the box is non-focusable it cannot take focus back by itself; FocusTouchListener
        // restores focusability on the next touch.
        binding.inputEt.clearFocus()
        binding.inputEt.isFocusable = false
    }

    /**
     * As a nested class it can call the stepper's private increment.
     */
    private class AddClickListener(private val binding:LayoutHpStepperBinding,private val stepper:HPStepperView):View.OnClickListener {

        override fun onClick(v: View) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            binding.addCl.visibility = View.GONE
            binding.plusMinusGp.visibility = View.VISIBLE
            stepper.increment()
        }
    }

    /**
     * Each subclass pairs one CounterAction with one Action, e.g. TextChanged is both Removed and
     * KeyboardDone; quantity is the count that was shown.
     */
    sealed class CounterChange(val value: Int) : CounterAction, Action {
        override val quantity: Int get() = value

        class Incremented(value: Int) : CounterChange(value), CounterAction.Increase, Action.Increment
        class Decremented(value: Int) : CounterChange(value), CounterAction.Decrease, Action.Decrement
        class InputSubmitted(value:Int):CounterChange(value), CounterAction.KeyboardInput, Action.KeyboardInput
        class TextChanged(value:Int):CounterChange(value), CounterAction.Removed, Action.KeyboardDone
    }

    /**
     * A user change as the cart item widget reads it: a tap on plus or minus, the typed count
     * once it is submitted (KeyboardInput) and while it is typed (KeyboardDone: the keyboard
     * stays and nothing is sent).
     */
    interface Action {
        val quantity: Int

        interface Increment : Action
        interface Decrement : Action
        interface KeyboardDone : Action
        interface KeyboardInput : Action
    }

    /** Where a reported change comes from: Debounced once the taps have settled (StepDelayHandler). */
    enum class ActionSource { Debounced }

    /** A stepper state as the cart item widget hands it on: Loading while its change is sent. */
    interface State {
        companion object {
            /**
             * Exposes StepperState.Loading under the State type.
             */
            val Loading: State get() = StepperState.Loading
        }
    }

    /**
     * A user change as the product widgets read it: quantity is the count it leaves. Each
     * CounterChange is one of these: a tap on plus or minus, the typed count while it is edited
     * (Removed: nothing to send yet) and the typed count once it is submitted.
     */
    sealed interface CounterAction {
        val quantity: Int

        interface Increase : CounterAction
        interface Decrease : CounterAction
        interface Removed : CounterAction
        interface KeyboardInput : CounterAction
    }

    sealed class StepperState : State {
        object Loading : StepperState()
        object Idle : StepperState()
        /**
         * The defaults match the view's initial bounds of 0 and 999; a null value keeps the
         * current text.
         */
        class Ready(
            val value: Int?,
            val maxValue: Int = 999,
            val minValue: Int = 0
        ) : StepperState()
        /**
         * A null value keeps the current text.
         */
        class Disabled(val value: Int?) : StepperState()
    }

    /**
     * What a product's add-to-cart control shows: the stepper at count (up to limit), the add
     * button (MaxReached), out of stock (with the quantity asked for), or nothing. Serializable,
     * so that the widget configs can write it into a Parcel with writeValue.
     */
    sealed class AddingToCartStatus : java.io.Serializable {
        /**
         * applyState reads count and limit; a count of 0 or less shows the add button.
         */
        data class Stepper(val count: Int, val limit: Int = 999, val currentQty: Int = 0) : AddingToCartStatus()
        data object MaxReached : AddingToCartStatus()
        data class OutOfStock(val pReqQty: Int?) : AddingToCartStatus()
        data object Hidden : AddingToCartStatus()
    }

    companion object {
    }
}
