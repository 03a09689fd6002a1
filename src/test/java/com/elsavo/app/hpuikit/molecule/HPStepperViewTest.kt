/*
 * Checks HPStepperView, which inflates the kit's stepper layout through DataBindingUtil as its
 * first child, so tests reach its buttons through LayoutHpStepperBinding. applyState accepts
 * either a StepperState (Ready, Disabled, Idle) or an AddingToCartStatus (Stepper, MaxReached,
 * Hidden). Plus and minus clicks move the count within its bounds, disable the button at each
 * bound and report each accepted step through counterUpdate. setMinOrderQuantity makes add jump
 * straight to that quantity, and minus from it drop to zero.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.binding.LayoutHpStepperBinding
import com.elsavo.app.hpuikit.molecule.HPStepperView.CounterChange
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPStepperViewTest {

    /**
     * The themed context lets the kit layout's styled attributes resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun stepperInflatesItsBindingThroughTheKitMapperAndShowsTheGivenCount() {
        val stepper = HPStepperView(context)

        stepper.applyState(StepperState.Ready(value = 4, maxValue = 5))

        // The kit's layout came in through DataBindingUtil, which bound it to its binding class.
        assertTrue(DataBindingUtil.getBinding<LayoutHpStepperBinding>(stepper.getChildAt(0)) is LayoutHpStepperBinding)
        assertEquals("4", stepper.inputBox.text.toString())
        assertTrue(stepper.inputBox.isEnabled)
    }

    @Test
    fun plusStopsAtTheMaximumAndMinusAtTheMinimum() {
        val stepper = HPStepperView(context)
        val changes = mutableListOf<CounterChange>()
        stepper.counterUpdate = { changes += it }
        // The stepper starts at 4, with bounds 3 to 5.
        stepper.applyState(StepperState.Ready(value = 4, maxValue = 5, minValue = 3))
        val binding = DataBindingUtil.getBinding<LayoutHpStepperBinding>(stepper.getChildAt(0))!!

        binding.plusFl.performClick()
        // The second plus click, made at 5, does nothing: plus is disabled at the maximum and no
        // change is reported.
        binding.plusFl.performClick()
        assertEquals("5", stepper.inputBox.text.toString())
        assertFalse(binding.plusFl.isEnabled)

        binding.minusFl.performClick()
        binding.minusFl.performClick()
        // Minus goes 5 to 4, then 4 to 3. The third click is ignored at the minimum.
        binding.minusFl.performClick()
        assertEquals("3", stepper.inputBox.text.toString())
        assertFalse(binding.minusFl.isEnabled)
        // Only accepted steps are reported: 5, 4 and 3. The two clicks made at a bound add
        // nothing.
        assertEquals(listOf(5, 4, 3), changes.map { it.value })
    }

    @Test
    fun disabledStepperShowsItsValueButTakesNoInput() {
        val stepper = HPStepperView(context)

        // Disabled carries only the value to show.
        stepper.applyState(StepperState.Disabled(7))

        assertEquals("7", stepper.inputBox.text.toString())
        assertFalse(stepper.inputBox.isEnabled)
        val binding = DataBindingUtil.getBinding<LayoutHpStepperBinding>(stepper.getChildAt(0))!!
        // A disabled stepper still shows the add button.
        assertEquals(View.VISIBLE, binding.addCl.visibility)
    }

    @Test
    fun cartStatusShowsTheCountTheAddButtonOrNothing() {
        val stepper = HPStepperView(context)
        // The binding is read before any applyState, which shows the layout is inflated when the
        // view is constructed.
        val binding = DataBindingUtil.getBinding<LayoutHpStepperBinding>(stepper.getChildAt(0))!!

        // Here count equals limit, so plus is already disabled and the add button is hidden.
        stepper.applyState(HPStepperView.AddingToCartStatus.Stepper(count = 2, limit = 2))
        assertEquals("2", stepper.inputBox.text.toString())
        assertEquals(View.GONE, binding.addCl.visibility)
        assertFalse(binding.plusFl.isEnabled)

        // MaxReached brings the add button back.
        stepper.applyState(HPStepperView.AddingToCartStatus.MaxReached)
        assertEquals(View.VISIBLE, binding.addCl.visibility)

        // Hidden hides the whole stepper, not just its children.
        stepper.applyState(HPStepperView.AddingToCartStatus.Hidden)
        assertEquals(View.GONE, stepper.visibility)
    }

    @Test
    fun addGoesStraightToTheMinimumOrderQuantityAndMinusFromItEmptiesTheCount() {
        val stepper = HPStepperView(context)
        val changes = mutableListOf<CounterChange>()
        stepper.counterUpdate = { changes += it }
        // The minimum order quantity is set before Idle is applied.
        stepper.setMinOrderQuantity(6)
        stepper.applyState(StepperState.Idle)
        val binding = DataBindingUtil.getBinding<LayoutHpStepperBinding>(stepper.getChildAt(0))!!

        binding.addCl.performClick()
        binding.plusFl.performClick()
        binding.minusFl.performClick()
        // Trace: add goes 0 to 6, plus 6 to 7, minus 7 to 6, and minus from the minimum order
        // quantity goes 6 to 0 rather than 5.
        binding.minusFl.performClick()

        assertEquals(listOf(6, 7, 6, 0), changes.map { it.value })
        // The box shows the emptied count.
        assertEquals("0", stepper.inputBox.text.toString())
    }
}
