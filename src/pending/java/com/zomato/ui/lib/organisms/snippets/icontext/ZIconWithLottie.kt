/*
 * A framed toggle icon that pairs a static icon glyph with a Lottie animation and a title,
 * switching between the on and off states of a SocialButtonConfig. setData stores the config,
 * resets backgrounds and visibilities, and registers an animator listener. When the animation
 * starts, the title takes the on-state text; when it ends, the on-state icon returns and the
 * animation view is hidden and rewound. setAnimationFromData and bindStateIcon drive a state
 * change directly from caller data, and the other setters adjust size, elevation, border and the
 * item title.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconUtils
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.helper.LottieHelper
import com.zomato.ui.lib.utils.PillViewUtils

class ZIconWithLottie @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var iconView: StaticIconView
    private lateinit var circularBackground: FrameLayout
    private lateinit var lottieView: ZLottieAnimationView
    private lateinit var titleView: StaticTextView
    private lateinit var itemTitleView: StaticTextView
    private lateinit var iconContainer: FrameLayout
    private lateinit var containerLayout: LinearLayout
    private val cornerRadius = ViewUtils2.getDimenPx(context,R.dimen.corner_radius).toFloat()
    private val surfaceColor = ViewUtils2.getColorInt(context,ColorToken.COLOR_SURFACE_PRIMARY)
    private val  elevationPx = ViewUtils2.getDimenPx(context,R.dimen.icon_elevation)
    private val borderColor = ViewUtils2.getColorInt(context,ColorToken.COLOR_BORDER_INTENSE)

    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,  //  top-left x, y
        cornerRadius, cornerRadius,  //  top-right x, y
        cornerRadius, cornerRadius,  //  bottom-right x, y
        cornerRadius, cornerRadius // bottom-left x, y
    )
    /**
     * Set only by setData and read later by setAnimation and the animator listener, so both use
     * whichever config was bound last; bindStateIcon takes its own config and leaves this one
     * unchanged.
     */
    private var config: SocialButtonConfig? = null
    /**
     * Kept so the next setData call can detach exactly the listener it added before.
     */
    private var animatorListener: Animator.AnimatorListener? = null

    init {
        inflate(context, R.layout.z_icon_with_lottie, this)
        // The view fills its parent, and its own elevation is set here, separate from the circular
        // background's elevation.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        elevation = context.resources.getDimensionPixelOffset(R.dimen.icon_elevation).toFloat()

        iconView = findViewById(R.id.ivAvd)
        circularBackground = findViewById(R.id.flCircularBackground)
        lottieView = findViewById(R.id.av)
        titleView = findViewById(R.id.collectionName)
        itemTitleView = findViewById(R.id.collectionItemName)
        iconContainer = findViewById(R.id.container)
        containerLayout = findViewById(R.id.parentLayout)
        // Animates the direct children of this frame as they appear, disappear or change layout.
        layoutTransition = LayoutTransition()
    }

    /**
     * The icon is always shown, even for null data; the initializer attach runs only when initIcon
     * is true and an initializer is available.
     */
    private fun bindIcon(initIcon: Boolean, data: TextStyle?) {
        iconView.visibility = View.VISIBLE
        StaticIconUtils.bindTextStyle(iconView, data)
        if (initIcon) {
            ExceptionLoggerProvider.uiInitializer()?.attachIcon(iconView)
        }
    }

    /**
     * With false, as called from the listener's end callback, it hides, cancels and rewinds to
     * progress 0 so a later play starts from the first frame. With true, it loads from the stored
     * config's URL together with a bundled asset name and then plays.
     */
    private fun setAnimation(isAnimationOnState: Boolean) {
        if (isAnimationOnState) {
            lottieView.visibility = View.VISIBLE

            LottieHelper.loadLottie(
                lottieView,
                config?.animationData?.url,
                "collection_lottie_red_outline.json"
            )
            lottieView.playAnimation()
        } else {
            lottieView.visibility = View.GONE
            lottieView.cancelAnimation()
            lottieView.progress = 0f
        }
    }

    fun setAnimationFromData(animData : AnimationData?,isAnimationOn: Boolean,shouldPlayAnimation: Boolean){
        // A missing or empty URL hides only the animation and returns, leaving the title, the icon
        // and the listeners as they were.
        if(animData == null || animData.url.isNullOrEmpty()){
            lottieView.visibility = View.GONE
            return
        }
        titleView.visibility = View.GONE
        lottieView.visibility = View.VISIBLE
        lottieView.removeAllAnimatorListeners()
        lottieView.setAnimationFromUrl(animData.resolveAnimation()?.url)


        // Example: on with play animates from the start; on without play jumps to progress 1 and
        // shows the final frame without animating; off sets progress 0 and shows the first frame.
        if(isAnimationOn && shouldPlayAnimation){
            lottieView.playAnimation()
        }else if(isAnimationOn){
            lottieView.progress = 1f
        }
        else{
            lottieView.progress = 0f
        }
    }

    /**
     * Picks the on or off icon from isButtonOn; with a null config the icon data is null, but
     * bindIcon still makes the icon view visible.
     */
    fun bindStateIcon(config : SocialButtonConfig?,isButtonOn: Boolean,initIcon: Boolean){
        val iconData = if(isButtonOn){
            config?.buttonStateOn?.icon
        }else{
            config?.buttonStateOff?.icon

        }
        bindIcon(initIcon, TextStyle.build(iconData))
    }

    fun setData(zIconButtonWithLottieData: SocialButtonConfig) {
        config = zIconButtonWithLottieData
        containerLayout.background = null
        // The border is always turned on here, so a later setIconBorderVisibility(false) is needed
        // to remove it.
        val isBorderVisible = true
        setIconBorderVisibility(isBorderVisible)

        itemTitleView.visibility = View.GONE



        ViewUtils2.applyBackground(circularBackground, ViewUtils2.getDimenPx(context,R.dimen.icon_circular_background))
        ViewUtils2.applyBackground(iconContainer, ViewUtils2.getDimenPx(context,R.dimen.icon_container_background))

        // The title shows only when the on-state title has text; the off-state title is never
        // checked.
        val shouldShowTitle = !config?.buttonStateOn?.title?.text.isNullOrEmpty()

        if (shouldShowTitle) {
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // Show the icon only when both states have icon data
        if (config?.buttonStateOn?.icon != null && config?.buttonStateOff?.icon != null) {
            iconView.visibility = View.VISIBLE

        } else {
            iconView.visibility = View.GONE
        }

        // Each call to setData replaces the previous listener; it stays attached until
        // setAnimationFromData clears them.
        animatorListener?.let { lottieView.removeAnimatorListener(it) }
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // When playback starts, the title gets the on-state text and the icon hides so the
                // animation takes its place.
                titleView.text =
                    config?.buttonStateOn?.title?.text
                iconView.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator) {
                // At the end, the on-state icon is rebound without the initializer attach, and
                // setAnimation(false) hides and rewinds the animation view.
                bindIcon(false, TextStyle.build(config?.buttonStateOn?.icon))
                setAnimation(false)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        }
        animatorListener = listener
        lottieView.addAnimatorListener(listener)
        // The icon size is reset on every bind, so a setIconSize call must come after setData to
        // take effect.
        iconView.setTextSize(
           AtomicLibInit.getDimen(R.dimen.icon_text_size))

    }

    fun setElevationOnCircularBackground(elevation: Float) {
        circularBackground.elevation = elevation
    }
    fun setIconBorderVisibility(isVisible: Boolean) {
        if (isVisible) {
            circularBackground.setBackgroundResource(R.drawable.layer_snippet_bg)
        } else {
            circularBackground.background = null
        }
    }
    fun setIconSize(size: Float) {
        // The scaled size is truncated to an Int before it is applied as the text size.
        iconView.setTextSize(StaticIconUtils.scaledSize(context, 0, size).toInt())
    }

    fun setItemTitleText(data: TextData?) {
        // A null value leaves the item title view as it was, which setData leaves hidden.
        if (data == null) return
        
        StaticIconUtils.bindTextData(
            itemTitleView,
            TextData2.build(
                type = 13,
                text = data,
                textColor = R.attr.item_title_text_color,
                bgColor = R.color.item_title_bg_color
            )
        )
    }
    
    fun setUpAnimationLayoutParams(animationData: AnimationData?) {
        // The height falls back to 24 dp when the data or its height is null; a fractional height
        // is truncated first, so 32.7 becomes 32 dp before conversion to pixels.
        lottieView.let { lottieView ->
            PillViewUtils.applyAnimationLayout(
                lottieView = lottieView,
                animationData = animationData,
                defaultHeightRatio = animationData?.heightRatio,
                defaultHeightPx = ViewUtils2.dpToPx(animationData?.height?.toInt() ?: 24)
            )
        }
    }


}
