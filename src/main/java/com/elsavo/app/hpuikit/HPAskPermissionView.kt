package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ProductCardBinding

/**
 * A bottom sheet style dialog for asking for permissions.
 * It can display a title, a header, an icon, and two buttons (primary and secondary).
 */
class HPAskPermissionView : BottomSheetDialogFragment() {

    private lateinit var binding: ProductCardBinding
    private var primaryClickListener: View.OnClickListener? = null
    /**
     * Listeners are kept only in fields, not in the arguments, so after the system recreates the
     * fragment they are null and the buttons only dismiss.
     */
    private var secondaryClickListener: View.OnClickListener? = null

    companion object {
        /**
         * Shows the bottom sheet dialog.
         */
        fun show(
            activity: AppCompatActivity?,
            header: String?,
            titleText: String,
            okCtaText: String?,
            cancelCtaText: String?,
            icon: Int?,
            primaryClickListener: View.OnClickListener?,
            secondaryClickListener: View.OnClickListener?,
        ) {

            // Get the fragment manager and transaction, then show the dialog if all checks pass.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                // Get the existing dialog and remove it if exists.
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag(HPAskPermissionDialog::class.java.simpleName)
                // Lookup, removal and the new sheet share the transaction that show() commits, so
                // the swap happens in one commit. A null activity skips everything.
                if (fragment != null) {
                    remove(fragment)
                }

                // Create a new dialog fragment and set its arguments and listeners.
                HPAskPermissionView().apply {
                    val bundle = Bundle().apply {
                        putString(TYPE_MESSAGE_TITLE, titleText)
                        putString(TYPE_MESSAGE_HEADER, header)

                        // Null CTA texts are stored as null; onActivityCreated hides the matching
                        // button when its text is null or blank.
                        putString(TYPE_MESSAGE_OK_CTA_TEXT, okCtaText)
                        putString(TYPE_MESSAGE_CANCEL_CTA_TEXT, cancelCtaText)

                        icon?.let { putInt(TYPE_MESSAGE_ICON, it) }
                    }

                    arguments = bundle

                    setSecondaryClickListener(this, secondaryClickListener)
                    setPrimaryClickListener(this, primaryClickListener)
                }.show(this, HPAskPermissionDialog::class.java.simpleName)
            }
        }

        /**
         * Sets the listener for the primary button.
         * @param view The bottom sheet view.
         * @param listener The click listener.
         */
        @JvmStatic
        private fun setPrimaryClickListener(view: HPAskPermissionView, listener: View.OnClickListener?) {
            view.primaryClickListener = listener
        }

        /**
         * Sets the listener for the secondary button.
         * @param view The bottom sheet view.
         * @param listener The click listener.
         */
        @JvmStatic
        private fun setSecondaryClickListener(
            view: HPAskPermissionView,
            listener: View.OnClickListener?,
        ) {
            view.secondaryClickListener = listener
        }

        /**
         * Applies constraints to the content layout.
         * @param set The constraint set.
         * @param value The horizontal margin value.
         * @param viewId The ID of the view to constrain.
         */
        @JvmStatic
        private fun applyContentConstraints(set: HPConstraintSet, value: Int, viewId: Int) {
            // Common settings for all constraints
            set.setStartMargin(viewId, value)
            set.setEndMargin(viewId, value)
            set.connectTopToBottom(viewId, R.id.topAnchor)
            set.connectStartToStart(viewId, 0)
            set.connectEndToEnd(viewId, 0)
        }

        /**
         * Called when the primary button is clicked.
         * @param view The bottom sheet view.
         * @param clickSource The view that was clicked.
         */
        @JvmStatic
        private fun onPrimaryButtonClick(view: HPAskPermissionView, clickSource: View) {
            // Dismissal is requested before the listener runs; the listener gets the clicked
            // button.
            view.dismiss()
            view.primaryClickListener?.onClick(clickSource)
        }

        /**
         * Called when the secondary button is clicked.
         * @param view The bottom sheet view.
         * @param clickSource The view that was clicked.
         */
        @JvmStatic
        private fun onSecondaryButtonClick(view: HPAskPermissionView, clickSource: View) {
            view.dismiss()
            view.secondaryClickListener?.onClick(clickSource)
        }

