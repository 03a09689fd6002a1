/*
 * Shows a full-screen, non-cancelable pop-up made of an icon image and a close control. The
 * companion show puts the icon URL and an action's type, data and tracking params into fragment
 * arguments, and keeps the drawable, the action callback and the click listener in fields.
 * onActivityCreated styles the window and calls initViews, which sizes and centres the image,
 * loads the icon and wires the clicks; onStart then stretches the window over the whole display.
 * Close reports the action through the callback, while taps on the CTA or the background go to the
 * click listener, and every path dismisses first.
 */
package app.melneren

import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.ui.binding.ViewHpFullScreenPopUpBinding
import com.bumptech.glide.Glide

class FullScreenPopUpDialog : DialogFragment() {

    /**
     * Assigned in onCreateView and read in initViews.
     */
    private lateinit var binding: ViewHpFullScreenPopUpBinding
    private var clickListener: View.OnClickListener? = null
    /**
     * Receives the action type, data and tracking params from the arguments when close is tapped.
     */
    private var actionCallback: ((String?, String?, String?) -> Unit)? = null
    private var icon: Drawable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        dialog?.window?.setDimAmount(.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        dialog?.setCanceledOnTouchOutside(false)
        // Neither outside touches nor back cancel the dialog, and no key listener is installed
        // here, so only the click handlers in initViews close it.
        dialog?.setCancelable(false)
        initViews()
    }

    private fun initViews() {
        activity?.let { act ->
            with(binding) {
                // The image width is 80% of the screen width; for example, 1080 px gives 864 px.
                val width = ScreenUtils.getScreenWidthFromActivity(act).times(0.8).toInt()

                ConstraintSetBuilder().apply {
                    cloneFrom(wrapperCl)
                    runWith(ViewIds.fullScreenPopUpImage) { imgViewId ->
                        setWidthConstraint(imgViewId, width)
                        setHeightConstraint(imgViewId, ViewGroup.LayoutParams.MATCH_PARENT)
                        // Tying all four edges to the parent centres the image inside wrapperCl
                        // both vertically and horizontally.
                        connectTopToTop(imgViewId, ConstraintSet.PARENT_ID)
                        connectBottomToBottom(imgViewId, ConstraintSet.PARENT_ID)
                        connectStartToStart(imgViewId, ConstraintSet.PARENT_ID)
                        connectEndToEnd(imgViewId, ConstraintSet.PARENT_ID)
                    }
                    applyToLayout(wrapperCl)
                }

                // Same source order as the bottom pop-up: the drawable field first, then the URL
                // argument with the fallback placeholder, and otherwise the icon is hidden.
                icon?.let { drawable ->
                    iconHiv.visibility = VISIBLE
                    Glide.with(requireContext())
                        .load(drawable)
                        .into(iconHiv)
                } ?: run {
                    arguments?.getString("type_message_icon_url")?.let { url ->
                        iconHiv.visibility = VISIBLE
                        Glide.with(requireContext())
                            .load(url)
                            .placeholder(IconResources.fallbackIcon)
                            .into(iconHiv)
                    } ?: run {
                        iconHiv.visibility = GONE
                    }
                }

                close.setOnClickListener {
                    dismiss()
                    // The callback fires only when the action type argument exists. show always
                    // stores one, since it takes a non-null String, but actionData and
                    // trackingParams may be null.
                    arguments?.getString("type_message_action_type")?.let {
                        val actionData = arguments?.getString("type_message_action_data")
                        val trackingParams = arguments?.getString("type_message_action_tracking_params")
                        actionCallback?.invoke(it, actionData, trackingParams)
                    }
                }

                // CTA taps and background taps are handled the same way: dismiss, then pass the
                // tapped view to clickListener.
                popUpCta.setOnClickListener {
                    dismiss()
                    clickListener?.onClick(it)
                }

                wrapperCl.setOnClickListener {
                    dismiss()
                    clickListener?.onClick(it)
                }
            }
        }
    }

    /**
     * Uses the context's inflater and does not attach to container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewHpFullScreenPopUpBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    /**
     * The window matches the full display size from the default display metrics, with no
     * navigation bar deduction and no gravity set.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        dialog?.window?.setLayout(width, height)
    }

    companion object FullScreenPopUpFactory {
        /**
         * A null activity does nothing. A fragment already tagged HPFullScreenPopUp is removed in
         * the same transaction that shows the new one.
         */
        fun show(activity: AppCompatActivity?,
                 icon: Drawable?,
                 iconUrl: String?,
                 actionType: String,
                 actionData: String?,
                 trackingParams: String?,
                 actionCallback: ((String?, String?, String?) -> Unit)?,
                 dialogListener: View.OnClickListener?) {
            activity?.let { act ->
                act.supportFragmentManager?.let { fm ->
                    fm.beginTransaction()?.let { ft ->
                        act.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp")?.let {
                            ft.remove(it)
                        }
                        FullScreenPopUpDialog().apply {
                            arguments = Bundle().apply {
                                putString("type_message_icon_url", iconUrl)
                                putString("type_message_action_type", actionType)
                                putString("type_message_action_data", actionData)
                                putString("type_message_action_tracking_params", trackingParams)
                            }
                            this.icon = icon
                            this.actionCallback = actionCallback
                            this.clickListener = dialogListener
                        }.show(ft, "HPFullScreenPopUp")
                    }
                }
            }
        }
    }

}
