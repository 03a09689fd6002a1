package com.zomato.ui.atomiclib.utils

/**
 * The partial rebind payload of a row whose stepper moved: the new quantity and the subtitle to
 * show under it (null clears it).
 */
data class StepperUpdatePayload(val subtitle: String?, val quantity: Int)
