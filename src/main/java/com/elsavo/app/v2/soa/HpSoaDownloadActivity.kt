/*
 * Hosts a screen where the user picks a from and to date and asks for a document either as a
 * download or by email, showing whatever HpSoaDownloadVM publishes. onCreate inflates the layout,
 * gets the view model, attaches both lists and calls viewModel.resume, wires the date clicks and
 * only then registers observers. From there, control flows one way: each observer hands its value
 * to a bind method. User actions (picked dates, CTA taps) go back to the view model. A non-null
 * file path that comes back is opened in another app.
 */
package com.elsavo.app.v2.soa

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.databinding.ActivityHpSoaDownloadBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.SoaFooter
import com.elsavo.app.v2.beans.SoaHeader
import com.elsavo.app.v2.beans.SoaUtility
import com.elsavo.app.v2.utilities.dpToPx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HpSoaDownloadActivity : BaseHPActivity() {

    private val binding by lazy {
        ActivityHpSoaDownloadBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: HpSoaDownloadVM

    private val summaryAdapter by lazy {
        WidgetAdapter<WidgetType<*, *>>()
    }

    /**
     * Passing viewModel makes this lazy unsafe to touch before onCreate assigns viewModel;
     * setupAdapters is its first use, after that assignment.
     */
    private val detailAdapter by lazy {
        WidgetAdapter<WidgetType<*, *>>(viewModel)
    }

    /**
     * Any failure to start the viewing activity, such as no app handling the URI, is caught and
     * shown as a toast instead of crashing the screen.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            showToast(HPToastPOJO("Something went wrong. Please try again."))
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(HpSoaDownloadVM::class.java)

        // setupAdapters also calls viewModel.resume, so the load starts before the observers below
        // exist; the screen relies on those events handing their latest value to observers added
        // later.
        setupAdapters()
        setClickListeners()
        observeViewModel()
    }

    private fun showDatePicker(isFrom: Boolean) {

        // The calendar starts at the current instant, so the picker opens on today; the callback
        // then reuses the same calendar to hold the chosen day.
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val picker = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            { _, y, m, d ->

                calendar.set(y, m, d)

                // Locale.US keeps the digits ASCII whatever the device language, and using the
                // calendar's own time zone makes the formatted day match the picked day.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                sdf.timeZone = calendar.timeZone

                val date = sdf.format(calendar.time)

                viewModel.applyCustomDate(date, isFrom)

            },
            year,
            month,
            day
        )

        // Disable future dates
        picker.datePicker.maxDate = System.currentTimeMillis() + 1000
        picker.show()
    }

    private fun setupAdapters() {
        binding.summaryRv.adapter = summaryAdapter
        binding.detailRv.adapter = detailAdapter
        // Runs after both adapters are attached, so the first item lists have somewhere to go.
        viewModel.resume()
    }

    /**
     * first and second are the from and to labels; third says whether the range can be edited, and
     * false disables both labels and hides both picker icons.
     */
    private fun bindAmounts(amounts: Triple<String, String, Boolean>) {

        val binder = binding
        binder.fromDateTv.text = amounts.first
        binder.toDateTv.text = amounts.second
        binder.fromDateTv.isEnabled = amounts.third
        binder.toDateTv.isEnabled = amounts.third

        binder.fromDateIv.visibility = amounts.third.toVisibility()
        binder.toDateIv.visibility = amounts.third.toVisibility()
    }

    private fun bindFooter(data: SoaFooter?) {
        val softCopy = data?.primaryCta
        val emailCopy = data?.secondaryCta
        val b = binding
        b.softCopyBtn.text = softCopy?.text
        b.emailCopyBtn.text = emailCopy?.text

        // The primary CTA passes true and the secondary passes false; with a null footer the texts
        // are cleared but both listeners are still set.
        b.softCopyBtn.setOnClickListener {
            viewModel.onDownloadEmailClick(true)
        }

        b.emailCopyBtn.setOnClickListener {
            viewModel.onDownloadEmailClick(false)
        }
    }

    private fun bindUtility(utility: SoaUtility?) {
        // One icon is loaded into both date icons; a null utility or icon leaves them as they are.
        utility?.icon?.let {
            Glide.with(this).load(it).into(binding.toDateIv)
            Glide.with(this).load(it).into(binding.fromDateIv)
        }
    }

    private fun bindHeader(data: SoaHeader?) {
        val b = binding
        // A null header returns before anything is shown, leaving the header views as inflated.
        if (data == null) return
        b.headerTitleItv.text = data.title
        b.headerSubtitleItv.text = data.subtitle

        Glide.with(this).load(data.iconUrl).into(b.headerIconIv)
        Glide.with(this).load(data.imageUrl).into(b.headerImageIv)

        b.headerDivider.visibility = true.toVisibility()
        b.headerLayout.visibility = true.toVisibility()
    }

    private fun bindNudge(data: Triple<Boolean, Boolean, Nudge?>) {
        val binder = binding
        // first and second set the primary and secondary buttons' enabled state directly.
        binder.softCopyBtn.isEnabled = data.first
        binder.emailCopyBtn.isEnabled = data.second

        // The nudge is shown only while the first CTA is disabled and the second one is enabled
        if (!data.first && (data.first || data.second)) {
            val nudge = data.third
            nudge?.let { nudgeData ->
                binder.nudgeLayout.visibility = true.toVisibility()
                binder.nudgeTv.text = nudgeData.title

                if (!nudgeData.imageURL.isNullOrBlank()) {
                    Glide.with(this)
                        .load(nudgeData.imageURL)
                        .into(binder.nudgeIv)
                }

                // The first four radius values are 20dp and the last four are 0; the background
                // also takes a second color and a 1dp width.
                binder.nudgeLayout.setRoundedBackground(
                    Color.parseColor("#FFFFFF"),
                    floatArrayOf(
                        20f.dpToPx().toFloat(), 20f.dpToPx().toFloat(),
                        20f.dpToPx().toFloat(), 20f.dpToPx().toFloat(),
                        0f.dpToPx().toFloat(), 0f.dpToPx().toFloat(),
                        0f.dpToPx().toFloat(), 0f.dpToPx().toFloat()
                    ),
                    Color.parseColor("#F2F4F7"),
                    1.dpToPx()
                )
            }
            // Returning here skips the hide below, so a shown nudge stays visible.
            return
        }
        binder.nudgeLayout.visibility = false.toVisibility()
    }

    private fun setClickListeners() {
        binding.backHiv.setOnClickListener { onBackPressed() }

        binding.fromDateIv.setOnClickListener { showDatePicker(true) }
        binding.toDateIv.setOnClickListener { showDatePicker(false) }

        binding.fromDateTv.setOnClickListener { showDatePicker(true) }
        binding.toDateTv.setOnClickListener { showDatePicker(false) }
    }

    private fun observeViewModel() {

        // Each observer only forwards its value to the matching bind or adapter update, with no
        // state kept in the activity.
        viewModel.headerEvent.observe(this) {
            bindHeader(it)
        }

        viewModel.noteWidgetsEvent.observe(this) {
            summaryAdapter.updateItems(it)
        }

        viewModel.dateItemsEvent.observe(this) {
            detailAdapter.updateItems(it)
        }

        viewModel.utilityEvent.observe(this) {
            bindUtility(it)
        }

        viewModel.dateSelectionEvent.observe(this) {
            bindAmounts(it)
        }

        viewModel.validationEvent.observe(this) {
            bindNudge(it)
        }

        viewModel.loadingEvent.observe(this) {
            showLoading(it)
        }

        viewModel.errorEvent.observe(this) { error ->
            showError(error)
        }

        viewModel.footerEvent.observe(this) { footer ->
            bindFooter(footer)
        }

        // Null paths are ignored; any other value is opened as a URI via openUrl.
        viewModel.filePathEvent.observe(this) { url ->
            url?.let {
                openUrl(it)
            }
        }
    }

    private fun showLoading(canShow: Boolean) {
        // progressView comes from BaseHPActivity; true shows it and false dismisses it.
        val loader = progressView
        if (canShow) {
            loader.show()
        } else {
            loader.dismiss()
        }
    }
}
