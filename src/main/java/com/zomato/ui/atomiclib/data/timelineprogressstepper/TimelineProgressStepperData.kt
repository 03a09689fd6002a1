package com.zomato.ui.atomiclib.data.timelineprogressstepper

import java.io.Serializable

/**
 * A page's progress stepper as the UPI onboarding answers carry it under "timeline_stepper";
 * nothing reads its fields yet.
 */
class TimelineProgressStepperData : Serializable
