/*
 * Shows a popup card inside a full-screen, transparent, non-cancelable dialog, built from strings,
 * colours and a flag that the companion's show method packs into the arguments Bundle, plus
 * drawables and callbacks it sets directly on the new instance. onCreateView inflates the binding,
 * onActivityCreated reads the arguments to size the card, load media, fill texts and wire clicks,
 * and onStart stretches the window and installs the back-key handler. Three separate callbacks
 * report CTA taps, close taps and back-key dismissals. Unlike the Bundle values, the drawables and
 * callbacks live only in fields.
 */
package app.melneren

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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPTextView
import app.ui.binding.ViewHpNotifyT2PopUpBinding
import app.text.setHtmlText

class ModalPopupFragment2 : DialogFragment() {
    /**
     * Runs on a bottom CTA tap; the popup stays open unless the callback closes it.
     */
    private var ctaListener: (() -> Unit)? = null
    /**
     * Runs after the close icon or the outer wrapper dismisses the popup.
     */
    private var closeListener: (() -> Unit)? = null
    /**
     * Runs only after a back-key dismissal, which happens only when the dismiss flag is true.
     */
    private var dismissListener: (() -> Unit)? = null


    /**
     * When set, these drawables take priority over the matching image URLs in the arguments.
     */
    private var backgroundImage: Drawable? = null
    private var headerImage: Drawable? = null

