package com.elsavo.app.v2.creditpayment

/** The credit payment screen's name for its view model. */
typealias CameraController = CreditPaymentViewModel
