package com.zomato.android.zmediakit.mediapicker.viewmodel

/**
 * The V2 picker's closing actions and the events its views hand on to the view model.
 */
interface MediaActionHandler {
    fun onCloseRequested()

    fun onBackRequested()

    fun onDismissRequested()

    fun onCloseSelected()

    fun onEventDispatched2(intent: MediaEvent)
}
