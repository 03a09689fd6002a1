package com.elsavo.app.v2.beans

/** The beans' name for the app's refund entry (amount, state and payment methods). */
typealias RefundData = app.model2.RefundData