        /**
         * Called when the close button is clicked.
         * @param view The bottom sheet view.
         * @param clickSource The view that was clicked.
         */
        @JvmStatic
        private fun onCloseClick(view: HPAskPermissionView, clickSource: View) {
            // Closes the sheet without calling either listener.
            view.dismiss()
        }

        // Bundle keys for message parameters.
        private const val TYPE_MESSAGE_TITLE = "type_message_title"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
        private const val TYPE_MESSAGE_HEADER = "type_message_header"

        private const val TYPE_MESSAGE_OK_CTA_TEXT = "type_message_ok_cta_text"
        private const val TYPE_MESSAGE_CANCEL_CTA_TEXT = "type_message_cancel_cta_text"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(dialog) {
            this@with?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@with?.window?.setDimAmount(0.4f)
            this@with?.setCanceledOnTouchOutside(false)
            // Outside taps and back press do not close the sheet; only closeBtn and the two CTA
            // buttons do.
            this@with?.setCancelable(false)
        }

        arguments?.getString(TYPE_MESSAGE_HEADER)?.let {
            if (it.isNotBlank()) {
                binding.headerTv.text = it
                binding.headerTv.visibility = View.VISIBLE
            }
        }

        // Calculate margins
        val width = (ScreenUtils.getScreenWidth(activity!!) * 0.6).toInt()

        // Set ConstraintSet
        val set = HPConstraintSet()
        // width above is ScreenUtils.getScreenWidth times 0.6, truncated: 1080 gives 648.
        // activity!! throws if the fragment is detached.
        val contentCl = binding.contentCl
        with(set) {
            // Clone the current constraints
            cloneFrom(contentCl)

            // The value handed to the block is used as the view id, and width becomes both its
            // start and end margin.
            invokeWithValue(R.id.contentGroup) { value ->
                applyContentConstraints(this, width, value)
            }

            // Apply the constraints
            applyToLayout(contentCl)
        }

        // CTA listeners are attached only when the title is non-blank; without a title the visible
        // buttons do nothing.
        arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
            if (it.isNotBlank()) {
                binding.titleTv.text = it

                binding.cancelBtn.setOnClickListener { view -> onSecondaryButtonClick(this, view) }

                binding.okBtn.setOnClickListener { view -> onPrimaryButtonClick(this, view) }
            }
        }

        // Attached regardless of the title, so the sheet can always be closed here.
        binding.closeBtn.setOnClickListener { view -> onCloseClick(this, view) }

        // Check if an icon has been provided and set it. Otherwise, hide the icon.
        if (arguments != null && requireArguments().containsKey(
                TYPE_MESSAGE_ICON,
            )
        ) {
            // containsKey is checked first because getInt returns 0 for a missing key.
            requireArguments().getInt(TYPE_MESSAGE_ICON).let {
                binding.iconIv.visibility = View.VISIBLE
                binding.iconIv.setImageResource(it)
            }
        } else {
            binding.iconIv.visibility = View.GONE
        }

        // let without ?. so a missing arguments bundle also reaches the block as null and hides
        // okBtn.
        arguments?.getString(TYPE_MESSAGE_OK_CTA_TEXT).let {
            if (!it.isNullOrBlank()) {
                binding.okBtn.visibility = View.VISIBLE
                binding.okBtn.text = it
            } else {
                binding.okBtn.visibility = View.GONE
            }
        }

        // Same rule as okBtn: null or blank text hides cancelBtn, even though its listener may be
        // attached.
        arguments?.getString(TYPE_MESSAGE_CANCEL_CTA_TEXT).let {
            if (!it.isNullOrBlank()) {
                binding.cancelBtn.visibility = View.VISIBLE
                binding.cancelBtn.text = it
            } else {
                binding.cancelBtn.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProductCardBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Get the screen width to set the dialog width
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Full display width: 1080 px gives 1080. With no activity the metrics stay zero and the
        // width is 0.
        val width: Int = (displayMetrics.widthPixels * 1f).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Expand the bottom sheet
        val view = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the first cast holds; if
        // design_bottom_sheet is not found, the FrameLayout cast throws. Expanded state shows the
        // whole content without dragging.
        BottomSheetBehavior.from(view as FrameLayout).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
