/*
 * A search bar view that inflates a fixed layout and wraps its EditText with a debounced text
 * watcher. It also manages the icons around the field: a left icon, a clear cross, a mic icon, a
 * filter-count tag, and a right container that shows a Lottie animation, a URL image or a Base64
 * image. Typing flows from the watcher into onSearchTextChanged, which reschedules a 300 ms
 * callback on searchHandler and refreshes the cross and mic. The listener hears the text only
 * after a pause, but hears onTextCleared at once when the field empties. The right container, mic
 * icon and separator are written by setEnableMic, showRightImage and the Lottie callbacks alike,
 * so the last call decides what shows.
 */
package com.zomato.ui.atomiclib.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zomato.sushilib.atoms.views.CornerRadiusView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.AtomDefaults
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.LayoutResources
import com.zomato.ui.atomiclib.AtomStrings
import com.zomato.ui.atomiclib.ViewIds
import com.zomato.ui.atomiclib.AtomStyleable
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setLayoutMargins

/**
 * The cornerRadius override only reads and writes the inherited CornerRadiusView property, adding
 * no behaviour of its own.
 */
open class VSearchBar : LinearLayout, CornerRadiusView {
    override var cornerRadius: Float
        get() = super.cornerRadius
        set(f) {
        super.cornerRadius = f
    }

