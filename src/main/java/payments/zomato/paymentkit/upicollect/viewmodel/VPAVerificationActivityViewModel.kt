/*
 * Publishes the text, image, countdown and progress values of a verification screen as LiveData,
 * all filled from one PollingData. fillVerficationPage sets the progress maximum, starts a
 * one-second countdown over the polling interval, and posts the header, instructions, descriptions
 * and image URL, putting empty values in place of nulls. Each tick rewrites the timer text and
 * raises the progress value by one. The timer is cancelled when the ViewModel is cleared, and the
 * getters hand out read-only LiveData views.
 */
package payments.zomato.paymentkit.upicollect.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import java.util.concurrent.TimeUnit

class VPAVerificationActivityViewModel : ViewModel() {

    private val liveDataHeaderText = MutableLiveData<String>()
    private val liveDataInstructionText = MutableLiveData<List<String>>()
    private val liveDataImageUrl = MutableLiveData<String>()
    private val liveDataDescription1Text = MutableLiveData<String>()
    private val liveDataDescription2Text = MutableLiveData<String>()
    internal val liveDataTimerText = MutableLiveData<String>()
    internal val liveDataProgressBarValue = MutableLiveData<Int>()
    private val liveDataProgressBarMaxValue = MutableLiveData<Int>()
    private var timer: CountDownTimer? = null

    private fun showTick(totalTimeInSeconds: Int, upiCollectMsg: String) {
        var strTime = ""
        // The pollingInterval is in seconds, so the total is scaled to milliseconds and ticks come
        // once a second; an interval of 90 gives 90000 ms.
        timer = object : CountDownTimer(totalTimeInSeconds.toLong() * 1000, 1000) {

            // Counts ticks, so it climbs toward the maximum that fillVerficationPage set to the
            // same number of seconds.
            var progress = 0

            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {
                // The remainder within the current minute: 125000 ms is 125 s minus 120 s, which
                // gives 5. With mins at 2, the text becomes "2:05".
                val secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                val mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)

                strTime = String.format("%d:%02d", mins, secs)

                // The message carries "XXXXX" as a placeholder for the remaining time
                liveDataTimerText.value = upiCollectMsg.replace("XXXXX", strTime)

                progress++
                liveDataProgressBarValue.value = progress
            }
        }.start()
    }

    fun fillVerficationPage(pollingData: PollingData) {
        // The maximum equals the countdown length in seconds, so one tick per second fills the bar
        // as time runs out.
        liveDataProgressBarMaxValue.value = pollingData.pollingInterval
        showTick(pollingData.pollingInterval, pollingData.message ?: "")
        liveDataHeaderText.value = pollingData.header ?: ""
        liveDataInstructionText.value = pollingData.instructions ?: ArrayList()
        liveDataDescription1Text.value = pollingData.description1 ?: ""
        liveDataDescription2Text.value = pollingData.description2 ?: ""
        liveDataImageUrl.value = pollingData.image_url ?: ""
    }

    fun getHeaderText(): LiveData<String> {
        return liveDataHeaderText
    }

    fun getInstructionsList(): LiveData<List<String>> {
        return liveDataInstructionText
    }

    fun getImageUrl(): LiveData<String> {
        return liveDataImageUrl
    }

    fun getDescription1Text(): LiveData<String> {
        return liveDataDescription1Text
    }

    fun getDescription2Text(): LiveData<String> {
        return liveDataDescription2Text
    }

    fun getTimerText(): LiveData<String> {
        return liveDataTimerText
    }

    fun getProgressBarValue(): LiveData<Int> {
        return liveDataProgressBarValue
    }

    fun getProgressBarMaxValue(): LiveData<Int> {
        return liveDataProgressBarMaxValue
    }

    /**
     * Stopping the timer here keeps ticks from writing to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }


}
