/*
 * Shows a bottom-anchored, non-cancelable pop-up with an optional header, an HTML description, an
 * icon and up to two call-to-action labels. The companion show builds the dialog, puts the texts
 * and the soft-update flag into the fragment arguments, and keeps the icon drawable and both click
 * listeners in fields. onCreateView inflates the binding, onActivityCreated styles the window and
 * calls initViews, which reads those arguments to fill or hide views, and onStart sizes the window
 * and installs the back-key handling. The soft-update flag decides whether OK dismisses, whether
 * cancel can appear, and what back does.
 */
package app.melneren

import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.text.setHtmlText
import app.ui.binding.ViewHpBottomPopUpBinding
import com.bumptech.glide.Glide

class BottomPopUpDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; initViews reads it, so it can only run after the view has been
     * inflated.
     */
    private lateinit var binding: ViewHpBottomPopUpBinding
    private var okListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    /**
     * Takes precedence over the icon URL argument when initViews loads the icon.
     */
    private var icon: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog?.window?.setDimAmount(.4f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        // With both turned off, outside touches and the default back handling cannot close the
        // dialog, so the key listener installed in onStart decides what back does.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        initViews()
    }

    // Back closes only the dialog for a soft update, otherwise it finishes the activity.
    private fun installBackKeyListener() {
        // Returning true consumes the back key so nothing else handles it, while any other key
        // returns false and is handled as usual.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A missing arguments bundle or a missing flag counts as not a soft update, so
                // back finishes the activity.
                if(arguments?.getBoolean("type_message_is_soft_update") == true){
                    dismiss()
                }else{
                    activity?.finish()
                }
                true
            }else{
                false
            }
        }
    }

    /**
     * Does nothing when no activity is attached. Each optional view is shown when its argument is
     * present and hidden otherwise.
     */
    private fun initViews() {
        activity?.let { act ->
            with(binding) {
                val width = ScreenUtils.getScreenWidthFromActivity(act)
                val height = ScreenUtils.getScreenHeightFromActivity(act)

                // Top padding is 12% of the screen height; for example, 2000 px gives 240 px.
                val spaceFromTwelvePercentTop = (height * 0.12).toInt()
                rootLayout.setPadding(0, spaceFromTwelvePercentTop, 0, 0)

                // A header argument that is present, even an empty one, shows the header block;
                // only a missing one hides it.
                arguments?.getString("type_message_header")?.let {
                    headerHtv.text = it
                    headerCl.visibility = VISIBLE
                } ?: run {
                    headerCl.visibility = GONE
                }

                // The image is a square half the screen width, placed below the header and centred
                // between the parent's start and end; for example, a 1080 px wide screen gives 540
                // by 540.
                val sectionWidth = (width * 0.5).toInt()
                ConstraintSetBuilder().apply {
                    cloneFrom(contentCl)
                    runWith(ViewIds.bottomPopUpImage) { imgViewId ->
                        setWidthConstraint(imgViewId, sectionWidth)
                        setHeightConstraint(imgViewId, sectionWidth)
                        connectTopToBottom(imgViewId, ViewIds.bottomPopUpHeader)
                        connectStartToStart(imgViewId, ConstraintSet.PARENT_ID)
                        connectEndToEnd(imgViewId, ConstraintSet.PARENT_ID)
                    }
                    applyToLayout(contentCl)
                }

                // Unlike the header, the sub header is rendered through setHtmlText.
                arguments?.getString("type_message_sub_header")?.let {
                    descriptionHtv.setHtmlText(it)
                    descriptionHtv.visibility = VISIBLE
                } ?: run {
                    descriptionHtv.visibility = GONE
                }

                // The icon source is chosen in this order: the drawable field first, then the URL
                // argument with the fallback placeholder, and otherwise the icon is hidden.
                icon?.let { drawable ->
                    iconHiv.visibility = VISIBLE
                    Glide.with(requireContext())
                            .load(drawable)
                            .into(iconHiv)
                } ?: run {
                    arguments?.getString("type_message_icon")?.let { url ->
                        iconHiv.visibility = VISIBLE
                        Glide.with(requireContext())
                                .load(url)
                                .placeholder(IconResources.fallbackIcon)
                                .into(iconHiv)
                    } ?: run {
                        iconHiv.visibility = GONE
                    }
                }

                // Missing or blank OK text hides the OK button.
                val okCtaText = arguments?.getString("type_message_ok_cta_text")
                if(!okCtaText.isNullOrBlank()) {
                    okHtv.visibility = VISIBLE
                    okHtv.text = okCtaText
                } else {
                    okHtv.visibility = GONE
                }

                // Nullable Boolean; it is compared with true below, so a missing bundle behaves
                // like false.
                val isSoftUpdate = arguments?.getBoolean("type_message_is_soft_update")
                arguments?.getString("type_message_cancel_cta_text")?.let {
                    // Cancel shows only for a soft update with non-blank text; every other
                    // combination hides it.
                    if(isSoftUpdate == true && !it.isBlank()){
                        cancelHtv.visibility = VISIBLE
                        cancelHtv.text = it
                    }else{
                        cancelHtv.visibility = GONE
                    }
                } ?: run {
                    cancelHtv.visibility = GONE
                }

                // Outside a soft update, tapping OK leaves the dialog open and only notifies
                // okListener.
                okHtv.setOnClickListener {
                    if(isSoftUpdate == true){
                        dismiss()
                    }
                    okListener?.onClick(it)
                }

                // Dismisses first and then notifies cancelListener with the tapped view.
                cancelHtv.setOnClickListener {
                    dismiss()
                    cancelListener?.onClick(it)
                }
            }
        }
    }

    /**
     * Inflates through the context's inflater rather than the one passed in, and does not attach
     * to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHpBottomPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * On each start, the window is resized to the full display width and to the display height
     * minus the navigation bar, pinned to the bottom, and the back listener is installed again;
     * for example, a 2340 px display with a 126 px bar gives 2214 px.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels - ScreenUtils.getNavigationBarHeight(context)
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        installBackKeyListener()
    }

    companion object BottomPopUpFactory {
        /**
         * A null activity does nothing. Any fragment already under the tag is removed in the same
         * transaction that adds the new one, so a repeated call replaces the dialog rather than
         * stacking it.
         */
        fun show(activity: AppCompatActivity?,
                 header: String?,
                 icon: Drawable?,
                 iconUrl: String?,
                 subHeader: String?,
                 isSoftUpdate: Boolean,
                 okCtaText: String?,
                 cancelCtaText: String?,
                 cancelDialogListener: View.OnClickListener?,
                 okDialogListener: View.OnClickListener?) {
            activity?.let { act ->
                act.supportFragmentManager?.let { fm ->
                    fm.beginTransaction()?.let { ft ->
                        act.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")?.let {
                            ft.remove(it)
                        }
                        // Only the strings and the flag go into arguments; the drawable and the
                        // listeners are plain fields set on this instance.
                        BottomPopUpDialog().apply {
                            arguments = Bundle().apply {
                                putString("type_message_header", header)
                                putString("type_message_sub_header", subHeader)
                                putString("type_message_icon", iconUrl)
                                putBoolean("type_message_is_soft_update", isSoftUpdate)
                                putString("type_message_ok_cta_text", okCtaText)
                                putString("type_message_cancel_cta_text", cancelCtaText)
                            }
                            this.icon = icon
                            this.okListener = okDialogListener
                            this.cancelListener = cancelDialogListener
                        }.show(ft, "HPAskPermissionDialog")
                    }
                }
            }
        }
    }

}
