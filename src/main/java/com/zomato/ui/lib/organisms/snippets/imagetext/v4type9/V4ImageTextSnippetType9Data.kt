/*
 * Models the type-9 image-text snippet that Gson builds from JSON: a title and two subtitles,
 * left, right and top sub-containers, a background color, an identifier, a padding config, tag
 * slugs, and click actions. The sub-containers are Serializable types, so the whole object can be
 * serialized together with them. Stepper access goes through getStepperData, which reads from the
 * right container rather than from a field of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.StepperProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

data class V4ImageTextSnippetType9Data(
    @SerializedName("title") @Expose override var titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("left_container") @Expose val leftContainer: LeftContainerData? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainerData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName(value = "identifier", alternate = ["id"]) @Expose override val id: String? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("padding_config") @Expose val spacingPaddingConfig: SnippetPaddingConfigData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("tag_slugs") @Expose val filterSlugs: List<String>? = null,
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, BackgroundColorable, Identifiable, ActionDataProvider,
    StepperProvider {


    /**
     * Returns null when rightContainer or its stepper is missing.
     */
    fun getStepperData(): StepperData? {
        return rightContainer?.stepper
    }
}
