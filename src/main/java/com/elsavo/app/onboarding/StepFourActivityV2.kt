/*
 * Terms-acceptance step of onboarding. It shows a terms sentence whose link opens the terms page
 * in a WebView inside a dialog. It sends acceptance for the stored outlet id only after the
 * checkbox enables the button. setupTermsView has to run in onCreate before any submit, because it
 * creates progressDialog and disables the button. Submission posts a TncSubmissionRequest in a
 * coroutine and reads response.data.isSuccess from the JSON reply. A true value opens the success
 * screen and finishes this one, and parse errors go to ErrorHandler.
 */
package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import com.google.gson.Gson
import app.core.AppUtils
import app.core.ErrorHandler
import app.databinding.CheckoutButtonBinding
import app.databinding.WebPageBinding
import app.dialog2.LoadingDialog
import kotlinx.coroutines.launch
import com.google.gson.JsonObject as CategoryModel
import app.model2.TncSubmissionRequest
import app.networking.ApiEndpoints
import res.LayoutIds
import res.StringRes
import res.StyleRes
import res.ViewIds
import app.elsavo.utilities.AppPreferences

class StepFourActivityV2 : BaseActivity2() {

    private val binding by lazy {
        DataBindingUtil.setContentView<CheckoutButtonBinding>(
            this, LayoutIds.checkout_button
        )
    }
    private lateinit var progressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTermsView()
        setupAcceptButton()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    private fun setupAcceptButton() {
        binding.button.setOnClickListener {
            // With no stored outlet id the tap does nothing and no request is sent.
            val outletId = AppPreferences.userOutletId?.toInt()
            if (outletId != null) submitTncAcceptance(outletId)
        }
    }

    private fun setupTermsView() {
        binding.root.findViewById<View>(ViewIds.file_upload).visibility = View.GONE
        val tncUrl = "https://www.supplier.example/buyerterms"
        // The terms string is a format pattern, and its placeholder receives the URL, so the URL
        // appears verbatim in the label and indexOf can find it below.
        val text = resources.getString(StringRes.terms).format(tncUrl)
        binding.label.text = text
        binding.label.movementMethod = LinkMovementMethod.getInstance()
        // The movement method is set before this line, which makes the TextView keep its text as
        // Spannable, and the cast and the later setSpan depend on that.
        val spannable = (binding.label.text) as Spannable

        //setup terms dialog
        val dialog = AlertDialog.Builder(
            this,
            StyleRes.Theme_AppCompat
        ).create()
        // The web page is inflated once and reused, and each link click attaches it as the
        // dialog's view.
        val webPage = WebPageBinding.inflate(layoutInflater)
        val webView = webPage.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        //pass load webpage progress loading bar
        webView.webChromeClient = TermsWebChromeClient(webPage, tncUrl, dialog)
        // Loading starts now, before the dialog is ever shown, so the page may already be loaded
        // when the link is tapped.
        webView.loadUrl(tncUrl)
        webPage.actionButton.setOnClickListener(DialogDismissListener(webPage, tncUrl, dialog))
        val clickableSpan = TermsLinkSpan(dialog, webPage)
        // The span covers exactly the URL text: if it starts at index 10 and is 30 characters
        // long, the span runs from 10 up to 40.
        val start = spannable.indexOf(tncUrl)
        spannable.setSpan(clickableSpan, start, start + tncUrl.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The button stays disabled until TermsCheckListener sees the checkbox ticked.
        binding.button.isEnabled = false
        binding.checkBox.setOnCheckedChangeListener(TermsCheckListener(binding))
        // progressDialog exists only after this line, so submitTncAcceptance relies on
        // setupTermsView having run.
        progressDialog = LoadingDialog(this)
    }

    private fun submitTncAcceptance(outletId: Int) {
        progressDialog.show()
        AppUtils.hideKeyboard(this)
        launch {
            val body = TncSubmissionRequest(requestId = outletId)
            val jsonData = doPost(ApiEndpoints.LoginEndpoint.getTncUrl(), body = body)
            // The loading dialog is hidden as soon as doPost returns, before parsing, so it closes
            // on every outcome.
            progressDialog.hide()
            try {
                // A non-String payload or malformed JSON throws here and ends up in the catch
                // below.
                val jsonObject = jsonData.first as String
                val responseObject = Gson().fromJson(jsonObject, CategoryModel::class.java)
                // Safe calls give null when any of response, data or isSuccess is missing. For
                // {"response":{"data":{"isSuccess":true}}} the flow continues, while false or null
                // leaves the user on this screen with no message.
                val requestStatus = responseObject?.getAsJsonObject("response")?.getAsJsonObject("data")?.get("isSuccess")?.asBoolean
                if (requestStatus == true) {
                    val successIntent = Intent(this@StepFourActivityV2, OnboardingSuccessActivityV2::class.java)
                    startActivity(successIntent)
                    finish()
                }
            } catch (e: Exception) {
                ErrorHandler.showErrorMessage(rootView, this@StepFourActivityV2, e)
            }
        }
    }

    /**
     * Opens the preloaded terms page in the dialog when the URL text in the label is tapped.
     */
    class TermsLinkSpan(
        private val dialog: AlertDialog, private val webPage: WebPageBinding
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            dialog.setView(webPage.root)
            dialog.show()
        }
    }

    /**
     * Closes the terms dialog from the page's action button, keeping the same WebView for the next
     * time the link is tapped.
     */
    private class DialogDismissListener(
        webPage: WebPageBinding, url: String, private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Copies the WebView's 0–100 load progress to the bar, which is shown while loading, for
     * example at 40, and hidden at 100.
     */
    private class TermsWebChromeClient(
        private val webPage: WebPageBinding, url: String, dialog: AlertDialog
    ) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            webPage.loadingBar.progress = newProgress
            if (newProgress == 100) webPage.loadingBar.hide()
            else webPage.loadingBar.show()
        }
    }

    /**
     * Ties the accept button's enabled state to the checkbox, so unticking disables it again.
     */
    private class TermsCheckListener(private val binding: CheckoutButtonBinding) :
        CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.button.isEnabled = isChecked
        }
    }

}
