package com.elsavo.app.v2.orderdetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.elsavo.app.v2.utilities.SingleLiveEvent

/**
 * The view model that the order details screens share through their activity.
 */
class HPOrderDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /** Raised when the user chooses to leave the issue report from its exit popup. */
    val leaveEvent = SingleLiveEvent<Any?>()
}
