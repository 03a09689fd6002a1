/*
 * Drives one referral screen from HPReferralVM. onCreate wires the back button, registers the
 * observers, hands the intent to the view model and starts the fetch, and the retry hook repeats
 * that fetch. The loading, details and error streams then toggle the dialog and the content, fill
 * the card with its listeners, or pass failures to the base error handling.
 */
package com.elsavo.app.referral

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.databinding.ItemCardBinding2
import androidx.core.text.HtmlCompat
import app.model2.ReferralDetails
import res.LayoutIds
import com.zomato.ui.atomiclib.utils.ViewUtils2
import app.elsavo.utilities.RequestError
import viewmodel.HPReferralVM
import java.util.Locale

/**
 * Shows the user's referral code and message, and lets the user copy
 * the code or share the referral message.
 */
class HPReferralActivity : BaseActivity2() {
    /**
     * The first read, in onCreate, inflates the layout and sets it as the content view.
     */
    private val mBinding: ItemCardBinding2 by lazy {
        DataBindingUtil.setContentView(this, LayoutIds.activity_hp_referral)
    }
    private lateinit var viewModel: HPReferralVM

    /**
     * The base class calls this for a retry; type and parcelable are ignored and the whole fetch
     * runs again.
     */
    override fun <DATA : Parcelable> onRetry(type: String, parcelable: DATA?) {
        loadReferral()
    }

    override fun applyDefaultStatusBar() {
        setStatusColor(Color.parseColor("#F0F6FD"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@HPReferralActivity.onBackPressed()
            }
        })

        viewModel =
            ViewModelProvider(this).get(HPReferralVM::class.java)
        // The observers are registered before parseIntent and the fetch, so the first loading and
        // result values reach them.
        observeViewModel()
        viewModel.parseIntent(intent)
        loadReferral()
    }

    private fun loadReferral() {
        viewModel.fetchReferralDetails()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(shouldShow: Boolean) {
                if (shouldShow) organism.show() else organism.dismiss()
                // The referral content stays hidden while loading.
                mBinding.footerLayout.visibility =
                    ViewUtils2.toVisibility(!shouldShow)
            }
        })

        viewModel.referralDetails.observe(this, object : Observer<ReferralDetails?> {
            override fun onChanged(res: ReferralDetails?) {
                this@HPReferralActivity.renderReferral(res)
            }
        })

        viewModel.error.observe(this, object : Observer<RequestError> {
            override fun onChanged(error: RequestError) {
                handleError(Bundle(), error)
            }
        })
    }

    private fun renderReferral(res: ReferralDetails?) {
        // A null result leaves the earlier content and listeners as they were.
        if (res == null) return
        mBinding.valueText.text = res.referralProfilePageSubHeaderApp
        mBinding.labelText.text = res.code?.uppercase(Locale.getDefault())
        // A null message is rendered as empty text.
        mBinding.actionIcon.text = HtmlCompat.fromHtml(res.referralMessageApp.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val details: ReferralDetails = res
        // The listener is replaced on every render, so a copy uses the latest details.
        mBinding.contentLayout.setOnClickListener(CopyCodeListener(mBinding, this, details))
        mBinding.closeIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Shares only the share message, as plain text through the system chooser; a null
                // message is passed on as is.
                ShareCompat.IntentBuilder.from(this@HPReferralActivity)
                    .setType("text/plain")
                    .setText(res.referralShareMessageApp)
                    .startChooser()
            }
        })
    }

    companion object
}
