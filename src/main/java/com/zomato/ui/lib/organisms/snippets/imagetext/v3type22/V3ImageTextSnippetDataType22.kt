/*
 * Defines the data model for one image-and-text snippet, which Gson fills from JSON. Most fields
 * map one JSON key each through @SerializedName. Accordion and SubtitleList, from the same
 * package, supply the nested accordion block and the subtitle rows. The class extends
 * InteractiveBaseSnippetData and implements several interfaces, including RecyclerItemData and
 * StepperProvider. The overridden properties (title and subtitle texts, id, click actions,
 * background colour, border) satisfy those supertypes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.text.SpannableString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import java.io.Serializable

data class V3ImageTextSnippetDataType22 (
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitles_list")
    @Expose
    val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("right_subtitle")
    @Expose
    val rightSubtitle: TextData? = null,
    @SerializedName("accordion")
    @Expose
    val accordionData: Accordion? = null,
    @SerializedName("stepper")
    @Expose
    val stepperData: StepperData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("top_tag")
    @Expose
    val topTag: TagData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,
    @SerializedName("horizontal_margin")
    @Expose
    val horizontalMargin: Float? = null,
    @SerializedName("vertical_margin")
    @Expose
    val verticalMargin: Float? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_remove_top_margins")
    @Expose
    val shouldRemoveTopMargins: Boolean? = false,
    val metadata: Any? = null,
    var quantity: Int = 0,
    var rightSubtitleSpannableString: SpannableString?  = null
) : InteractiveBaseSnippetData(), Serializable, ActionDataProvider, BackgroundColorable, StepperProvider, Identifiable, RecyclerItemData, RvHelperMarker, BorderConfig,
    BackgroundColorProvider
