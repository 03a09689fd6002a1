/*
 * Describes a header with text and a background color. Its top and bottom corner radii, border and
 * spacing come through BorderConfig and SpacingConfigurable.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigurable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import java.io.Serializable

/**
 * The four overridden properties are vars and can be changed after construction; headerTextData
 * and headerBgColor are read-only.
 */
data class HeaderContainerData(
    val headerTextData: TextData? = null,
    val headerBgColor: ColorData? = null,
    override var topRadius :Float? = null,
    override var bottomRadius :Float? = null,
    override var border: Border? = null,
    override var spacingConfigData: SpacingConfigData? = null
): Serializable, RvInteractiveItem, BorderConfig, SpacingConfigurable
