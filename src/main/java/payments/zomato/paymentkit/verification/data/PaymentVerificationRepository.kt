/*
 * Tracks a payment's verification by polling a status fetcher and publishing an integer status
 * through LiveData, with an optional one-second countdown until a bank account expires.
 * startPolling fetches once, and each pending response or tolerated failure schedules one more
 * fetch after pollFrequency seconds. A final status, or too many failures, cancels the timer. The
 * countdown runs on the main looper, sets status 1 when it reaches zero, and its remaining seconds
 * feed the elapsed-time getter.
 */
package payments.zomato.paymentkit.verification.data

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Timer
import java.util.TimerTask

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

import retrofit2.Call
import retrofit2.Response

class PaymentVerificationRepository(private val paymentStatusFetcher: PaymentStatusFetcher,
                                    val initModel: InitModel) : IPaymentVerificationRepository, IBankPaymentVerificationRepo {

    companion object {
        /**
         * This flag is held in the companion, so every instance shares it. The timer task checks
         * it before each fetch, so stopPolling takes effect at the next scheduled tick.
         */
        private var run: Boolean = false
    }

    private var failureCount: Int = 0
    private var retryCount: Int = 0

    var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Delay in seconds between fetches, replaced by the server's poll interval on each valid
     * response.
     */
    private var pollFrequency: Long = 5
    private val maxAttempts = 3

    private val paymentStatusLD: MutableLiveData<Int> = MutableLiveData()
    private val accountExpiryTime: Int
    private var stopExpiryCountdown: Boolean

    override fun setUserCancelled() {
        paymentStatusLD.setValue(3)
    }

    fun stopExpiryCountdown() {
        stopExpiryCountdown = true
    }
    private val accountExpiryLD: MutableLiveData<Int> = MutableLiveData()
    private var message = ""
    private var handler: Handler? = null

    init {
        accountExpiryTime = (initModel as? BankVerificationIM)?.accountExpiryTime ?: 150
        // If the screen should not expire, the countdown counts as stopped from the start, and
        // countDownForAccExpiry returns at once.
        stopExpiryCountdown = !initModel.shouldExpireScreen
        paymentStatusLD.setValue(2)
        if (initModel.shouldExpireScreen) {
            handler = Handler(Looper.getMainLooper())
            countDownForAccExpiry(accountExpiryTime)
        }
    }

    private fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timer?.purge()
    }

    /**
     * Publishes the remaining seconds and re-posts itself one second later with time - 1. Starting
     * from 150 it emits 150 down to 0 and then publishes status 1. Setting stopExpiryCountdown
     * ends the chain at the next call.
     */
    private fun countDownForAccExpiry(time: Int) {
        if(stopExpiryCountdown)
            return
        accountExpiryLD.setValue(time)
        if(time > 0) {
            handler?.postDelayed({
                countDownForAccExpiry(time - 1)
            }, 1000)
        } else {
            paymentStatusLD.setValue(1)
        }
    }

    private fun fetchStatus() {
        paymentStatusFetcher.getPaymentStatus(initModel.trackId, retryCount, object : APICallback<VerifyPaymentApiResponse.Container>() {
            override fun onFailureImpl(call: Call<VerifyPaymentApiResponse.Container>?, e: Throwable?) {
                // The post-increment compares the count before adding one. With maxAttempts 3,
                // failures at counts 0, 1 and 2 poll again, and the fourth consecutive failure
                // cancels polling and publishes status 1.
                if (failureCount++ == maxAttempts) {
                    cancelTimer()
                    paymentStatusLD.setValue(1)
                } else {
                    pollForStatus()
                }
            }

            override fun onResponseImpl(call: Call<VerifyPaymentApiResponse.Container>?, response: Response<VerifyPaymentApiResponse.Container>?) {
                val vpResponse = response?.body()?.response
                if (vpResponse != null) {
                    if (response!!.isSuccessful) validateResponse(response.body()?.response!!)
                } else {
                    // A missing body or inner response goes through the same failure counting as a
                    // network error.
                    onFailureImpl(call, Throwable("Invalid API response"))
                }
            }
        })
    }

    private fun pollForStatus() {
        cancelTimer()
        timerTask = object : TimerTask() {
            override fun run() {
                if (run)
                    fetchStatus()
                else cancelTimer()
            }
        }
        timer = Timer()
        // Schedules a single delayed run, not a repeating one, so the next fetch is scheduled only
        // after a result arrives. The default of 5 gives a 5000 ms delay.
        timer?.schedule(timerTask, pollFrequency * 1000)
    }

    override fun getTimerPlaceholder(): String {
        return "XXX"
    }

    private fun validateResponse(response: VerifyPaymentApiResponse) {
        // A valid response clears the failure streak and adopts the server's retry count, poll
        // interval and message for the following request.
        failureCount = 0
        retryCount = response.retryCount
        pollFrequency = response.pollInterval.toLong()
        message = response.getMessage()
        // Status 2 means the payment is still pending, so keep polling
        when (response.getStatus()) {
            2 -> pollForStatus()
            else                      -> {
                cancelTimer()
                paymentStatusLD.setValue(response.getStatus())
            }
        }
    }

    override fun getBankImageUrl(): String {
        // Hard cast: these bank-only getters throw ClassCastException unless initModel is a
        // BankVerificationIM. The title getters below fall back to an empty string instead.
        return (initModel as BankVerificationIM).bankImageUrl
    }

    override fun getTransferAmountText(): String {
        return (initModel as BankVerificationIM).transferAmountText
    }

    override fun getAccountName(): String {
        return (initModel as BankVerificationIM).accName
    }

    override fun getAccountNumber(): String {
        return (initModel as BankVerificationIM).accNumber
    }

    override fun getAccountExpiryText(): String {
        return (initModel as BankVerificationIM).accountExpiryText
    }

    override fun getAccountNumberTitle(): String {
        return (initModel as? BankVerificationIM)?.accNumberTitle ?: ""
    }


    override fun accountExpiryTimeLD(): LiveData<Int> {
        return accountExpiryLD
    }

    override fun getCurrentAccountExpiryTime(): Int {
        // Returns elapsed seconds. With accountExpiryTime 150 and 120 seconds left, it returns 30,
        // and before the first countdown value it returns the full 150.
        return accountExpiryTime - (accountExpiryLD.value ?: 0)
    }

    override fun getAccountExpiryTime(): Int {
        return accountExpiryTime
    }

    override fun getAccountNameTitle(): String {
        return (initModel as? BankVerificationIM)?.accNameTitle ?: ""
    }

    override fun getBankTransferInstructionUrl(): String {
        return (initModel as? BankVerificationIM)?.transferInstructionUrl ?: ""
    }

    override fun getInstructionButtonText(): String {
        return (initModel as? BankVerificationIM)?.transferInstructionText ?: ""
    }

    override fun paymentStatusLD(): LiveData<Int> {
        return paymentStatusLD
    }

    override fun startPolling() {
        run = true
        fetchStatus()
    }

    override fun stopPolling() {
        run = false
    }

    override fun getVerificationResult(): PaymentVerificationCommModel {
        // Status 0 is the only success, and 3 adds the extra cancelled flag. Any other value,
        // including a still-pending 2 or null, is reported as unsuccessful.
        return when(paymentStatusLD.value) {
            0      -> PaymentVerificationCommModel(true, message, initModel.trackId, initModel.landingPageUrl)
            3      -> PaymentVerificationCommModel(false, message, initModel.trackId, initModel.landingPageUrl, true)
            else      -> PaymentVerificationCommModel(false, message, initModel.trackId, initModel.landingPageUrl)
        }
    }
}
