package com.elsavo.app.v2.beans

/** The beans' name for the app's wallet (balance, entries and filters). */
typealias Wallet = app.model2.Wallet
