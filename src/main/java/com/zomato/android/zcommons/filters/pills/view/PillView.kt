/*
 * Draws one filter pill from a PillData whose filterItem is either a FilterItem (a filter chip
 * with optional image, Lottie animation, tooltip and guided tour) or a FilterButtonState (a rail
 * button with a count badge or a toggle). setData is the entry point: it stores the data, sends it
 * to bindFilterItem or bindRailItem, and then sets elevation, background, enabled state, the
 * corner array and tint, and starts or cancels the border animator. onDrawForeground paints the
 * optional gradient border using the shared path, paint, bounds and corners, plus the
 * borderGradient that the animator callback keeps updating. Clicks, tracking, tooltips and guided
 * tours go out through PillListener, and a main-thread handler times the tooltip between bind,
 * payload and detach.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.airbnb.lottie.LottieDrawable
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.FontRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.StyleRes
import com.zomato.android.zcommons.ThemeColorRes
import com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer.StatePayload
import com.zomato.android.zcommons.filters.utils.FilterClickUtils
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.utils.ScrollUtils
import com.zomato.android.zcommons.utils.ThemeWrapperUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.CountDrawable
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.lib.utils.PillViewUtils

import java.lang.ref.WeakReference

/**
 * The listener can come in through the constructor or through setPillListener later; every
 * callback site reads it at call time, so replacing it affects later events only.
 */
class PillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: PillListener? = null
) : FrameLayout(context, attrs, defStyleAttr), WindowAttachmentListener, DataConsumer<PillData> {

    /**
     * Set only when the bound filterItem is a FilterItem, and read by attach tracking, the tooltip
     * and accessibility text; a FilterButtonState bind leaves it unchanged.
     */
    private var item: FilterItem? = null
    /**
     * The last PillData passed to a non-null setData; padding, corner radius and border colour
     * getters read it on every access.
     */
    var currentData: PillData? = null
        private set

    /**
     * Cached gradient reused by onDrawForeground; setData resets it to null and the border
     * animator replaces it through updateGradient.
     */
    var borderGradient: LinearGradient? = null
    /**
     * Border animation started in setData and cancelled on detach, or on a rebind whose border has
     * no animation config.
     */
    private var borderAnimatorSet: AnimatorSet? = null
    /**
     * The same ZButton as pillButton, with the corner radius applied on first access;
     * defaultCornerRadius is evaluated once at that moment, so later data changes do not reapply
     * it through this property.
     */
    val zPillButton: ZButton by lazy { pillButton.apply { setCornerRadius(defaultCornerRadius) } }

    /**
     * Kotlin runs initializers in declaration order, so the layout must be inflated here, before
     * the findViewById properties below look up their children.
     */
    init {
        View.inflate(context, LayoutRes.N, this)
    }

    /**
     * These lookups rely on the inflation in the init block above; declared earlier, they would
     * find nothing.
     */
    val pillButton: ZButton = findViewById(IdRes.Y4)
    val pillButtonContainer: LinearLayout = findViewById(IdRes.Z4)
    val pillImage: ZRoundedImageView = findViewById(IdRes.a5)
    private val pillAnimation: ZLottieAnimationView = findViewById(IdRes.b5)
    /**
     * Recomputed on each read: a CountProvider filterItem with a non-null count makes that count,
     * converted to pixels, the radius; otherwise a dimension resource is used.
     */
    val defaultCornerRadius : Int
        get() {
            // The safe cast yields null for data that does not implement CountProvider, so those
            // items fall through to the resource radius.
            val countProvider = currentData?.filterItem as? CountProvider
            countProvider?.count?.let {
                return ViewUtils2.toIntPx(it.toFloat())
            }
            return ViewUtils2.getDimenPx(context, DimenRes.M0)
        }
    /**
     * Paddings are resolved once at construction and shared by both bind paths, which add them to
     * layoutConfig paddings.
     */
    private val imagePadding = AtomicLibInit.getDimensionPixelOffset(DimenRes.d1)
    private val textPadding = AtomicLibInit.getDimensionPixelOffset(DimenRes.a1)

    private val verticalPadding= AtomicLibInit.getDimensionPixelOffset(DimenRes.h1)
    private val horizontalPadding= AtomicLibInit.getDimensionPixelOffset(DimenRes.u)

    /**
     * The themed context supplies the font used by count badges.
     */
    val contextThemeWrapper: ContextThemeWrapper = ThemeWrapperUtils.wrap(context, StyleRes.a)
    val paintTypeface: Typeface? = ResourcesCompat.getFont(contextThemeWrapper, FontRes.b)
    /**
     * Fallback order: the FilterButtonState borderColor, then the FilterItem's colorConfig
     * defaultBorderColor, then a fixed grey 200 ColorData, so the value is never null.
     */
    private val defaultBorderColor: ColorData
        get() = (currentData?.filterItem as? FilterButtonState)?.borderColor
            ?: (currentData?.filterItem as? FilterItem)?.colorConfig?.defaultBorderColor
            ?: ColorData(type = "grey", tint = "200")

    /**
     * The three icon builders differ in glyph string key and size resource; setupButtonStyle picks
     * suffix icon sizes that match these same k1, m1 and l1 dimensions.
     */
    private fun createSolidDrawable(color: Int): Drawable {
        return IconDrawable.Builder(context)
            .setIcon(AtomicLibInit.getString(AerobarStringKeys.D))
            .setColor(color)
            .setSize(AtomicLibInit.getDimensionPixelOffset(DimenRes.k1))
            .build()
    }

    private fun createOutlineDrawable(color: Int): Drawable {
        return IconDrawable.Builder(context)
            .setIcon(AtomicLibInit.getString(AerobarStringKeys.B))
            .setColor(color)
            .setSize(AtomicLibInit.getDimensionPixelOffset(DimenRes.m1))
            .build()
    }

    /**
     * Built like the others, then given a SRC_IN colour filter so that every painted pixel of the
     * icon takes exactly the given colour.
     */
    private fun createTintedDrawable(color: Int): Drawable {
        val drawable = IconDrawable.Builder(context)
            .setIcon(AtomicLibInit.getString(AerobarStringKeys.E))
            .setColor(color)
            .setSize(AtomicLibInit.getDimensionPixelOffset(DimenRes.m1))
            .build()
        drawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
        return drawable
    }

    /**
     * Returns null when the IconData has no code; otherwise the icon always uses the
     * ThemeColorRes.q colour, whatever colour IconData carries.
     */
    private fun createIconDrawable(iconData: IconData): Drawable? {
        val code = iconData.code ?: return null
        return IconDrawable.Builder(context)
            .setIcon(code)
            .setColor(ResourceUtils.getColor(ThemeColorRes.q))
            .setSize(AtomicLibInit.getDimensionPixelOffset(DimenRes.l1))
            .build()
    }

    /**
     * Gives null for a null, zero or negative count, so only positive counts show a badge; for
     * example, 3 becomes a badge with the text "3".
     */
    private fun createCountDrawable(
        count: Int?,
        textColor: Int,
        backgroundColor: Int
    ): Drawable? {
        return count?.takeIf { it > 0 }?.let {
            CountDrawable.Builder(context)
                .setText(it.toString())
                .setTextSizeRes(DimenRes.j1)
                .setTextColor(textColor)
                .setBackgroundColor(backgroundColor)
                .setTypeface(paintTypeface)
                .build()
        }
    }

    /**
     * Passed as the scale to every PillViewUtils.loadImage call in this view.
     */
    private val imageScale = 1f

    /**
     * Path, bounds, paint and corners are reused across onDrawForeground calls and handed to
     * ViewUtils2.drawBorder, so no new objects are allocated per frame.
     */
    val path = Path()
    val bounds = Rect()
    val paint =
        Paint().apply {
            style = Paint.Style.STROKE
        }
    /**
     * Eight radius values; setData fills all of them with defaultCornerRadius before the border is
     * drawn.
     */
    val corners =
        floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f,
            0f
        )

    /**
     * Bound to the main looper, so the tooltip runnable runs on the UI thread; tooltipRunnable is
     * one instance, which lets removeCallbacks find it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tooltipRunnable = Runnable { showTooltip() }

    /**
     * Stays -1 until the first setData; after a successful bind it holds the hash of the bound
     * filterItem.
     */
    var currentDataHashCode: Int = -1
        private set

    /**
     * Runs the item-tracking callback at most once per FilterItem, because the item's isTracked
     * flag is set right after reporting; the guided tour request is sent on every attach.
     */
    override fun onAttachToWindow() {
        item?.let {
            // Tracking needs both an untracked item and a non-null trackingDataList.
            if (it.isTracked.not() && item!!.trackingDataList != null) {
                listener?.onItemTracked(item!!)
                item?.isTracked = true
            }
            // The button is passed as a WeakReference, so the receiver cannot keep the view alive.
            if (item?.guidedTourData != null) {
                listener?.onGuidedTourRequested(WeakReference(zPillButton), item?.guidedTourData)
            }
        }
    }

    /**
     * Stops the border animator and tooltip when the view leaves the window, so neither fires on a
     * detached view.
     */
    override fun onDetachFromWindow() {
        borderAnimatorSet?.cancel()
        cancelTooltip()
        // Passing null removes every pending callback and message on this handler, not just the
        // tooltip runnable.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * A true payload restarts the tooltip countdown and a false one drops any pending tooltip.
     */
    fun onTooltipPayload(statePayload: StatePayload) {
        if (statePayload.value) {
            scheduleTooltip()
        } else {
            cancelTooltip()
        }
    }

    /**
     * Nothing is tracked unless isTrackingEnabled is exactly true; data with trackingData goes to
     * the listener, and other data goes to the global tracking provider, if there is one.
     */
    private fun trackClick(trackable: Trackable, pillData: PillData?) {
        if (pillData != null && pillData.isTrackingEnabled == true) {
            if (pillData.trackingData != null) {
                listener?.onPillTracked(pillData, trackable)
            } else {
                AtomicLibInit.getTrackingProvider()?.trackClick(trackable)
            }
        }
    }

    /**
     * Three cases: enabled and removable clears all three backgrounds; enabled and not removable
     * paints a rounded, stroked rectangle; disabled paints a rounded background and desaturates
     * the image.
     */
    private fun applyBackground(pillData :PillData) {
        val defaultRad = defaultCornerRadius.toFloat()

        if (pillData.isDisabled != true) {
            // Removable pills get no background on the root, the container or the button.
            if (pillData.removable == true) {
                background = null
                pillButtonContainer.background = null
                zPillButton.background=null
            }
            else {
                // Each colour chain tries the FilterButtonState field, then the FilterItem
                // colorConfig default; the safe casts mean only one of them can match for a given
                // filterItem.
                val backgroundColor =
                    ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterButtonState)?.bgColor)
                        ?: ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterItem)?.colorConfig?.defaultBgColor)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                val strokeColor =
                    ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterButtonState)?.borderColor)
                        ?: ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterItem)?.colorConfig?.defaultBorderColor)
                        ?: ThemeColors.getColor(context, ColorRes.z)
                ViewUtils2.setBackgroundWithCornerRadii(
                    this,
                    backgroundColor,
                    floatArrayOf(defaultRad, defaultRad, defaultRad, defaultRad, defaultRad, defaultRad, defaultRad, defaultRad),
                    strokeColor,
                    AtomicLibInit.getDimensionPixelOffset(DimenRes.G).toFloat()
                )
            }
            // The enabled path clears any colour filter on the image left by an earlier disabled
            // bind.
            pillImage.clearColorFilter()
        } else {
            // The disabled branch uses the same lookups as the enabled one but falls back to
            // ColorRes.R instead of the surface token.
            val backgroundColor =
                ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterButtonState)?.bgColor)
                    ?: ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterItem)?.colorConfig?.defaultBgColor)
                    ?: ThemeColors.getColor(context, ColorRes.R)
            val strokeColor =
                ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterButtonState)?.borderColor)
                    ?: ViewUtils2.getColorFromData(context, (pillData.filterItem as? FilterItem)?.colorConfig?.defaultBorderColor)
                    ?: ThemeColors.getColor(context, ColorRes.z)
            ViewUtils2.setRoundedBackground(
                this,
                backgroundColor,
                defaultRad,
                strokeColor,
                AtomicLibInit.getDimensionPixelOffset(DimenRes.G).toFloat()
            )
            // A saturation of 0 renders the pill image without colour.
            ViewUtils2.setSaturation(pillImage, 0f)
        }
    }

    /**
     * Only FilterItem data with a colorConfig draws a border; the applied state picks
     * selectedBorder, otherwise defaultBorder.
     */
    override fun onDrawForeground(canvas: Canvas) {
        (currentData?.filterItem as? FilterItem)?.colorConfig?.let {
            val border = if ((currentData?.filterItem as? FilterItem)?.isApplied == true)
                it.selectedBorder
            else
                it.defaultBorder
            val animationState = border?.config?.animationConfig?.currentAnimationState
            // Once the animation has completed, the border is redrawn with three copies of
            // defaultBorderColor instead of its own colours, at the animation's current angle.
            if (animationState == Border.AnimationState.COMPLETED) {
                val colorData = defaultBorderColor
                border?.let {
                    // The cached gradient is cleared first, so drawBorder builds one from the
                    // single-colour border rather than reusing the animated one.
                    borderGradient = null
                    val updatedBorder = Border(
                        null,
                        arrayListOf(colorData, colorData, colorData),
                        border.radius,
                        border.config,
                        border.type
                    )
                    // drawBorder returns the gradient it used, which is cached for the next frame.
                    borderGradient = ViewUtils2.drawBorder(
                        view = this,
                        canvas = canvas,
                        border = updatedBorder,
                        paint = paint,
                        path = path,
                        rect = bounds,
                        gradientInput = borderGradient,
                        defaultStrokeWidth = AtomicLibInit.getDimensionPixelOffset(DimenRes.G),
                        corners = corners,
                        angle = border.config?.animationConfig?.currentAngle
                    )
                }
            } else {
                // While animating, or with no animation config, the border is drawn with the
                // gradient that the animator last supplied through updateGradient.
                border?.let {
                    borderGradient = ViewUtils2.drawBorder(
                        view = this,
                        canvas = canvas,
                        border = border,
                        paint = paint,
                        path = path,
                        rect = bounds,
                        gradientInput = borderGradient,
                        defaultStrokeWidth = AtomicLibInit.getDimensionPixelOffset(DimenRes.G),
                        corners = corners,
                        angle = border.config?.animationConfig?.currentAngle
                    )
                }
            }
        }

        // The super call comes after the border, so the view's own foreground is drawn on top of
        // it.
        super.onDrawForeground(canvas)
    }

    /**
     * Haptic feedback is switched on before it is performed, so the context click is not skipped
     * when the button had haptics turned off.
     */
    private fun performHaptic() {
        zPillButton.apply {
            isHapticFeedbackEnabled = true
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }

    /**
     * The tooltip fires 700 ms after scheduling plus any configured delay; for example, a delay of
     * 300 gives 1000 ms. One still pending is dropped first.
     */
    private fun scheduleTooltip() {
        cancelTooltip()
        val delay = item?.tooltip?.config?.getDelay() ?: 0L
        handler.postDelayed(tooltipRunnable, 700L + delay)
    }

    /**
     * Removes only the tooltip runnable; other posts on the handler stay queued.
     */
    private fun cancelTooltip() {
        handler.removeCallbacks(tooltipRunnable)
    }

    /**
     * Both the container and the button get the same listener, so a tap on either area counts as a
     * click.
     */
    private fun setClickListeners(listener: OnClickListener?, disabled: Boolean) {
        pillButtonContainer.setOnClickListener(listener)
        zPillButton.setOnClickListener(listener)
    }

    /**
     * Styles the FilterItem button in two branches, applied and not applied; each sets colours,
     * background, paddings and the iconified text, whose suffix glyph follows the same rules as
     * the local drawable.
     */
    private fun setupButtonStyle(item: FilterItem) {
        var drawable: Drawable? = item.textData?.suffixIcon?.let {
            createIconDrawable(it)
        }
        item.textData?.font?.let {
            val fontType = ViewUtils2.getTextViewType(it)
            // The size is applied in raw pixels, so the resolved dimension is used without further
            // scaling.
            val sizeInPx = ViewUtils2.getDimenPx(context, ZTextView.getTextSizeRes(fontType))
            // Font types map to weights in steps of one hundred
            zPillButton.setTextFontWeight((fontType / 10 + 3) * 100)
            zPillButton.setTextSize(
                /* unit */ TypedValue.COMPLEX_UNIT_PX,
                /* size */ sizeInPx.toFloat()
            )
        } ?: run {
            zPillButton.setTextFontWeight(500)
        }
        // Height, margins and stroke width are set before the branch, so both states share them.
        zPillButton.setHeight(AtomicLibInit.getDimensionPixelOffset(DimenRes.u0))
        // Pills without an image use Y0 as top, end and bottom margin; pills with an image use E.
        val topBottomSpacing = if(item.image == null) DimenRes.Y0 else DimenRes.E
        ViewUtils2.updateMarginsFromRes(zPillButton, null, topBottomSpacing, topBottomSpacing, topBottomSpacing)
        zPillButton.setStrokeWidthResource(DimenRes.F)
        // Font type 23 is the fallback whenever textData.font is null, and it sets the text size
        // passed to getIconifiedText in both branches.
        var textFontType = 23

        // Applied pills read the selected colours in colorConfig, while the other branch reads the
        // default ones.
        if (item.isApplied) {
            if(item.image == null) {
                // A selected gradient takes priority; its cornerRadius and strokeWidth are written
                // into the gradient data before the drawable is built from it.
                item.colorConfig?.selectedBgGradient?.let {gradientData ->
                    zPillButton.setButtonColor(ThemeColors.getColor(context, ColorRes.h))
                    zPillButton.setStrokeColor(ColorStateList.valueOf(ThemeColors.getColor(context, ColorRes.h)))
                    gradientData.cornerRadius = defaultCornerRadius.toFloat()
                    gradientData.strokeWidth = AtomicLibInit.getDimensionPixelOffset(DimenRes.G)
                    pillButtonContainer.background = gradientData.buildDrawable(context)
                }?:run{
                    zPillButton.setButtonColor(
                        ViewUtils2.getColorFromData(context, item.colorConfig?.selectedBgColor)
                            ?: ResourceUtils.getColor(ThemeColorRes.n)
                    )

                    zPillButton.setStrokeColor(ColorStateList.valueOf(
                        ViewUtils2.getColorFromData(context, item.colorConfig?.selectedBorderColor)
                            ?: ResourceUtils.getColor(ThemeColorRes.q)
                    ))

                    // Without a gradient, the selected background colour falls back to
                    // ThemeColorRes.n and the stroke always uses ColorRes.h.
                    ViewUtils2.setRoundedBackground(pillButtonContainer
                        ,ViewUtils2.getColorFromData(context, item.colorConfig?.selectedBgColor)
                            ?: ResourceUtils.getColor(ThemeColorRes.n)
                        ,defaultCornerRadius.toFloat()
                        ,ThemeColors.getColor(context, ColorRes.h)
                        ,AtomicLibInit.getDimension(DimenRes.G)
                    )
                }
            }else{
                // With an image, the button colour and stroke are always ColorRes.h; the container
                // still takes the gradient or the selected colours.
                zPillButton.setButtonColor(
                    ThemeColors.getColor(context, ColorRes.h)
                )
                zPillButton.setStrokeColor(ColorStateList.valueOf(ThemeColors.getColor(context, ColorRes.h)))
                item.colorConfig?.selectedBgGradient?.let {
                    it.strokeWidth = AtomicLibInit.getDimensionPixelOffset(DimenRes.G)
                    it.cornerRadius = defaultCornerRadius.toFloat()
                    pillButtonContainer.background =
                        it.buildDrawable(context)
                } ?: ViewUtils2.setRoundedBackground(
                    pillButtonContainer,
                    ViewUtils2.getColorFromData(context, item.colorConfig?.selectedBgColor)
                        ?: ResourceUtils.getColor(ThemeColorRes.n),
                    defaultCornerRadius.toFloat(),
                    ViewUtils2.getColorFromData(context, item.colorConfig?.selectedBorderColor)
                        ?: ResourceUtils.getColor(ThemeColorRes.q),
                    AtomicLibInit.getDimension(DimenRes.G)
                )
            }
            // The same text colour is the fallback for both prefix and suffix icon colours below.
            val finalTextColor = ViewUtils2.getColorFromData(context, item.colorConfig?.selectedTextColor)
                ?: ThemeColors.getColor(context, ColorRes.G)

            zPillButton.setTextColor(
                finalTextColor
            )
            // Drawable padding is added only when there is visible text, so an icon-only pill is
            // not pushed off-centre.
            if (!item.textData?.text.isNullOrBlank()) {
                zPillButton.compoundDrawablePadding =
                    AtomicLibInit.getDimensionPixelOffset(DimenRes.b1)
            } else {
                zPillButton.compoundDrawablePadding = 0
            }
            // Here the drawable only decides which padding branch applies: with no bottomSheet and
            // no suppressedFlag it is the outline icon unless shouldHideCross is true, otherwise
            // the solid icon.
            if(drawable == null){
                drawable = if(item.bottomSheet == null && item.suppressedFlag != true){
                    if (item.shouldHideCross == true) null
                    else createOutlineDrawable(ThemeColors.getColor(context, ColorRes.G))
                }else{
                    createSolidDrawable(ColorRes.x)
                }
            }

            // This value becomes the suffix icon size and matches the size of whichever icon is
            // chosen: l1 for an explicit suffix icon, m1 for the outline glyph, k1 for the solid
            // one.
            val finalDrawablePadding = if (item.textData?.suffixIcon?.code != null) {
                resources.getDimension(DimenRes.l1)
            } else if(item.bottomSheet == null && item.suppressedFlag != true) {
                resources.getDimension(DimenRes.m1)
            }else{
                resources.getDimension(DimenRes.k1)
            }

            // With an icon and no image, start uses horizontalPadding and end uses textPadding;
            // for example, a layout paddingStart of 4 with a horizontalPadding of 12 gives a start
            // of 16.
            if(drawable != null){
                if(item.image == null) {
                    zPillButton.setPadding(
                        (currentData?.layoutConfig?.paddingStart ?: 0) + horizontalPadding,
                        currentData?.layoutConfig?.paddingTop ?: 0,
                        (currentData?.layoutConfig?.paddingEnd ?: 0) + textPadding,
                        (currentData?.layoutConfig?.paddingBottom ?: 0) + verticalPadding
                    )
                }
                else {
                    // With an image, the image's own startPadding, converted to pixels, replaces
                    // imagePadding, and the top padding is 0.
                    val startPadding  =
                       item.image?.startPadding?.let { ViewUtils2.toIntPx(it) } ?: imagePadding
                    zPillButton.setPadding(startPadding, 0, textPadding, verticalPadding)
                }
            }else {
                // With no icon, horizontal padding goes on both sides, and an image startPadding
                // overrides only the start.
                val startPadding  =
                    item.image?.startPadding?.let { ViewUtils2.toIntPx(it) }
                        ?: ((currentData?.layoutConfig?.paddingStart ?: 0) + horizontalPadding)
                zPillButton.setPadding(
                    startPadding,
                    currentData?.layoutConfig?.paddingTop ?: 0,
                    (currentData?.layoutConfig?.paddingEnd ?: 0) + horizontalPadding,
                    (currentData?.layoutConfig?.paddingBottom ?: 0) + verticalPadding
                )
            }
            val prefixIconColor = ViewUtils2.getColorFromData(zPillButton.context, item.textData?.prefixIcon?.color)
                ?: finalTextColor
            val suffixIconColor = ViewUtils2.getColorFromData(zPillButton.context, item.textData?.suffixIcon?.color)
                ?: finalTextColor
            zPillButton.setMaxLines(1)
            item.textData?.font?.let {
                textFontType = ViewUtils2.getTextViewType(it)
            }
            val textSize = ViewUtils2.getDimenPx(context, ZTextView.getTextSizeRes(textFontType))
            val prefixIconCode = item.textData?.prefixIcon?.code
            // An explicit suffix code wins; otherwise the B glyph shows unless shouldHideCross is
            // true, or the D glyph shows when a bottomSheet or suppressedFlag is present.
            val suffixIconCode = item.textData?.suffixIcon?.code
                ?: if (item.bottomSheet == null && item.suppressedFlag != true) {
                    if (item.shouldHideCross != true) AtomicLibInit.getString(AerobarStringKeys.B) else null
                } else {
                    AtomicLibInit.getString(AerobarStringKeys.D)
                }
            // The text is rebuilt with inline icons, which overwrites the plain text set earlier
            // by bindFilterItem.
            zPillButton.text = ViewUtils2.getIconifiedText(
                context,
                item.textData?.text ?: "",
                finalTextColor,
                suffixIconCode,
                prefixIconCode,
                textSize.toFloat(),
                iconColors = intArrayOf(prefixIconColor, suffixIconColor),
                iconSizes = floatArrayOf(resources.getDimension(DimenRes.l1), finalDrawablePadding)
            )
        }
        else {
            // Unapplied pills read the default colours from colorConfig, with ColorRes.h as the
            // background fallback.
            zPillButton.setButtonColor(
                ViewUtils2.getColorFromData(context, item.colorConfig?.defaultBgColor)
                    ?: ThemeColors.getColor(context, ColorRes.h)
            )
            if(item.image == null) {
                zPillButton.setStrokeColor(
                    ColorStateList.valueOf(
                        ViewUtils2.getColorFromData(context, item.colorConfig?.defaultBorderColor)
                            ?: ThemeColors.getColor(context, ColorRes.z)
                    )
                )
                // Here the colours go through resolveColor rather than getColorFromData, and the
                // border falls back to ColorRes.h instead of z.
                ViewUtils2.setRoundedBackground(
                    pillButtonContainer,
                    ViewUtils2.resolveColor(context, item.colorConfig?.defaultBgColor)
                        ?: ThemeColors.getColor(context, ColorRes.h),
                    defaultCornerRadius.toFloat(),
                    ViewUtils2.resolveColor(context, item.colorConfig?.defaultBorderColor)
                        ?: ThemeColors.getColor(context, ColorRes.h),
                    AtomicLibInit.getDimension(DimenRes.G)
                )
            }
            else {
                zPillButton.setStrokeColor(
                    ColorStateList.valueOf(
                        ThemeColors.getColor(
                            context,
                            ColorRes.h
                        )
                    )
                )
                ViewUtils2.setRoundedBackground(
                    pillButtonContainer,
                    ViewUtils2.getColorFromData(context, item.colorConfig?.defaultBgColor)
                        ?: ThemeColors.getColor(context, ColorRes.h),
                    defaultCornerRadius.toFloat(),
                    ViewUtils2.getColorFromData(context, item.colorConfig?.defaultBorderColor)
                        ?: ThemeColors.getColor(context, ColorRes.z),
                    AtomicLibInit.getDimension(DimenRes.G)
                )
            }

            // As in the applied branch, this colour is also the fallback for both icon colours.
            val finalTextColor = ViewUtils2.getColorFromData(context, item.colorConfig?.defaultTextColor)
                ?: ThemeColors.getColor(context, ColorRes.G)

            zPillButton.setTextColor(
                finalTextColor
            )
            // In the unapplied state only items with a parentModelID or v2ParentModalID get a
            // solid trailing icon.
            if(drawable == null) {
                drawable = if (!item.parentModelID.isNullOrEmpty() || !item.v2ParentModalID.isNullOrEmpty()) {
                    createSolidDrawable(ColorRes.x)
                } else {
                    null
                }
            }

            // The suffix size is l1 for an explicit icon, k1 for the parent-linked solid icon, and
            // 0 when there is no suffix.
            val rightDrawablePadding = if (item.textData?.suffixIcon?.code != null) {
                resources.getDimension(DimenRes.l1)
            } else if (!item.parentModelID.isNullOrEmpty() || !item.v2ParentModalID.isNullOrEmpty()) {
                resources.getDimension(DimenRes.k1)
            } else {
                0f
            }
            if (!item.textData?.text.isNullOrBlank()) {
                zPillButton.compoundDrawablePadding =
                    AtomicLibInit.getDimensionPixelOffset(DimenRes.b1)
            } else {
                zPillButton.compoundDrawablePadding = 0
            }

            // Right-side padding: textPadding when there is a trailing icon and no image URL,
            // otherwise horizontalPadding.
            val finalStartPadding = if(drawable != null && item.image?.url.isNullOrEmpty()){
                textPadding
            }else{
                horizontalPadding
            }
            // Left-side padding: imagePadding when an image URL exists, otherwise
            // horizontalPadding; for example, an image URL and a paddingStart of 2 give
            // imagePadding + 2.
            val finalEndPadding = if(item.image?.url.isNullOrEmpty().not()){
                imagePadding
            }else{
                horizontalPadding
            }

            // An image startPadding, converted to pixels, overrides the computed left padding
            // entirely, layout padding included.
            val imageStartPadding  =
                item.image?.startPadding?.let { ViewUtils2.toIntPx(it) }
                    ?:(finalEndPadding + (currentData?.layoutConfig?.paddingStart ?: 0))
            zPillButton.setPadding(
                imageStartPadding,
                currentData?.layoutConfig?.paddingTop ?: 0,
                (currentData?.layoutConfig?.paddingEnd ?: 0) + finalStartPadding,
                (currentData?.layoutConfig?.paddingBottom ?: 0) + verticalPadding
            )
            val prefixIconColor = ViewUtils2.getColorFromData(zPillButton.context, item.textData?.prefixIcon?.color)
                ?: finalTextColor
            val suffixIconColor = ViewUtils2.getColorFromData(zPillButton.context, item.textData?.suffixIcon?.color)
                ?: finalTextColor
            zPillButton.setMaxLines(1)
            item.textData?.font?.let {
                textFontType = ViewUtils2.getTextViewType(it)
            }
            val textSize = ViewUtils2.getDimenPx(context, ZTextView.getTextSizeRes(textFontType))
            val prefixIconCode = item.textData?.prefixIcon?.code
            val suffixIconCode = item.textData?.suffixIcon?.code
                ?: if (!item.parentModelID.isNullOrEmpty() || !item.v2ParentModalID.isNullOrEmpty()) {
                    AtomicLibInit.getString(AerobarStringKeys.D)
                } else {
                    null
                }
            zPillButton.text = ViewUtils2.getIconifiedText(
                context,
                item.textData?.text ?: "",
                finalTextColor,
                suffixIconCode,
                prefixIconCode,
                textSize.toFloat(),
                iconColors = intArrayOf(prefixIconColor, suffixIconColor),
                iconSizes = floatArrayOf(resources.getDimension(DimenRes.l1), rightDrawablePadding)
            )
        }

    }

    /**
     * Also refreshes accessibility text, then forces the button tint to ColorRes.h for every
     * state.
     */
    private fun refreshBackgroundTint() {
        updateAccessibility()
        zPillButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.h))
    }

    /**
     * Reads the stored FilterItem's contentDescription, or its text if there is none, and appends
     * one of two strings chosen by isApplied.
     */
    private fun updateAccessibility() {
        AccessibilityUtils.setAccessibilityText(
            zPillButton,
            "${item?.contentDescription?.textToRead ?: item?.textData?.text}${
                if (item?.isApplied == true)
                    resources.getString(AerobarStringKeys.f)
                else
                    resources.getString(AerobarStringKeys.h)
            }"
        )
    }

    /**
     * icon and size come from the data's startMargin and endMargin; when both are set, the image
     * and animation views get a fixed size×size box and the button gets a c1 start margin.
     */
    private fun bindFilterItem(
        item: FilterItem,
        icon: Int?,
        size: Int?,
        pillData : PillData?
    ) {
        // Plain parsed text is shown first; setupButtonStyle replaces it later with the iconified
        // version.
        zPillButton.text = item.textData?.text?.let{ ListUtils2.parseText(it) }

        // An image startPadding, converted to pixels, overrides the default start margin of the
        // button in either case.
        if (icon != null && size != null) {
            var startPadding = ViewUtils2.getDimenPx(context, DimenRes.c1)
            item.image?.startPadding?.let {
               startPadding = ViewUtils2.toIntPx(it)
            }
            pillImage.layoutParams = LinearLayout.LayoutParams(size,size)
            pillAnimation.layoutParams = LinearLayout.LayoutParams(size,size)
            ViewUtils2.setMargins(pillButton,startPadding)
        } else {
            var startPadding =ViewUtils2.getDimenPx(context, DimenRes.Y0)
            item.image?.startPadding?.let {
                startPadding = ViewUtils2.toIntPx(it)
            }
            ViewUtils2.setMargins(pillButton,startPadding)
            pillImage.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
            pillAnimation.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // Each bind notifies the shared communicator, then (re)starts the tooltip timer.
        ZCommonsInit.getCommunicator().onFilterPillBound()

        // The tooltip is scheduled in place of any still pending; a scroll's payload or a detach
        // cancels it.
        scheduleTooltip()

        var animationPadding = ViewUtils2.getDimenPx(context,DimenRes.a1)

        item.image?.animationPadding?.let{
            animationPadding = ViewUtils2.toIntPx(it)
        }

        // Priority is animation, then image, then the icon resource id, then nothing; only one of
        // the two media views is visible at a time.
        val animationData = item.image?.animationData
        if (animationData != null) {
            // item.image's url is overwritten with the animation URL, or empty, before loading,
            // which changes the image data the item holds.
            PillViewUtils.loadImage(
                pillAnimation,
                item.image?.apply { url = animationData?.url ?: "" },
                imageScale,
                DimenRes.z
            )

            pillAnimation.visibility = View.VISIBLE
            pillImage.visibility = View.GONE

            pillAnimation.setAnimationFromUrl(animationData.url)
            // A repeat value of null or true loops repeatCount times, or forever when repeatCount
            // is null; only an explicit false gives 0, a single play.
            pillAnimation.repeatCount =
                if (animationData.repeat != false) animationData.repeatCount
                    ?: LottieDrawable.INFINITE else 0
            pillAnimation.playAnimation()

            ViewUtils2.setMargins(pillAnimation,animationPadding)
        } else {
            pillAnimation.visibility = View.GONE

            // Image loading keeps the image view's visibility as set by earlier binds.
            if (item.image != null) {

                PillViewUtils.loadImage(
                    pillImage,
                    item.image,
                    imageScale,
                    DimenRes.z
                )

                // Scaling is skipped only when shouldApplyImageScale is explicitly false;
                // FIT_CENTER is the fallback when the image has no scaleMode.
                if (pillData?.shouldApplyImageScale != false) {
                    ViewUtils2.applyImageScale(pillImage, item.image?.scaleMode, ImageView.ScaleType.FIT_CENTER)
                }
                ViewUtils2.setMargins(pillImage,animationPadding)
            } else if (icon != null) {
                pillImage.visibility = View.VISIBLE
                pillImage.setImageResource(icon)
                ViewUtils2.setMargins(pillImage,animationPadding)
            } else {
                pillImage.visibility = View.GONE
            }
        }

        // Button dimension and style are applied after the image setup, so paddings can depend on
        // the image state.
        zPillButton.setButtonDimension(2)
        setupButtonStyle(item)
        // FilterClickUtils builds the click listener; onFilterClick runs as its callback.
        val listenerForItem = FilterClickUtils.getClickListener(item, listener, { onFilterClick(this, item, pillData) })
        setClickListeners(listenerForItem, item.disabled ?: false)
    }

    /**
     * Order per click: accessibility text first, then haptic feedback, then tracking.
     */
    private fun onFilterClick(pillView: PillView, item: FilterItem, pillData: PillData?) {
        pillView.updateAccessibility()
        pillView.performHaptic()
        pillView.trackClick(item, pillData)
    }


    /**
     * Rail buttons set prefix and suffix icons as compound drawables and pick their look from
     * three cases: toggle, count == 0, or anything else.
     */
    private fun bindRailItem(buttonState: FilterButtonState, pillData: PillData?) {
        val leftIcon = buttonState.textData?.prefixIcon?.let { createIconDrawable(it) }
        val rightIcon = buttonState.textData?.suffixIcon?.let { createIconDrawable(it) }
        // Button type, dimension and colour are set before the font, height and stroke below.
        zPillButton.setButtonType(0)
        zPillButton.text = buttonState.textData?.text.orEmpty()

        zPillButton.setButtonDimension(2)

        zPillButton.setButtonColor(
            ViewUtils2.getColorFromData(context, buttonState.bgColor)
                ?: ThemeColors.getColor(context, ColorRes.h)
        )

        zPillButton.compoundDrawablePadding =
        AtomicLibInit.getDimensionPixelOffset(DimenRes.d1)
        buttonState.textData?.font?.let {
            val fontType = ViewUtils2.getTextViewType(it)
            val sizeInPx = ViewUtils2.getDimenPx(context, ZTextView.getTextSizeRes(fontType))
            // For example, font type 23 gives 23 / 10 = 2 by integer division, then (2 + 3) × 100
            // = 500, the same weight as the fallback.
            zPillButton.setTextFontWeight((fontType / 10 + 3) * 100)
            zPillButton.setTextSize(
                /* unit */ TypedValue.COMPLEX_UNIT_PX,
                /* size */ sizeInPx.toFloat()
            )
        } ?: run {
            zPillButton.setTextFontWeight(500)
        }

        zPillButton.setHeight(AtomicLibInit.getDimensionPixelOffset(DimenRes.u0))
        zPillButton.setStrokeWidthResource(DimenRes.F)
        // count is nullable; a null count does not equal 0, so it takes the last branch and
        // produces no badge.
        val count = buttonState.count
        var endPadding = horizontalPadding

        // Toggle buttons read isApplied only when it is exactly true; null counts as not applied.
        if (buttonState.isToggleButton == true) {
            // The radius array rounds its first and last pairs and leaves the middle four values
            // at 0, so only one side of the container is rounded.
            val cornerRadii = defaultCornerRadius.toFloat().let { f ->
                floatArrayOf(f, f, 0f, 0f, 0f, 0f, f, f)
            }
            if (buttonState.isApplied != true) {
                zPillButton.setButtonColor(ThemeColors.getColor(context, ColorRes.h))
                zPillButton.setStrokeColor(ColorStateList.valueOf(ThemeColors.getColor(context, ColorRes.z)))
                ViewUtils2.setBackgroundWithCornerRadii(
                    pillButtonContainer,
                    ThemeColors.getColor(context, ColorRes.h),
                    cornerRadii,
                    ThemeColors.getColor(context, ColorRes.h),
                    AtomicLibInit.getDimension(DimenRes.G)
                )
            } else {
                zPillButton.setButtonColor(ResourceUtils.getColor(ThemeColorRes.n))
                zPillButton.setStrokeColor(ColorStateList.valueOf(ResourceUtils.getColor(ThemeColorRes.q)))
                ViewUtils2.setBackgroundWithCornerRadii(
                    pillButtonContainer,
                    ResourceUtils.getColor(ThemeColorRes.n),
                    cornerRadii,
                    ResourceUtils.getColor(ThemeColorRes.q),
                    AtomicLibInit.getDimension(DimenRes.G)
                )
            }
            zPillButton.setTextColor(ThemeColors.getColor(context, ColorRes.G))
        }
        else if (count == 0) {
            // With a zero count the button keeps a neutral look and only the border colour comes
            // from the data.
            zPillButton.setButtonColor(ThemeColors.getColor(context, ColorRes.h))
            zPillButton.setTextColor(ThemeColors.getColor(context, ColorRes.G))
            zPillButton.setStrokeColor(
                ColorStateList.valueOf(
                    ViewUtils2.getColorFromData(context, buttonState.borderColor) ?: ThemeColors.getColor(
                        context,
                        ColorRes.z
                    )
                )
            )

        }
        else {
            // Nonzero or null counts get the filled look and the narrower textPadding at the end.
            zPillButton.setButtonColor(ResourceUtils.getColor(ThemeColorRes.n))
            zPillButton.setTextColor(ThemeColors.getColor(context, ColorRes.G))
            zPillButton.setStrokeColor(ColorStateList.valueOf(ResourceUtils.getColor(ThemeColorRes.q)))
            endPadding = textPadding
        }

        // Start, top and bottom paddings follow the same formula in every case; only the end
        // padding differs between cases.
        zPillButton.setPadding(
            (currentData?.layoutConfig?.paddingStart ?: 0) + horizontalPadding,
            currentData?.layoutConfig?.paddingTop ?: 0,
            (currentData?.layoutConfig?.paddingEnd ?: 0) + endPadding,
            (currentData?.layoutConfig?.paddingBottom ?: 0) + verticalPadding
        )

        // A prefix icon overrides both the tinted zero-count icon and the count badge; for a null
        // count createCountDrawable returns null, so no left drawable is shown.
        val drawable: Drawable? = leftIcon
            ?: if (count == 0) {
                val tint = ViewUtils2.getColorFromData(context, buttonState.prefixIconColor)
                    ?: ThemeColors.getColor(context, ColorRes.G)
                createTintedDrawable(tint)
            } else {
                createCountDrawable(
                    count = count,
                    textColor = ViewUtils2.getColorFromData(context, buttonState.countTag?.title?.color)
                        ?: ThemeColors.getColor(context, ColorRes.R),
                    backgroundColor = ViewUtils2.getColorFromData(context, buttonState.countTag?.bgColorData)
                        ?: ResourceUtils.getColor(ThemeColorRes.q)
                )
            }

        zPillButton.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            rightIcon,
            null
        )

        // Rail buttons set their own listener on the button only; the container has none.
        zPillButton.setOnClickListener {
            onRailClick(this, buttonState,pillData, it)
        }

    }

    /**
     * Haptic feedback and tracking run first, then either the toggle action or the link callback.
     */
    private fun onRailClick(pillView: PillView, buttonState: FilterButtonState,pillData: PillData?, it: View) {
        pillView.performHaptic()
        pillView.trackClick(buttonState, pillData)
        if(buttonState.isToggleButton == true){
            // A null isApplied is treated as false, so the first tap turns it to true; the flag
            // lives on the shared data object, and this method does not restyle the pill.
            buttonState.isApplied = !(buttonState.isApplied ?: false)

            // The action is chosen after the flip, so a tap that turns the toggle on sends
            // selectedClickAction.
            val actionData = if (buttonState.isApplied == true) {
                buttonState.selectedClickAction
            } else {
                buttonState.unselectedClickAction
            }
            pillView.listener?.onRailActionClicked(buttonState, actionData)
        }

        else{
            // Non-toggle rail buttons report their modalKey together with the button state as the
            // trackable.
            pillView.listener?.onLinkClicked(buttonState.modalKey,buttonState)
        }
    }

    /**
     * Does nothing when the stored item has no tooltip; otherwise the listener gets a weak
     * reference to the button as the anchor.
     */
    private fun showTooltip() {
        item?.tooltip?.let {
            listener?.onTooltipShown(WeakReference(zPillButton), it, item?.id)
        }
    }

    /**
     * A new WeakReference is created on every read.
     */
    val pillButtonReference : WeakReference<View>
    get() = WeakReference(zPillButton)

    /**
     * Changes only the button's radius; the background, border corners and defaultCornerRadius
     * keep their own values.
     */
    fun setCornerRadius(radius: Int) {
        zPillButton.setCornerRadius(radius)
    }

    fun setPillListener(pillListener: PillListener?) {
        listener = pillListener
    }

    /**
     * A null argument leaves the view as it was; anything other than the two known filterItem
     * types throws IllegalStateException after currentData is already replaced.
     */
    override fun setData(item: PillData?) {
        if (item == null) return
        this.currentData = item
        // Marks the data as highlighted on every bind.
        item.highlighted = true
        // This hash is overwritten in both accepted branches below by the filterItem's own
        // hashCode.
        currentDataHashCode = ScrollUtils.computeHashCode(item)
        borderGradient = null

        // The filterItem type chooses the bind path; only the FilterItem path stores this.item,
        // which the tooltip and tracking code read.
        when(val interfaceItem = item.filterItem) {
            is FilterItem -> {
                this.item = interfaceItem
                currentDataHashCode = interfaceItem.hashCode()
                bindFilterItem(interfaceItem,item.startMargin, item.endMargin,currentData)
            }

            is FilterButtonState -> {
                currentDataHashCode = interfaceItem.hashCode()
                bindRailItem(buttonState = interfaceItem, pillData = currentData)
            }

            else -> {
                throw IllegalStateException("Invalid FilterInterface ${item.filterItem}")
            }
        }

        // Elevation stays 0 for sticky multi-rail filters; every other pill uses a dimension
        // resource.
        var leftPadding = 0f

        val itemData = item.filterItem as? FilterItem
        val colorConfig = itemData?.colorConfig
        if (itemData == null || colorConfig == null || colorConfig.shouldEnableStickyMultiRailFilter != true) {
            // index is used as a dimension resource id; when it is null, the D resource applies.
            val rawPadding = item.index?.let {
                resources.getDimensionPixelOffset(it.toInt())
            } ?: run {
                resources.getDimensionPixelOffset(DimenRes.D)
            }
            leftPadding = rawPadding.toFloat()
        }

        // Both shadow colours use the same resource.
        ViewUtils2.setElevationWithShadowColors(
            this,
            leftPadding,
            ContextCompat.getColor(context, ColorRes.C),
            ContextCompat.getColor(context, ColorRes.C)
        )


        // The background is applied after the bind, so it replaces backgrounds the bind methods
        // set on the root view.
        applyBackground(item)
        pillButtonContainer.isEnabled = item.isDisabled != true
        pillButton.isEnabled = item.isDisabled != true

        // Fills indices 0–3 and 4–7 in one pass, so all eight entries share one radius.
        for (i in 0 until 4) {
            corners[i] = defaultCornerRadius.toFloat()
            corners[i + 4] = defaultCornerRadius.toFloat()
        }
        refreshBackgroundTint()
        val filterItem = currentData?.filterItem as? FilterItem
        // Non-null only for FilterItem data with a colorConfig; otherwise the code skips to
        // cancelling any animator.
        val colorDataNew = filterItem?.colorConfig?.let {
            defaultBorderColor
        }
        colorDataNew?.let {
            val filterItem2 = currentData?.filterItem as? FilterItem
            val border =
                if (filterItem2?.isApplied == true) filterItem?.colorConfig?.selectedBorder else filterItem?.colorConfig?.defaultBorder
            // Any animation config returns early without cancelling; a new animator starts only if
            // none is running and the state is not COMPLETED, so repeated binds do not restart a
            // running one.
            border?.config?.animationConfig?.let { animatable ->
                if (borderAnimatorSet?.isRunning != true && animatable.currentAnimationState != Border.AnimationState.COMPLETED) {
                    // The animator sends each new gradient to updateGradient, which
                    // onDrawForeground then draws.
                    borderAnimatorSet = ViewUtils2.createBorderAnimator(
                        view = this,
                        border = border,
                        defaultBorderColor = colorDataNew,
                        bounds = bounds,
                        onGradientUpdated = ::updateGradient
                    )
                    borderAnimatorSet?.cancel()
                    borderAnimatorSet?.start()
                }
                return
            }
        }
        // Reached when there is no colorConfig, no border or no animation config, so a leftover
        // animation from earlier data is stopped.
        borderAnimatorSet?.cancel()
    }

    /**
     * The animator calls this method as its callback; it stores the gradient for the next
     * onDrawForeground pass.
     */
    private fun updateGradient(updatedGradient: LinearGradient) {
        borderGradient = updatedGradient
    }

    /**
     * Methods with bodies are optional no-ops; implementers must override the others.
     */
    interface PillListener {
        fun onActionClicked(actionItemData: ActionItemData, item: FilterItem)
        /**
         * Called only for tracking-enabled data that carries trackingData; other tracked clicks go
         * to the global provider.
         */
        fun onPillTracked(
            pillData: PillData?,
            trackable: Trackable?
        ) {
        }
        /**
         * Called once per FilterItem on the first attach with tracking data.
         */
        fun onItemTracked(item : FilterItem)
        fun onLinkClicked(modalKey : String?,trackable: Trackable?)
        fun onGuidedTourRequested(pillButtonReference: WeakReference<View>, guidedTourData: GuidedTourData?)
        /**
         * Optional hook with an empty default.
         */
        fun onItemAction(parentModalId : String?,item: FilterItem?) {
        }
        fun onItemSelected(item: FilterItem)
        fun onItemRemoved(item : FilterItem)
        fun onRailActionClicked(
            actionData : FilterButtonState?,
            clickActionData: ActionItemData?
        ) {
        }
        fun onTooltipShown(
            anchorView: WeakReference<View>,
            tooltipData: ZTooltipDataContainer?,
            id: String?
        ) {
        }

        fun onPositionSelected(requiredPositionToTrigger: Int) {
        }
        /**
         * Has no default body, so every listener must implement it.
         */
        fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject)
    }
}
