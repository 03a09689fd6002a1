package com.elsavo.app.v2.beans

/** The beans' name for the app's COD. */
typealias COD = app.model2.COD