    /**
     * Assigned in onCreateView; onActivityCreated reads it, so it relies on the view being created
     * first.
     */
    private lateinit var binding: ViewHpNotifyT2PopUpBinding
    private fun installBackKeyListener() {
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Every back-key event is consumed, so with the flag false or missing, back does
                // nothing and the non-cancelable dialog stays up.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (arguments?.getBoolean(Launcher.type_show_dismiss_cta) == true) {
                        dismiss()
                        dismissListener?.invoke()
                    }
                    return true
                }
                // Other keys fall through to the dialog's default handling.
                return false
            }
        })
    }
    /**
     * Draws a 0.8dp border in the given colour; an unparsable string such as "xyz" falls back to
     * the hp_bold_b1 colour, and a background that is not a GradientDrawable is left unchanged
     * because the failed cast is swallowed.
     */
    private fun applyStrokeColor(view: View, color: String) {
        var strokeColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            resources.getColor(R.color.hp_bold_b1)
        }
        try {
            (view.background as GradientDrawable).setStroke(
                ScreenUtils.dpToPx(context!!, 0.8f),
                strokeColor
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Same parse-or-fallback rule as the stroke colour, applied to the text instead.
     */
    private fun applyTextColor(view: HPTextView, color: String){
        var textColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            resources.getColor(R.color.hp_bold_b1)
        }
        view.setTextColor(textColor)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Clear background and zero dim leave only the card visible over the screen below.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.attributes?.windowAnimations =
            R.style.BottomSheetAnimation
        // Outside taps and default cancel are disabled; closing goes through the close icon, the
        // wrapper click or the back-key handler.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)


        // The screen metrics below need the activity, so a detached fragment skips the rest of
        // setup.
        val activity = activity ?: return

        val windowWidth = ScreenUtils.getScreenWidthFromActivity(activity)
        val windowHeight = ScreenUtils.getScreenHeightFromActivity(activity)

        // The popup is 60% of the screen width and wraps its content in height
        ConstraintSetBuilder().apply {
            cloneFrom(binding.wrapperCl)
            runWith(R.id.popupContainer) {
                // The card width is 60% of the screen, so a 1080px-wide screen gives 648px.
                setWidthConstraint(it, (windowWidth * 0.6f).toInt())
                setHeightConstraint(it, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }.applyTo(binding.wrapperCl)

        // The card is pushed down by 12% of the screen height, for example 288px on a 2400px-tall
        // screen.
        binding.wrapperCl.setPadding(0, (windowHeight * 0.12).toInt(), 0, 0)

        val showDismissCta = arguments?.getBoolean(Launcher.type_show_dismiss_cta)
        // The close icon shows only for an explicit true; missing arguments hide it.
        binding.closeHiv.setVisibility(if (showDismissCta == true) View.VISIBLE else View.GONE)


        binding.closeHiv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                closeListener?.invoke()
            }

        })
        val backgroundAnimUrl = arguments?.getString(Launcher.type_background_animation_url)

        // A null or blank URL hides the animation view; otherwise it loads the animation from the
        // URL.
        if (backgroundAnimUrl == null || backgroundAnimUrl.isBlank()) {
            binding.backgroundLav.setVisibility(View.GONE)
        } else {
            binding.backgroundLav.setVisibility(View.VISIBLE)
            binding.backgroundLav.setAnimationFromUrl(backgroundAnimUrl)
        }

        // Shared by the background and header branches below; unlike the animation URL, these URLs
        // are only null-checked, not blank-checked.
        var url: String?

        if (backgroundImage != null) {
            binding.backgroundHiv.setVisibility(View.VISIBLE)
            Glide.with(context!!).load(backgroundImage)
                .into(binding.backgroundHiv)
        } else {
            url = arguments?.getString(Launcher.type_background_image_url)
            if (url != null) {
                binding.backgroundHiv.setVisibility(View.VISIBLE)
                val result = Glide.with(context!!).load(url)
                    .into(binding.backgroundHiv)
                if (result == null) binding.backgroundHiv.setVisibility(View.GONE)
            } else {
                binding.backgroundHiv.setVisibility(View.GONE)
            }
        }

        // Same precedence as the background: drawable field first, then URL, else hidden.
        if (headerImage != null) {
            binding.headerHiv.setVisibility(View.VISIBLE)
            Glide.with(context!!).load(headerImage)
                .into(binding.headerHiv)
        } else {
            url = arguments?.getString(Launcher.type_header_image_url)
            if (url != null) {
                binding.headerHiv.setVisibility(View.VISIBLE)
                val result = Glide.with(context!!).load(url)
                    .into(binding.headerHiv)
                if (result == null) binding.headerHiv.setVisibility(View.GONE)
            } else {
                binding.headerHiv.setVisibility(View.GONE)
            }
        }


        // Texts are rendered as HTML; a missing string hides its view instead of leaving it empty.
        arguments?.getString(Launcher.type_title_1)?.let {
            binding.title1Htv.setHtmlText(it)
            binding.title1Htv.setVisibility(View.VISIBLE)
        } ?: binding.title1Htv.setVisibility(View.GONE)

        // Colours are applied whenever present, even if the matching text is missing and its view
        // is hidden.
        arguments?.getString(Launcher.type_title_1_text_color)?.let {
            applyTextColor(binding.title1Htv, it)
        }

        arguments?.getString(Launcher.type_title_2)?.let {
            binding.title2Htv.setHtmlText(it)
            binding.title2Htv.setVisibility(View.VISIBLE)
        } ?: binding.title2Htv.setVisibility(View.GONE)

        arguments?.getString(Launcher.type_title_2_text_color)?.let {
            applyTextColor(binding.title2Htv, it)
        }

        arguments?.getString(Launcher.type_description)?.let {
            binding.descriptionHtv.setHtmlText(it)
            binding.descriptionHtv.setVisibility(View.VISIBLE)
        } ?: binding.descriptionHtv.setVisibility(View.GONE)

        arguments?.getString(Launcher.type_description_text_color)?.let {
            applyTextColor(binding.descriptionHtv, it)
        }

        arguments?.getString(Launcher.type_bottom_cta_text)?.let {
            binding.bottomCtaHtv.setHtmlText(it)
            binding.bottomCtaHtv.setVisibility(View.VISIBLE)
        } ?: binding.bottomCtaHtv.setVisibility(View.GONE)

        arguments?.getString(Launcher.type_cta_text_color)?.let {
            applyTextColor(binding.bottomCtaHtv, it)
        }

        // The boundary colour becomes the CTA background's stroke, which needs a GradientDrawable
        // background to take effect.
        arguments?.getString(Launcher.type_cta_boundary_color)?.let {
            applyStrokeColor(binding.bottomCtaHtv, it)
        }

        // The CTA only reports the tap; it does not dismiss.
        binding.bottomCtaHtv.setOnClickListener {
            ctaListener?.invoke()
        }

        // wrapperCl fills the full-screen window, so a click that reaches it, such as one in the
        // padded area above the card, closes the popup like the close icon.
        binding.wrapperCl.setOnClickListener {
            dismiss()
            closeListener?.invoke()
        }



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog attaches the returned root.
        binding = ViewHpNotifyT2PopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full-size window lets wrapperCl span the screen, so the 60% width and 12% padding are
        // measured against the whole display.
        activity?.let {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Reinstalled on each start; each call replaces the dialog's previous key listener.
        installBackKeyListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * The keys are private, so show is the only way to build the arguments this fragment reads.
     */
    companion object Launcher {
        private const val type_background_image_url: String = "type_background_image_url"
        private const val type_background_animation_url: String = "type_background_animation_url"
        private const val type_header_image_url: String = "type_header_image_url"
        private const val type_title_1: String = "type_title_1"
        private const val type_title_2: String = "type_title_2"
        private const val type_description: String = "type_description"
        private const val type_bottom_cta_text: String = "type_bottom_cta_text"
        private const val type_show_dismiss_cta: String = "type_show_dismiss_cta"
        private const val type_title_1_text_color: String = "type_title_1_text_color"
        private const val type_title_2_text_color: String = "type_title_2_text_color"
        private const val type_description_text_color: String = "type_description_text_color"
        private const val type_cta_text_color: String = "type_cta_text_color"
        private const val type_cta_boundary_color: String = "type_cta_boundary_color"

        /**
         * Builds and shows a new popup; passing a null activity does nothing.
         */
        fun show(
            activity: AppCompatActivity?,
            backgroundAnimUrl: String?,
            bgImageUrl: String?,
            headerImageUrl: String?,
            title1: String?,
            title2: String?,
            description: String?,
            bottomCtaText: String?,
            showDismissCta: Boolean,
            backgroundImageInstance: Drawable?,
            headerImageInstance: Drawable?,
            title1Color: String,
            title2Color: String,
            descriptionColor: String,
            ctaColor: String,
            ctaBoundaryColor: String,
            ctaListener: (() -> Unit)?,
            closeListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?
        ) {

            val tag = "MelneRenPopup"
            val transaction = activity?.supportFragmentManager?.beginTransaction() ?: return
            // Any fragment already under this tag is removed in the same transaction, so at most
            // one popup with this tag is attached.
            val prev = activity?.supportFragmentManager?.findFragmentByTag(tag)
            if (prev != null) {
                transaction.remove(prev)
            }
            val bottomSheet = ModalPopupFragment2()
            val bundle = Bundle()
            bundle.putString(type_background_animation_url, backgroundAnimUrl)
            bundle.putString(type_background_image_url, bgImageUrl)
            bundle.putString(type_header_image_url, headerImageUrl)
            bundle.putString(type_title_1, title1)
            bundle.putString(type_title_2, title2)
            bundle.putString(type_description, description)
            bundle.putString(type_bottom_cta_text, bottomCtaText)
            bundle.putBoolean(type_show_dismiss_cta, showDismissCta)
            bundle.putString(type_title_1_text_color, title1Color)
            bundle.putString(type_title_2_text_color, title2Color)
            bundle.putString(type_description_text_color, descriptionColor)
            bundle.putString(type_cta_text_color, ctaColor)
            bundle.putString(type_cta_boundary_color, ctaBoundaryColor)
            // Only the Bundle values go through arguments; drawables and callbacks are plain field
            // assignments on this instance.
            bottomSheet.arguments = bundle
            bottomSheet.backgroundImage = backgroundImageInstance
            bottomSheet.headerImage = headerImageInstance
            bottomSheet.ctaListener = ctaListener
            bottomSheet.closeListener = closeListener
            bottomSheet.dismissListener = dismissListener
            // DialogFragment.show adds the fragment under the tag and commits the transaction
            // begun above.
            bottomSheet.show(transaction, tag)
        }


    }
}
