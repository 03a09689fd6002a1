/*
 * Models a type 3 info rail item parsed by Gson: a leading and a trailing ContainerData, an
 * optional right icon, border and background colours, a click action and an orientation string.
 * Fields are private and read-only, exposed through getters. The class also carries tracking data
 * through BaseTrackingData and marks itself as a recycler item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class InfoRailType3(
    @SerializedName("leading_container")
    @Expose
    private val leftContainer: ContainerData? = null,
    @SerializedName("trailing_container")
    @Expose
    private val rightContainer: ContainerData? = null,
    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconData? = null,
    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("orientation")
    @Expose
    private val orientation: String? = null,
) : BaseTrackingData(), RecyclerItemData, RvHelperMarker {

    private var ratio: Float? = null

    fun getRatio(): Float? = ratio

    fun getLeftContainer() = leftContainer

    fun getOrientation(): String? = orientation

    fun getRightContainer(): ContainerData? = rightContainer

    fun getRightIcon(): IconData? = rightIcon

    fun getBgColor() = bgColor

    fun getBorderColor(): ColorData? = borderColor

    fun getClickAction(): ActionItemData? = clickAction

    companion object
}
