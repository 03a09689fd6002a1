package com.zomato.ui.atomiclib.data.timelineprogressstepper

/** The UPI onboarding answers' name for a page's timeline stepper ("timeline_stepper"). */
typealias TimelineProgressStepperData = TimelineStepperData
