/*
 * Shows a terms screen whose accept button stays disabled until the checkbox is ticked. The terms
 * text has a clickable span over the URL that opens it through RedirectionController. Accepting
 * posts the buyer id to the sign endpoint. A body with a non-null "response" field redirects home
 * with the incoming "data" extra and closes the screen. Back presses are ignored.
 */
package com.elsavo.app.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import com.google.gson.JsonObject
import com.elsavo.app.R
import com.elsavo.app.databinding.ActivityTncBinding
import app.dialog2.LoadingDialog
import com.elsavo.app.hpuikit.utilities.JsonUtils.toJsonObject as payloadOf
import com.elsavo.app.hpuikit.utilities.toJson
import app.core.ErrorHandler.ErrorReporter
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.TNCSubmissionRequest
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.getUserId
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class TnCActivity : BaseHPActivity() {

    companion object {
        private const val TERMS_URL = "https://www.store.example/buyerterms"

        private fun inflateBinding(activity: TnCActivity): ActivityTncBinding {
            return ActivityTncBinding.inflate(activity.layoutInflater)
        }

        /**
         * Nothing is sent and no message is shown when getUserId gives null.
         */
        private fun onAcceptClicked(activity: TnCActivity, v: View) {
            val buyerId = getUserId()?.toInt()
            buyerId?.let { activity.submitTncAcceptance(it) }
        }

        private fun updateAcceptButton(
            binding: ActivityTncBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            binding.acceptButton.isEnabled = isChecked
        }
    }


    private val binding by lazy { inflateBinding(this) }
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupTermsText()
        setupAcceptButton()
    }

    private fun setupTermsText() {
        val url = resources.getString(R.string.tnc_terms_text)
        binding.termsText.text = String.format(url, TERMS_URL)
        // Setting the movement method before the cast makes the TextView keep its text as a
        // Spannable, so the cast below succeeds and taps on the span reach its ClickableSpan.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        val termsTextSpannable: Spannable =
            binding.termsText.text as Spannable
        val hpErrorMsg =
            RedirectionController.RedirectionAction2(
                "EXTERNAL_WEB_REDIRECTION", payloadOf("Url" to TERMS_URL).toJson(), arrayOf()
            )
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RedirectionController.redirectActionFromActivity(this@TnCActivity, hpErrorMsg)
            }
        }
        // The span covers exactly the URL inside the formatted text. If the string resource
        // formats to "Read %s here", the span starts at index 5 and ends 5 plus the URL length
        // later. If the resource has no placeholder, indexOf gives -1 and setSpan throws.
        termsTextSpannable.setSpan(
            clickSpan,
            termsTextSpannable.indexOf(TERMS_URL),
            termsTextSpannable.indexOf(TERMS_URL) + TERMS_URL.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Off until the checkbox is ticked; the listener then mirrors the checked state, so
        // unticking disables it again.
        binding.acceptButton.isEnabled = false
        binding.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateAcceptButton(binding, buttonView, isChecked)
        }

        loadingDialog = LoadingDialog(this@TnCActivity)
    }

    private fun setupAcceptButton() {
        binding.acceptButton.setOnClickListener { v ->
            onAcceptClicked(this, v)
        }
    }



    private fun submitTncAcceptance(buyerId: Int) {
        loadingDialog?.show()
        KeyboardUtils.hideKeyboard(this)
        // postRequest gives a pair of body and error: a non-null body is parsed, otherwise the
        // error is shown with showError.
        launch(coroutineContext) {
            val url = NetworkConstants.Endpoints.signTnc
            val response = postRequest(
                url_ = url,
                bodyParams = TNCSubmissionRequest(id = buyerId)
            )
            // The dialog is hidden before the result is handled, so it goes away on success and on
            // every failure path.
            loadingDialog?.hide()
            if (response.first != null) {
                try {
                    val json = HPNetworkUtil.getGson().fromJson(response.first, JsonObject::class.java)
                    // Success needs a "response" key that is not JSON null. A missing key gives
                    // null, which is not equal to false. Otherwise an error message is shown.
                    val isSuccess = json?.get("response")?.deepCopy()?.isJsonNull == false

                    if (isSuccess) {
                        openHomeWithData()
                    } else {
                        // Thrown so that an unexpected body uses the same error display as a parse
                        // failure in the catch below.
                        throw IllegalStateException("Unexpected response")
                    }
                } catch (e: Exception) {
                    ErrorReporter.showErrorMessage(
                        getRootView(),this@TnCActivity,e
                    )
                }

            } else {
                showError(response.second)
            }
        }
    }

    private fun openHomeWithData() {
        val bundle = Bundle()
        // The "data" extra may be null; it is passed on unchanged inside the bundle for the HOME
        // redirection.
        val data = this.intent?.getParcelableExtra<FireBaseData>("data")
        bundle.putParcelable("data", data)
        RedirectionController.redirectActionFromActivity(
            this@TnCActivity,
            RedirectionController.RedirectionAction2(
                "HOME",
                dataPassing = arrayOf(bundle)
            )
        )
        finish()
    }

    /**
     * Left empty so the back key does not close this screen before acceptance.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        // Dismissed here so the dialog window is not left attached to a destroyed activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
