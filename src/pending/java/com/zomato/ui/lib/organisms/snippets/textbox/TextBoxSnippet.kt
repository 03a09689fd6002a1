/*
 * Builds a text input snippet from TextFieldData and keeps the bound data object in sync with what
 * the user types. setData binds the title, subtitle, icons, trailing button, prefix, filters,
 * colours and initial text, then attaches textWatcher. On each edit the watcher writes the trimmed
 * text back into currentData, can insert separators, switches between the clear icon and the
 * trailing button, re-runs the validation regex and reports the data through
 * interaction.handleFormField. Clicks on icons, the button and click-only fields go to the
 * listener's handleClickAction. checkValidity and updateHelperText act on the same currentData, so
 * they need a prior setData to do anything useful.
 */
package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.ArrowKeyMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.StringRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.textfield.AeroBarClickListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.ShakeAnimationHelper

/**
 * clickListener seeds interaction, which setInteraction can replace later. filter is kept for the
 * view's lifetime and is put first in the input filter list on each setData for an active field.
 */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    clickListener: AeroBarClickListener? = null,
    filter: InputFilter? = null
) : FrameLayout(context, attrs, defStyleAttr), DataConsumer<TextFieldData> {

    private var interaction: AeroBarClickListener? = clickListener
    /**
     * The watcher mutates this same object (value.text, isFocusRequested, autoRefresh), so whoever
     * passed it to setData sees edits through their own reference.
     */
    protected var currentData: TextFieldData? = null
    /**
     * Holds value.text as it was at bind time. The watcher compares later edits against it to
     * decide whether the trailing button or the clear icon shows.
     */
    private var titleText: String? = null
    private val filter: InputFilter? = filter
    /**
     * Runs only the delayed keyboard request; onDetachedFromWindow drops every pending post.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val emptyText = ""
    /**
     * Compared case-sensitively with data.inputType. Only an exact match adds the AllCaps filter
     * and turns on setAllCaps.
     */
    private val capsType = "capitals"
    private val iconPadding = ViewUtils.getDimenPx(context, DimenRes.text_box_icon_padding).toFloat()
    private val defaultPadding = ViewUtils.getDimenPx(context, DimenRes.text_box_button_padding)
    /**
     * All eight entries equal iconPadding, so every corner of the icon container's background gets
     * the same radius.
     */
    private val cornerRadii = floatArrayOf(iconPadding, iconPadding, iconPadding, iconPadding, iconPadding, iconPadding, iconPadding, iconPadding)

    /**
     * Duration in milliseconds passed to the helper-text shake.
     */
    private val animationDuration = 400L

    // Colors
    private val defaultTextColor = ContextCompat.getColor(context, ColorResources.text_box_stroke_default)
    private val helperColor = ContextCompat.getColor(context, ColorResources.text_box_error)
    private val errorTextColor = ContextCompat.getColor(context, ColorResources.text_box_error_text)
    private val strokeColor = ContextCompat.getColor(context, ColorResources.text_box_stroke)
    private val textColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)

    // Views
    private val inflatedView = inflate(context, LayoutIds.layout_text_box_snippet, this)

    /**
     * These lookups run during construction, after inflation into this view. inflatedView is this
     * snippet itself, because inflate with a root returns that root, so inflatedView.parent is the
     * container holding the snippet.
     */
    private val inputField: ZTextInputField = findViewById(ViewIds.text_input_field)
    private val innerContainer: LinearLayout = findViewById(ViewIds.end_container)
    private val titleView: ZTextView = findViewById(ViewIds.title)
    private val leadingIcon: ZIconFontTextView = findViewById(ViewIds.leading_icon)
    private val trailingIcon: ZIconFontTextView = findViewById(ViewIds.right_icon)
    private val trailingSpacer: View = findViewById(ViewIds.right_icon_spacer)
    private val progressBar: ProgressBar = findViewById(ViewIds.progress_bar)
    private val actionButton: ZButton = findViewById(ViewIds.right_button)
    private val helperView: ZTextView = findViewById(ViewIds.helper_text)
    private val subtitleView: ZTextView = findViewById(ViewIds.subtitle)
    private val clearIcon: ZIconFontTextView = findViewById(ViewIds.clear_icon)
    private val iconContainer: FrameLayout = findViewById(ViewIds.leading_icon_container)

    /**
     * Runs after the fields above and before textWatcher below is initialised, so
     * setupInitialViews must never reference textWatcher.
     */
    init {
        setupInitialViews()
    }

    /**
     * One-time wiring of listeners. Every lambda reads currentData when it fires, not when it is
     * created, so later setData calls are picked up without rewiring.
     */
    private fun setupInitialViews() {
        inputField?.apply {
            setZTextViewType(23)
            setMaxLines(1)

            val editText = editText
            // Update text size
            val textSize = context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(23))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

            // currentData is still null during construction, so this always falls back to Done.
            // setData applies the IME action again once data exists.
            val imeAction = InputTextData.fromValue(currentData?.imeAction) ?: InputTextData.IME_ACTION_DONE
            ViewUtils.setImeAction(inputField, imeAction)

            // Update padding
            editText.setPadding(
                editText.paddingStart,
                editText.paddingTop,
                editText.paddingEnd,
                editText.paddingBottom - ViewUtils.getDimenPx(context, DimenRes.text_box_bottom_inset)
            )

            // Both branches return false, so the action is never consumed here and default
            // handling continues. Done also clears focus. setupFocusSearchForImeNext replaces this
            // listener entirely.
            editText.setOnEditorActionListener { textField: TextView, actionId: Int, _ ->
                // Clear focus on "Done"
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus()
                    false
                } else {
                    false
                }
            }

            // Gives the prefix view the same bottom-inset reduction as the edit text, computed
            // from the input field's own padding values.
            inputField.prefixTextView.setPadding(
                inputField.paddingStart,
                inputField.paddingTop,
                inputField.paddingEnd,
                inputField.paddingBottom - ViewUtils.getDimenPx(context, DimenRes.text_box_bottom_inset)
            )
        }

        // Clearing the editable counts as an edit like any other, so the watcher stores empty text
        // and recomputes visibility and validation.
        clearIcon?.apply {
            setPadding(iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt())
            setOnClickListener {
                inputField.editText.text?.clear()
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimenPx(context, DimenRes.text_box_clear_icon_size).toFloat())
        }

        AccessibilityUtils.setAccessibilityText(clearIcon, "CLEAR TEXT")

        // Nothing happens unless the data, the icon's clickAction and interaction are all non-null
        // when tapped.
        iconContainer?.setOnClickListener {
            // Handle click on icon container
            val currentData = this.currentData
            currentData?.iconData?.clickAction?.let { interaction?.handleClickAction(it) }
        }

        trailingIcon.setOnClickListener {
            val currentData = this.currentData
            currentData?.rightIconData?.clickAction?.let { interaction?.handleClickAction(it) }
        }

        // getActionTracking supplies rightButton as the Trackable for the tracked click. The click
        // itself forwards the button's clickAction.
        ViewUtils.setClickListenerWithTracking(actionButton, { getActionTracking() }, {
            currentData?.rightButton?.clickAction?.let { interaction?.handleClickAction(it) }
        })

        leadingIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.getDimenPx(context, DimenRes.text_box_leading_icon_size).toFloat())
        // Gaining focus reports trackFocus. Losing focus logs "text_field_filled" whether or not
        // any text was entered. After either, the listener's onFocusChange is told.
        inputField.editTextFocusListener = { _: View, hasFocus: Boolean ->
            if (hasFocus) {
                AtomicLibInit.getTrackingProvider()?.let {
                    it.trackFocus(currentData)
                }
            } else {
                AtomicLibInit.getTrackingProvider()?.let {
                    it.trackEvent(currentData, "text_field_filled")
                }
            }
            interaction?.onFocusChange(hasFocus)
        }
    }

    /**
     * Attached only by setInputText, which detaches it around the programmatic set, so only later
     * edits reach it.
     */
    private val textWatcher = object : TextWatcher {
        // Set while the formatting block rewrites the text, so any nested callback caused by that
        // rewrite skips formatting and cannot loop.
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            val textData = currentData?.value
            if (textData != null) {
                // Stored text is trimmed while the field keeps the raw text. isFocusRequested
                // becomes true only for non-empty text that differs from the bound text. For
                // example, bound "abc" and typed "abcd" gives true; erasing back to "abc" gives
                // false.
                textData.text = editable.toString().trim()
                currentData?.isFocusRequested = !(textData.text.isNullOrEmpty() || textData.text == titleText)
            } else {
                currentData?.value = TextData(editable.toString().trim())
            }

            // This part is for applying editable format
            if (!isUpdating) {
                // Example: text "-" with intervals [3, 6], after the user types "1234567" (any
                // existing dashes are stripped first). The separator goes in before indexes 3 and
                // 6, giving "123-456-7". Indexes count characters of the stripped string.
                val additionConfig = currentData?.additionConfig
                if (additionConfig != null) {
                    isUpdating = true
                    val targetString = additionConfig.text ?: ""
                    val originalCursorPos = currentData?.value?.text
                    // Removing every separator before reinserting them keeps repeated passes from
                    // doubling the dashes.
                    val originalString = originalCursorPos?.replace(targetString, "") ?: ""

                    val newStringBuilder = StringBuilder()
                    var editableCounter = 0
                    originalString.forEach { char ->
                        if (currentData?.additionConfig?.intervals?.contains(editableCounter) == true) {
                            newStringBuilder.append(targetString)
                        }
                        newStringBuilder.append(char)
                        editableCounter++
                    }
                    // The cursor is forced to the end, so editing in the middle of formatted text
                    // moves the caret.
                    getEditText().setText(newStringBuilder)
                    getEditText().editText.setSelection(getEditText().inputText.length)
                    currentData?.value?.text = newStringBuilder.toString()
                    isUpdating = false
                }
            }
            // Read-only hides the clear icon. With a trailing button, the clear icon and the
            // button swap according to isFocusRequested. Otherwise the clear icon follows whether
            // the raw text is blank.
            if (currentData?.isReadOnly == true) {
                clearIcon.visibility = View.GONE
            } else {
                if (currentData?.rightButton != null) {
                    if (currentData?.isFocusRequested == true) {
                        clearIcon.visibility = View.VISIBLE
                        actionButton.visibility = View.GONE
                    } else {
                        clearIcon.visibility = View.GONE
                        actionButton.visibility = View.VISIBLE
                    }
                } else if (editable.isNullOrBlank()) {
                    clearIcon.visibility = View.GONE
                } else {
                    clearIcon.visibility = View.VISIBLE
                }
            }

            // autoRefresh holds the validation result. It is always true without a regex,
            // otherwise the result of matchesPattern on the stored text, so empty text with a
            // regex is false.
            if (currentData != null)
                currentData?.autoRefresh = if (currentData?.validationRegex != null)
                    matchesPattern(
                        currentData?.validationRegex,
                        Editable.Factory.getInstance()
                            .newEditable(currentData?.value?.text.orEmpty())
                    )
                else true

            // Resets the stroke and hint colours and hides the helper on every edit, before the
            // error check below can show it again.
            refreshColors()

            currentData?.let {
                // Hands the mutated data object to the listener after every edit.
                interaction?.handleFormField(it)
            }
            // Runs after layout, so the end padding reflects whichever of the clear icon, button
            // or progress bar is now visible.
            setupEditTextPaddingDeferred()
            // The error shows while typing only for non-blank text that fails the regex, and only
            // when shouldShowErrorOnChange is true.
            if (!currentData?.value?.text.isNullOrBlank() && (currentData?.autoRefresh != true) && currentData?.shouldShowErrorOnChange == true)
                updateHelperText(currentData?.errorText?.text)
        }
    }

    // region View Interface
    override fun setData(data: TextFieldData?) {
        // A null argument keeps the previous binding untouched. Otherwise every view is rebound in
        // order, and the text is set near the end via setInputText so the watcher is not triggered
        // by the bind.
        if (data == null) return
        currentData = data
        // Snapshot used by the watcher's isFocusRequested comparison.
        titleText = data.value?.text
        // Clears the field before rebinding. setInputText below then sets the new value text
        // anyway.
        if (data.shouldClearField == true) inputField.editText.setText(SpannableStringBuilder(emptyText))
        data.title?.let {
            ViewUtils.setTextData(
                titleView,
                ZTextData.create(23, it, textColorRes = ColorResources.text_box_title)
            )
        } ?: run {
            titleView.visibility = View.GONE
        }

        data.subtitle?.let {
            subtitleView.visibility = View.VISIBLE
            ViewUtils.setTextData(
                subtitleView,
                ZTextData.create(23, it, textColorRes = ColorResources.text_box_subtitle)
            )
        } ?: run { subtitleView.visibility = View.GONE }

        // Without errorText, the helper falls back to a string resource formatted with the
        // placeholder text. The helper stays hidden until updateHelperText shows it.
        val errorTextData = data.errorText
            ?: TextData(resources.getString(StringRes.text_box_invalid_input, currentData?.placeholder?.text))
        ViewUtils.setTextData(
            helperView,
            ZTextData.create(22, errorTextData, textColorRes = ColorResources.text_box_error)
        )

        ViewUtils.setIconData(leadingIcon, data.iconData)

        // Setup icon container
        iconContainer.visibility = currentData?.iconData?.let { View.VISIBLE } ?: View.GONE
        ViewUtils.setRoundedBackground(
            iconContainer,
            ContextCompat.getColor(context, ColorResources.text_box_icon_background),
            cornerRadii,
            ContextCompat.getColor(context, ColorResources.text_box_stroke),
            context.resources.getDimensionPixelSize(DimenRes.text_box_icon_stroke_width)
        )

        // Data setup
        currentData?.rightButton?.let {
            // The button's icon sizes come from the data in dp when given, otherwise from the
            // default button-icon dimension. The button dimension depends on whether the button
            // has text.
            actionButton.visibility = View.VISIBLE
            it.prefixIcon?.apply {
                size = it.prefixIcon?.size.let { iconSize ->
                    if (iconSize != null) ViewUtils.dpToPx(iconSize) else resources.getDimensionPixelSize(DimenRes.text_box_button_icon_size)
                }
            }
            it.suffixIcon?.apply {
                size = it.suffixIcon?.size.let { iconSize ->
                    if (iconSize != null) ViewUtils.dpToPx(iconSize) else resources.getDimensionPixelSize(DimenRes.text_box_button_icon_size)
                }
            }
            actionButton.setButtonData(it, if (it.text.isNullOrEmpty()) DimenRes.text_box_button_icon_only else DimenRes.text_box_button_with_text)
            // A button without a click action loses its press animation.
            if (it.clickAction == null) actionButton.stateListAnimator = null
            // This padding is overwritten right below: auxLayoutConfig or defaultPadding always
            // wins.
            actionButton.setPadding(iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt(), iconPadding.toInt())
        } ?: run { actionButton.visibility = View.GONE }

        currentData?.auxLayoutConfig?.let { ViewUtils.applyLayoutConfig(actionButton, it) } ?: run {
            actionButton.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        }

        // Handle filters
        val filters = ArrayList<InputFilter>()
        filter?.let { filters.add(it) } // Add existing filter if available
        // Filters are only collected here. They are applied only for an active field, and only
        // when the list is non-empty.
        if (data.inputType.equals(capsType, ignoreCase = false)) {
            filters.add(InputFilter.AllCaps())
        }

        inputField.apply {
            val textSize =
                context.resources.getDimension(
                    ZTextView.getTextSizeRes(
                        data.value?.font?.let { ViewUtils.getTextViewType(it) }
                            ?: (data.placeholder?.font?.let { ViewUtils.getTextViewType(it) } ?: 23)
                    )
                )

            // Set the text size of the EditText
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // The text colour comes from data.textColor, with the default text token as fallback.
            setEditTextColor(ViewUtils.resolveColor(context, data.textColor) ?: textColor)

            setupPrefix()

            // An inactive field is not editable and shows the placeholder as its hint when one
            // exists. It skips setupClickBehavior, so the collected filters are not applied.
            if (data.isInactive == true) {
                setEditable(false)
                data.placeholder?.text?.let {
                    hint = it
                    isHintEnabled = true
                } ?: run {
                    hint = ""
                    isHintEnabled = false
                }

            } else {
                setupClickBehavior(data, filters)
                if (filters.isNotEmpty()) inputField.editText.filters = filters.toTypedArray()
            }

            // Applies caps on display too, using the same exact "capitals" comparison as the
            // filter.
            inputField.editText.setAllCaps(data.inputType.equals(capsType, ignoreCase = false))
        }

        // Without a leftIcon code this sets null, removing any start icon from a previous binding.
        inputField.startIconDrawable =
            currentData?.leftIcon?.formattedCode?.let { value ->
                ViewUtils.createIconDrawable(
                    value,
                    currentData?.leftIcon?.size,
                    ViewUtils.resolveColor(context, currentData?.leftIcon?.color),
                    context,
                    inputField
                )
            }

        // Must run before setupEditTextPaddingDeferred. The posted end-padding pass can only widen
        // whatever end padding this sets.
        applyEditTextPadding()
        // With shouldConsumeFocus the field takes focus now, and the keyboard is requested after
        // the default 500 ms delay.
        if (data.shouldConsumeFocus == true) {
            inputField.editText.requestFocus()
            requestFocusDelayed(null)
        } else {
            inputField.editText.clearFocus()
        }

        // Reapplied here because setupInitialViews ran before any data existed.
        ViewUtils.setImeAction(inputField, InputTextData.fromValue(currentData?.imeAction) ?: InputTextData.IME_ACTION_DONE)

        // setInputText detaches the watcher while setting the text, so binding does not write back
        // into the data or call handleFormField.
        setInputText(data.value?.text)

        ViewUtils.bindIcon(trailingIcon, TextStyle.fromIconData(data.rightIconData))
        trailingSpacer.visibility = trailingIcon.visibility

        // The movement method is removed only when the field is both inactive and
        // disableMovementMethod is set.
        inputField.editText.movementMethod = if (data.disableMovementMethod == true && data.isInactive == true) null else ArrowKeyMovementMethod.getInstance()

        setupEditTextPaddingDeferred()

        // These override the single line set in setupInitialViews. Missing values default to one
        // line each.
        inputField.setMinLines(data.minLines ?: 1)
        inputField.setMaxLines(data.maxLines ?: 1)

        // The errorText colour, or the error text colour resource when absent, drives both the
        // error text and the error stroke.
        val borderColor = context?.let { ViewUtils.resolveColor(it, currentData?.errorText?.color) } ?: errorTextColor
        inputField.setErrorTextColor(createStateColorList(borderColor))
        inputField.boxStrokeErrorColor = createStateColorList(borderColor)

        // initialErrorText shows the helper in error state right away. Otherwise the colours start
        // in their normal state.
        val text = data.initialErrorText?.text
        if (data.initialErrorText != null && text != null) {
            updateHelperText(text)
        } else {
            refreshColors()
        }

        inputField.editText.let { editText ->
            // Intercept touch events to prevent parent scrolling when interacting with text field
            editText.setOnTouchListener { v: View, event: MotionEvent ->
                // Disable parent scrolling when touching the text field
                inflatedView.parent?.requestDisallowInterceptTouchEvent(true)

                // Re-enable scrolling when touch is released
                if (event.action == MotionEvent.ACTION_UP) {
                    // Interception is allowed again only on ACTION_UP.
                    inflatedView.parent?.requestDisallowInterceptTouchEvent(false)
                }
                false // Return false to allow normal click handling
            }
        }

        // The hint uses the tint colour when focused and the placeholder colour otherwise, each
        // with its resource fallback.
        val strokeColor = context?.let { ViewUtils.resolveColor(it, currentData?.placeholder?.color) } ?: strokeColor
        val tintColor = context?.let { ViewUtils.resolveColor(it, currentData?.tintColor) } ?: textColor

        // Hint colors
        inputField.setHintTextColor(createStateColorList(strokeColor, tintColor))
    }
    // endregion

    override fun onDetachedFromWindow() {
        // Drops a pending delayed keyboard request, so it cannot fire once the view is off screen.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * In read-only mode every touch is taken by this container, so the edit text and icons inside
     * receive none.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (currentData?.isReadOnly == true) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    // region Setters
    fun setInteraction(listener: AeroBarClickListener?) {
        interaction = listener
    }
    // endregion

    // region Public Methods
    fun setupFocusSearchForImeNext(direction: Int) {
        // Replaces the editor action listener set in setupInitialViews. From then on Done no
        // longer clears focus through it.
        inputField.editText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Find next focusable view; consume the action when it refuses focus
                try {
                    val nextFocus = textView.focusSearch(direction)
                    // The action is consumed only when a next view exists but refuses focus.
                    // Otherwise false lets default handling run. Exceptions from the search are
                    // swallowed.
                    if (nextFocus != null && !nextFocus.requestFocus(direction)) {
                        return@setOnEditorActionListener true
                    }
                } catch (e: Exception) {
                }
            }
            false
        }
    }

    // Widens the end padding so text does not run under the end views
    private fun setupEditTextPaddingDeferred() {
        // Posted so the measured widths come from the next layout pass rather than stale zero
        // sizes.
        post {
            // The current end padding is part of the maximum, so padding only ever grows. Example:
            // container 48, button 40 plus a 12 margin, progress bar 24 and current padding 16
            // give 52.
            val maxWidth = maxOf(
                innerContainer.measuredWidth,
                actionButton.measuredWidth + ((actionButton.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
                progressBar.measuredWidth,
                inputField.editText.paddingEnd
            )

            // Apply the calculated padding if it's different from current
            if (inputField.editText.paddingEnd != maxWidth) {
                inputField.editText.setPadding(
                    inputField.editText.paddingStart,
                    inputField.editText.paddingTop,
                    maxWidth,
                    inputField.editText.paddingBottom
                )
            }
        }
    }

    /**
     * Each missing side in helpTextPadding keeps the edit text's current value. Without
     * helpTextPadding the padding is set to its own current values.
     */
    private fun applyEditTextPadding() {
        inputField.editText?.let { editText ->
            currentData?.helpTextPadding?.let { padding ->
                val left = padding.left ?: editText.paddingStart
                val top = padding.top ?: editText.paddingTop
                val right = padding.right ?: editText.paddingEnd
                val bottom = padding.bottom ?: editText.paddingBottom

                editText.setPadding(left, top, right, bottom)
            } ?: run {
                editText.setPadding(
                    editText.paddingStart,
                    editText.paddingTop,
                    editText.paddingEnd,
                    editText.paddingBottom
                )
            }
        }
    }

    /**
     * The prefix colour falls back to the title colour resource when the data has none.
     */
    private fun applyPrefix(textInputLayout: TextInputLayout, prefixTextData: TextData?) {
        textInputLayout.prefixText = prefixTextData?.text
        val color = textInputLayout.context?.let { ViewUtils.resolveColor(it, prefixTextData?.color) }
            ?: ContextCompat.getColor(textInputLayout.context, ColorResources.text_box_title)
        textInputLayout.setPrefixTextColor(createStateColorList(color))
    }

    /**
     * A non-blank prefix disables the expanded hint, so the hint stays collapsed above the prefix.
     * A blank or missing prefix turns it back on.
     */
    private fun setupPrefix() {
        val prefix = currentData?.prefixText?.text
        if (prefix != null && !prefix.isBlank()) {
            applyPrefix(inputField, currentData?.prefixText)
            val prefixSize = currentData?.prefixText?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(ViewUtils.getTextViewType(it))).toFloat()
            }
            val valueSize = currentData?.value?.font?.let {
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(ViewUtils.getTextViewType(it))).toFloat()
            } ?: context.resources.getDimension(
                ZTextView.getTextSizeRes(currentData?.placeholder?.font?.let { ViewUtils.getTextViewType(it) } ?: 23)
            )
            // The prefix font size wins, then the value font size, then the placeholder font size,
            // then the same default type used for the field itself.
            inputField.prefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixSize ?: valueSize)
            inputField.isExpandedHintEnabled = false
            return
        }
        inputField.isExpandedHintEnabled = true
    }

    /**
     * Three modes. A click action or read-only makes the field a non-typing trigger.
     * clickActionRequestFocus makes it editable only after the first tap. Anything else is a
     * normal editable field.
     */
    private fun setupClickBehavior(data: TextFieldData, filters: ArrayList<InputFilter>) {
        inflatedView.isHapticFeedbackEnabled = true
        inputField.apply {
            // TYPE_NULL stops the keyboard from opening. With a click action that is not
            // read-only, both a click and gaining focus fire the action, so one tap can send it
            // twice.
            if (data.clickAction != null || data.isReadOnly == true) {
                setEditable(false)
                setInputType(InputType.TYPE_NULL)
                hint = data.placeholder?.text ?: ""
                data.clickAction?.let { action ->
                    if (data.isReadOnly != true) {
                        clearIcon.visibility = View.VISIBLE
                        editText.setOnClickListener { _ ->
                            interaction?.handleClickAction(action)
                        }
                        editText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                            if (hasFocus) interaction?.handleClickAction(action)
                        }
                    } else {
                        clearIcon.visibility = View.GONE
                    }
                }
            } else if (data.clickActionRequestFocus != null) {
                // Starts non-editable. The first tap makes the field editable, then sends
                // clickActionRequestFocus.
                hint = data.placeholder?.text ?: ""
                isHintEnabled = true
                setEditable(false)
                editText.setOnClickListener { _ ->
                    setEditable(true)

                    // When the payload removes a snippet, its callback asks for focus and the
                    // keyboard with no delay once the removal is done.
                    val localData = data.clickActionRequestFocus?.payload
                    if (localData is RemoveSnippetItemActionData) {
                        localData.callback = {
                            // Restore focus after snippet removal
                            this@TextBoxSnippet.requestFocusDelayed(0L)
                        }
                    }

                    this@TextBoxSnippet.interaction?.handleClickAction(data.clickActionRequestFocus)
                }

                clearIcon.visibility = View.VISIBLE

                // Alignment logic
                if (currentData?.placeholder != null && !currentData?.placeholder?.alignment.isNullOrEmpty()) {
                    editText.gravity = ViewUtils.getGravity(currentData?.placeholder?.alignment)
                } else editText.gravity = Gravity.NO_GRAVITY

                ViewUtils.applyInputType(inputField, data.inputType)
            } else {
                // A normal editable field shows the clear icon unless shouldShowEndIcon is
                // explicitly false. A null value still shows it.
                hint = data.placeholder?.text ?: ""
                isHintEnabled = true
                setEditable(true)
                if (data.shouldShowEndIcon == false) {
                    clearIcon.visibility = View.GONE
                } else {
                    clearIcon.visibility = View.VISIBLE
                }

                // Alignment logic
                if (currentData?.placeholder != null && !currentData?.placeholder?.alignment.isNullOrEmpty()) {
                    editText.gravity = ViewUtils.getGravity(currentData?.placeholder?.alignment)
                } else editText.gravity = Gravity.NO_GRAVITY

                ViewUtils.applyInputType(inputField, data.inputType)
            }
        }
    }

    /**
     * ColorStateList takes the first state set that matches, so order matters. The empty set at
     * the end is the fallback. Example: focused and enabled gives hover; enabled and unfocused
     * gives normal; disabled gives error. With one argument every state gets the same colour.
     */
    private fun createStateColorList(color: Int, hover: Int = color, normal: Int = color, error: Int = color): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled) to hover,
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled) to normal,
            intArrayOf(android.R.attr.state_active) to color,
            intArrayOf(-android.R.attr.state_enabled) to error,
            intArrayOf() to color
        )

        // Splits the pairs into the parallel arrays the ColorStateList constructor needs.
        val stateArray = states.map { it.first }.toTypedArray()
        val colorArray = states.map { it.second }.toIntArray()

        return ColorStateList(stateArray, colorArray)
    }

    /**
     * Puts the field back in its non-error look. In default-error mode this clears the layout's
     * own error. Otherwise the stroke becomes the default colour when unfocused and the tint
     * colour when focused, and the hint follows placeholder and tint colours.
     */
    fun refreshColors() {
        if (currentData?.shouldUseDefaultError == true) {
            inputField.apply {
                isErrorEnabled = false
                error = null
                helperView.visibility = View.GONE
            }
        } else {
            val globalColor = context?.let { ViewUtils.resolveColor(it, currentData?.tintColor) } ?: textColor
            val defaultColor = defaultTextColor
            val backgroundColor = createStateColorList(defaultColor, globalColor)
            val strokeColorGlobal = getContext()?.let { context ->
                ViewUtils.resolveColor(context, currentData?.placeholder?.color)
            } ?: strokeColor
            val tintColorGlobal = getContext()?.let { context ->
                ViewUtils.resolveColor(context, currentData?.tintColor)
            } ?: textColor

            val strokeColor = createStateColorList(strokeColorGlobal, tintColorGlobal)
            inputField.apply {
                defaultHintTextColor = strokeColor
                defaultHintTextColor = null
                hintTextColor = strokeColor
                setBoxStrokeColorStateList(backgroundColor)
                helperView.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true when a regex is set and the stored text fails it, after showing the helper.
     * Otherwise it resets the colours and returns false. Empty text with a regex fails, because
     * matchesPattern treats blank text as false.
     */
    fun checkValidity(): Boolean {
        val pattern = currentData?.validationRegex

        val text = currentData?.value?.text ?: ""
        if (pattern != null) {
            val editable = Editable.Factory.getInstance().newEditable(text)
            if (!matchesPattern(pattern, editable)) {
                updateHelperText()
                return true
            }
        }
        refreshColors()
        return false
    }

    /**
     * Default-error mode uses the layout's built-in error only when no extraText is given.
     * Otherwise the custom helper view shows, and its text is replaced only by non-blank
     * extraText. Blank extraText keeps the text set in setData.
     */
    fun updateHelperText(extraText: String? = null) {
        if (currentData?.shouldUseDefaultError == true && extraText == null) {
            inputField.apply {
                isErrorEnabled = true
                error = currentData?.errorText?.let { it.text }
                    ?: context.resources.getString(StringRes.text_box_invalid_input, currentData?.placeholder?.text)
                helperView.visibility = View.GONE
            }
        } else {
            // Updates bottom helper text
            if (!extraText.isNullOrBlank()) helperView.setText(extraText)
            // In the custom error path the stroke and focused hint use the error colour, and the
            // border state falls back to the default stroke colour.
            val backgroundColor = createStateColorList(helperColor)
            val borderColor = getContext()?.let { context ->
                ViewUtils.resolveColor(context, currentData?.placeholder?.color)
            } ?: defaultTextColor
            val borderColorState = createStateColorList(borderColor)
            val strokeColor = createStateColorList(helperColor)

            inputField.apply {
                defaultHintTextColor = borderColorState
                defaultHintTextColor = null
                hintTextColor = strokeColor
                setBoxStrokeColorStateList(backgroundColor)
                helperView.visibility = View.VISIBLE
            }

            // A new helper instance is created on each call. The shake runs only when the data
            // asks for it.
            if (currentData?.shouldShowShakeAnimation == true) ShakeAnimationHelper(null).shake(helperView, animationDuration)
        }
    }

    /**
     * A null delay means 500 ms. A pending request is dropped if the view detaches first.
     */
    fun requestFocusDelayed(delay: Long? = null) {
        handler.postDelayed({
            showKeyboard()
        }, delay ?: 500L)
    }

    /**
     * SHOW_IMPLICIT lets the system decline to open the keyboard.
     */
    private fun showKeyboard() {
        inputField?.editText?.requestFocus()
        val imm = inputField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputField.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Turning loading off always shows the button, whether or not the data has a rightButton.
     */
    fun setLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        actionButton.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
    // endregion

    // region Text handling
    private fun setInputText(inputText: String?) {
        // Detaching first keeps this programmatic set from running the watcher's data writes and
        // listener call.
        inputField.removeTextWatcher(textWatcher)

        // Text is applied by clearing, then appending to the existing editable, so the new content
        // keeps the edit text's own editable instance.
        inputText?.let { text ->
            inputField.editText.setText(SpannableStringBuilder(emptyText))
            (inputField.editText.text as? SpannableStringBuilder)?.append(SpannableStringBuilder(text))
        } ?: inputField.editText.setText(SpannableStringBuilder(emptyText))

        // Posted so the selection is applied after the new text has been laid out.
        inputField.editText?.post {
            moveCursorToEnd()
        }

        inputField.setTextWatcher(textWatcher)
    }

    /**
     * An explicit cursorPosition from the data takes priority. It must lie within the text length,
     * or setSelection rejects it. Otherwise the cursor goes to the end.
     */
    private fun moveCursorToEnd() {
        val cursorPosition = currentData?.cursorPosition
        if (cursorPosition != null) {
            inputField.editText.setSelection(cursorPosition.toInt())
            return
        }
        inputField.editText.setSelection(inputField.editText.text?.length ?: 0)
    }

    private fun getActionTracking(): Trackable? {
        return currentData?.rightButton
    }

    /**
     * A null text or null regex with non-blank text counts as valid. Blank text is always invalid.
     * Otherwise the whole text must match, as Regex.matches does. Example: "\d{6}" accepts
     * "560001" but rejects "5600" and "5600012".
     */
    private fun matchesPattern(regexPattern: String?, text: Editable?): Boolean {
        val regex = regexPattern?.let { Regex(it) }

        return if (text != null && regex != null && text.isNotBlank()) {
            // Regex matching when all checks pass
            regex.matches(text)
        } else if (text != null && (text.isBlank() || text.isEmpty())) {
            // Blank text is invalid
            false
        } else {
            // No text or no regex pattern to check against
            true
        }
    }

    /**
     * Reads straight from the field, so it includes separators and untrimmed spaces, unlike
     * currentData.value.text.
     */
    fun getCurrentText(): CharSequence? {
        return inputField.getInputText()
    }

    /**
     * Returns the live bound object that the watcher mutates, not a copy.
     */
    fun getCurrentTextFieldData(): TextFieldData? {
        return currentData
    }

    /**
     * Exposes the inner input field, which the watcher's formatting also uses to rewrite the text.
     */
    fun getEditText(): ZTextInputField {
        return inputField
    }
    // endregion
}
