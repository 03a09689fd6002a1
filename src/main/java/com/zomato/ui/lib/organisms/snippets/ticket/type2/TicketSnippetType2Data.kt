/*
 * Top-level model for the type-2 ticket snippet, parsed by Gson from top_container,
 * middle_container, bottom_container and four styling keys. Every property is private and is read
 * through getter functions. The exception is corner_radius, which callers reach only through count
 * from CountProvider. equals and hashCode rely on the three container classes' own equality, so a
 * difference in any compared nested property makes two snippets unequal.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

data class TicketSnippetType2Data(
    @Expose
    @SerializedName("top_container")
    private val topContainer: TopContainerData? = null,

    @Expose
    @SerializedName("middle_container")
    private val middleContainer: MiddleContainerData? = null,

    @Expose
    @SerializedName("bottom_container")
    private val bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("border_color")
    private val borderColor: ColorData? = null,

    @Expose
    @SerializedName("bg_color")
    private val cardBgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,

    @Expose
    @SerializedName("should_hide_ticket_cutout")
    private val shouldHideTicketCutout: Boolean? = null

) : BaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, CountProvider {
    /**
     * Maps CountProvider's count onto the corner radius. It is null when corner_radius is absent
     * from the JSON.
     */
    override val count: Int?
        get() = cornerRadius

    /**
     * Despite the Item suffix, this returns the top container itself.
     */
    fun getTopContainerItem(): TopContainerData? = topContainer

    fun getMiddleContainer(): MiddleContainerData? = middleContainer

    fun getBottomContainer(): BottomContainerData? = bottomContainer

    fun getBorderColor(): ColorData? = borderColor

    fun getCardBgColor(): ColorData? = cardBgColor

    /**
     * Nullable: a missing should_hide_ticket_cutout key gives null, so the caller must pick the
     * default.
     */
    fun getShouldHideTicketCutout(): Boolean? = shouldHideTicketCutout

    /**
     * Only the seven properties declared here are compared. There is no super.equals call, so
     * nothing inherited from BaseSnippetData takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType2Data) return false

        if (topContainer != other.topContainer) return false
        if (middleContainer != other.middleContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (borderColor != other.borderColor) return false
        if (cardBgColor != other.cardBgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldHideTicketCutout != other.shouldHideTicketCutout) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with every container and color null, cornerRadius 12 and shouldHideTicketCutout
        // null, result stays 0 five times, becomes 12, then 31*12 = 372.
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cardBgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldHideTicketCutout?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketSnippetType2Data(topContainer=$topContainer, middleContainer=$middleContainer, " +
                "bottomContainer=$bottomContainer, borderColor=$borderColor, cardBgColor=$cardBgColor, " + "cornerRadius=$cornerRadius, " +
                "shouldHideTicketCutout=$shouldHideTicketCutout)"
    }
}
