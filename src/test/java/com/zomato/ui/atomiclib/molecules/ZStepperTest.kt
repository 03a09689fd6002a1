/*
 * Builds a ZStepper in the app theme and checks that after setColorType(2) its first child is a
 * ZStepperV2.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZStepperTest {

    /**
     * The app theme is laid over the application context so the stepper's themed attributes can
     * resolve.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.evdara.app.R.style.AppTheme)

    @Test
    fun aColourTypeOnTheDefaultStepperKeepsItShown() {
        val stepper = ZStepper(context)
        stepper.setColorType(2)
        assertTrue(stepper.getChildAt(0) is ZStepperV2)
    }
}
