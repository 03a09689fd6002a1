package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.zomato.ui.atomiclib.data.stepper.StepperData

/** Data of a type 80 image text snippet, which carries a quantity stepper. */
interface StepperSnippetData {
    val stepperData: StepperData?
}