    private val vsearchParent: LinearLayout
    private val editTextFrame: FrameLayout
    private val editText: EditText
    private val autoCompleteText: ZTextView
    private val iconCross: ZIconFontTextView
    private val micIcon: ZIconFontTextView
    private val leftIcon: ZIconFontTextView
    private val appliedFiltersTag: ZTag
    private val rightFilterIcon: ZIconFontTextView
    private val rightFilterContainer: LinearLayout
    private val progressBar: ProgressBar
    /**
     * Holds only the pending debounced text callback; every text change clears everything posted
     * here before scheduling again.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * The requested mic state; updateMicVisibility shows the icon only when this is true and input
     * is not disabled.
     */
    private var micEnabled = false
    /**
     * Kept so getHint can return what setHint last applied to the EditText.
     */
    private var hint: String? = null
    private val micSeparator: ZSeparator
    private val lottieView: ZLottieAnimationView
    private val viewFlipper: ZViewFlipper
    private val rightContainer: FrameLayout
    private val rightImage: ZRoundedImageView

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    /**
     * All four constructors end here; property initializers such as textWatcher and
     * animationHandler have already run, so the body can use them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // A missing hint attribute becomes an empty string, and autoStart defaults to true when
        // the attribute is absent.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AtomStyleable.VSearchBar, defStyleAttr, defStyleRes)
        val hint = typedArray.getString(com.zomato.ui.atomiclib.AtomStyleable.VSearchBar_hint) ?: ""
        val autoStartAnimation = typedArray.getBoolean(com.zomato.ui.atomiclib.AtomStyleable.VSearchBar_autoStart, true)
        typedArray.recycle()

        // Inflates with attachToRoot true, so the findViewById calls below resolve children of
        // this view; they must come after this line.
        LayoutInflater.from(context).inflate(com.zomato.ui.atomiclib.LayoutResources.layout_v_search_bar, this, true)

        editText = findViewById(com.zomato.ui.atomiclib.ViewIds.search_edit_text)
        autoCompleteText = findViewById(com.zomato.ui.atomiclib.ViewIds.auto_complete_text)
        editTextFrame = findViewById(com.zomato.ui.atomiclib.ViewIds.edit_text_frame)
        iconCross = findViewById(com.zomato.ui.atomiclib.ViewIds.icon_cross)
        micIcon = findViewById(com.zomato.ui.atomiclib.ViewIds.mic_icon)
        micSeparator = findViewById(com.zomato.ui.atomiclib.ViewIds.mic_separator)
        leftIcon = findViewById(com.zomato.ui.atomiclib.ViewIds.left_icon)
        progressBar = findViewById(com.zomato.ui.atomiclib.ViewIds.progress_bar)
        rightFilterContainer = findViewById(com.zomato.ui.atomiclib.ViewIds.right_filter_container)
        rightFilterIcon = findViewById(com.zomato.ui.atomiclib.ViewIds.right_filter_icon)
        appliedFiltersTag = findViewById(ViewIds.applied_filters_tag)
        vsearchParent = findViewById(com.zomato.ui.atomiclib.ViewIds.vsearch_parent)
        viewFlipper = findViewById(ViewIds.view_flipper)
        rightContainer = findViewById(com.zomato.ui.atomiclib.ViewIds.right_container)
        rightImage = findViewById(com.zomato.ui.atomiclib.ViewIds.right_image)
        lottieView = findViewById(com.zomato.ui.atomiclib.ViewIds.right_lottie)

        iconCross.contentDescription = resources.getString(com.zomato.ui.atomiclib.AtomStrings.clear_search)
        rightContainer.contentDescription = resources.getString(AtomStrings.right_action_description)
        rightFilterContainer.contentDescription = resources.getString(AtomStrings.right_action_description)

        // The same watcher instance is removed and re-added in onAttachedToWindow, so attaching
        // never leaves two registrations.
        editText.addTextChangedListener(textWatcher)
        setHint(hint)
        viewFlipper.setAutoStart(autoStartAnimation)

        iconCross.setOnClickListener { onClearClicked() }
        leftIcon.setOnClickListener { onLeftIconClick() }
        autoCompleteText.setCompoundDrawablePadding(ViewUtils2.getDimenPx(context, AtomicConstants.search_bar_drawable_padding))
        // Applies the default rounded background, stroke, elevation and left-icon padding, with
        // every argument left at its default.
        setRoundedCornersWithElevation()
    }

    /**
     * Null colours fall back to the surface colour token and the default stroke colour.
     * strokeWidth is in pixels, while the other three are dimension resource ids that are resolved
     * inside.
     */
    open fun setRoundedCornersWithElevation(
        bgColor: Int? = null,
        strokeColor: Int? = null,
        strokeWidth: Int = context.resources.getDimensionPixelSize(AtomicConstants.search_bar_stroke_width),
        cornerRadiusRes: Int = AtomicConstants.search_bar_spacing_default,
        elevationRes: Int = AtomicConstants.search_bar_spacing_small,
        leftIconPaddingRes: Int = AtomicConstants.search_bar_spacing_small
    ) {
        // The outer view gets a flat colour, while the rounded shape and shadow are drawn on
        // vsearchParent.
        background = null
        setBackgroundColor(context.resources.getColor(AtomDefaults.search_bar_background))

        vsearchParent.apply {
            ViewUtils2.setRoundedBackground(
                this,
                bgColor ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
                context.resources.getDimension(cornerRadiusRes),
                strokeColor ?: context.resources.getColor(AtomDefaults.search_bar_stroke),
                strokeWidth
            )
            ViewUtils2.setElevationWithShadowColors(vsearchParent, context.resources.getDimension(elevationRes), ContextCompat.getColor(context, AtomDefaults.search_bar_ambient_shadow), ContextCompat.getColor(context, AtomDefaults.search_bar_spot_shadow))
        }

        // The same pixel offset is applied to all four sides of the left icon.
        setLeftIconPadding(context.resources.getDimensionPixelOffset(leftIconPaddingRes))
    }

    /**
     * A null icon uses GONE, so the left icon takes no space in the row.
     */
    fun setupLeftIcon(iconFontData: IconData?) {
        if (iconFontData != null) {
            leftIcon.visibility = View.VISIBLE
            ViewUtils2.setIconData(leftIcon, iconFontData)
        } else {
            leftIcon.visibility = View.GONE
        }
    }

    fun setEnableMic(enable: Boolean) {
        micEnabled = enable
        updateMicVisibility()
    }

    /**
     * Does nothing while input is disabled, leaving the right container as it was. AnimationData
     * wins over the static image; when it is present, this call does not show the image.
     */
    private fun bindRightImage(right: AnimationData?, rightImage: ZRoundedImageView, rightData: ImageData?, onCompletion: () -> Unit) {
        if (isInputDisabled) return

        // Sets isTracked, so binding the same ImageData object again skips the impression call.
        if (rightData == null || !rightData.isTracked) {
            AtomicLibInit.getAnalyticsProvider()?.trackImpression(rightData)
            rightData?.isTracked = true
        }

        if (right != null) {
            playRightAnimation(right, rightImage, onCompletion)
        } else {
            showRightImage(rightImage, rightData)
        }
    }

