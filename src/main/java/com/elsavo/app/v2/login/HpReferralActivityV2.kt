/*
 * Runs the referral screen: it inflates the layout, gets HpReferralVM, hands it the intent extras,
 * wires the input listeners and then renders whatever the view model's LiveData emits. Referral
 * data fills the header media, title, subtitle and two CTAs. A secondary CTA whose action type is
 * "ADD_REFERRAL_CODE" reveals the code input and a submit media, and clicking that media sends the
 * typed code back to the view model. Error and success messages recolour the input border, and a
 * success image swaps the submit media for the success media. Any other CTA action goes to
 * RedirectionController.
 */
package com.elsavo.app.v2.login

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ColorRes
import com.elsavo.app.databinding.ActivityHpReferralBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import androidx.core.widget.doAfterTextChanged
import com.zomato.ui.atomiclib.utils.setRoundedBackground as setRoundedColorBackground
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ReferralData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils

class HpReferralActivityV2 : BaseHPActivity() {

    /**
     * Lazy, so the layout is first inflated when onCreate passes its root to setContentView.
     */
    val binding by lazy { ActivityHpReferralBinding.inflate(layoutInflater) }

    private lateinit var viewModel: HpReferralVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbarLlc)
        // viewModel is lateinit, so this assignment must come before observeViewModel and
        // submitReferralCode, or both throw UninitializedPropertyAccessException.
        viewModel = ViewModelProvider(this)[HpReferralVM::class.java]
        viewModel.restoreScreenSource(intent.extras)
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() = with(binding) {
        backButton.setOnClickListener { onBackClick(it) }

        // Gives the input a pill shape with a 100dp radius and a 1dp neutral border. showMessage
        // redraws the same background later, changing only the border colour.
        setRoundedBackground(
            this.referralCodeAcet,
            ContextCompat.getColor(this@HpReferralActivityV2, ColorRes.inputBackground),
            HeaderUtils.dpToPx(100f),
            HeaderUtils.parseColor("#E6E9EF"),
            HeaderUtils.dpToPx(1)
        )
        // The input and success media start hidden. Only an "ADD_REFERRAL_CODE" secondary click
        // reveals the input.
        referralCodeAcet.visibility = View.GONE
        successMedia.visibility = View.GONE

        // Any edit clears the success state, so a past success image does not stay on screen while
        // a new code is typed.
        referralCodeAcet.doAfterTextChanged {
            onReferralCodeTextChanged(it.toString())
        }
    }

    private fun onReferralCodeTextChanged(it: String) = with(binding) {
        successMedia.visibility = false.toVisibility()
        submitMedia.visibility = true.toVisibility()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun observeViewModel() = with(viewModel) {
        referralLiveData.observe(this@HpReferralActivityV2) { onReferralDataChanged(it) }
        errorLiveData.observe(this@HpReferralActivityV2) { showErrorMessage(it) }
        successMessageLiveData.observe(this@HpReferralActivityV2) { showSuccessMessage(it) }
        successImageLiveData.observe(this@HpReferralActivityV2) { showMediaUrl(it) }
        toastEvent.observe(this@HpReferralActivityV2) { showToast(it) }
        redirectionEvent.observe(this@HpReferralActivityV2) { redirect(it) }
        loadingEvent.observe(this@HpReferralActivityV2) { setLoading(it) }
    }

    private fun redirect(redirectionData: RedirectionController.RedirectionAction2) {
        RedirectionController.redirectActionFromActivity(this, redirectionData)
    }

    /**
     * true shows progressView and false dismisses it. The view model drives this through
     * loadingEvent.
     */
    private fun setLoading(it: Boolean) {
        if (it) progressView.show()
        else progressView.dismiss()
    }


    private fun onReferralDataChanged(it: ReferralData?) {
        setReferralUI(it)
    }

    private fun setReferralUI(data: ReferralData?) = with (binding) {
        val headerData = data?.header
        headerMedia.setMedia(headerData?.image)
        // Hides the header media when the image is null or blank, including when the referral data
        // itself is null.
        headerMedia.visibility = (!headerData?.image.isNullOrBlank()).toVisibility()

        titleText.bindText(headerData?.title, !headerData?.title.isNullOrBlank())
        subtitleText.bindText(headerData?.subtitle, !headerData?.subtitle.isNullOrBlank())

        val primaryCta = data?.primaryCta
        primaryCta(primaryCta)

        val secondaryCta = data?.secondaryCta
        secondaryCta(secondaryCta)
    }

    private fun secondaryCta(cta: CTA?) = with(binding) {
        // A null CTA hides the button. Its click listener is still set, but with a null action
        // neither branch of onSecondaryCtaClick runs.
        this.secondaryCta.visibility = (cta != null).toVisibility()
        this.secondaryCta.text = cta?.text
        HeaderUtils.parseColor(cta?.textColor)?.let(this.secondaryCta::setTextColor)
        (HeaderUtils.parseColor(cta?.bgColor) ?: HeaderUtils.parseColor("#FFFFFF")!!).let {
            this.secondaryCta.setRoundedColorBackground(
                color = it,
                radius = HeaderUtils.dpToPx(100f)
            )
        }

        this.secondaryCta.setOnClickListener { onSecondaryCtaClick(cta, it) }
    }

    private fun onSecondaryCtaClick(cta: CTA?, it: View) = with(binding) {
        // Exactly "ADD_REFERRAL_CODE" switches the screen into code entry. It hides this button
        // and shows the input instead of redirecting.
        if (cta?.action?.actionType == "ADD_REFERRAL_CODE") {
            this.secondaryCta.visibility = View.GONE
            this.referralCodeAcet.visibility = View.VISIBLE

            // actionData is turned back into JSON and parsed as PopupModalActionData. A parse
            // failure is printed and gives null, which leaves img null and the submit media
            // hidden.
            val data = JsonUtils.toJson(cta?.action?.actionData)
                ?.let {
                    try {
                        GsonProvider.get().fromJson<PopupModalActionData>(it, object : TypeToken<PopupModalActionData>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

            val img = data?.image
            this.submitMedia.setMedia(img)
            val show = (img.isNullOrBlank()).not()
            this.submitMedia.visibility = show.toVisibility()
            this.successMedia.visibility = false.toVisibility()
            this.submitMedia.setOnClickListener { submitReferralCode(it) }
        } else if (cta?.action?.actionType != null) {
            RedirectionController.redirectActionFromActivity(
                this@HpReferralActivityV2,
                RedirectionController.RedirectionAction2(
                    action = cta?.action?.actionType!!,
                    actionData = JsonUtils.toJson(cta?.action?.actionData),
                    trackingParams = JsonUtils.toJson(cta?.action?.trackingParams)
                )
            )
        }
    }

    private fun submitReferralCode(it: View) {
        // Sends the raw text without trimming. An empty field is sent as an empty string, and the
        // view model decides how to answer.
        val referralCode = this.binding.referralCodeAcet.text.toString()
        viewModel.onSecondaryCtaClick(referralCode)
    }

    private fun primaryCta(cta: CTA?) = with(binding) {
        this.primaryCta.visibility = (cta != null).toVisibility()
        this.primaryCta.text = cta?.text
        HeaderUtils.parseColor(cta?.textColor)?.let(this.primaryCta::setTextColor)
        // Unlike the secondary CTA, this uses a plain colour, not a rounded background. When
        // bgColor is missing or does not parse, the layout's own background stays.
        HeaderUtils.parseColor(cta?.bgColor)?.let(this.primaryCta::setBackgroundColor)

        this.primaryCta.setOnClickListener { onPrimaryCtaClick(cta, it) }
    }

    private fun onPrimaryCtaClick(cta: CTA?, it: View) {
        if (cta?.action?.actionType != null) {
            RedirectionController.redirectActionFromActivity(
                this,
                RedirectionController.RedirectionAction2(
                action = cta?.action?.actionType!!,
                actionData = JsonUtils.toJson(cta?.action?.actionData),
                    trackingParams = JsonUtils.toJson(cta?.action?.trackingParams)
                )
            )
        }
    }

    private fun showErrorMessage(it: String) = showMessage(it, ColorRes.errorText, true)

    /**
     * Shared by the error and success paths. It shows the text and sets its colour, then redraws
     * the input border: red for errors and the neutral grey for success.
     */
    private fun showMessage(text: String, textColor: Int, isError: Boolean) {
        this.binding.errorText.bindText(text, true)
        this.binding.errorText.setTextColor(ContextCompat.getColor(this, textColor))
        val color = HeaderUtils.parseColor(if (isError) "#BF2938" else "#E6E9EF")
        setRoundedBackground(
            this.binding.referralCodeAcet,
            ContextCompat.getColor(this, ColorRes.inputBackground),
            HeaderUtils.dpToPx(100f),
            color,
            HeaderUtils.dpToPx(1)
        )
    }

    private fun showSuccessMessage(it: String) = showMessage(it, ColorRes.successText, false)

    /**
     * The two media swap on the URL. A non-blank URL such as "a.png" shows successMedia and hides
     * submitMedia. A blank one does the reverse.
     */
    private fun showMediaUrl(it: String) = with(binding) {
        successMedia.setMedia(it)
        successMedia.visibility = it.isBlank().not().toVisibility()
        submitMedia.visibility = it.isBlank().toVisibility()
    }

    /**
     * finishAffinity closes this activity and the ones below it with the same affinity, so going
     * back leaves the flow instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    companion object
}
