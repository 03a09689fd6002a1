package com.zomato.ui.lib.data

/** The UI library's name for the atomic library's StepperDataProvider. */
typealias StepperDataProvider = com.zomato.ui.atomiclib.utils.StepperDataProvider
