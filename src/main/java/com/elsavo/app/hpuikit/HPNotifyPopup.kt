/*
 * Shows a full-screen, transparent, non-cancelable notification popup whose content comes from
 * nullable strings and one flag. The companion show extension puts the strings and the dismiss
 * flag into the fragment's arguments, keeps the icon drawable and callbacks in fields, and commits
 * the popup under a shared tag after removing any fragment already there. onCreateView inflates
 * the binding, onActivityCreated styles the window and fills each view from the arguments, and
 * onStart sizes the window and hooks the back key. Clicks and the back key go through private
 * companion extensions that call the stored callbacks.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.elsavo.app.hpuikit.atom.HPTextView
import app.ui.binding.ViewHpNotifyPopUpBinding2
import com.elsavo.app.hpuikit.utilities.setHPText

/**
 * Full-screen transparent dialog with a coloured title area, an icon, a description block and a
 * bottom CTA. As in MelneRenPopup, the icon drawable and listeners are fields rather than
 * arguments, so they are null after the framework re-creates the fragment.
 */
class HPNotifyPopup : DialogFragment() {
    /**
     * Takes precedence over the icon URL argument when both are given; Glide loads it in
     * onActivityCreated.
     */
    private var iconDrawable: Drawable? = null
    /**
     * Runs on a bottom CTA tap without dismissing the popup, so the popup stays open unless the
     * callback closes it.
     */
    private var bottomCtaListener: (() -> Unit)? = null
    /**
     * Called after the popup is dismissed through the cancel button.
     */
    private var dismissListener: (() -> Unit)? = null
    /**
     * Called after the back key dismisses the popup, which only happens when the dismiss flag was
     * true.
     */
    private var keyDismissListener: (() -> Unit)? = null
    /**
     * Set in onCreateView; onActivityCreated reads it, which works because the fragment lifecycle
     * runs onCreateView first.
     */
    private lateinit var binding: ViewHpNotifyPopUpBinding2

    companion object {
        /**
         * Null strings are stored as null and later hide their view or skip their colour, so every
         * content part is optional. showDismissCTA both shows the cancel button and lets the back
         * key close the popup. Example: a call with only title and bottomCtaText set shows a title
         * area and a CTA, with no icon, description or cancel button, and the back key is
         * swallowed.
         */
        fun AppCompatActivity?.show(
            title: String?,
            titleFontColor: String?,
            titleBgColor: String?,
            iconDrawable: Drawable?,
            iconUrl: String?,
            descriptionTitle: String?,
            descriptionSubTitle: String?,
            descriptionFontColor: String?,
            descriptionBgColor: String?,
            bottomCtaText: String?,
            showDismissCTA: Boolean,
            linkListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?,
            keyDismissListener: (() -> Unit)?,
        ) {
            // Looks up and shows under the "MelneRenPopup" tag, the same tag MelneRenPopup uses, so
            // an instance of either popup is found here. Handling of that instance shares the
            // transaction that show commits. A null receiver does nothing.
            this?.supportFragmentManager?.beginTransaction()?.let {
                val tmpInstance = this.getSupportFragmentManager()
                    .findFragmentByTag("MelneRenPopup")
                if (tmpInstance != null)
                    it.remove(tmpInstance)

                val notifyPopup = HPNotifyPopup()
                val bundle = Bundle()
                bundle.putString(TYPE_TITLE, title)
                bundle.putString(TYPE_FONT_COLOR, titleFontColor)
                bundle.putString(TYPE_BG_COLOR, titleBgColor)
                bundle.putString(TYPE_ICON_URL, iconUrl)
                bundle.putString(TYPE_DESCRIPTION_TITLE, descriptionTitle)
                bundle.putString(TYPE_DESCRIPTION_SUBTITLE, descriptionSubTitle)
                bundle.putString(TYPE_DESCRIPTION_FONT_COLOR, descriptionFontColor)
                bundle.putString(TYPE_DESCRIPTION_BG_COLOR, descriptionBgColor)
                bundle.putString(TYPE_BOTTOM_CTA_TEXT, bottomCtaText)
                bundle.putBoolean(TYPE_SHOW_DISMISS_CTA, showDismissCTA)
                notifyPopup.arguments = bundle
                notifyPopup.iconDrawable = iconDrawable
                notifyPopup.bottomCtaListener = linkListener
                notifyPopup.dismissListener = dismissListener
                notifyPopup.keyDismissListener = keyDismissListener
                notifyPopup.show(it, "MelneRenPopup")
            }
        }

        /**
         * Forwards the tap only; unlike onDismissClick it leaves the popup open.
         */
        private fun HPNotifyPopup.onBottomCtaClick(v: View) {
            bottomCtaListener?.invoke()
        }

        /**
         * Dismisses first and then notifies, so the listener runs after the dismissal has been
         * requested.
         */
        private fun HPNotifyPopup.onDismissClick(v: View) {
            dismiss()
            dismissListener?.invoke()
        }

        /**
         * Consumes every back key event, so the dialog's own back handling never runs; when the
         * dismiss flag is false the back key does nothing. Other keys return false and pass on.
         * The flag is read from the arguments, so back-key dismissal matches the cancel button's
         * visibility.
         */
        private fun HPNotifyPopup.onDialogKey(
            dialog: DialogInterface,
            keyCode: Int,
            event: KeyEvent,
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (arguments?.getBoolean(TYPE_SHOW_DISMISS_CTA) == true) {
                    dismiss()
                    keyDismissListener?.invoke()
                }
                return true
            }
            return false
        }

