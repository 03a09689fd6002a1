/*
 * A dialog fragment that shows a full-screen status pop-up with an optional background animation,
 * background image, header image, HTML heading and description, and confirm and cancel buttons.
 * The companion show removes any fragment tagged HPStatusPopUp, puts the text and URLs in
 * arguments, and hands the drawables and actions straight to fields of the new instance.
 * onCreateView inflates the binding. onActivityCreated then styles the dialog window, sizes the
 * content and binds each optional part, hiding it when its value is missing. onStart stretches the
 * window to the display size.
 */
package app.melneren

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.text.setHtmlText
import app.ui.binding.ViewHpStatusPopUpBinding
import com.bumptech.glide.Glide

class StatusPopUpFragment2 : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    private lateinit var binding: ViewHpStatusPopUpBinding
    /**
     * These four fields are set only by the companion show and are not kept in arguments, so a
     * fragment recreated by the system has them all null.
     */
    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var backgroundDrawable: Drawable? = null
    private var headerDrawable: Drawable? = null

    companion object {
        fun show(
            activity: AppCompatActivity?,
            backgroundAnimationUrl: String?,
            backgroundImageUrl: String?,
            headerImageUrl: String?,
            heading: String?,
            description: String?,
            backgroundDrawable: Drawable?,
            headerDrawable: Drawable?,
            confirmAction: (() -> Unit)?,
            cancelAction: (() -> Unit)?
        ) {
            // Nothing happens when activity is null. The old pop-up is removed in the same
            // transaction that show commits for the new one.
            activity?.supportFragmentManager?.beginTransaction()?.run {
                activity.supportFragmentManager.findFragmentByTag("HPStatusPopUp")?.run { remove(this) }
                val fragment = StatusPopUpFragment2()
                fragment.arguments = Bundle().apply {
                    putString("type_background_animation_url", backgroundAnimationUrl)
                    putString("type_background_image_url", backgroundImageUrl)
                    putString("type_header_image_url", headerImageUrl)
                    putString("type_heading", heading)
                    putString("type_description", description)
                }
                fragment.backgroundDrawable = backgroundDrawable
                fragment.headerDrawable = headerDrawable
                fragment.confirmAction = confirmAction
                fragment.cancelAction = cancelAction
                fragment.show(this, "HPStatusPopUp")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            // A transparent window background lets the layout's own shape show, with the screen
            // behind dimmed by half.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.50f)
            attributes?.windowAnimations = R.style.popUpAnimation
        }
        dialog?.setCanceledOnTouchOutside(false)
        // Neither an outside tap nor back dismisses the dialog, so only the click listeners below
        // close it.
        dialog?.setCancelable(false)

        activity?.let {

            // The container gets three quarters of the activity width: on a 1080-pixel-wide
            // screen, 810 px.
            val width = (ScreenUtils.getScreenWidthFromActivity(it) * 0.75).toInt()
            ConstraintSetBuilder().apply {
                cloneFrom(binding.wrapperCl)
                runWith(R.id.popUpContainer) { id ->
                    setWidthConstraint(id, width)
                    setHeightConstraint(id, ViewGroup.LayoutParams.MATCH_PARENT)
                    connectTopToTop(id, 0)
                    connectBottomToBottom(id, 0)
                    connectStartToStart(id, 0)
                    connectEndToEnd(id, 0)
                }
                applyTo(binding.wrapperCl)
            }

            binding.run {
                // A missing or blank animation URL hides the animation view.
                arguments?.getString("type_background_animation_url")?.takeIf { it.isNotBlank() }?.let {
                    backgroundLav.visibility = View.VISIBLE
                    backgroundLav.setAnimationFromUrl(it)
                } ?: run {
                    backgroundLav.visibility = View.GONE
                }

                // A drawable passed to show takes precedence over the image URL, and the view is
                // hidden only when both are null. A blank URL still makes the view visible.
                backgroundDrawable?.let {
                    backgroundHiv.visibility = View.VISIBLE
                    Glide.with(context!!).load(it).into(backgroundHiv)
                } ?: arguments?.getString("type_background_image_url")?.run {
                    backgroundHiv.visibility = View.VISIBLE
                    Glide.with(context!!).load(this).into(backgroundHiv)
                } ?: run {
                    backgroundHiv.visibility = View.GONE
                }

                // The header follows the same order: drawable first, then URL, then hidden.
                headerDrawable?.let {
                    headerHiv.visibility = View.VISIBLE
                    Glide.with(context!!).load(it).into(headerHiv)
                } ?: arguments?.getString("type_header_image_url")?.run {
                    headerHiv.visibility = View.VISIBLE
                    Glide.with(context!!).load(this).into(headerHiv)
                } ?: run {
                    headerHiv.visibility = View.GONE
                }

                // Heading and description are shown whenever present, so even an empty string
                // keeps the view visible.
                arguments?.getString("type_heading")?.run {
                    titleHtv.setHtmlText(this)
                    titleHtv.visibility = View.VISIBLE
                } ?: run {
                    titleHtv.visibility = View.GONE
                }

                arguments?.getString("type_description")?.run {
                    descriptionHtv.setHtmlText(this)
                    descriptionHtv.visibility = View.VISIBLE
                } ?: run {
                    descriptionHtv.visibility = View.GONE
                }
            }

            // Confirm Button Action
            binding.confirmButton.setOnClickListener {
                // The dialog is dismissed before the confirm action runs.
                dismiss()
                confirmAction?.let {
                    it()
                }
            }

            // Cancel Button Action
            binding.cancelButton.setOnClickListener {
                dismiss()
                cancelAction?.let {
                    it()
                }
            }

            // Wrapper Click
            binding.wrapperCl.setOnClickListener {
                // A tap on the wrapper counts as a confirm, not a cancel.
                dismiss()
                confirmAction?.let {
                    it()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewHpStatusPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val widht = dm.widthPixels
        val height = dm.heightPixels
        // Sets the window to the full display width and height each time the fragment starts,
        // replacing the dialog's default size.
        dialog?.window?.setLayout(widht, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