    /**
     * A URL is tried before a Base64 string. Either case turns the mic off, shows the separator
     * and tightens the cross's end margin, because the right slot is now taken by the image.
     */
    private fun showRightImage(rightImage: ZRoundedImageView, rightData: ImageData?) {
        lottieView.visibility = View.GONE
        if (rightData == null) {
            rightImage.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            return
        }
        when {
            !rightData.url.isNullOrBlank() -> {
                setEnableMic(false)
                rightContainer.visibility = View.VISIBLE
                rightImage.visibility = View.VISIBLE
                micSeparator.visibility = View.VISIBLE
                ViewUtils2.setMarginsRes(iconCross, end = AtomicConstants.search_bar_spacing_compact)
                ViewUtils2.loadImage(rightImage, rightData)
                // Both size arguments use the same dimension resource, passed with rightData.
                rightImage.setImageSize(rightData, AtomicConstants.search_bar_right_image_size, AtomicConstants.search_bar_right_image_size)
            }

            !rightData.base64Image.isNullOrBlank() -> {
                setEnableMic(false)
                rightContainer.visibility = View.VISIBLE
                rightImage.visibility = View.VISIBLE
                micSeparator.visibility = View.VISIBLE
                ViewUtils2.setMarginsRes(iconCross, end = AtomicConstants.search_bar_spacing_compact)
                // Base64.decode throws IllegalArgumentException on malformed input. In that case
                // the string is logged and only the container is hidden.
                try {
                    val imageInBytes = Base64.decode(rightData.base64Image, Base64.DEFAULT)
                    val image = BitmapFactory.decodeByteArray(imageInBytes, 0, imageInBytes.size)
                    rightImage.setImageBitmap(image)
                } catch (e: IllegalArgumentException) {
                    AtomicLibInit.logException(Exception("Search Bar Right Image Decoding Failure", Exception(rightData.base64Image, e)))
                    rightContainer.visibility = View.GONE
                }
            }

            else -> {
                rightContainer.visibility = View.GONE
                rightImage.visibility = View.GONE
                micSeparator.visibility = View.GONE
            }
        }
    }

