package com.zomato.ui.atomiclib.utils

/**
 * The partial rebind payload of a row whose stepper changed: the stepper's type and its new
 * position.
 */
data class StepperPayload(val stepperType: Int?, val position: Int?)
