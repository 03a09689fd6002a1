package com.elsavo.app.v2.beans

/** The beans' name for the app's LoyaltyReward. */
typealias LoyaltyReward = app.model2.LoyaltyReward
