/*
 * Runs a PAN entry screen backed by HpPanDetailsVM. onCreate asks the view model for details, then
 * wires listeners and observers. The details response fills the header, the optional account card
 * and the PAN, legal entity and registration date fields, and submit sends the typed values back.
 * A verify response either hands an action to the view model or rebinds the fields with server
 * errors. The submit button's enabled state is written both by server flags and by
 * updateSubmitState, so whichever runs last decides it.
 */
package com.elsavo.app.v2.documents

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.PanDetailsBinding
import app.elsavo.utilities.addTextWatcher
import com.elsavo.app.hpuikit.utilities.shakeIfNeeded
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DocumentData
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentVerifyResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HpPanDetailsActivity : BaseHPActivity() {

    private lateinit var viewModel: HpPanDetailsVM

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: PanDetailsBinding by lazy {
        PanDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Each observer is bound to this activity's lifecycle; the loading flag shows or dismisses the
     * shared progress view.
     */
    private fun observeViewModel() {
        viewModel.getPanDetailsResult().observe(this, {
            bindDetailsResponse(it)
        })

        viewModel.getVerifyResult().observe(this, {
            handleVerifyResponse(it)
        })

        viewModel.redirectionEvent.observe(this, {
            RedirectionController.redirectActionFromActivity(this, it)
        })

        viewModel.loadingEvent.observe(this, {
            if (it) progressView.show() else progressView.dismiss()
        })

        viewModel.errorEvent.observe(this, {
            showError(it)
        })
    }

    /**
     * A non-null action takes priority: the fields are not rebound and the button state is left as
     * it was. Otherwise the button is enabled only when isPrimaryCTAEnabled is exactly true, so a
     * null response disables it and binds a null document.
     */
    private fun handleVerifyResponse(response: DocumentVerifyResponse?) {
        val action = response?.action
        if (action != null) {
            viewModel.performAction(action)
        } else {
            bindDocumentData(response?.documentDetails?.data)
            binding.btnSubmit.isEnabled = response?.isPrimaryCTAEnabled == true
        }
    }

    private fun updateSubmitState() {
        // The legal entity and date fields only count when their containers are visible; hidden
        // fields never block submit, whatever text they hold.
        val isLegalEntityInvalid = binding.tilLegalEntity.visibility == View.VISIBLE && binding.etLegalEntity.text.toString().isBlank()
        // A PAN is exactly 10 characters long
        val isPanInvalid = binding.etPan.text.toString().isBlank() || binding.etPan.text.toString().length != 10
        val isRegistrationDateInvalid = binding.tilDob.visibility == View.VISIBLE && binding.etDob.text.toString().isBlank()

        binding.btnSubmit.isEnabled = !isPanInvalid && !isLegalEntityInvalid && !isRegistrationDateInvalid
    }

    /**
     * The calendar starts at the current date, so the picker opens on today and its callback
     * reuses the same instance.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val picker = DatePickerDialog(this, ThemeIds.datePickerTheme, { _, y, m, d ->
            calendar.set(Calendar.YEAR, y)
            calendar.set(Calendar.MONTH, m)
            calendar.set(Calendar.DAY_OF_MONTH, d)
            // Locale.US keeps the digits ASCII, and sharing the calendar's time zone makes the
            // formatted day match the picked day, for example 5 March 2001 becomes 05/03/2001.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            format.timeZone = calendar.timeZone
            binding.etDob.setText(format.format(calendar.time))
            // A new pick clears any server date error.
            binding.tvDobError.visibility = false.toVisibility()
            updateSubmitState()
        }, year, month, day)

        // The one second margin keeps today selectable while blocking future dates.
        picker.datePicker.maxDate = System.currentTimeMillis() + 1000
        picker.show()
    }

    private fun bindDocumentData(document: DocumentData?) {
        binding.tilPan.visibility = true.toVisibility()
        // Only an explicit true enables editing; a null document or flag leaves the field disabled
        // and greyed.
        binding.etPan.isEnabled = document?.isEditable == true
        binding.etPan.setTextColor(
            if (document?.isEditable == true) Color.parseColor("#1C1C1C") else Color.parseColor("#AFB4C0")
        )

        // setText fires the PAN text watcher, which hides tvPanError and reruns updateSubmitState,
        // so the error must be set after this. When number is null, the current text is kept.
        document?.number?.let {
            binding.etPan.setText(it)
        }

        val numberError = document?.numberError
        binding.tvPanError.setData(numberError, isVisible = !numberError.isNullOrBlank())

        binding.tilLegalEntity.visibility = document?.legalEntityNameView.toVisibility()
        // As with the PAN, the text is set before the error because the watcher hides the error
        // label.
        document?.legalEntityName?.let {
            binding.etLegalEntity.setText(it)
        }
        binding.etLegalEntity.isEnabled = document?.legalEntityNameEditable == true
        binding.etLegalEntity.setTextColor(
            if (document?.legalEntityNameEditable == true) Color.parseColor("#1C1C1C") else Color.parseColor("#AFB4C0")
        )

        val legalEntityNameError = document?.legalEntityNameError
        binding.tvLegalEntityError.setData(
            legalEntityNameError,
            isVisible = !legalEntityNameError.isNullOrBlank()
        )

        binding.tilDob.visibility = document?.registrationDateView.toVisibility()
        // etDob has no text watcher, so setting the date here neither clears its error nor
        // rechecks submit.
        document?.dateOfRegistration?.let {
            binding.etDob.setText(it)
        }
        binding.etDob.isEnabled = document?.registrationDateEditable == true
        binding.etDob.setTextColor(
            if (document?.registrationDateEditable == true) Color.parseColor("#1C1C1C") else Color.parseColor("#AFB4C0")
        )

        val dateOfRegistrationError = document?.dateOfRegistrationError
        binding.tvDobError.setData(
            dateOfRegistrationError,
            isVisible = !dateOfRegistrationError.isNullOrBlank()
        )

        binding.root.shakeIfNeeded()
    }

    private fun setupListeners() {
        binding.apply {

            // Any edit rechecks the submit rules and hides the server error for that field until
            // the next verify response.
            etPan.addTextWatcher(afterTextChanged = {
                updateSubmitState()
                tvPanError.visibility = false.toVisibility()
            })

            etLegalEntity.addTextWatcher(afterTextChanged = {
                updateSubmitState()
                tvLegalEntityError.visibility = false.toVisibility()
            })

            etDob.setOnClickListener {
                showDatePicker()
            }

            btnSubmit.setOnClickListener {
                // PAN and legal entity are sent as typed, even when the legal entity field is
                // hidden; only the date is reformatted by formatDate before sending.
                viewModel.completeClick(
                    binding.etPan.text.toString(),
                    binding.etLegalEntity.text.toString(),
                    binding.etDob.text.toString().formatDate()
                )
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun bindDetailsResponse(response: DocumentDetailsResponse?) {
        binding.apply {
            tvTitle.text = response?.title
            Glide.with(this@HpPanDetailsActivity)
                .load(response?.titleImage)
                .into(ivTitle)

            tvHeading.setData(response?.heading)

            tvSubHeading.setData(response?.subHeading)

            val account = response?.documentDetails?.data?.accountDetails
            // The account card is shown only when the document carries accountDetails.
            clAccountDetails.visibility = (account != null).toVisibility()
            account?.let {
                tvAccountHeading.setData(it.heading)
                tvAccountSubHeading.setData(it.subHeading)

                Glide.with(this@HpPanDetailsActivity)
                    .load(it.avatarIcon)
                    .into(ivAccountAvatar)

                Glide.with(this@HpPanDetailsActivity)
                    .load(it.backgroundImage)
                    .centerCrop()
                    .into(ivAccountBackground)
            }

            // The document is bound before the button so the server's isCTAEnabled flag overrides
            // the check that the text watchers ran during binding.
            bindDocumentData(response?.documentDetails?.data)

            val primaryCTA = response?.primaryCTA
            btnSubmit.apply {
                visibility = true.toVisibility()
                text = primaryCTA?.text
                isEnabled = response?.isCTAEnabled == true
            }
        }
    }

    private fun fetchPanDetails() {
        viewModel.fetchPanDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.rootCl)

        // The provider returns the same view model across recreation, but fetchPanDetails still
        // runs on every onCreate.
        viewModel = ViewModelProvider(this)[HpPanDetailsVM::class.java]

        fetchPanDetails()
        setupListeners()
        observeViewModel()
    }
}
