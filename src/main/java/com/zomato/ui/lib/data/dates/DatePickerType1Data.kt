/*
 * Describes a date picker snippet for a recycler list. It holds a list of DateInfoData rows plus
 * corner radius, border, layout and spacing settings, which are read through the shared snippet
 * interfaces.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

data class DatePickerType1Data(
    @Expose
    @SerializedName("date_info_data")
    val dateInfoData: List<DateInfoData>? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), CountProvider, BorderConfig, RecyclerItemData, SpacingProvider {
    /**
     * Reports cornerRadius as the count, so a missing radius gives a null count.
     */
    override val count: Int?
        get() = cornerRadius
}
