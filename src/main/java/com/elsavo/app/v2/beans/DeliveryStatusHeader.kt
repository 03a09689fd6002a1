package com.elsavo.app.v2.beans

/** The beans' name for the app's delivery status header of an order. */
typealias DeliveryStatusHeader = app.model2.DeliveryStatusHeader
