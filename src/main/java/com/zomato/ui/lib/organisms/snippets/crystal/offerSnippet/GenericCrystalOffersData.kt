/*
 * Carries the content of one offer variant as parsed by Gson: title, three subtitles, two images,
 * a button, an icon, a border and background and shadow colors; every field defaults to null, so a
 * missing key leaves it empty.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Title, the first two subtitles and the image override interface properties, so code holding the
 * interface type can read them; the JSON key subtitle1 fills subtitleData and subtitle2 fills
 * subtitle2Data, while subtitle3Data and the other private fields have no public getter in this
 * class.
 */
data class GenericCrystalOffersData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?= null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData?= null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData?= null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData?= null,
    @Expose
    @SerializedName("border")
    private val border: Border? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("shadow_color")
    private val shadowColor: ColorData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?= null,
    @Expose
    @SerializedName("button")
    private val buttonData: ButtonData?= null,
    @Expose
    @SerializedName("icon")
    private val iconData: IconData?= null,
    @Expose
    @SerializedName("top_right_image")
    private val topRightImage : ImageData? = null,

) : Serializable, ActionDataProvider, ContentHolder {
}
