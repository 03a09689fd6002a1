package payments.zomato.paymentkit.common

import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import androidx.lifecycle.LiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonTrackingData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.R

object PaymentsCurator {
    const val RESPONSE_DUMMY_ID_PLACEHOLDER_TYPE = "response_dummy_id_placeholder_type"
    private val videoCachingList = mutableListOf<String>()

    /**
     * Appends a bottom button built from the response, styled per snippet item id, with the given
     * background colour.
     */
    private fun addBottomButton(
        itemId: String?,
        response: SnippetItemListResponse<*>,
        bgColor: ColorData?,
        curatedList: MutableList<RecyclerItemData>
    ) {
        // Only these two snippet types get a wrap-content button; every other type makes it span
        // the full width.
        val isCornersEnabled =
            itemId == "image_text_snippet_type_38" || itemId == "v2_image_text_snippet_type_16"
        val width = if (isCornersEnabled) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        val data = response?.bottomButton
        // A button is always added, even when the response has no bottom button; it then falls
        // back to a solid, large button with empty text.
        curatedList.add(
            ZButtonTrackingData(
                zButtonItemData = ZButtonItemData(
                    layoutWidth = width,
                    layoutHeight = LayoutParams.WRAP_CONTENT,
                    type = data?.type ?: "solid",
                    size = data?.size ?: "large",
                    text = TextData(data?.text ?: "", null, null),
                    clickAction = data?.clickAction,
                    gravity = when (data?.buttonAlignment) {
                        // Any alignment other than RIGHT or LEFT, including none, centres the
                        // button.
                        ButtonAlignment.RIGHT -> Gravity.END
                        ButtonAlignment.LEFT -> Gravity.START
                        else -> Gravity.CENTER
                    },
                    textColor = ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                    prefixIcon = data?.prefixIcon,
                    suffixIcon = data?.suffixIcon,
                    color = data?.color,
                    borderColor = data?.borderColor,
                    isNoSpaceOnBothSide = true,
                    cornerRadius = if (itemId == "v2_image_text_snippet_type_57") {
                        R.dimen.corner_radius
                    } else {
                        R.dimen.v15_corner_radius
                    },
                    layoutConfig = if (itemId == "image_text_snippet_type_38") {
                        LayoutConfigData(
                            topMargin = R.dimen.sushi_spacing_macro,
                            bottomMargin = R.dimen.sushi_spacing_macro,
                            leftMargin = R.dimen.sushi_spacing_base,
                            topPadding = R.dimen.sushi_spacing_micro,
                            leftPadding = R.dimen.dimen_0,
                            rightPadding = R.dimen.dimen_0,
                        )
                    } else if (itemId == "v2_image_text_snippet_type_23") {
                        LayoutConfigData(
                            topMargin = R.dimen.sushi_spacing_macro,
                            bottomMargin = R.dimen.sushi_spacing_macro,
                        )
                    } else {
                        LayoutConfigData()
                    }
                ),
                bgColor = bgColor
            ).apply {
                // Tracking data is copied from the response's button only when one exists.
                data?.let { extractAndSaveBaseTrackingData(it) }
            }
        )
    }

    // Adds only the tabs of type T, each tagged with its position in the source list.
    private inline fun <reified T : TabSnippetData> addTabSnippet(
        tabsList: List<TabSnippetData>,
        curatedList: MutableList<RecyclerItemData>
    ) {
        tabsList.takeIf { it.isNotEmpty() }?.let {
            for ((index, snippetData) in tabsList.withIndex()) {
                if (snippetData is T) {
                    // The index counts every tab in the source list, not just those of type T, so
                    // for [X, T, T] the added tabs get indexes 1 and 2.
                    snippetData.setTabIndex(index)
                    curatedList.add(snippetData)
                }
            }
        }
    }

    /**
     * Appends one title row built from the response; the optional arguments override or extend
     * what the response supplies.
     */
    private fun addTitleRvData(
        response: SnippetItemListResponse<*>,
        curatedList: MutableList<RecyclerItemData>,
        bgColorData: ColorData? = null,
        customLetterSpacing: Float? = null,
        spanned: LiveData<Boolean>? = null,
        layoutConfig: LayoutConfigData? = null,
        config: SnippetConfig? = null,
        snippetSpacingConfig: SnippetResponseData? = null,
        gradientColorData: GradientColorData? = null
    ) {
        curatedList.add(
            TitleRvData(
                titleData = response?.titleData,
                subtitle = response?.subtitleData,
                bgColor = bgColorData,
                rightButtonData = response?.rightButton,
                imageData = response?.titleImage,
                subtitleSpanned = spanned,
                letterSpacing = customLetterSpacing ?: if (response?.letterSpacingDisabled == true) {
                    0f
                } else {
                    ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                },
                verticalSubtitles = response?.verticalSubtitles,
                id = snippetSpacingConfig?.layoutData?.id,
                layoutConfig = layoutConfig,
                position = curatedList.size,
                sushiSpacingTop = R.dimen.sushi_spacing_extra,
                topTags = response?.bottomTags,
                topImage = response?.topImage,
                bottomImage = response?.bottomImage,
                topCornerRadius = response?.topRadius,
                bottomCornerRadius = response?.bottomRadius,
                highlightData = response?.highlightData,
                border = response?.border,
                shouldRemoveOffset = config?.shouldRemoveOffset,
                gradientColorData = gradientColorData
            )
        )
    }

}
