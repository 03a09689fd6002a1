package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.stepper.StepperData

/**
 * A row that carries a quantity stepper; null while the row shows none.
 */
interface StepperDataProvider {
    fun getStepperData(): StepperData?
}
