/*
 * Shows a full-screen popup that the user cannot cancel, with an icon, an action button and a
 * close button over a dimmed, transparent background. The companion show method stores the icon
 * URL and action values in the arguments Bundle, sets the drawable and both listeners as plain
 * fields, and commits the fragment under a fixed tag after removing an earlier one. onCreateView
 * inflates the binding, onActivityCreated styles the window, centres the content and wires the
 * buttons, and onStart sizes the window to the full display. The action button hands the stored
 * action strings to the action listener. The close button and taps on the wrapper layout go to the
 * plain click listener.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.ui.binding.ProductThumbBinding

class HPFullScreenPopup : DialogFragment() {

    private var icon: Drawable? = null
    private var clickListener: View.OnClickListener? = null
    /**
     * Called with the action type, data and tracking string read back from the arguments when the
     * action button is tapped.
     */
    private var actionListener: ((
        actionType: String?, actionData: String?, actionTrackingData: String?
    ) -> Unit)? = null

    private lateinit var binding: ProductThumbBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = R.style.BottomPopupAnimation
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Stops before any view is set up when the fragment has no activity; the window styling
        // above still applies.
        activity ?: return
        val activity = requireActivity()
        val views = binding
        val width = ScreenUtils.getScreenWidth(activity)
        // The content takes 80% of the screen width, with equal start and end margins. For example,
        // 1080 px wide gives 108 px on each side.
        val horizontalMarginPercent = ((width - width * (80.00 / 100)) / 2).toInt()

        // Clones the wrapper's constraints, changes only the content view and applies the result
        // back, so every other view keeps its constraints.
        val constraints = HPConstraintSet()
        constraints.cloneFrom(views.wrapperCl)
        constraints.invokeWithValue(ConstraintIds.popupContent) { contentId ->
            constraints.setStartMargin(contentId, horizontalMarginPercent)
            constraints.setEndMargin(contentId, horizontalMarginPercent)

            // Tying all four sides to the parent centres the content both ways; with the equal
            // margins set above, it spans 80% of the width.
            constraints.connectTopToTop(contentId, ConstraintSet.PARENT_ID)
            constraints.connectBottomToBottom(contentId, ConstraintSet.PARENT_ID)
            constraints.connectStartToStart(contentId, ConstraintSet.PARENT_ID)
            constraints.connectEndToEnd(contentId, ConstraintSet.PARENT_ID)
        }
        constraints.applyToLayout(views.wrapperCl)

        val loadedDrawable = icon
        // The drawable from show takes priority, and the icon URL argument is read only when no
        // drawable was given. A failed URL load shows ic_wrong_icon.
        if (loadedDrawable != null) {
            views.iconView.visibility = View.VISIBLE
            Glide.with(requireContext()).load(loadedDrawable).into(views.iconView)
        } else {
            val args = arguments
            if (args != null) {
                val iconUrl =
                    args.getString("type_message_icon_url")
                if (iconUrl != null) {
                    views.iconView.visibility = View.VISIBLE
                    if (Glide.with(requireContext())
                            .load(iconUrl)
                            .error(R.drawable.ic_wrong_icon).into(views.iconView) == null
                    ) {
                        views.iconView.visibility = View.GONE
                    }
                } else {
                    views.iconView.visibility = View.GONE
                }
            } else {
                views.iconView.visibility = View.GONE
            }
        }

        views.actionButton.setOnClickListener {
            // Dismisses first, then reads the action values from the arguments Bundle.
            dismiss()

            val args = arguments
            val actionType = args?.getString("type_message_action_type")
            val actionData = args?.getString("type_message_action_data")
            val actionTrackingData = args?.getString("type_message_action_tracking_params")
            // The listener runs only when an action type is stored; show takes it as a non-null
            // String, so popups made through show always have one.
            if (actionType != null) {
                actionListener?.invoke(actionType, actionData, actionTrackingData)
            }
        }

        views.closeButton.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }

        // Tapping the wrapper layout itself closes the popup the same way as the close button.
        views.wrapperCl.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ProductThumbBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        var displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        var height = displayMetrics.heightPixels
        // Uses the full display height without subtracting the status bar, unlike the bottom
        // popup, and sets no gravity or key listener.
        dialog?.window?.setLayout(width, height)
    }

    companion object HPFullScreenPopupCompanion {
        fun show(
            activity: AppCompatActivity?,
            icon: Drawable?,
            iconUrl: String?,
            actionType: String,
            actionData: String?,
            actionTrackingData: String?,
            actionListener: ((
                actionType: String?, actionData: String?, actionTrackingData: String?
            ) -> Unit)?,
            clickListener: View.OnClickListener?
        ) {
            activity ?: return
            // A null activity or fragment manager makes this call do nothing.
            val transaction = activity.supportFragmentManager?.beginTransaction() ?: return

            // Uses its own tag, separate from the bottom popup's, so only an earlier full-screen
            // popup is removed here.
            val fragment = activity.supportFragmentManager.findFragmentByTag("HPFullScreenPopUp")
            fragment?.let {
                transaction.remove(it)
            }

            val dfragment = HPFullScreenPopup()
            dfragment.arguments = Bundle().apply {
                putString("type_message_icon_url", iconUrl)
                putString("type_message_action_type", actionType)
                putString("type_message_action_data", actionData)
                putString("type_message_action_tracking_params", actionTrackingData)
            }

            // As in the bottom popup, these values are kept only in fields. After the framework
            // recreates the fragment from saved state, they are null while the Bundle values
            // remain.
            dfragment.icon = icon
            dfragment.actionListener = actionListener
            dfragment.clickListener = clickListener
            dfragment.show(transaction, "HPFullScreenPopUp")
        }
    }
}
