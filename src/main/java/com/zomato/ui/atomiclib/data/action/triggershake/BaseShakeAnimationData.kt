/*
 * Serves as the abstract, Serializable base for shake-animation payloads, with an optional private
 * id from "id" and BaseTrackingData as its supertype.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

abstract class BaseShakeAnimationData(@SerializedName("id") @Expose private val id: String? = null) :
    BaseTrackingData(), Serializable {
    companion object
}