    /**
     * Three paths race here: the failure listener, a 1500 ms fallback and the composition-loaded
     * listener. Whichever runs first removes the others' hooks and calls onCompletion, so each
     * bind normally completes once.
     */
    private fun playRightAnimation(right: AnimationData?, rightImage: ZRoundedImageView, onCompletion: () -> Unit) {
        if (right == null) {
            lottieView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            return
        }
        // Clears the previous bind's loaded listeners, its pending fallback and any running
        // animation, so an earlier composition cannot act on this bind.
        lottieView.removeAllLottieOnCompositionLoadedListener()
        animationHandler.removeCallbacksAndMessages(null)
        lottieView.cancelAnimation()

        // A non-blank URL takes precedence; otherwise the composition is loaded from the asset
        // named by imageName.
        val composition = if (!right.url.isNullOrBlank()) {
            LottieCompositionFactory.fromUrl(lottieView.context, right.url)
        } else {
            LottieCompositionFactory.fromAsset(lottieView.context, right.imageName)
        }
        // Declared before the lambda so the listener can remove itself, and the other paths can
        // remove it, once it is assigned below.
        var failureListener: LottieListener<Throwable>? = null
        val listener = LottieListener<Throwable> { e ->
            animationHandler.removeCallbacksAndMessages(null)
            lottieView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            lottieView.removeAllLottieOnCompositionLoadedListener()
            failureListener?.let { composition.removeFailureListener(it) }
            onCompletion()
        }
        failureListener = listener
        composition.addFailureListener(listener)

        // fallback when the lottie animation dont generate error, clear out the task
        animationHandler.postDelayed({
            // Runs 1500 ms after setup unless the loaded or failure path cleared animationHandler
            // first. It then hides the whole right slot as if loading had failed.
            animationHandler.removeCallbacksAndMessages(null)
            lottieView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE
            lottieView.removeAllLottieOnCompositionLoadedListener()
            composition.removeFailureListener(failureListener)
            onCompletion()
        }, 1500)

        // Fires once lottieView receives a composition through setComposition in the result
        // listener below.
        lottieView.addLottieOnCompositionLoadedListener {
            // The animation takes the right slot, so the mic is switched off before the slot is
            // made visible.
            setEnableMic(false)
            animationHandler.removeCallbacksAndMessages(null)
            lottieView.removeAllLottieOnCompositionLoadedListener()
            composition.removeFailureListener(failureListener)
            rightContainer.visibility = View.VISIBLE
            lottieView.visibility = View.VISIBLE
            micSeparator.visibility = View.VISIBLE
            rightImage.visibility = View.GONE
            ViewUtils2.setMarginsRes(iconCross, end = AtomicConstants.search_bar_spacing_compact)
            // RESTART makes each repetition start again from the first frame.
            lottieView.repeatMode = ValueAnimator.RESTART
            // Example: repeat false gives 0. If repeat is true or null and
            // right.repeatCount is null, this gives ValueAnimator.INFINITE.
            lottieView.setRepeatCount(if (right.repeat == false) 0 else right.repeatCount ?: ValueAnimator.INFINITE)
            // Plays (or resumes) the animation on each bind until the configured repeat count is reached
            if (right.animate == true) {
                // repeatCount is a field shared by every bind, starting at -1, and only this
                // branch increments it. Example: with right.repeatCount of 2, the binds at counter
                // -1, 0 and 1 play (the first via playAnimation(), later ones via resumeAnimation()),
                // and the fourth bind calls cancelAnimation(). A null repeat count caps at Int.MAX_VALUE.
                if (repeatCount < (right.repeatCount ?: Int.MAX_VALUE)) {
                    if (repeatCount == -1) {
                        lottieView.playAnimation()
                    } else {
                        lottieView.resumeAnimation()
                    }
                    repeatCount++
                } else {
                    lottieView.cancelAnimation()
                }
            } else {
                lottieView.cancelAnimation()
            }
            // Called whether the animation played, resumed or was cancelled.
            onCompletion()
        }
        try {
            // An exception while registering the result listener hides the right slot. Only an
            // exception that has a cause is logged, wrapped in LottieCompositionException.
            composition.addListener { rightComposition -> lottieView.setComposition(rightComposition) }
        } catch (e: Exception) {
            lottieView.visibility = View.GONE
            rightContainer.visibility = View.GONE
            micSeparator.visibility = View.GONE

            e.cause?.let {
                AtomicLibInit.logException(
                    LottieCompositionException("Search bar lottie crash", it)
                )
            }
        }
    }

    /**
     * Enabling the mic forces the right container visible and hides the Lottie view and right
     * image, displacing them. The else branch hides only the mic icon and restores the default
     * cross margin; container and separator keep their state. This runs on every text change.
     */
    private fun updateMicVisibility() {
        if (micEnabled && !isInputDisabled) {
            rightContainer.visibility = View.VISIBLE
            micIcon.visibility = View.VISIBLE
            micSeparator.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
            rightImage.visibility = View.GONE
            ViewUtils2.setMarginsRes(iconCross, end = AtomicConstants.search_bar_spacing_compact)
        } else {
            micIcon.visibility = View.GONE
            ViewUtils2.setMarginsRes(iconCross, end = AtomicConstants.search_bar_spacing_default)
        }
    }

    /**
     * Saves the text first so the empty-text path reports it. Example: with "pizza" typed, a tap
     * sets lastText to "pizza", setText("") reaches onSearchTextChanged with "", and the listener
     * gets onTextCleared("pizza").
     */
    private fun onClearClicked() {
        lastText = getText()
        editText.setText("")
        autoCompleteText.setText("")
    }

    /**
     * Both an empty field and disabled input hide the cross with GONE.
     */
    open fun updateClearIcon() {
        iconCross.visibility = if (isInputDisabled || TextUtils.isEmpty(getText())) View.GONE else View.VISIBLE
    }

    private fun onLeftIconClick() {}

    /**
     * The filter spacing applies only while a count is shown; otherwise the tag gets the compact
     * start margin.
     */
    private fun updateFilterTagStyle(hasFilters: Boolean) {
        val startMargin = if (hasFilters) AtomicConstants.search_bar_spacing_filter else AtomicConstants.search_bar_spacing_compact
        ViewUtils2.setMarginsRes(appliedFiltersTag, start = startMargin)
    }

