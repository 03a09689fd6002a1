/*
 * Supplies the bank-transfer screen with account details and a live expiry message from
 * IBankPaymentVerificationRepo. Each change of the repository's expiry-time LiveData is formatted
 * as timer text. That text replaces the placeholder in the repository's expiry text, and every run
 * of digits in the result is bolded. Titles and the instruction button text fall back to string
 * resources when the repository value is blank after trimming. The copy, transfer and toast texts
 * come only from resources.
 */
package payments.zomato.paymentkit.verification.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.data.IBankPaymentVerificationRepo

class BankTransferVerificationViewModel(private val repo: IBankPaymentVerificationRepo, val resources: Resources) :
    ViewModel() {

    /**
     * Both getters query the repository on every read; nothing is cached here.
     */
    val accountExpiryTime
        get() = repo.getAccountExpiryTime()

    val currentAccountExpiryTime
        get() = repo.getCurrentAccountExpiryTime()

    /**
     * The mapping runs only while getAccountExpiryText has an active observer, and it formats the
     * repository LiveData's current value.
     */
    private val accountExpiryTextLD: LiveData<SpannableString> =

        Transformations.map(repo.accountExpiryTimeLD()) {
            val timerText = getTimerTextVerbose(repo.accountExpiryTimeLD().value)
            // With time 125 the timer text is "2 minutes 5", and every case-sensitive occurrence
            // of the placeholder in the trimmed text is replaced by it.
            val actualAccountExpiryText =
                repo.accountExpiryText.trim().replace(
                    repo.timerPlaceholder,
                    timerText,
                    false
                )
            // Spans are computed on the final text, so digits already present in the expiry text
            // are bolded as well as the timer digits.
            val spanList = getSpanIndicesList(actualAccountExpiryText)
            val spannableString = SpannableString(actualAccountExpiryText)
            for (span in spanList) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges unbolded.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    span.first,
                    span.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return@map spannableString
        }


    /**
     * Returns [start, end) pairs for maximal runs of digits; for "2 minutes 15" it gives (0,1) and
     * (10,12), and an empty string gives an empty list.
     */
    private fun getSpanIndicesList(desc: String): List<Pair<Int, Int>> {
        var idx = 0
        val list = ArrayList<Pair<Int, Int>>()
        while (idx < desc.length) {
            when (desc[idx].isDigit()) {
                true -> {
                    var spanStart: Int = idx
                    while (spanStart + 1 < desc.length && desc[spanStart + 1]
                            .isDigit()
                    ) //lookAhead of 1 to extend the span over consecutive digits
                        spanStart++

                    list.add(Pair(idx, spanStart + 1))
                    // Jumping past the run means each run is added once, not once per digit.
                    idx = spanStart + 1
                }
                else -> idx++
            }
        }
        return list
    }

    /**
     * Splits a count of seconds: 125 gives "2 minutes 5" and 45 gives "45". Null gives "", which
     * removes the placeholder from the message.
     */
    private fun getTimerTextVerbose(time: Int?): String {
        if (time != null) {
            val tempPeriod: Int = time
            val minutes = (tempPeriod / 60)
            val seconds = (tempPeriod % 60)
            return if (minutes > 0) {
                "$minutes minutes $seconds"
            } else {
                "$seconds"
            }
        }
        return ""
    }

    fun getAccountExpiryText(): LiveData<SpannableString> {
        return accountExpiryTextLD
    }

    /**
     * A blank repository value, e.g. "  ", falls back to the resource string; otherwise the
     * trimmed value is returned.
     */
    fun getInstructionButtonText(): String {
        return if (repo.getInstructionButtonText().trim()
                .isNotEmpty()
        ) repo.getInstructionButtonText()
            .trim() else resources.getString(R.string.renamedpayments_bank_transfer_instruction)
    }

    fun getCopyButtonText(): String {
        return resources.getString(R.string.renamedorder_tap_to_copy)
    }

    fun getAccountName(): String {
        return repo.getAccountName()
    }

    fun getAccountNumber(): String {
        return repo.getAccountNumber()
    }

    fun getBankImageUrl(): String {
        return repo.getBankImageUrl()
    }

    fun getTransferText(): String {
        return repo.getTransferAmountText()
    }

    fun getToastMsgOnAccountCopied(): String {
        return resources.getString(R.string.renamedpayments_copied_account_number)
    }

    /**
     * Uses the same blank-fallback rule as the instruction button text.
     */
    fun getAccountNameTitle(): String {
        return if (repo.getAccountNameTitle().trim()
                .isNotEmpty()
        ) repo.getAccountNameTitle()
            .trim() else resources.getString(R.string.renamedpayments_account_name)
    }

    fun getAccountNumberTitle(): String {
        return if (repo.getAccountNumberTitle().trim()
                .isNotEmpty()
        ) repo.getAccountNumberTitle()
            .trim() else resources.getString(R.string.renamedpayments_account_number)
    }

    fun getTransferTitle(): String {
        return resources.getString(R.string.renamedpayments_transfer)
    }

}
