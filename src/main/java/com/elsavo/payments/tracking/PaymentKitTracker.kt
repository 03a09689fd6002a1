package com.elsavo.payments.tracking

import app.navigation.ScreenCallbacks

/**
 * Hands the payment kit's tracking to the app: each event (its name, four values, the service
 * type and the kit's version) to [successCallback], each exception (with its message, service
 * type and version) to [failureCallback].
 */
class PaymentKitTracker(
    override val successCallback: (String?, String?, String?, String?, String?, String?, String?) -> Unit,
    override val failureCallback: (Exception, String?, String, String) -> Unit
) : ScreenCallbacks