    /**
     * Null, zero or negative counts hide the tag. Example: 3 shows the tag with the text "3" and
     * the filter start margin.
     */
    fun setAppliedFiltersCount(count: Int?) {
        if (count != null && count > 0) {
            updateFilterTagStyle(true)
            appliedFiltersTag.visibility = View.VISIBLE
            appliedFiltersTag.setText(count.toString())
        } else {
            updateFilterTagStyle(false)
            appliedFiltersTag.visibility = View.GONE
        }
    }

    fun setRightFilterClickListener(clickListener: View.OnClickListener) {
        rightFilterContainer.setOnClickListener(clickListener)
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun setHint(hint: String) {
        this.hint = hint
        editText.hint = hint
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setHintColor(color: Int) {
        editText.setHintTextColor(color)
    }

    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    fun setIconColor(color: Int) {
        leftIcon.setTextColor(color)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Unlike setText, this moves the cursor to the end of the new text.
     */
    fun setInputFieldText(text: CharSequence) {
        editText.setText(text)
        editText.setSelection(editText.length())
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the view's
     * resources.
     */
    fun setIconColorRes(res : Int) {
        leftIcon.setTextColor(context.resources.getColor(res))
    }

    fun setLeftIcon(icon: String?) {
        leftIcon.text = icon
    }

    fun setLeftIconBackground(drawable: Drawable) {
        leftIcon.background = drawable
    }

    fun setLeftIconPadding(padding: Int) {
        leftIcon.setPadding(padding, padding, padding, padding)
    }

    fun setSelection(index: Int) {
        editText.setSelection(index)
    }

    /**
     * A single instance, so the remove and add calls in the attach and detach hooks all refer to
     * the same watcher.
     */
    private val textWatcher = DebounceTextWatcher()

    /**
     * The text reported by onTextCleared. It is written by beforeTextChanged on deletions and by
     * onClearClicked.
     */
    private var lastText: String = ""
    /**
     * Delay in milliseconds, used both for the debounced search callback and for the deletion
     * window.
     */
    private var debounceDelay = 300L
    /**
     * Used only as a timer: a pending empty message 0 marks an open deletion window. Handler's
     * default handleMessage does nothing when it arrives.
     */
    private val debounceHandler = Handler(Looper.getMainLooper())

    /** Told of the searched text once typing pauses, of a cleared field and of a tap on the bar. */
    interface OnTextChangeListener {
        fun onTextChanged(text: String)
        fun onTextCleared(clearedText: String)
        fun onSearchBarClicked()
    }

    /**
     * May be null, in which case text events are dropped.
     */
    private var onTextChangeListener: OnTextChangeListener? = null

    private fun getOnTextChangeListener(): OnTextChangeListener? {
        return onTextChangeListener
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        onTextChangeListener = listener
    }

    /**
     * An inner class, so it reads and writes the bar's lastText and handlers directly.
     */
    inner class DebounceTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Text is being deleted: remember the text before the first deletion in the debounce window
            if (after < count && !debounceHandler.hasMessages(0)) {
                lastText = s?.toString() ?: ""
                debounceHandler.sendEmptyMessageDelayed(0, debounceDelay)
                getOnTextChangeListener()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every edit is forwarded, including programmatic setText calls.
            onSearchTextChanged(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Read by bindRightImage, updateMicVisibility and updateClearIcon; while true, the clear cross
     * and mic stay hidden and right-image binds are skipped.
     */
    private var isInputDisabled = false

    private fun onSearchTextChanged(s: String?) {
        // Each change cancels the pending debounced call. Example: typing "a" then "b" within 300
        // ms yields one onDebouncedTextChanged("ab"). Empty text schedules nothing: clearing
        // the field cancels and tells the listener what was cleared.
        searchHandler.removeCallbacksAndMessages(null)
        // takeIf turns empty text into null, sending control to the elvis branch; postDelayed
        // returns a non-null Boolean, so the non-empty path never reaches it.
        s?.takeIf { it.isNotEmpty() }?.let {
            searchHandler.postDelayed({ onDebouncedTextChanged(it) }, debounceDelay)
        } ?: getOnTextChangeListener()?.onTextCleared(lastText)
        // The cross and mic are refreshed on every change, not after the debounce.
        updateClearIcon()
        updateMicVisibility()
    }

    private fun onDebouncedTextChanged(text: String) {
        // Runs on the main looper once the delay passes without another change.
        getOnTextChangeListener()?.onTextChanged(text)
    }

    fun setAutoCompleteText(data: TextData?) {
        if (data != null) {
            autoCompleteText.visibility = View.VISIBLE
            // maxLines falls back to 2 when the data gives no numberOfLines; the text colour is
            // always the auto-complete default.
            ViewUtils2.setTextData(autoCompleteText, TextData2.TextDataBuilder.create(24, data, colorResId = AtomDefaults.search_auto_complete_text, maxLines = data.numberOfLines ?: 2))
        } else {
            autoCompleteText.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps the watcher registered at most once across repeated attaches.
        editText.removeTextChangedListener(textWatcher)
        editText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending debounced callback and the animation fallback, so neither reaches
        // the listener or views after detaching.
        searchHandler.removeCallbacksAndMessages(null)
        animationHandler.removeCallbacksAndMessages(null)
        lottieView.removeAllLottieOnCompositionLoadedListener()
        editText.removeTextChangedListener(textWatcher)
    }

    fun setEditTextFocus(focus: Boolean) {
        if (focus) {
            editText.requestFocus()
        } else {
            editText.clearFocus()
        }
    }

    fun getText(): String {
        return ListUtils2.getSafeString(editText.text?.toString())
    }

    fun getEditText(): EditText {
        return editText
    }

    fun getAutoCompleteTextView(): TextView {
        return autoCompleteText
    }

    fun getEditTextFrameLayout(): FrameLayout {
        return editTextFrame
    }

    fun getHint(): String? {
        return hint
    }

    protected fun getIconCross(): ZIconFontTextView {
        return iconCross
    }

    fun getMicView(): View {
        return micIcon
    }

    fun getViewFlipper(): ZViewFlipper {
        return viewFlipper
    }

    protected fun getVsearchParent(): LinearLayout {
        return vsearchParent
    }

    public fun setRightContainerData(data: SearchBarRightContainerData?) {
        if (data != null) {
            // Each tap reports a click for the right image to the analytics provider, when one is
            // present.
            rightContainer.setOnClickListener {
                AtomicLibInit.getAnalyticsProvider()?.trackClick(data.rightImage)
            }
            // The completion callback is empty, so nothing runs after the image or animation
            // settles.
            bindRightImage(data.rightImage?.animationData, rightImage, data.rightImage) {
            }
        } else {
            // Only the container is hidden; the separator and mic keep their current state.
            rightContainer.visibility = View.GONE
        }
    }

    fun setParentContainerMargin(layoutConfigData: LayoutConfigData) {
        vsearchParent.setLayoutMargins(layoutConfigData)
    }

    fun setMic(block: () -> Unit) {
        // Sets only the tap action; whether the mic shows is governed by setEnableMic.
        micIcon.setOnClickListener {
            block()
        }
    }

    fun setMicIconColor(color: Int) {
        micIcon.setTextColor(color)
    }

    fun setMicIconColorRes(color: Int) {
        micIcon.setTextColor(context.resources.getColor(color))
    }

    fun setMicSeparatorColor(color: Int) {
        micSeparator.setSeparatorColor(color)
    }

    /**
     * Turns the field into a tap target: no keyboard input type, no focus and no cursor. A null
     * listener leaves taps with no action.
     */
    fun setDisabledWithClickListener(click: View.OnClickListener?) {
        editText.inputType = InputType.TYPE_NULL
        editText.isFocusable = false
        editText.isCursorVisible = false
        editText.setOnClickListener {
            click?.onClick(editText)
        }
    }

    fun setAccessibilityVoiceOver(text : String?) {
        // The delegate makes screen readers announce the given text for the field instead of its
        // contents.
        editText.accessibilityDelegate = AccessibilityDescriptionDelegate(text)
        // The left icon and the whole bar get the same description.
        leftIcon?.contentDescription = text
        contentDescription = text
    }

    class AccessibilityDescriptionDelegate(private val description: String?) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Set after the default initialisation, so it replaces the node text; a null
            // description clears it.
            info.text = description
        }
    }

    /**
     * Holds only the 1500 ms animation fallback; each animation path and onDetachedFromWindow
     * clear it.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * -1 means no bind has played yet, which makes the next play use playAnimation rather than
     * resumeAnimation.
     */
    private var repeatCount = -1
}
