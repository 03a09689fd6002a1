/*
 * Shows a full-screen, non-cancelable pop-up card whose content comes entirely from string
 * arguments and whose actions are handed to callbacks supplied by the caller. The companion's
 * showPopUp builds the arguments bundle, stores the callbacks on a new instance and shows it under
 * a fixed tag, replacing any earlier pop-up with that tag in the same transaction. Once the
 * activity is created, each argument decides whether its view is shown or hidden, and click and
 * BACK listeners are wired to the callbacks. The fragment dismisses itself only when it is
 * restored from saved state, so otherwise closing depends on the callbacks or on the returned
 * instance.
 */
package app.melneren

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.text.setHtmlText
import app.ui.binding.ViewHpBasePopUpBinding

class StatusPopUpFragment : DialogFragment() {

    private lateinit var binding: ViewHpBasePopUpBinding
    /**
     * Callbacks live only in these fields, not in the arguments bundle. A null callback makes its
     * tap or key do nothing.
     */
    private var onCloseListener: (() -> Unit)? = null
    private var onBackPressed: (() -> Unit)? = null
    private var onCtaClick: (() -> Unit)? = null
    private var onHeaderClick: (() -> Unit)? = null
    private var onWrapperClick: (() -> Unit)? = null

    private fun setupBackKeyListener() {
        // Returning true consumes BACK. Because the dialog is not cancelable, BACK only closes it
        // if onBackPressed does so. Both key down and key up are consumed, but onBackPressed runs
        // only on key up, so once per press.
        dialog?.setOnKeyListener { _, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    onBackPressed?.invoke()
                }
                handled = true
            }
            handled
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A restored instance has no callbacks and nothing could close it, so it is dismissed.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // The transparent window background lets the card's own shape show, while the area behind
        // it is dimmed to half.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.popUpAnimation
        // Neither outside taps nor BACK dismiss the dialog by itself. BACK is routed to
        // onBackPressed by the key listener set at the end.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Without an activity no screen width can be read, so layout, content and all listeners
        // are skipped.
        if (activity == null) return
        // The card width is three quarters of the screen width, truncated. A 1080 px width gives
        // 810 px.
        val cardWidth = (ScreenUtils.getScreenWidthFromActivity(activity!!) * 0.75).toInt()
        // The constraints of wrapperCl are cloned, mainLayout's width and connections are
        // replaced, and the result is applied back to the same layout.
        ConstraintSetBuilder().apply {
            cloneFrom(binding.wrapperCl)
            runWith(app.R.id.mainLayout) { id ->
                setWidthConstraint(id, cardWidth)
                setHeightConstraint(id, -1)
                connectTopToTop(id, 0)
                connectBottomToBottom(id, 0)
                connectStartToStart(id, 0)
                connectEndToEnd(id, 0)
            }
            applyToLayout(binding.wrapperCl)
        }

        // Plain let, not ?.let, passes null into the block, where isNullOrBlank sends a missing
        // key to the else branch, so it hides the view just like a blank string.
        arguments?.getString(TYPE_BACKGROUND_ANIMATION_URL).let { url ->
            if (!url.isNullOrBlank()) {
                binding.backgroundLav.isVisible = true
                // If the animation fails to load after being made visible, the view is hidden
                // again.
                binding.backgroundLav.setFailureListener {
                    binding.backgroundLav.isVisible = false
                }
                binding.backgroundLav.setAnimationFromUrl(url)
            } else {
                binding.backgroundLav.isVisible = false
            }
        }

        val imageUrl =
            arguments?.getString(TYPE_POPUP_BACKGROUND_URL)
        val color =
            arguments?.getString(TYPE_POPUP_BACKGROUND_COLOR)

        // Both values are passed through even when null, and mediaView decides how to use them.
        binding.mediaView.setMedia(imageUrl, color)


        arguments?.getString(TYPE_DISMISS_ICON_URL).let { url ->
            if (!url.isNullOrBlank()) {
                binding.crossHiv.isVisible = true
                // The close icon, the only built-in close control, exists only when an icon URL is
                // given, and tapping it only invokes onCloseListener.
                Glide.with(context!!)
                    .load(url)
                    .into(binding.crossHiv)
                binding.crossHiv.setOnClickListener {
                    onCloseListener?.invoke()
                }
            } else {
                binding.crossHiv.isVisible = false
            }
        }

        arguments?.getString(TYPE_HEADER_ICON_URL).let { url ->
            if (!url.isNullOrBlank()) {
                binding.headerHmv.isVisible = true
                binding.headerHmv.setMedia(url)
            } else {
                binding.headerHmv.isVisible = false
            }
        }

        // Each text argument follows the same rule: non-blank shows its view with the
        // HTML-rendered text, otherwise the view is hidden.
        arguments?.getString(TYPE_HEADER_TEXT_1).let { text ->
            if (!text.isNullOrBlank()) {
                binding.header1Htv.isVisible = true
                binding.header1Htv.setHtmlText(text)
            } else {
                binding.header1Htv.isVisible = false
            }
        }

        arguments?.getString(TYPE_HEADER_TEXT_2).let { text ->
            if (!text.isNullOrBlank()) {
                binding.header2Htv.isVisible = true
                binding.header2Htv.setHtmlText(text)
            } else {
                binding.header2Htv.isVisible = false
            }
        }

        arguments?.getString(TYPE_TITLE).let { text ->
            if (!text.isNullOrBlank()) {
                binding.titleHtv.isVisible = true
                binding.titleHtv.setHtmlText(text)
            } else {
                binding.titleHtv.isVisible = false
            }
        }

