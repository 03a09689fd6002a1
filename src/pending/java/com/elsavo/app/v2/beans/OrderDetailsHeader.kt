package com.elsavo.app.v2.beans

/** The beans' name for the app's order details header. */
typealias OrderDetailsHeader = app.model2.OrderDetailsHeader
