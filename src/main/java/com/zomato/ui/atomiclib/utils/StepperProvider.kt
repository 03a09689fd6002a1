package com.zomato.ui.atomiclib.utils

/**
 * Data of a snippet that shows a quantity stepper.
 * No caller reads a member through this type; each snippet keeps its own members.
 */
interface StepperProvider
