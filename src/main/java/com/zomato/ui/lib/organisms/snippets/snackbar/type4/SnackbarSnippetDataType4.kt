/*
 * Data for the type4 snackbar, adding spacing, an animation config and two animation flags to
 * BaseSnackbarData, with spacing exposed through SpacingProvider.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

/**
 * Only animationConfig has Gson annotations. The flags default to false but are nullable, so null
 * can still be assigned.
 */
data class SnackbarSnippetDataType4(

        override var spacingConfiguration: SpacingConfiguration? = null,

        @SerializedName("animation_config")
        @Expose
        var animationConfig: AnimationConfigData? = null,

        var shouldShowAnimation: Boolean? = false,

        var shouldSwitchAnimationDirection: Boolean? = false,

) : BaseSnackbarData(), SpacingProvider
