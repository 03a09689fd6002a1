/*
 * Shows a dismissible dialog at the bottom of the screen that lists widget configs in a
 * four-column grid. newInstance stores the list in the arguments. onViewCreated creates the grid
 * layout manager, makes the window full width at the bottom with a slide animation, and then calls
 * updateUi. updateUi binds the list through one adapter held for the fragment's lifetime.
 */
package com.elsavo.app.v2.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elsavo.app.ThemeIds
import com.elsavo.app.hpuikit.databinding.HpCategoriesBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCategoriesHomePopup : DialogFragment() {
    companion object {
        private val TAG: String? = HPCategoriesHomePopup::class.java.canonicalName

        fun getTag(): String? {
            return TAG
        }

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type; a
         * null list is stored as null.
         */
        fun newInstance(data: List<HPWidgetConfig>?): HPCategoriesHomePopup {
            val popup = HPCategoriesHomePopup()
            val args = Bundle()
            args.putParcelableArrayList("data", data?.let { ArrayList(it) })
            popup.arguments = args
            return popup
        }
    }

    private lateinit var binding: HpCategoriesBinding
    private var layoutManager: GridLayoutManager? = null
    private val adapter = HPWidgetAdapter()

    private fun bindData() {
        val data = arguments?.getParcelableArrayList<HPWidgetConfig>("data")
        // The list stays in the arguments, so a later bindData call reads it again.
        binding.categoriesRv.apply {
            // Inside apply, the unqualified layoutManager and adapter are the RecyclerView's own
            // properties, and the qualified ones are this fragment's fields. The layout manager
            // field must already be created in onViewCreated.
            layoutManager = this@HPCategoriesHomePopup.layoutManager
            // The list goes to the adapter before the adapter is attached to the RecyclerView.
            this@HPCategoriesHomePopup.adapter.submitList(data)
            adapter = this@HPCategoriesHomePopup.adapter
        }
        // The close and cancel buttons both just dismiss the dialog.
        binding.closeBtn.setOnClickListener(::onCloseClick)
        binding.cancelBtn.setOnClickListener(::onCancelClick)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    fun updateUi() {
        bindData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HpCategoriesBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return
        // Four items per row, so e.g. 10 items fill three rows.
        layoutManager = GridLayoutManager(requireActivity(), 4)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.65f)
        // Unlike the consent dialog, back press and touches outside both dismiss this one.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.attributes?.windowAnimations = ThemeIds.dialogSlideAnimation
        updateUi()
    }
}
