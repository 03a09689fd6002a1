package com.elsavo.app.v2.beans

/** The beans' name for the app's return status of an order. */
typealias ReturnStatus = app.model2.ReturnStatus
