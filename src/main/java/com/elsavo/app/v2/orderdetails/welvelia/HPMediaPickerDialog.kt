/*
 * Shows a full-screen dialog with two option buttons over a dimmed, transparent window, and
 * reports the chosen button to a MediaPickerListener. onStart stretches the window to the display
 * size. onViewCreated styles the window, sets the margins and side connections of the
 * pickerContainer view through an HPConstraintSet, and wires the clicks. A tap on the wrapper
 * layout dismisses the dialog, and each option button dismisses it before calling its listener
 * method.
 */
package com.elsavo.app.v2.orderdetails.welvelia

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elsavo.app.AppIds
import com.elsavo.app.databinding.HpMediaPickerDialogBinding
import com.elsavo.app.hpuikit.AnimationStyles
import com.elsavo.app.hpuikit.HPConstraintSet
import com.elsavo.app.hpuikit.ScreenUtils
import com.elsavo.app.v2.base.BaseHPDialogFragment

class HPMediaPickerDialog : BaseHPDialogFragment() {

    interface MediaPickerListener {
        fun onFirstOption()
        fun onSecondOption()
    }

    companion object {
        val TAG: String = HPMediaPickerDialog::class.java.canonicalName

        /**
         * The listener is set straight on the new instance, so with a null listener the option
         * taps only dismiss the dialog.
         */
        fun newInstance(listener: MediaPickerListener?) = HPMediaPickerDialog().apply {
            setListener(listener)
        }
    }

    private lateinit var binding: HpMediaPickerDialogBinding
    private var listener: MediaPickerListener? = null

    fun setListener(listener: MediaPickerListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HpMediaPickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width: Int = metrics.widthPixels
        val height: Int = metrics.heightPixels
        // This runs on every start, so each time the dialog becomes visible the window is resized
        // to the display's current width and height in pixels.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.attributes?.windowAnimations = AnimationStyles.dialogAnimation

        // Constraints and click listeners are set up only while a context is attached; otherwise
        // the view keeps its inflated layout and no taps are handled.
        context?.let {
            // Three quarters of the screen width becomes the start margin of pickerContainer: 1080
            // px gives 810.0, which is truncated to 810.
            val containerWidth = (ScreenUtils.getScreenWidth(requireContext()) * 0.75).toInt()

            // The edits go into a set cloned from wrapperCl and reach the layout only through
            // applyToLayout after them, so keep the order of clone, edit, apply.
            val set = HPConstraintSet()
            set.cloneFrom(binding.wrapperCl)
            set.invokeWithValue(AppIds.pickerContainer) { viewId -> applyWrapperConstraints(set, containerWidth, -1, viewId) }

            set.applyToLayout(binding.wrapperCl)

            binding.wrapperCl.setOnClickListener { onDismissClick(it) }
            binding.contentCl.setOnClickListener { onIgnoredClick(it) }
            binding.secondOptionButton.setOnClickListener { onSecondOptionClick(it) }
            binding.firstOptionButton.setOnClickListener { onFirstOptionClick(it) }
        }
    }

    /**
     * Sets both margins and connects all four sides of viewId; the only caller passes the
     * width-derived start margin and -1 as the end margin.
     */
    private fun applyWrapperConstraints(set: HPConstraintSet, startMargin: Int, endMargin: Int, viewId: Int) {
        set.setStartMargin(viewId,  startMargin)
        set.setEndMargin(viewId, endMargin)
        set.connectTopToTop(viewId, 0)
        set.connectBottomToBottom(viewId, 0)
        set.connectStartToStart(viewId, 0)
        set.connectEndToEnd(viewId, 0)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onIgnoredClick(view: View) {
        // Consumes clicks on the content so they do not dismiss the dialog
    }

    private fun onSecondOptionClick(view: View) {
        // The dialog is dismissed before the callback, so the listener runs while the dialog is
        // already closing; the first option keeps the same order.
        dismiss()
        listener?.onSecondOption()
    }

    private fun onFirstOptionClick(view: View) {
        dismiss()
        listener?.onFirstOption()
    }
}
