/*
 * Animation data with an optional action from "success_action"; all other animation fields come
 * from AnimationData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

class DelightAnimationData(
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : AnimationData(), Serializable
