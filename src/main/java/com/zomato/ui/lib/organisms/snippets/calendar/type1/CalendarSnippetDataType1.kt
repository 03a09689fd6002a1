/*
 * Describes a calendar snippet built by Gson. The initially selected date, the start and end of
 * the calendar range and the first day of the week arrive as raw strings, with no parsing here.
 * They come alongside a separator, an id, click actions and a background color. The
 * bottom_container response is kept private. A separate list of recycler items has no serialized
 * key, so it is not filled from bottom_container and stays null unless it is passed to the
 * constructor.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.snippets.SnippetResponseData

data class CalendarSnippetDataType1(
    @SerializedName("initial_selected_date") @Expose val initialSelectedDate: String? = null,
    @SerializedName("calendar_start_date") @Expose val startDate: String? = null,
    @SerializedName("calendar_end_date") @Expose val endDate: String? = null,
    @SerializedName("first_day_of_week") @Expose val firstDayOfWeek: String?= null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_container") @Expose private val bottomContainerResponse: SnippetResponseData? = null,
    private var bottomContainer: List<RecyclerItemData>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, Identifiable, BackgroundColorable, RvInteractiveItem,
    OffsetConfig {

    /**
     * shouldAddOffset is declared in the body rather than in the constructor, so it is left out of
     * the data class's equals, hashCode and copy, and it starts as null.
     */
    override var shouldAddOffset: Boolean? = null

    /**
     * Returns only the recycler item list and never the raw bottom_container response, so it
     * returns null when no list was supplied.
     */
    fun getBottomContainer(): List<RecyclerItemData>? {
        return bottomContainer
    }
}
