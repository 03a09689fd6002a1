package com.elsavo.app.v2.utilities

/** The listing's name for the store of the cart discount's postback params and the app mode. */
typealias SessionManager = CartDiscountStore
