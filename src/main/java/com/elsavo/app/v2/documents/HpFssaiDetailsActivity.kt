/*
 * Shows the FSSAI document details screen and lets the user enter and verify a number before using
 * the primary or secondary action. onCreate registers a fragment-result listener, creates the
 * ViewModel, requests the details, wires the click and text listeners, then observes the
 * ViewModel's LiveData. The fetched response reaches the views through bindDetails. A later
 * fragment result can overwrite the same document fields and set viewModel.documentType. Verify
 * taps send the typed text to verifyFssai, and its result toggles the error text, the verify link
 * and the primary button.
 */
package com.elsavo.app.v2.documents

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpFssaiDetailsBinding
import app.elsavo.utilities.addTextWatcher
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.DocumentDetailsResponse
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils

class HpFssaiDetailsActivity : BaseHPActivity() {

    /**
     * Created on first access. The setContentView call in onCreate forces it, so every later use
     * sees the same inflated views.
     */
    private val binding: HpFssaiDetailsBinding by lazy {
        HpFssaiDetailsBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: HpFssaiDetailsVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        applyWindowInsets(binding.rootCl)

        // 🔹 REGISTER ONCE HERE
        registerFragmentResult()

        // Assigned after the listener is registered. The listener's lambda touches viewModel only
        // when a result arrives, which happens after onCreate finishes.
        viewModel = ViewModelProvider(this)[HpFssaiDetailsVM::class.java]
        // Requested before the observers are attached. LiveData still hands the latest value to an
        // observer added afterwards, so an early response is not lost.
        fetchDetails()

        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {

        viewModel.detailsResponse.observe(this) { response ->
            bindDetails(response)
        }

        viewModel.redirectionEvent.observe(this) { redirectionModel ->
            RedirectionController.redirectActionFromActivity(this, redirectionModel)
        }

        viewModel.loadingEvent.observe(this) { isLoading ->
            if (isLoading) progressView.show() else progressView.dismiss()
        }

        viewModel.errorEvent.observe(this) { errorMessage ->
            showError(errorMessage)
        }

        // The first value of the pair decides success and the second is the error text. For
        // example, (false, msg) shows the underlined msg, keeps the verify link visible and
        // disables the primary button.
        viewModel.verificationResult.observe(this) { result ->
            binding.tvError.visibility = (!result.first).toVisibility()
            binding.btnPrimaryCta.isEnabled=result.first

            binding.tvVerify.visibility = (! result.first).toVisibility()

            if(!result.first){
                binding.tvError.setData(result.second)
                binding.tvError.paintFlags = binding.tvError.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            binding.root.hideKeyboard()
        }

        // The spinner and the verify link swap visibility, so only one of them shows while a
        // verification runs.
        viewModel.loading.observe(this){
            binding.pbVerify.visibility = it.toVisibility()
            binding.tvVerify.visibility = (!it).toVisibility()
        }
    }

    private fun setupListeners() {
        // After every edit the verify link shows and is enabled only for non-blank text, and any
        // earlier error is hidden. Clearing the field therefore hides verify.
        binding.etFssai.addTextWatcher(afterTextChanged = { text ->
           val isLoading = text.isNullOrBlank()
           binding.tvVerify.visibility = text.isNullOrBlank().not().toVisibility()
           binding.tvVerify.isEnabled=!isLoading
           binding.tvError.visibility = false.toVisibility()
        })
        binding.tvVerify.setOnClickListener {
            viewModel.verifyFssai(binding.etFssai.text.toString())
        }

        binding.btnPrimaryCta.setOnClickListener {
            viewModel.executeTopCta()
        }

        binding.tvSecondaryCta.setOnClickListener {
            viewModel.executeBottomCta()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun registerFragmentResult() {

        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener(
            "fragment_fssai_result_request_key",
            this
        ) { _, bundle ->

            val result =
                bundle.getParcelable<DocumentFssaiData>(
                    "fragment_fssai_result_data_key"
                )

            // A missing parcel leaves the screen unchanged.
            result?.let { documentData ->

                binding.tvDocumentType.text = documentData.text
                binding.tilFssai.hint = documentData.textHint

                // A null isEditable locks the field.
                binding.etFssai.isEnabled =
                    documentData.isEditable?:false
                binding.etFssai.setTextColor(Color.parseColor(if(documentData.isEditable == true) "#1C1C1C" else "#AFB4C0"))

                binding.etFssai.setText(documentData.number)
                val isLoading = documentData.number.isNullOrBlank()
                binding.tvVerify.visibility = documentData.number?.isNotBlank().toVisibility()
                binding.tvVerify.isEnabled=!isLoading

                // Falls back to the label "verify" when no CTA text is supplied.
                binding.tvVerify.text=documentData.verifyCTA?.text?:"verify"

                binding.btnPrimaryCta.isEnabled=documentData.primaryCTAEnabled == true

                // Stored on the ViewModel for its later document actions.
                viewModel.documentType = documentData.docType
            }
        }
    }
    private fun fetchDetails() {
        viewModel.getFssaiDetails()
    }

    private fun bindDetails(response: DocumentDetailsResponse?) {
        binding.tvTitle.text=response?.title
        Glide.with(this)
            .load(response?.titleImage)
            .into(binding.ivTitleImage)

        binding.tvHeading.setData(response?.heading)
        binding.tvSubHeading.setData(response?.subHeading)
        val detailsData = response?.documentDetails?.data

        // Both views are made visible even when the response or its data is null.
        binding.tilFssai.visibility = true.toVisibility()
        binding.llDocument.visibility = true.toVisibility()

        // Unlike the fragment-result path, this path leaves the verify link's visibility to the
        // text watcher triggered by setText.
        detailsData?.preSelectedDocument?.let { selectedDocument ->
            binding.tvDocumentType.text = selectedDocument.text
            binding.tilFssai.hint = selectedDocument.textHint
            binding.etFssai.isEnabled =  selectedDocument.isEditable == true
            binding.etFssai.setTextColor(Color.parseColor(if(selectedDocument.isEditable == true) "#1C1C1C" else "#AFB4C0"))
            binding.etFssai.setText(
                selectedDocument.number
            )
            binding.tvVerify.setText(selectedDocument.verifyCTA?.text?:"verify")

        }

        val cta = detailsData?.documentCTA

        // The icon appears only when getValidUrl returns a non-null URL. Otherwise its visibility
        // is left as laid out.
        HeaderUtils.getValidUrl(
            cta?.imageUrl
        )?.let {
            binding.ivDocumentIcon.visibility = true.toVisibility()
            Glide.with(this)
                .load(it)
                .into(binding.ivDocumentIcon)
        }

        // The listener is set again on every response, and the previous one is replaced.
        binding.tvDocumentType.setOnClickListener {
            viewModel.executeDetailsCta()
        }

        binding.btnPrimaryCta.text = response?.primaryCTA?.text
        binding.btnPrimaryCta.visibility = true.toVisibility()

        // The button stays disabled unless a preselected document exists with primaryCTAEnabled
        // set to true.
        binding.btnPrimaryCta.isEnabled =
            detailsData?.preSelectedDocument?.primaryCTAEnabled == true

        binding.tvSecondaryCta.setData(response?.secondaryCTA?.text,
            textColor = response?.secondaryCTA?.textColor ?:"#EF4F5F"
        )
        // The underline flag is combined with OR, so repeated binds keep it set and never clear
        // it.
        if (response?.secondaryCTA?.text.isNullOrBlank().not()) {
            binding.tvSecondaryCta.paintFlags = binding.tvSecondaryCta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

    }
}