        /**
         * Sets the content's start margin to the given width and its end margin to the fixed -2.
         * The caller passes 60% of the screen width, e.g. 648 px on a 1080 px wide screen.
         */
        private fun HPConstraintSet.applyConstraints(
            @IdRes layoutContainerId: Int,
            leftGuide: Int,
        ) {
            setStartMargin(layoutContainerId, leftGuide)
            setEndMargin(layoutContainerId, -2)
        }

        /**
         * Bundle keys; each one is written by show and read back in onActivityCreated or
         * onDialogKey.
         */
        private const val TYPE_TITLE = "type_title"
        private const val TYPE_FONT_COLOR = "type_FONT_color"
        private const val TYPE_BG_COLOR = "type_bg_color"
        private const val TYPE_ICON_URL = "type_icon_url"
        private const val TYPE_DESCRIPTION_TITLE = "type_description_title"
        private const val TYPE_DESCRIPTION_SUBTITLE = "type_description_subtitle"
        private const val TYPE_DESCRIPTION_FONT_COLOR = "type_description_font_color"
        private const val TYPE_DESCRIPTION_BG_COLOR = "type_description_bg_color"
        private const val TYPE_BOTTOM_CTA_TEXT = "type_bottom_cta_text"
        private const val TYPE_SHOW_DISMISS_CTA = "type_show_dismiss_cta"
    }

    /**
     * Inflates with a LayoutInflater built from the fragment's context instead of the inflater
     * passed in. The root is not attached to container; the dialog adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ViewHpNotifyPopUpBinding2.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Runs on every start, so the window is resized to fill the screen and the key listener is
     * re-attached each time the popup returns to view. Sizing is skipped when the fragment has no
     * activity.
     */
    override fun onStart() {
        super.onStart()
        if (activity != null) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        attachKeyListener()
    }

    /**
     * Window setup runs before the activity check, so the dialog is transparent, undimmed and
     * closed neither by outside touches nor by cancel, even when content filling is skipped.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.BOTTOM_SLIDE
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        if (activity == null)
            return

        val ctx = activity!!
        val binding: ViewHpNotifyPopUpBinding2 = binding
        val screenWidth = ScreenUtils.getScreenWidth(ctx)
        val screenHeight = ScreenUtils.getScreenHeight(ctx)

        // 60% of the screen width, used as the wrapper content's start margin.
        val width = (screenWidth * 0.6f).toInt()
        // Copies the wrapper's current constraints, changes only the content margins in the block,
        // and writes the result back to the same layout it cloned.
        HPConstraintSet().apply {
            clone(binding.wrapperCl)
            invokeWithValue(ConstraintIds.WRAPPER_CONTENT) {
                applyConstraints(it, width)
            }
            applyTo(binding.wrapperCl)
        }

        // Set the opening position to be 12% from the top of the screen
        binding.wrapperCl.setPadding(0, (screenHeight * 0.12).toInt(), 0, 0)

        // A missing arguments bundle counts as false and hides the cancel button; its click
        // listener is set either way.
        val isShowCancel = arguments?.getBoolean(TYPE_SHOW_DISMISS_CTA) ?: false
        binding.btnCancel.isVisible = isShowCancel
        binding.btnCancel.setOnClickListener { this.onDismissClick(it) }

        // Colours are strings parsed by Color.parseColor, e.g. "#FF0000"; a null value leaves the
        // layout's background as it is.
        arguments?.getString(TYPE_BG_COLOR)?.let { color ->
            binding.containerCl.applyBackgroundColor(color)
        }

        // Only null hides the title; an empty string still shows an empty title view.
        val title = arguments?.getString(TYPE_TITLE)
        if (title != null) {
            binding.titleHtv.setHPText(title)
            binding.titleHtv.isVisible = true
        } else binding.titleHtv.isVisible = false

        // Applied even when the title is hidden.
        arguments?.getString(TYPE_FONT_COLOR)?.let { color ->
            binding.titleHtv.applyTextColor(color)
        }

        // A drawable passed to show wins over the URL. context!! relies on the fragment being
        // attached, which the activity check above already required.
        if (iconDrawable != null) {
            binding.ivIcon.isVisible = true
            val context = this.context!!
            Glide.with(context).load(iconDrawable).into(binding.ivIcon)
        } else {
            val iconUrl = arguments?.getString(TYPE_ICON_URL)
            if (iconUrl == null) {
                binding.ivIcon.isVisible = false
            } else {
                binding.ivIcon.isVisible = true

                val ctx = this.context!!

                // A custom target lets a failed URL load hide the icon instead of leaving an empty
                // slot visible.
                Glide.with(ctx).load(iconUrl).into(object : DrawableImageViewTarget(binding.ivIcon) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        binding.ivIcon.isVisible = false
                    }
                })
            }
        }

        // Same parse and fallback rules as the title background.
        arguments?.getString(TYPE_DESCRIPTION_BG_COLOR)?.let { color ->
            binding.descriptionCl.applyBackgroundColor(color)
        }

        val descriptionTitle = arguments?.getString(TYPE_DESCRIPTION_TITLE)
        if (descriptionTitle != null) {
            binding.descriptionTitleHtv.setHPText(descriptionTitle)
            binding.descriptionTitleHtv.isVisible = true
        } else binding.descriptionTitleHtv.isVisible = false

        val descriptionSubtitle = arguments?.getString(TYPE_DESCRIPTION_SUBTITLE)
        if (descriptionSubtitle != null) {
            binding.descriptionSubtitleHtv.setHPText(descriptionSubtitle)
            binding.descriptionSubtitleHtv.isVisible = true
        } else binding.descriptionSubtitleHtv.isVisible = false

        // One colour is applied to both the description title and the subtitle.
        arguments?.getString(TYPE_DESCRIPTION_FONT_COLOR)?.let { color ->
            binding.descriptionTitleHtv.applyTextColor(color)
            binding.descriptionSubtitleHtv.applyTextColor(color)
        }

        // Only null hides the CTA; its click listener is set even when it is hidden.
        val bottomCtaText = arguments?.getString(TYPE_BOTTOM_CTA_TEXT)
        if (bottomCtaText != null) {
            binding.bottomCtaHtv.setHPText(bottomCtaText)
            binding.bottomCtaHtv.isVisible = true
        } else binding.bottomCtaHtv.isVisible = false
        binding.bottomCtaHtv.setOnClickListener { this.onBottomCtaClick(it) }

    }

    /**
     * The dialog exists by onStart, and every key event on it goes through onDialogKey.
     */
    private fun attachKeyListener() {
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            this.onDialogKey(dialog, keyCode, event)
        }
    }

    /**
     * An invalid string, such as "red-ish", makes parseColor throw and falls back to
     * ColorIds.DEFAULT_COLOR. Only a GradientDrawable background can be recoloured.
     */
    private fun ViewGroup.applyBackgroundColor(color: String) {
        val parsedColor = try {
            Color.parseColor(color)
        } catch (ex: Exception) {
            this@HPNotifyPopup.resources.getColor(ColorIds.DEFAULT_COLOR)
        }
        try {
            val backgroundDrawable = this.background as GradientDrawable
            backgroundDrawable.setColor(parsedColor)
        } catch (ex: Exception) {
            // Background is not a GradientDrawable; it is left unchanged
        }
    }

    /**
     * Same colour fallback as applyBackgroundColor, but it sets the text colour, which works on
     * any HPTextView.
     */
    private fun HPTextView.applyTextColor(color: String) {
        val parsedColor = try {
            Color.parseColor(color)
        } catch (ex: Exception) {
            this@HPNotifyPopup.resources.getColor(ColorIds.DEFAULT_COLOR)
        }
        this.setTextColor(parsedColor)
    }
}
