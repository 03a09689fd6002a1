/*
 * Describes one payment-method row read from JSON: image, title, subtitles, right-side subtitle,
 * tap action and background colour, with the row shape set by topRadius and bottomRadius. It meets
 * its recycler-item, background and content interfaces by overriding imageData, titleData,
 * subtitleData, bgColor and the two radii. The private fields have no getters outside the class,
 * so Gson fills them by reflection.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

data class PaymentMethodButton(
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    private val secondarySubtitleData: TextData? = null,
    @Expose
    @SerializedName("right_subtitle")
    private val rightSubtitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    private val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("right_subtitle2_color")
    private val rightSubtitle2Color:String? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
): BaseTrackingData(), RecyclerItemData, BackgroundStyled, ContentHolder, RvInteractiveItem, BackgroundColorable
