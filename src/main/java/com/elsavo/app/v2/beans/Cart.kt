package com.elsavo.app.v2.beans

/** The beans' name for the app's cart (items, summary, nudges and banner). */
typealias Cart = app.model2.Cart
