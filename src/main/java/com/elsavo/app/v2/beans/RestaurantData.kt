package com.elsavo.app.v2.beans

/** The beans' name for the app's outlet entry of a merchant. */
typealias RestaurantData = app.model2.RestaurantData
