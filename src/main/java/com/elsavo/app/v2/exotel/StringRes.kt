package com.elsavo.app.v2.exotel

/** The due amount sheet's name for the masked call's view model. */
typealias StringRes = ExotelViewModel
