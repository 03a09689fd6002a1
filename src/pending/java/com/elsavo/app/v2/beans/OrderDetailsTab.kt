package com.elsavo.app.v2.beans

/** The beans' name for the app's order details tab. */
typealias OrderDetailsTab = app.model2.OrderDetailsTab
