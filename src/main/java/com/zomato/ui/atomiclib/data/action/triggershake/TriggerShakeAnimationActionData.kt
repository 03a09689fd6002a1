/*
 * Holds a shake-animation action made of an optional private id and a "data" object. That object
 * is parsed as ShakeAnimationData, whose type string and untyped payload are filled by
 * ShakeAnimationDataDeserializer.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TriggerShakeAnimationActionData (@SerializedName("id") @Expose private val id: String? = null,
                                            @SerializedName("data") @Expose val triggerShakeAnimationData: ShakeAnimationData? = null) : Serializable {
    /**
     * Because of the adapter, the declared "data" key is not used on read, and the payload may
     * come from a key named by the type. Callers must cast data, for example to
     * ShakeAnimationType1Data.
     */
    @JsonAdapter(ShakeAnimationDataDeserializer::class)
    data class ShakeAnimationData(
        @SerializedName("type") @Expose private val type: String? = null,
        @SerializedName("data") @Expose val data: Any? = null): BaseTrackingData(), Serializable {
        companion object
    }
}
