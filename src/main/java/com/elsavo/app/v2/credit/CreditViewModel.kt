package com.elsavo.app.v2.credit

/** The credit screen's name for its view model. */
typealias CreditViewModel = HPCreditVM
