package com.elsavo.app.v2.beans

/** The beans' name for the app's cart items answer. */
typealias CartItemsResponse = app.model2.CartItemsResponse
