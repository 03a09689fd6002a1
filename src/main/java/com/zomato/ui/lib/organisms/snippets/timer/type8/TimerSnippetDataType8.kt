/*
 * Describes one type 8 timer snippet: its title, timer configuration, background color or
 * gradient, stroke, corner radius, id and timer type, all filled from JSON through Gson.
 * TimerSnippetType8 receives it in setData. It binds the title and timerConfig, starts a countdown
 * unless timerType is "global", and styles its background from the colors, the stroke and count.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.DataProvider
import java.io.Serializable

data class TimerSnippetDataType8(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("timer_config") @Expose val timerConfig: TextCounterWithDotsData? = null,
    @SerializedName("corner_radius") @Expose private var cornerRadius: Int? = null,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData? = null,
    @SerializedName("stroke_width") @Expose val strokeWidth: Int? = null,
    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("timer_type") @Expose val timerType: String? = null,
): BaseSnippetData(), Serializable, DataProvider, CountProvider, BackgroundColorable, Identifiable, RecyclerItemData {
    /**
     * count returns the corner radius; updateStyle reads it as dp and uses 0 when it is null.
     */
    override val count: Int?
        get() = cornerRadius
}
