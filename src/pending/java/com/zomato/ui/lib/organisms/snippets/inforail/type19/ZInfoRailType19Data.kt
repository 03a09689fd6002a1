/*
 * Top-level data for a type 19 info rail, pairing a TopContainerData with a bottom ContainerData,
 * either of which may be null; it carries tracking data and is rendered by ZInfoRailType19VR.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

import java.io.Serializable

data class ZInfoRailType19Data(
    @SerializedName("top_container")
    @Expose
    private val topContainer: TopContainerData? = null,
    @SerializedName("bottom_container")
    @Expose
    private val bottomContainer: ContainerData? = null
) : BaseTrackingData(), Serializable, RecyclerItemData {

    fun getBottomContainer(): ContainerData? = bottomContainer

    fun getTopContainer(): TopContainerData? = topContainer
}
