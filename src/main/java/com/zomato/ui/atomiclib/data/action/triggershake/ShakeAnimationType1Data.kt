/*
 * Holds the shake payload chosen for "shake_type_1", with an optional border read from
 * "border_data".
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border

data class ShakeAnimationType1Data(
    @SerializedName("border_data") @Expose val borderData: Border? = null
) : BaseShakeAnimationData()
