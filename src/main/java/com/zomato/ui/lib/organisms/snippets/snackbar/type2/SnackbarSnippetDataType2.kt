/*
 * Type-2 snackbar payload that adds a right button, a right icon and a left icon, each parsed from
 * its own key, to the shared base fields, and supplies layout spacing through SpacingProvider.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType2(
    @SerializedName("right_button")
    @Expose
    private var rightButtonData: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    private var rightIconData: IconData? = null,
    @SerializedName("left_icon")
    @Expose
    private var leftIconData: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    private var showMinimisedView: Boolean? = false
) : BaseSnackbarData(), SpacingProvider {
}
