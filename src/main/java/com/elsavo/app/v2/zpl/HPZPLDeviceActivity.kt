/*
 * Shows a device and owner screen driven by HPZPLDeviceVM. onCreate obtains the view model,
 * registers a fragment result listener, resumes the view model, wires the buttons and then
 * observes its events. A device response fills the header and the owner card. An owner event opens
 * HPValidateOTPActivity for a result, and a successful result closes this screen with RESULT_OK. A
 * fragment result replaces the owner card and passes the new owner back to the view model.
 */
package com.elsavo.app.v2.zpl

import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ZplDeviceBinding
import com.elsavo.app.hpuikit.utilities.setShape
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.hpuikit.utilities.toVisibilityOrGone
import com.elsavo.app.profilev2.HPValidateOTPActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZplDeviceResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils

class HPZPLDeviceActivity : BaseHPActivity() {

    companion object {
        /**
         * Exposes the private request code, 901, to callers that start this activity for a result.
         */
        val requestCode: Int get() = ZPL_REQUEST_CODE
        private const val ZPL_REQUEST_CODE = 901
    }

    private lateinit var viewModel: HPZPLDeviceVM
    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy { ZplDeviceBinding.inflate(layoutInflater) }

    private fun observeViewModel() {
        viewModel.deviceEvent.observe(this) { data ->
            bindResponse(data)
        }

        // The pair's first value is the owner, whose userId is sent as outletId, and its second
        // value is sent as the number.
        viewModel.ownerEvent.observe(this) { pair ->
            val intent = Intent(this, HPValidateOTPActivity::class.java)
            intent.putExtra("source", "source_zpl_verification")
            intent.putExtra("number", pair.second)
            intent.putExtra("outletId", pair.first?.userId)
            intent.putExtra("toolbarText", "")
            intent.putExtra("showLoginWithPasswordCTA", false)
            intent.putExtra("title", "Enter verification code")
            // The result comes back to onActivityResult, matched by this same request code.
            startActivityForResult(intent, HPValidateOTPActivity.getRequestCode())
        }

        viewModel.redirectionEvent.observe(this) { action ->
            RedirectionController.redirectActionFromActivity(this, action)
        }

        viewModel.ctaEvent.observe(this) { cta ->
            binding.ctaButton.isEnabled = true
            binding.ctaButton.text = cta?.text
        }

        viewModel.loadingEvent.observe(this) { loading ->
            if (loading) progressView.show() else progressView.dismiss()
        }

        viewModel.toastEvent.observe(this) { message ->
            showToast(message)
        }

        viewModel.errorEvent.observe(this) { error ->
            showError(error)
        }
    }

    private fun bindOwnerData(owner: OwnerData?, showChangeCta: Boolean) {
        // Both visibilities are set before the null check, so a null owner still updates the
        // container and the change button.
        binding.ownerContainer.visibility = (owner != null).toVisibility()
        binding.changeButton.visibility = showChangeCta.toVisibilityOrGone()
        if (owner == null) return

        binding.ownerText1.setData(text = owner.text1)
        binding.ownerSubtext1.setData(text = owner.subtext1)
        binding.ownerText2.setData(text = owner.text2)
        binding.ownerSubtext2.setData(text = owner.subtext2)

        Glide.with(binding.root.context)
            .load(owner.leftIcon1)
            .into(binding.ownerLeftIcon1)
        Glide.with(binding.root.context)
            .load(owner.leftIcon2)
            .into(binding.ownerLeftIcon2)

        // Sets the first four corner-radius values to 32dp and the last four to zero, with a 1dp
        // stroke.
        binding.ownerCard.setShape(
            fillColor = "#FFFFFF".toColorInt(),
            corners = floatArrayOf(
                HeaderUtils.dpToPx(32f),
                HeaderUtils.dpToPx(32f),
                HeaderUtils.dpToPx(32f),
                HeaderUtils.dpToPx(32f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f),
                HeaderUtils.dpToPx(0f)
            ),
            strokeColor = "#E6E9EF".toColorInt(),
            strokeWidth = HeaderUtils.dpToPx(1)
        )
    }

    private fun bindResponse(data: ZplDeviceResponse?) {
        // A null response is ignored, so the content view keeps whatever it showed before.
        data ?: return
        binding.contentCl.visibility = true.toVisibility()

        // Header
        val metaInfo = data.metaInfo
        binding.headingText.text = metaInfo?.heading
        binding.subheadingText.text = metaInfo?.subheading
        Glide.with(this)
            .load(metaInfo?.image)
            .into(binding.headerImage)

        // Owner
        bindOwnerData(data.metaInfo?.ownerData, data.changeCTA != null)
    }

    private fun registerResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "fragment_zpl_result_request_key",
            this
        ) { _, result ->
            val owner = result?.getParcelable<OwnerData>("fragment_zpl_result_data_key")
            bindOwnerData(owner, true)
            // Keeps the view model's owner in step with the card that was just bound.
            viewModel.refreshOwner(owner)
        }
    }

    private fun initViewModel() {
        viewModel.resume()
    }

    private fun setupClickListeners() {
        binding.ctaButton.setOnClickListener {
            viewModel.onPrimaryCtaClick()
        }
        binding.changeButton.setOnClickListener {
            viewModel.performActionCta()
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed OTP result keeps this screen open, and the return skips super for
        // this request code.
        if(requestCode == HPValidateOTPActivity.getRequestCode()) {
            if(resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.contentCl)
        // Must run before the calls below, because initViewModel and the listeners use viewModel.
        viewModel = ViewModelProvider(this).get(HPZPLDeviceVM::class.java)
        registerResultListener()
        initViewModel()
        setupClickListeners()
        observeViewModel()
    }
}
