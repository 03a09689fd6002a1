/*
 * Holds an expandable timeline snippet: an expanded flag, a list of timeline entries and a right
 * icon, all from JSON, plus spacing set through SpacingProvider. The three JSON fields are
 * private, so in this class only equals, hashCode and toString read them.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline

class TimelineDataType1(
    @SerializedName("is_expanded")
    @Expose
    private var isExpanded: Boolean? = false,
    @SerializedName("timeline")
    @Expose
    private val timeline: List<Timeline>? = null,
    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), SpacingProvider, RecyclerItemData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineDataType1) return false

        if (isExpanded != other.isExpanded) return false
        // List equality compares entries pairwise in order, so the same Timeline items in a
        // different order make the objects unequal.
        if (timeline != other.timeline) return false
        if (rightIcon != other.rightIcon) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // With isExpanded false and everything else null, this starts at 1237 (the hash of false),
        // then becomes 38347, 1188757 and 36851467 after the three times-31 steps.
        var result = isExpanded?.hashCode() ?: 0
        result = 31 * result + (timeline?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TimelineDataType1(isExpanded=$isExpanded, timeline=$timeline, rightIcon=$rightIcon, spacingConfiguration=$spacingConfiguration)"
    }
}
