/*
 * Holds the fields shared by every snackbar snippet payload. Gson fills the annotated properties
 * from JSON keys such as "title", "button" and "bg_gradient". The class exposes them through the
 * background, border, click-action and recycler-item interfaces it implements, and the
 * type-specific snackbar classes extend it to add their own fields.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider

open class BaseSnackbarData :
    BaseTrackingData(),
    BackgroundStyled,
    BackgroundColorable,
    RecyclerItemData,
    ClickActionProvider,
    DataProvider,
    BorderConfig,
    RvInteractiveItem {
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null

    /**
     * bgColor and gradientColorData are both var and parsed from separate keys, so either, both or
     * neither may be present after parsing, and code can replace them later.
     */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null

    @SerializedName("border")
    @Expose
    override var border: Border? = null

    /**
     * bottomRadius and topRadius carry no serialization annotations, so they are not read from
     * JSON and stay null until code assigns them.
     */
    override var bottomRadius: Float? = null
    override var topRadius: Float? = null

    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null

    /**
     * Private with no accessor in this class, so only parsing writes it and nothing outside can
     * read it through this type.
     */
    @SerializedName("menu_dependent_visibility")
    @Expose
    private var menuDependentVisibility: Int? = null
}
