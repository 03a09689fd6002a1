package com.elsavo.app.v2.beans

/** The beans' name for the app's OutletContactInfo. */
typealias OutletContactInfo = app.model2.OutletContactInfo
