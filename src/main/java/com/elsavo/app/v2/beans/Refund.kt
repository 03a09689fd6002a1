package com.elsavo.app.v2.beans

/** The beans' name for the app's refund option at payment. */
typealias Refund = app.model2.Refund
