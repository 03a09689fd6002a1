package com.elsavo.app.v2.beans

/** The beans' name for the app's pay-later option at payment (heading, limit and CTA). */
typealias ZPL = app.model2.PayLaterZpl
