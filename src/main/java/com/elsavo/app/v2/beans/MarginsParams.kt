package com.elsavo.app.v2.beans

/** The beans' name for the UI kit's margins. */
typealias MarginsParams = com.elsavo.app.hpuikit.models.MarginsParams
