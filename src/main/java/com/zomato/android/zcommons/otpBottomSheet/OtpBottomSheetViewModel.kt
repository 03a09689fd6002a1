/*
 * Runs a countdown for an OTP sheet and publishes the remaining whole seconds through timer, where
 * -1 means finished or cancelled. It also turns an OTP code and hash into a JSON payload string.
 * startTimer cancels any running timer before it starts a new one, and onCleared cancels the timer
 * so no ticks arrive after the ViewModel is cleared.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.kits.zcommonscore.base.views.BaseCommonsKitViewModel
import org.json.JSONObject

class OtpBottomSheetViewModel : BaseCommonsKitViewModel() {

    private val timerLiveData = MutableLiveData<Long>()
    /**
     * A read-only view of timerLiveData, exposed to observers through timer.
     */
    private val timerData: LiveData<Long> = timerLiveData

    val timer: LiveData<Long>
        get() = timerData

    /**
     * The callbacks use setValue, so call this on the main thread. The timer's handler binds to
     * the calling thread's Looper.
     */
    fun startTimer(durationMillis : Long) {
        // A new timer is built on every start so that the latest duration applies.
        countDownTimer?.cancel()
        countDownTimer = newCountDownTimer(durationMillis).also { it.start() }
    }

    fun cancelTimer() {
        // Observers see -1 straight away, the same value onFinish would publish.
        timerLiveData.setValue(-1L)
        countDownTimer?.cancel()
    }

    // Ticks once per second and publishes the remaining whole seconds, -1 when done
    private var countDownTimer: CountDownTimer? = null

    /**
     * The timer ticks about every 1,000 ms until durationMillis runs out, then calls onFinish
     * once.
     */
    private fun newCountDownTimer(durationMillis: Long) =
        object : CountDownTimer(durationMillis, 1_000) {
            override fun onFinish() {
                timerLiveData.setValue(-1L)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 4,500 ms left gives 4.
                timerLiveData.setValue(millisUntilFinished / 1_000)
            }
        }

    fun buildOtpPayload(otpCode : String? , secretHash : String?) : String {
        val otpJSON =  mapOf(
                "otp" to otpCode,
                "hash" to secretHash
        )
        // Example: buildOtpPayload("1234", "ab") returns a JSON object string with "otp" set to
        // "1234" and "hash" set to "ab".
        return JSONObject(otpJSON).toString()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }
}
