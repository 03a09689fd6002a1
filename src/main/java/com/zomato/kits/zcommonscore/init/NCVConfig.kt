/*
 * Holds optional Int values, one for each empty or error screen named by its field; every value
 * defaults to null, so unset ones stay null.
 */
package com.zomato.kits.zcommonscore.init

data class NCVConfig(
    val noInternetDrawable: Int? = null,
    val noContentDrawable: Int? = null,
    val somethingWentWrongDrawable: Int? = null,
    val noLocationDrawable: Int? = null,
    val noMenuDrawable: Int? = null,
    val noUserReviewsDrawable: Int? = null,
    val noUserPhotosDrawable: Int? = null,
    val vpnActiveErrorStateDrawable: Int? = null
)
