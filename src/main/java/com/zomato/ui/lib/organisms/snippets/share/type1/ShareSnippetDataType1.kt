/*
 * Models a share snippet read from JSON: a title, up to four subtitles, a code with its copy
 * label, a button and a plain share string. Each Gson-mapped field is private and read only
 * through its own getter, except subtitleData, which is public to satisfy SubtitleProvider.
 * Spacing comes from rvConfig and reaches list layout through spacingConfiguration.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

class ShareSnippetDataType1(
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("code")
    private val codeData: TextData? = null,
    @Expose
    @SerializedName("copy_label")
    private val copyLabelData: TextData? = null,
    @Expose
    @SerializedName("button")
    private val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("share_text")
    private val shareText: String? = null,
    @Expose
    @SerializedName("subtitle2")
    private val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    private val subtitle4Data: TextData? = null,
    private val rvConfig: SpacingConfiguration? = null,
) : BaseSnippetData(), RecyclerItemData, SpacingProvider, SubtitleProvider {

    fun getTitleData(): TextData? = titleData

    fun getSubtitle2Data(): TextData? = subtitle2Data

    fun getSubtitle3Data(): TextData? = subtitle3Data

    fun getSubtitle4Data(): TextData? = subtitle4Data

    fun getCodeData(): TextData? = codeData

    fun getCopyLabelData(): TextData? = copyLabelData

    fun getButtonData(): ButtonData? = buttonData

    /**
     * The share text is a raw String rather than TextData, so no styling travels with it, and it
     * is null when the JSON has no share_text key.
     */
    fun getShareText(): String? = shareText

    override val spacingConfiguration: SpacingConfiguration? get() = rvConfig
}