        arguments?.getString(TYPE_DESCRIPTION).let { text ->
            if (!text.isNullOrBlank()) {
                binding.descriptionHtv.isVisible = true
                binding.descriptionHtv.setHtmlText(text)
            } else {
                binding.descriptionHtv.isVisible = false
            }
        }

        arguments?.getString(TYPE_CTA_TEXT).let { text ->
            if (!text.isNullOrBlank()) {
                binding.ctaHtv.isVisible = true
                binding.ctaHtv.setHtmlText(text)

                // The CTA color is read only when CTA text exists. For example "#FF5722" colors
                // the text and a 1 px stroke, and the stroke is set only when the background is a
                // GradientDrawable.
                arguments?.getString(TYPE_CTA_COLOR)?.let { text ->
                    if (!text.isNullOrBlank()) {
                        try {
                            val color = Color.parseColor(text)
                            binding.ctaHtv.setTextColor(color)
                            val background =
                                binding.ctaHtv.background as? GradientDrawable
                            background?.setStroke(1, color)
                        } catch (e: IllegalArgumentException) {
                            // An unparseable color leaves the default CTA styling.
                        }
                    }
                }
                binding.ctaHtv.setOnClickListener {
                    onCtaClick?.invoke()
                }
            } else {
                binding.ctaHtv.isVisible = false
            }
        }

        // These listeners are always set, even when every header view is hidden, and they only
        // forward to the callbacks.
        binding.contentLayout.setOnClickListener {
            onHeaderClick?.invoke()
        }
        binding.wrapperCl.setOnClickListener {
            onWrapperClick?.invoke()
        }
        // The key listener is attached to the dialog that already exists at this point. If there
        // is none, nothing is registered.
        setupBackKeyListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = ViewHpBasePopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * Runs on every start and sizes the dialog window to the full display metrics, for example
     * 1080 by 2340. The dim then covers the whole screen while the card keeps its 75% width.
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        dialog?.window?.setLayout(width, height)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val TYPE_BACKGROUND_ANIMATION_URL = "TYPE_BACKGROUND_ANIMATION_URL"
        const val TYPE_POPUP_BACKGROUND_URL = "TYPE_POPUP_BACKGROUND_URL"
        const val TYPE_POPUP_BACKGROUND_COLOR = "TYPE_POPUP_BACKGROUND_COLOR"
        const val TYPE_DISMISS_ICON_URL = "TYPE_DISMISS_ICON_URL"
        const val TYPE_HEADER_ICON_URL = "TYPE_HEADER_ICON_URL"
        const val TYPE_HEADER_TEXT_1 = "TYPE_HEADER_TEXT_1"
        const val TYPE_HEADER_TEXT_2 = "TYPE_HEADER_TEXT_2"
        const val TYPE_TITLE = "TYPE_TITLE"
        const val TYPE_DESCRIPTION = "TYPE_DESCRIPTION"
        const val TYPE_CTA_TEXT = "TYPE_CTA_TEXT"
        const val TYPE_CTA_COLOR = "TYPE_CTA_COLOR"

        /**
         * Returns null and shows nothing when activity is null. Otherwise it returns the shown
         * instance, which the caller can use to dismiss it.
         */
        fun showPopUp(
            activity: AppCompatActivity?,
            backgroundAnimationUrl: String?,
            popUpBackgroundUrl: String?,
            popUpBackgroundColor: String?,
            dismissIconUrl: String?,
            headerIconUrl: String?,
            headerText1: String?,
            headerText2: String?,
            title: String?,
            description: String?,
            ctaText: String?,
            ctaColor: String?,
            onCloseListener: (() -> Unit)?,
            onBackPressed: (() -> Unit)?,
            onCtaClick: (() -> Unit)?,
            onHeaderClick: (() -> Unit)?,
            onWrapperClick: (() -> Unit)?
        ): StatusPopUpFragment? {
            return activity?.supportFragmentManager?.beginTransaction()?.run {
                // An existing pop-up with the same tag is removed in this transaction. show() then
                // adds the new one and commits, so the swap lands in a single commit.
                activity.supportFragmentManager.findFragmentByTag("HPStatusPopUp")
                    ?.run {
                        remove(this)
                    }
                // Every string goes into the arguments, including nulls, which later hide their
                // views.
                val progressDialog = StatusPopUpFragment().apply {
                    arguments = Bundle().apply {
                        putString(TYPE_BACKGROUND_ANIMATION_URL, backgroundAnimationUrl)
                        putString(TYPE_POPUP_BACKGROUND_URL, popUpBackgroundUrl)
                        putString(TYPE_POPUP_BACKGROUND_COLOR, popUpBackgroundColor)
                        putString(TYPE_DISMISS_ICON_URL, dismissIconUrl)
                        putString(TYPE_HEADER_ICON_URL, headerIconUrl)
                        putString(TYPE_HEADER_TEXT_1, headerText1)
                        putString(TYPE_HEADER_TEXT_2, headerText2)
                        putString(TYPE_TITLE, title)
                        putString(TYPE_DESCRIPTION, description)
                        putString(TYPE_CTA_TEXT, ctaText)
                        putString(TYPE_CTA_COLOR, ctaColor)
                    }
                    // Callbacks are assigned straight to the instance because the bundle cannot
                    // hold them.
                    this.onCloseListener = onCloseListener
                    this.onBackPressed = onBackPressed
                    this.onCtaClick = onCtaClick
                    this.onHeaderClick = onHeaderClick
                    this.onWrapperClick = onWrapperClick
                }
                progressDialog.show(this, "HPStatusPopUp")
                progressDialog
            }
        }

    }
}
