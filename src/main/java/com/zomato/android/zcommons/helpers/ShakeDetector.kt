package com.zomato.android.zcommons.helpers

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.abs

/**
 * Counts accelerometer readings whose summed change across all three axes exceeds the threshold.
 * It fires onShake after five such readings, each under 200 ms after the previous one, with all
 * five within 400 ms of the first.
 */
class ShakeDetector : SensorEventListener, DefaultLifecycleObserver {
    private var sensorManager: SensorManager? = null

    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var shakeCount = 0
    private var lastShakeTime = 0L
    private var firstShakeTime: Long = 0

    private var onShake: (() -> Unit)? = null

    companion object {
        private const val MOVEMENT_THRESHOLD = 10
        private const val MAX_INTERVAL = 200L // maximum time difference between two shakes
        private const val TOTAL_SHAKE_TIME_WINDOW = 400L // maximum time from the first shake to a completed shake
        private const val REQUIRED_SHAKE_COUNT = 5 // number of shakes to complete
    }

    override fun onSensorChanged(se: SensorEvent) {
        val x = se.values[0]
        val y = se.values[1]
        val z = se.values[2]

        // Check if the change in summed acceleration is greater than the threshold
        if (abs(x + y + z - lastX - lastY - lastZ) > MOVEMENT_THRESHOLD) {
            val currentTime = System.currentTimeMillis()
            if (firstShakeTime == 0L) {
                firstShakeTime = currentTime
                lastShakeTime = currentTime
            }

            // On the first counted reading, lastShakeTime was just set to now, so the gap is 0 and
            // the reading always counts.
            if (currentTime - lastShakeTime < MAX_INTERVAL) {
                shakeCount++
                lastShakeTime = currentTime
                // The baseline moves only on counted readings. After a reset it is 0 on every
                // axis, so the next reading is compared against zero.
                lastX = x
                lastY = y
                lastZ = z

                // Check if shakeCount reaches the threshold and total time window is respected
                if (shakeCount >= REQUIRED_SHAKE_COUNT && currentTime - firstShakeTime < TOTAL_SHAKE_TIME_WINDOW) {
                    onShake?.invoke()
                    resetState() // Reset after successful shake
                } else if (shakeCount >= REQUIRED_SHAKE_COUNT) {
                    // Total time window exceeded, start counting again
                    resetState()
                }
            } else {
                // If shake time difference exceeds max interval, reset the state
                resetState()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    private fun resetState() {
        shakeCount = 0
        lastShakeTime = 0
        firstShakeTime = 0
        lastX = 0f
        lastY = 0f
        lastZ = 0f
    }

    /**
     * Nothing is registered while sensorManager is null.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Register the shake listener when the lifecycle owner is resumed
        sensorManager?.registerListener(this,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        // Unregistering on pause stops sensor events while the owner is not resumed.
        sensorManager?.unregisterListener(this)
    }
}
