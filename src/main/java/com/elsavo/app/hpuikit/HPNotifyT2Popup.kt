/*
 * Shows a full-screen, transparent promotional popup whose texts, colors, image URLs and
 * dismiss-button flag travel in the arguments Bundle. Drawables and callbacks are kept in plain
 * fields instead. The companion show() builds the Bundle, sets the fields and commits the
 * fragment. onCreateView inflates the binding, and onActivityCreated then reads the Bundle to fill
 * the views and wire the clicks. onStart stretches the window and installs the back-key handling.
 * Each optional text or image view is hidden when its value is missing.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.elsavo.app.hpuikit.atom.HPTextView
import app.ui.binding.AnimatedCardBinding
import com.elsavo.app.hpuikit.utilities.setHPText

class HPNotifyT2Popup : DialogFragment() {
    private lateinit var binding: AnimatedCardBinding
    /**
     * Set only by show(). When non-null, this drawable takes precedence over the background URL
     * argument.
     */
    private var backgroundImage: Drawable? = null
    private var headerImage: Drawable? = null
    /**
     * Runs on a bottom CTA tap without dismissing the popup, so closing it is left to the
     * callback.
     */
    private var ctaListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Runs only when the back key closes the popup, which also needs the dismiss-CTA flag.
     */
    private var keyDismissListener: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AnimatedCardBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    private fun registerKeyListener() {
        // Set from onStart, when the dialog exists. Each call replaces the previous listener, so
        // repeated onStart calls leave only one handler.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            var keyHandled = false
            // The back key is always consumed; it only closes the popup when the dismiss CTA is shown
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments?.getBoolean(TYPE_SHOW_DISMISS_CTA) == true) {
                    dismiss()
                    keyDismissListener?.invoke()
                }
                keyHandled = true
            }
            keyHandled
        }
    }

    /**
     * Runs after onCreateView, so the lateinit binding is already inflated here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dimAmount = 0f
        dialog?.window?.setDimAmount(dimAmount)
        dialog?.window?.attributes?.windowAnimations = R.style.PopupAnimation

        // Set the dialog to be non-cancelable
        dialog?.setCanceledOnTouchOutside(false)
        // Turning off cancel means the system back press cannot close the dialog on its own.
        // Closing goes through the key listener, the dismiss CTA or a wrapper tap.
        dialog?.setCancelable(false)

        // Without an activity the views are left as inflated, with no content or click handling.
        if (activity == null) return
        val hostActivity = activity!!
        val wrapper = binding

        // Constrain the content width to 60% of the screen width using HPConstraintSet
        val screenWidth = ScreenUtils.getScreenWidth(hostActivity)
        val screenHeight = ScreenUtils.getScreenHeight(hostActivity)
        // With a screen of 1080 by 2400 px, maxWidth is 648 and statusBarOffset is 288.0, which
        // becomes 288 px of top padding.
        val maxWidth = (screenWidth * 0.6f).toInt()
        val statusBarOffset = screenHeight * 0.12
        HPConstraintSet().apply {
            val parent =  wrapper.wrapperCl

            clone(parent)
            invokeWithValue(R.id.guideline) {
                constrainWidth(it, maxWidth)
                // -2 matches the platform WRAP_CONTENT constant, so the guideline's height follows
                // its content.
                constrainHeight(it, -2)
            }
            applyToLayout(parent)
        }

        wrapper.wrapperCl.setPadding(0, statusBarOffset.toInt(), 0, 0)

        // Handle show cta
        val showDismissCta = arguments?.getBoolean(TYPE_SHOW_DISMISS_CTA)
        // A missing Bundle makes showDismissCta null, which hides the button.
        wrapper.dismissCta.visibility = if (showDismissCta == true) View.VISIBLE else View.GONE
        wrapper.dismissCta.setOnClickListener {
            dismiss()
            dismissListener?.invoke()
        }
        // Handle background animation
        arguments?.getString(TYPE_BACKGROUND_ANIMATION_URL)?.let { animation ->
            if (animation.isNotBlank()) {
                wrapper.backgroundAnimationLav.visibility = View.VISIBLE
                wrapper.backgroundAnimationLav.setAnimationFromUrl(animation)
            } else {
                wrapper.backgroundAnimationLav.visibility = View.GONE
            }
        } ?: run {
            wrapper.backgroundAnimationLav.visibility = View.GONE
        }
        // Handle background image
        if (backgroundImage != null) {
            wrapper.backgroundIv.visibility = View.VISIBLE
            Glide.with(context!!).load(backgroundImage).into(wrapper.backgroundIv)
        } else {
            arguments?.getString(TYPE_BACKGROUND_IMAGE_URL)?.let { bgUrl ->
                wrapper.backgroundIv.visibility = View.VISIBLE
                // The view is made visible before loading. A failed load hides it again rather
                // than leaving an empty area.
                Glide.with(context!!).load(bgUrl).into(object : DrawableImageViewTarget(wrapper.backgroundIv) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        wrapper.backgroundIv.visibility = View.GONE
                    }
                })
            } ?: run {
                wrapper.backgroundIv.visibility = View.GONE
            }

        }
        // Handle header image
        if (headerImage != null) {
            wrapper.headerIv.visibility = View.VISIBLE
            Glide.with(context!!).load(headerImage).into(wrapper.headerIv)
        } else {
            arguments?.getString(TYPE_HEADER_IMAGE_URL)?.let { headerUrl ->
                wrapper.headerIv.visibility = View.VISIBLE
                Glide.with(context!!).load(headerUrl).into(object : DrawableImageViewTarget(wrapper.headerIv) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        wrapper.headerIv.visibility = View.GONE
                    }
                })
            } ?: run {
                wrapper.headerIv.visibility = View.GONE
            }

        }
        // Handle title 1
        arguments?.getString(TYPE_TITLE_1)?.let { title1 ->
            wrapper.title1Htv.setHPText(title1)
            wrapper.title1Htv.visibility = View.VISIBLE
        } ?: run { wrapper.title1Htv.visibility = View.GONE }

        // show() always passes these color strings, so the lookup normally succeeds. Unparseable
        // values fall back to the default text color.
        arguments?.getString(TYPE_TITLE_1_TEXT_COLOR)?.let { textColor ->
            applyTextColor(wrapper.title1Htv,textColor)
        }

        // Handle title 2
        arguments?.getString(TYPE_TITLE_2)?.let {title2 ->
            wrapper.title2Htv.setHPText(title2)
            wrapper.title2Htv.visibility = View.VISIBLE
        } ?: run { wrapper.title2Htv.visibility = View.GONE }

        arguments?.getString(TYPE_TITLE_2_TEXT_COLOR)?.let { textColor ->
            applyTextColor(wrapper.title2Htv,textColor)
        }

        // Handle description
        arguments?.getString(TYPE_DESCRIPTION)?.let { description ->
            wrapper.descriptionHtv.setHPText(description)
            wrapper.descriptionHtv.visibility = View.VISIBLE
        } ?: run { wrapper.descriptionHtv.visibility = View.GONE }

        arguments?.getString(TYPE_DESCRIPTION_TEXT_COLOR)?.let { textColor ->
            applyTextColor(wrapper.descriptionHtv,textColor)
        }

        // Handle bottom CTA
        arguments?.getString(TYPE_BOTTOM_CTA_TEXT)?.let { text ->
            wrapper.bottomCtaHtv.setHPText(text)
            wrapper.bottomCtaHtv.visibility = View.VISIBLE
        } ?: run { wrapper.bottomCtaHtv.visibility = View.GONE }

        arguments?.getString(TYPE_CTA_TEXT_COLOR)?.let { textColor ->
            applyTextColor(wrapper.bottomCtaHtv,textColor)
        }

        arguments?.getString(TYPE_CTA_BOUNDARY_COLOR)?.let { color ->
            applyStrokeColor(wrapper.bottomCtaHtv, color)
        }

        // The listener is invoked even when no CTA text was given, although the view is then
        // hidden and cannot be tapped.
        wrapper.bottomCtaHtv.setOnClickListener {
            ctaListener?.invoke()
        }

        // Set click listener for the wrapper to dismiss the dialog
        wrapper.wrapperCl.setOnClickListener {
            dismiss()
            dismissListener?.invoke()
        }
    }

    companion object {
        private const val MODAL_POPUP_TAG = "MelneRenPopup"
        private const val TYPE_BACKGROUND_ANIMATION_URL = "type_background_animation_url"
        private const val TYPE_BACKGROUND_IMAGE_URL = "type_background_image_url"
        private const val TYPE_HEADER_IMAGE_URL = "type_header_image_url"
        private const val TYPE_TITLE_1 = "type_title_1"
        private const val TYPE_TITLE_2 = "type_title_2"
        private const val TYPE_DESCRIPTION = "type_description"
        private const val TYPE_BOTTOM_CTA_TEXT = "type_bottom_cta_text"
        private const val TYPE_SHOW_DISMISS_CTA = "type_show_dismiss_cta"
        private const val TYPE_TITLE_1_TEXT_COLOR = "type_title_1_text_color"
        private const val TYPE_TITLE_2_TEXT_COLOR = "type_title_2_text_color"
        private const val TYPE_DESCRIPTION_TEXT_COLOR = "type_description_text_color"
        private const val TYPE_CTA_TEXT_COLOR = "type_cta_text_color"
        private const val TYPE_CTA_BOUNDARY_COLOR = "type_cta_boundary_color"

        /**
         * Does nothing when activity is null. Nullable strings go into the Bundle as null, which
         * hides the matching views later.
         */
        fun show(
            activity: AppCompatActivity?,
            backgroundAnimationUrl: String?,
            backgroundImageUrl: String?,
            headerImageUrl: String?,
            title1: String?,
            title2: String?,
            description: String?,
            bottomCtaText: String?,
            showDismissCta: Boolean,
            backgroundImage: Drawable?,
            headerImage: Drawable?,
            title1Color: String,
            title2Color: String,
            descriptionColor: String,
            ctaColor: String,
            ctaBoundaryColor: String,
            ctaListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?,
            keyDismissListener: (() -> Unit)?
        ) {
            activity?.supportFragmentManager?.beginTransaction()?.apply transaction@{
                // Removing the popup already shown under the same tag in this transaction makes
                // the new popup replace it rather than stack on it.
                activity.supportFragmentManager.findFragmentByTag(MODAL_POPUP_TAG)?.let { shownPopup -> remove(shownPopup) }
                HPNotifyT2Popup().apply {
                    arguments = Bundle().apply {
                        putString(TYPE_BACKGROUND_ANIMATION_URL, backgroundAnimationUrl)
                        putString(TYPE_BACKGROUND_IMAGE_URL, backgroundImageUrl)
                        putString(TYPE_HEADER_IMAGE_URL, headerImageUrl)
                        putString(TYPE_TITLE_1, title1)
                        putString(TYPE_TITLE_2, title2)
                        putString(TYPE_DESCRIPTION, description)
                        putString(TYPE_BOTTOM_CTA_TEXT, bottomCtaText)
                        putBoolean(TYPE_SHOW_DISMISS_CTA, showDismissCta)
                        putString(TYPE_TITLE_1_TEXT_COLOR, title1Color)
                        putString(TYPE_TITLE_2_TEXT_COLOR, title2Color)
                        putString(TYPE_DESCRIPTION_TEXT_COLOR, descriptionColor)
                        putString(TYPE_CTA_TEXT_COLOR, ctaColor)
                        putString(TYPE_CTA_BOUNDARY_COLOR, ctaBoundaryColor)
                    }
                    this.backgroundImage = backgroundImage
                    this.headerImage = headerImage
                    this.ctaListener = ctaListener
                    this.dismissListener = dismissListener
                    this.keyDismissListener = keyDismissListener
                    // DialogFragment.show(transaction, tag) adds the fragment and commits the
                    // transaction built above.
                    show(this@transaction, MODAL_POPUP_TAG)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            // MATCH_PARENT on both axes makes the window cover the screen. The width constraint
            // and top padding then place the card inside it.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        registerKeyListener()
    }

    /**
     * Draws a 0.8 dp outline in the parsed color around the view's background.
     */
    private fun applyStrokeColor(view : View, hexColor : String){
        val color = try {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on anything else,
            // which selects the default color.
            Color.parseColor(hexColor)
        } catch (e: Exception) {
            resources.getColor(R.color.default_text_color)
        }
        try {
            // The cast throws for any background that is not a GradientDrawable, and the catch
            // below absorbs it.
            val drawable = view.background as GradientDrawable
            val strokeWidth = ScreenUtils.dpToPx(context!!, 0.8f)

            drawable.setStroke(strokeWidth, color)
        } catch (e: Exception) {
            // Views without a GradientDrawable background are left unchanged
        }
    }

    /**
     * Same parse-or-default rule as applyStrokeColor, applied to the text color.
     */
    private fun applyTextColor(view : HPTextView, color : String){
            val color = try {
                Color.parseColor(color)
            } catch (e: Exception) {
                resources.getColor(R.color.default_text_color)
            }
            view.setTextColor(color)
    }
}
