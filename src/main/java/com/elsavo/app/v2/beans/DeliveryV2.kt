package com.elsavo.app.v2.beans

/** The beans' name for the app's delivery of a package (title, slot, items and images). */
typealias DeliveryV2 = app.model2.DeliveryInfo
