package com.elsavo.app.hpuikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding.HeaderBinding

/**
 * A dialog that asks for permissions.
 * It can display a title, a header, an icon, and two buttons (primary and secondary).
 */
class HPAskPermissionDialog : AppCompatDialogFragment() {

    private lateinit var binding: HeaderBinding
    /**
     * Listeners live only in these fields, not in the arguments bundle, so a fragment the system
     * recreates (for example after rotation) has null listeners and its buttons only dismiss.
     */
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    companion object {
        /**
         * Shows the dialog.
         * @param activity The parent activity.
         * @param titleText The title of the dialog.
         * @param icon The icon to display.
         * @param primaryClickListener The listener for the primary button.
         * @param secondaryClickListener The listener for the secondary button.
         */
        fun show(
            activity: AppCompatActivity?,
            titleText: String,
            icon: Int?,
            primaryClickListener: View.OnClickListener?,
            secondaryClickListener: View.OnClickListener?,
        ) = showWithHeader(activity, null, titleText, icon, primaryClickListener, secondaryClickListener)

        /**
         * Shows the dialog with a header.
         * @param activity The parent activity.
         * @param header The header of the dialog.
         * @param titleText The title of the dialog.
         * @param icon The icon to display.
         * @param primaryClickListener The listener for the primary button.
         * @param secondaryClickListener The listener for the secondary button.
         */
        fun showWithHeader(
            activity: AppCompatActivity?,
            header: String?,
            titleText: String,
            icon: Int?,
            primaryClickListener: View.OnClickListener?,
            secondaryClickListener: View.OnClickListener?,
        ) {

            // Get the fragment manager and transaction, then show the dialog if all checks pass.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                // Get the existing dialog and remove it if exists.
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag(HPAskPermissionDialog::class.java.simpleName)
                // The removal and the new fragment share the one transaction that show() commits,
                // so at most one fragment with this tag remains. With a null activity nothing is
                // shown.
                if (fragment != null) {
                    remove(fragment)
                }

                // Create a new dialog fragment and set its arguments and listeners.
                HPAskPermissionDialog().apply {
                    val bundle = Bundle().apply {
                        putString(TYPE_MESSAGE_TITLE, titleText)
                        putString(TYPE_MESSAGE_HEADER, header)

                        // The icon key is written only for a non-null icon; onActivityCreated uses
                        // its presence to decide whether the icon shows.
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
         * @param dialog The dialog fragment.
         * @param clickListener The click listener.
         */
        @JvmStatic
        private fun setPrimaryClickListener(
            dialog: HPAskPermissionDialog,
            clickListener: View.OnClickListener?,
        ) {
            dialog.primaryClickListener = clickListener
        }

        /**
         * Sets the listener for the secondary button.
         * @param dialog The dialog fragment.
         * @param clickListener The click listener.
         */
        @JvmStatic
        private fun setSecondaryClickListener(
            dialog: HPAskPermissionDialog,
            clickListener: View.OnClickListener?,
        ) {
            dialog.secondaryClickListener = clickListener
        }

        /**
         * Called when the primary button is clicked.
         * @param dialog The dialog fragment.
         * @param view The view that was clicked.
         */
        @JvmStatic
        private fun onPrimaryButtonClick(dialog: HPAskPermissionDialog, view: View) {
            // Dismissal is requested before the listener runs; the listener still receives the
            // clicked button as its view.
            dialog.dismiss()
            dialog.primaryClickListener?.onClick(view)
        }

        /**
         * Called when the secondary button is clicked.
         * @param dialog The dialog fragment.
         * @param view The view that was clicked.
         */
        @JvmStatic
        private fun onSecondaryButtonClick(dialog: HPAskPermissionDialog, view: View) {
            dialog.dismiss()
            dialog.secondaryClickListener?.onClick(view)
        }

        // Bundle keys for message parameters.
        private const val TYPE_MESSAGE_TITLE = "type_message_title"
        private const val TYPE_MESSAGE_ICON = "type_message_icon"
        private const val TYPE_MESSAGE_HEADER = "type_message_header"
    }

    /**
     * Runs after onCreateView, so binding is already initialized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(dialog) {
            this@with?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this@with?.window?.setDimAmount(0.4f)
            // Outside taps and the back press do not close the dialog; only the two buttons
            // dismiss it.
            this@with?.setCanceledOnTouchOutside(false)
            this@with?.setCancelable(false)
        }

        // A null or blank header leaves headerTv at whatever visibility the layout gives it.
        arguments?.getString(TYPE_MESSAGE_HEADER)?.let {
            if (it.isNotBlank()) {
                binding.headerTv.text = it
                binding.headerTv.visibility = View.VISIBLE
            }
        }

        arguments?.getString(TYPE_MESSAGE_TITLE)?.let {
            if (it.isNotBlank()) {
                binding.titleTv.text = it
            }
        }

        binding.primaryBtn.setOnClickListener { view -> onPrimaryButtonClick(this, view) }

        binding.secondaryBtn.setOnClickListener { view -> onSecondaryButtonClick(this, view) }

        // Check if an icon has been provided and set it. Otherwise, hide the icon.
        if (arguments != null && requireArguments().containsKey(
                TYPE_MESSAGE_ICON,
            )
        ) {
            // Checked with containsKey first because getInt returns 0 for a missing key.
            requireArguments().getInt(TYPE_MESSAGE_ICON).let {
                binding.iconIv.visibility = View.VISIBLE
                binding.iconIv.setImageResource(it)
            }
        } else {
            binding.iconIv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = HeaderBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // 92% of the display width, truncated: 1080 px gives 993. With no activity the metrics
        // stay zero and the width becomes 0.
        val width: Int = (displayMetrics.widthPixels * 0.92f).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
