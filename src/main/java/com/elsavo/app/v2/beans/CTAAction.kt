package com.elsavo.app.v2.beans

/**
 * The beans' name for the kit's action (type, JSON data and tracking params): the same class,
 * with the same keys, stands under both names.
 */
typealias CTAAction = com.elsavo.app.hpuikit.models.CTAAction
