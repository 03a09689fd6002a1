/*
 * Describes a bottom banner with a background color, title, subtitle, left image, circular timer
 * and a bottom image.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only spacingConfigData is a var, as SpacingConfigurable requires, so spacing can be set after
 * construction while the other fields stay fixed.
 */
data class CustomBottomBannerSnippetData(
    val bgColor: ColorData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val leftImage: ImageData? = null,
    val circularTimerViewData: CircularTimerData? = null,
    val bottomLottieImageData: ImageData? = null,
    override var spacingConfigData: SpacingConfigData? = null
) : Serializable, SpacingConfigurable
