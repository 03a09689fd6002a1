/*
 * Open, Serializable holder of the map's starting state: an optional address and location, plus
 * current-location and editable flags. All fields default to null or false.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

open class MapConfig(private var userAddress: UserAddress? = null,
                                       private val zomatoLocation: ZomatoLocation? = null,
                            private val isCurrentLocation: Boolean = false,
                            private val isEditable: Boolean = false,) : Serializable
