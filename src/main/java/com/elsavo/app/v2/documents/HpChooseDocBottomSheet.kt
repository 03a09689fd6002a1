/*
 * Shows a bottom sheet listing documents parsed by ResponseParser from a string argument, and
 * hands the one the user picks back to the parent fragment as a fragment result. newInstance
 * stores the raw string, and once the view exists setData parses it and fills widgets with one
 * ListItemWidgetType per document for the adapter. Taps come back through onItemClick, which marks
 * a single document as selected. The summary button then calls submitSelection, which posts the
 * first selected document under a fixed request key and closes the sheet. The widgets list is the
 * state shared by these steps.
 */
package com.elsavo.app.v2.documents

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.ColorRes
import com.elsavo.app.LayoutIds
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.BottomSheetChooseDocBinding
import com.elsavo.app.databinding.ItemChooseDocBinding
import com.elsavo.app.hpuikit.utilities.parseColorOrNull
import com.elsavo.app.hpuikit.utilities.setCornerRadiiBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.FssaiPopupData
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.HeaderUtils.dpToPx
import com.elsavo.app.v2.widgets.hprestsetup.FssaiDocumentViewHolder
import kotlinx.parcelize.Parcelize

class HpChooseDocBottomSheet : BaseHPBottomSheetFragment(), OnItemClickListener {
    /**
     * Passes this sheet as the click listener, so item taps reach onItemClick.
     */
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy { WidgetAdapter<WidgetType<*, *>>(this) }

    /**
     * Takes the first document whose isSelected is exactly true, so null counts as unselected.
     * With no selection, no result is set but the sheet still closes, so the parent receives
     * nothing.
     */
    private fun submitSelection() {
        // get selected document fssai data
        val selectedDoc = widgets.map { it.data }
            .filterIsInstance<DocumentFssaiData>()
            .firstOrNull { it.isSelected == true }

        if (selectedDoc != null) {
            parentFragmentManager.setFragmentResult(
                "fragment_fssai_result_request_key",
                Bundle().apply {
                    putParcelable("fragment_fssai_result_data_key", selectedDoc)
                }
            )
        }
        dismiss()
    }

    override fun getTheme(): Int = ThemeIds.bottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Opens fully expanded instead of at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: BottomSheetChooseDocBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseDocBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the base check fails, no data is bound and no listeners are set, so the buttons do
        // nothing.
        if (!isRequiredDataAvailable()) return

        setData()
        setListeners()

    }

    private fun setListeners() {
        binding.apply {
            val data = ResponseParser.toParse<FssaiPopupData>(arguments?.getString(DATA_KEY))
            summaryButton.setOnClickListener { submitSelection() }
            closeIv.setOnClickListener { dismiss() }
            // Skipping behaves like closing: no result is posted.
            chooseDocraptorSkipTv.setOnClickListener { dismiss() }
        }
    }

    /**
     * Cleared and rebuilt on every setData call, and read again by onItemClick and
     * submitSelection.
     */
    private val widgets: ArrayList<WidgetType<*, *>> = ArrayList()

    private fun refreshWidgets(items: ArrayList<WidgetType<*, *>>) {
        adapter.replaceItems(items)
        binding.run {
            // Hides the document group when there are no items.
            documentsGroup.visibility = (items.size > 0).toVisibility()
        }
    }

    private fun setData() {
        binding.run {

            val data = ResponseParser.toParse<FssaiPopupData>(arguments?.getString(DATA_KEY))

            val bgColor = ContextCompat.getColor(requireContext(), ColorRes.sheetBackground)
            // rounded top corners only
            container.setCornerRadiiBackground(
                bgColor,
                floatArrayOf(dpToPx(24f), dpToPx(24f), dpToPx(24f), dpToPx(24f), 0f, 0f, 0f, 0f)
            )
            // The heading is shown only when it is non-blank.
            toolbarIv.setData(
                data?.heading,
                isVisible = if (data?.heading.isNullOrBlank()) false else true
            )

            rvFssai.adapter = adapter
            rvFssai.layoutManager = LinearLayoutManager(context)

            widgets.clear()
            // Flags only the final document as lastItem. For three documents the indices are 0, 1
            // and 2, and size minus one is 2, so only index 2 is flagged.
            data?.documents?.forEachIndexed { index, docData ->
                docData.lastItem = index == (data.documents?.size ?: 1) - 1
                widgets.add(ListItemWidgetType(docData))
            }
            refreshWidgets(widgets)

            // The button is visible only when a CTA exists. Its text colour changes only if the
            // colour string parses; otherwise the default colour stays.
            summaryButton.visibility = (data?.buttonCTA != null).toVisibility()
            summaryButton.text = data?.buttonCTA?.text
            (data?.buttonCTA?.textColor)?.parseColorOrNull()?.let { summaryButton.setTextColor(it) }
        }
    }

    /**
     * Handles only this one source and ignores the rest. Every widget's data is cast to
     * DocumentFssaiData, which holds because setData adds only ListItemWidgetType. The flag is set
     * on the tapped item object, so submitSelection sees it only if that object is the same
     * instance a widget holds.
     */
    override fun onItemClick(source: String, position: Int, item: Any) {
        when (source) {
            "action_fssai_selected_onboarding" -> {
                val selectedDocument = item as DocumentFssaiData
                widgets.forEach { (it.data as DocumentFssaiData).isSelected = false }
                selectedDocument.isSelected = true
                refreshWidgets(widgets)
                binding.summaryButton.isEnabled = true
            }
        }
    }

    companion object {
        private const val DATA_KEY = "data_key"
        val className: String = HpChooseDocBottomSheet::class.java.canonicalName

        /**
         * The string is only stored here; setData parses it later.
         */
        fun newInstance(data: String?): HpChooseDocBottomSheet {
            return HpChooseDocBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(DATA_KEY, data)
                }
            }
        }
    }

    /**
     * Wraps one document and tells the adapter which binding class, view type and view holder to
     * use. data returns the same model object, so selection changes show after refreshWidgets.
     */
    @Parcelize
    data class ListItemWidgetType(val model: DocumentFssaiData) :
        WidgetType<DocumentFssaiData, ItemChooseDocBinding>, Parcelable {
        override val bindingClass: Class<ItemChooseDocBinding> get() = ItemChooseDocBinding::class.java

        override val viewType: Int get() = LayoutIds.itemChooseDoc

        /**
         * Constructor reference whose signature matches (ViewBinding, OnItemClickListener?).
         */
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder get() = ::FssaiDocumentViewHolder

        override val data: DocumentFssaiData get() = model
    }
}
