/*
 * Bottom-sheet fragment that shows a date range picker and forwards the chosen range to a
 * DateRangePickerListener. The create factory stores the initial selection, blocked days, month
 * offset and clear-all mode in fields before the fragment is shown. onCreateView obtains a
 * DateRangePickerViewModel scoped to this fragment and sizes the sheet. onViewCreated then
 * registers the fragment as the view model's callback, wires the views and observes the loading
 * state. The view model reports back through the DateRangePickerCallback overrides, which update
 * the date texts or relay events to the listener resolved in onAttach. Peek height is set in
 * onStart, zeroed in onPause and restored in onResume.
 */
package com.zomato.android.zcommons.dateRangePicker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.android.zcommons.legacyViews.ZTextButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.kits.zcommonscore.base.views.fragments.BaseBottomSheetProviderFragment
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateRangePickerFragment : BaseBottomSheetProviderFragment(), DateRangePickerCallback {

    // Properties
    private lateinit var root: View

    // Date Range Picker Views
    private lateinit var startDateView: NitroTextView
    private lateinit var endDateView: NitroTextView
    private lateinit var dashText: NitroTextView

    // Buttons
    private lateinit var clearButton: ZTextButton
    private lateinit var applyButton: ZUKButton
    private lateinit var clearAllButton: ZButton
    private lateinit var arrowButton: IconFont

    private lateinit var pickerView: DateRangePickerView
    private lateinit var viewModel: DateRangePickerViewModel

    // Properties
    private var showClearAll = false
    /**
     * Held sorted by setSelectedDates; null stays null and is passed on to the picker as is.
     */
    private var selectedDates: MutableList<Date>? = null
    private var deactivatedDays: List<Date> = ArrayList()
    /**
     * Added to the current month in setupViews to choose the month shown when initialDate is null;
     * create passes 3 by default.
     */
    private var monthCount = 1
    private var initialDate: Date? = null
    /**
     * Created once per fragment instance and shifted forward by monthCount in each setupViews
     * call.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Set in onAttach and cleared in onDetach, so callbacks outside that window go nowhere.
     */
    private var listener: DateRangePickerListener? = null

    private fun bindViews(view: View) {
        pickerView = view.findViewById(R.id.date_picker_view)
        startDateView = view.findViewById(R.id.start_date_text)
        endDateView = view.findViewById(R.id.end_date_text)
        dashText = view.findViewById(R.id.dash_text)
        arrowButton = view.findViewById(R.id.arrow_button)
        applyButton = view.findViewById(R.id.confirm_button)
        clearAllButton = view.findViewById(R.id.zui_text_footer_cta)
        clearButton = view.findViewById(R.id.clear_text_view)
    }

    /**
     * Seventy percent of the screen height, truncated; a 2000 px screen gives 1400.
     */
    private fun getSheetHeight(): Int {
        return (0.7f * ViewUtils2.getScreenHeight(requireContext())).toInt()
    }

    /**
     * Posted from onStart so that the coordinator's parent lays out again after the peek height
     * has changed.
     */
    private fun requestParentLayout(layout: CoordinatorLayout) {
        layout.parent.requestLayout()
    }

    /**
     * BottomSheetBehavior.from throws if the parent's layout params carry no BottomSheetBehavior,
     * so this only works once the view sits inside the sheet container.
     */
    private fun setPeekHeight(height: Int, view: View) {
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setPeekHeight(height)
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order too.
     */
    private fun setSelectedDates(dates: MutableList<Date>?) {
        dates?.sort()
        this.selectedDates = dates
    }

    /**
     * Only tells the view model; the sheet itself stays open.
     */
    private fun onClearClicked(view: View) {
        viewModel.dismissPicker()
    }

    private fun onArrowClicked(view: View) {
        dismiss()
    }

    /**
     * The selection is confirmed before dismiss, and dismiss only closes the sheet while the
     * activity is alive and the dialog is showing.
     */
    private fun onApplyClicked(view: View) {
        viewModel.confirmSelection()
        dismiss()
    }

    private fun onClearAllClicked(view: View) {
        viewModel.resetSelection()
        dismiss()
    }

    private fun observeClearButtonVisibility() {
        LifecycleUtils.observe(viewModel.getLoadingLiveData(), viewLifecycleOwner) { isLoading ->
            updateClearVisibility(isLoading)
        }
    }

    /**
     * Visible while loading is true, but clear-all mode always hides it, whatever the loading
     * state.
     */
    private fun updateClearVisibility(isLoading: Boolean) {
        clearButton.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (showClearAll) {
            clearButton.visibility = View.GONE
        }
    }

    private fun setupViews() {
        // For example, in January with monthCount 3 the calendar moves to April, and that becomes
        // the picker's starting month when initialDate is null.
        calendar.add(Calendar.MONTH, monthCount)

        //Bottom button
        applyButton.setTitle(ResourceUtils.getString(AerobarStringKeys.apply))
        clearButton.setText(ResourceUtils.getString(AerobarStringKeys.clear))
        clearButton.setOnClickListener { onClearClicked(it) }
        arrowButton.setOnClickListener { onArrowClicked(it) }
        applyButton.setOnClickListener { onApplyClicked(it) }
        clearAllButton.setOnClickListener { onClearAllClicked(it) }

        // Show Clear all and hide the clear button
        if (showClearAll) {
            clearAllButton.visibility = View.VISIBLE
            clearButton.visibility = View.GONE
            val buttonData = ButtonData()
            buttonData.font = FontData("medium", "300")
            buttonData.type = "text"
            buttonData.size = "large"
            buttonData.text = ResourceUtils.getString(AerobarStringKeys.clearAll)
            buttonData.color = ColorData("red", "500")
            clearAllButton.isAllCaps = false
            clearAllButton.setButtonData(buttonData)
        } else {
            clearAllButton.visibility = View.GONE
            clearButton.visibility = View.VISIBLE
        }
        // Callback for picker view
        pickerView.setDateRangeSelectionListener { start, end ->
            viewModel.setDateRange(start, end)
        }

        // Today is the first reference date; month headers use the full month name and a
        // four-digit year in the default locale.
        pickerView.configure(Date(), initialDate ?: calendar.getTime(), SimpleDateFormat("MMMM yyyy", Locale.getDefault()))
            .setMode(DateRangePickerView.Mode.RANGE)
            .setSelectedDates(selectedDates)
            .setDeactivatedDays(deactivatedDays)
    }

    companion object {
        /**
         * The arguments live only in fields, not in a Bundle, so a fragment recreated by the
         * system starts from the field defaults.
         */
        fun create(
            selectedDates: MutableList<Date>? = mutableListOf(Date()),
            deactivatedDays: List<Date> = ArrayList(),
            monthCount: Int = 3,
            initialDate: Date? = null,
            showClearAll: Boolean = false
        ): DateRangePickerFragment {
            val fragment = DateRangePickerFragment()
            fragment.setSelectedDates(selectedDates)
            fragment.deactivatedDays = deactivatedDays
            fragment.monthCount = monthCount
            fragment.initialDate = initialDate
            fragment.showClearAll = showClearAll
            return fragment
        }
    }

    // Override methods
    override fun onDatesChanged(startDate: Date?, endDate: Date?) {
        listener?.onDatesChanged(startDate, endDate)
    }

    /**
     * The dash between the dates takes the end date's colour type.
     */
    override fun updateDateTexts(startDateText: String, startColorType: Int, endDateText: String, endColorType: Int) {
        startDateView.text = startDateText
        endDateView.text = endDateText
        startDateView.setTextColorType(startColorType)
        endDateView.setTextColorType(endColorType)
        dashText.setTextColorType(endColorType)
    }

    override fun onDatesApplied(startDate: Date?, endDate: Date?) {
        listener?.onDatesApplied(startDate, endDate)
    }

    /**
     * Does nothing when the activity is gone, finishing or destroyed, or when the dialog is not
     * showing; otherwise it notifies the view model before closing.
     */
    override fun dismiss() {
        val activity: Activity? = activity
        if (null != activity) {
            val notGone = activity.isFinishing.not() && activity.isDestroyed.not()
            if (notGone && dialog != null && dialog!!.isShowing) {
                viewModel.onResume()
                super.dismiss()
            }
        }
    }

    override fun resetPickerView() {
        pickerView.reset()
        pickerView.scrollTo(Date(), false, false)
    }

    // Life Cycle methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragmentToAttach = if (parentFragment != null) parentFragment else context
        //Listener
        this.listener = fragmentToAttach as? DateRangePickerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be set here, because onViewCreated, the click handlers and dismiss all use it.
        viewModel = ViewModelProvider(this).get(DateRangePickerViewModel::class.java)
        root = inflater.inflate(R.layout.date_picker_bottom_sheet, container, false)
        // The height is then overwritten with the sheet height, and onStart and onResume read it
        // back as the peek height.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.layoutParams.height = getSheetHeight()
        return root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * A zero peek height while paused; onResume puts back the stored height.
     */
    override fun onPause() {
        super.onPause()
        if (dialog != null && dialog!!.isShowing) {
            setPeekHeight(0, root)
        }
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null && dialog!!.isShowing) {
            val height: Int = root.layoutParams.height
            setPeekHeight(height, root)
        }
    }

    /**
     * Reaches into the Material dialog's design_bottom_sheet container; when it or its
     * CoordinatorLayout parent is missing, the peek height is left as it is.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        val layout = bottomSheetInternal?.parent as? CoordinatorLayout
        if (bottomSheetInternal != null && layout != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.setPeekHeight(root.layoutParams.height)
            layout.post { this.requestParentLayout(layout) }
        }
    }

    /**
     * The order matters: the callback is registered first, bindViews runs before setupViews
     * because setupViews touches the lateinit views, and observation starts last because it
     * changes clearButton.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setViewInterface(this)
        bindViews(view)
        setupViews()
        observeClearButtonVisibility()
    }
}
