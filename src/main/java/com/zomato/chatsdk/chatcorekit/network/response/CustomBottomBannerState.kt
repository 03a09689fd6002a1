/*
 * A Serializable, Gson-mapped model of a bottom banner, with a background colour, left and bottom
 * images, a title, a subtitle and a timer. Every field is nullable, so any JSON key may be
 * missing. The spacing config is the only mutable field, and it is private, so callers read and
 * replace it only through the SpacingConfigHolder methods.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CustomBottomBannerState(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("timer") @Expose val timer: TimerData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("spacing_config") @Expose private var spacingConfigData: SpacingConfigData? = null
) : Serializable, SpacingConfigHolder {


    /**
     * Overwrites the value parsed from spacing_config, and passing null clears it.
     */
    override fun setSpacingConfig(spacingConfig: SpacingConfigData?) {
        this.spacingConfigData = spacingConfig
    }

    override fun getSpacingConfig(): SpacingConfigData? {
        return spacingConfigData
    }
}
